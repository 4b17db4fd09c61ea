// Stand-in for kotlin-reflect internals that AppHelpers.isInlineClassType names; nothing in the app calls it.
package unnamed;

public final class ExecutorFactory {
    private ExecutorFactory() {
    }

    /** The bound a type parameter is judged by; none known here. */
    public static TypeRef upperBound(TypeParameter parameter) {
        return null;
    }
}
