// Stand-in for kotlin-reflect (ProtoBuf.Type.Builder) internals that CallbackAdapter case 25 names; nothing in the app creates that case.
package unnamed;

/** Rebuilds a type message with changed fields. */
public final class TypeBuilder {
    public int bitField;
    public boolean nullable;
    private final TypeMessage source;

    public TypeBuilder(TypeMessage source) {
        this.source = source;
        this.bitField = source.bitField;
        this.nullable = source.nullable;
    }

    public TypeMessage build() {
        return new TypeMessage(bitField, nullable, source.initialized);
    }
}
