/*
 * ValueSource holding a value fixed at construction, and a ValueType that is public and non-final,
 * so it can be reassigned later.
 */
package unnamed;

public final class ValueHolder4 implements ValueSource {

  public final Object value;
  public ValueType valueType;

  public ValueHolder4(Object value, ValueType type) {
    this.value = value;
    this.valueType = type;
  }

  @Override
  public final Object getValue() {
    return value;
  }

  @Override
  public final ValueType getValueType() {
    return valueType;
  }

}
