/*
 * Reads a reflected field from a receiver fixed at construction, after checking the call's
 * argument array.
 */
package unnamed;

import java.lang.reflect.Field;

public final class BoundFieldCaller extends FieldAccessCaller implements ReceiverBoundCaller {
  public final Object receiver;

  public BoundFieldCaller(Field field, Object receiver) {
    super(field, false);
    // The field must be non-null, since getClass() throws NullPointerException on null.
    field.getClass();
    this.receiver = receiver;
  }

  @Override
  public final Object call(Object[] args) throws IllegalAccessException {
    // The argument array must be non-null for the same reason.
    args.getClass();
    checkArguments(args);
    return ((Field) this.member).get(this.receiver);
  }
}
