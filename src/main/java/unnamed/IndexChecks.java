// Stand-in for Kotlin stdlib (CollectionsKt.throwIndexOverflow) internals that CallbackAdapter case 25 names; nothing in the app creates that case.
package unnamed;

import kotlin.collections.CollectionsKt;

/** An index counter went past Integer.MAX_VALUE. */
public final class IndexChecks {
    private IndexChecks() {
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
