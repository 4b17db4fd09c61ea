// Stand-in for kotlin-reflect (ProtoBuf.Type) internals that CallbackAdapter case 25 names; nothing in the app creates that case.
package unnamed;

/** A type message: its set-field bits and whether it is nullable. */
public final class TypeMessage {
    public final int bitField;
    public final boolean nullable;
    public final boolean initialized;

    public TypeMessage(int bitField, boolean nullable, boolean initialized) {
        this.bitField = bitField;
        this.nullable = nullable;
        this.initialized = initialized;
    }

    public static TypeBuilder newBuilder(TypeMessage prototype) {
        return new TypeBuilder(prototype);
    }

    public boolean isInitialized() {
        return initialized;
    }
}
