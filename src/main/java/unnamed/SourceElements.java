// Stand-in for kotlin-reflect internals (the annotation-argument deserializer) that DispatchHolder case 3 names; nothing in the app creates that case.
package unnamed;

public final class SourceElements {
    /** No source. */
    public static final SourceRef NONE = new SourceRef();

    private SourceElements() {
    }
}
