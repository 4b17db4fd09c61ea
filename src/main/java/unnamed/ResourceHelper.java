// Stand-in for Firebase Crashlytics internals (one record of its queue file) that TaskWrapper's queue case names; nothing in the app creates that case.
package unnamed;

/**
 * Where a record starts in the ring file (its 4-byte length comes first) and how long its data is.
 */
public class ResourceHelper {
    public final int position;
    public final int length;

    public ResourceHelper(int position, int length) {
        this.position = position;
        this.length = length;
    }
}
