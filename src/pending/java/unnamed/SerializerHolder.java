/*
 * Returns the JsonElementSerializer singleton, the same object on every call.
 */
package unnamed;

public final class SerializerHolder {
  public final Serializer serializer() {
    return JsonElementSerializer.INSTANCE;
  }
}
