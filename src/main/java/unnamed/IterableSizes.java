// Stand-in for Kotlin stdlib (CollectionsKt.collectionSizeOrDefault) internals that CallbackAdapter case 25 names; nothing in the app creates that case.
package unnamed;

import kotlin.collections.CollectionsKt;

/** The size of an iterable when it is a collection, else the default. */
public final class IterableSizes {
    private IterableSizes() {
    }

    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
