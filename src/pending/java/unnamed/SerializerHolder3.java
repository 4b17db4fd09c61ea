/*
 * Returns the shared ListWrapperSerializer instance on every call.
 */
package unnamed;

public final class SerializerHolder3 {
    public final Serializer serializer() {
        return ListWrapperSerializer.INSTANCE;
    }
}
