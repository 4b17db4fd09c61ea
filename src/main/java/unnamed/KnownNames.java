// Stand-in for kotlin-reflect internals that AppHelpers.isInlineClassType names; nothing in the app calls it.
package unnamed;

public final class KnownNames {
    /** The inline class that is never unboxed. */
    public static final String excludedName = "kotlin.Result";

    private KnownNames() {
    }
}
