// Stand-in for androidx.core internals (the font request worker's shared state) that ResultDispatcher2 case 6 names.
package unnamed;

import androidx.collection.SimpleArrayMap;

public final class FontCache {
    public static final Object lock = new Object();
    public static final SimpleArrayMap pending = new SimpleArrayMap();

    private FontCache() {
    }
}
