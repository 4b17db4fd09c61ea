package unnamed;

import java.lang.ref.WeakReference;

/**
 * The edit state a face detection was made for: the grid item, the depth and top entry of the
 * undo stack (held weakly), the texture size and the rotation.
 */
public final class FaceCacheKey {
    public final long itemId;
    public final int size;
    public final WeakReference topEntryRef;
    public final int width;
    public final int height;
    public final int rotation;

    public FaceCacheKey(long itemId, int size, Object topEntry, int width, int height, int rotation) {
        this.itemId = itemId;
        this.size = size;
        this.topEntryRef = topEntry != null ? new WeakReference(topEntry) : null;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }
}
