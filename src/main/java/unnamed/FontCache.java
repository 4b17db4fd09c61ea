// Stand-in for androidx.core internals (the font request worker's shared state) that ResultDispatcher2 case 6 names.
package unnamed;

public final class FontCache {
    public static final Object lock = new Object();
    public static final PendingMap pending = new PendingMap();

    private FontCache() {
    }
}
