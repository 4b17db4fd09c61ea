/*
 * Plain mutable holder for one frame: its bitmap, size, scale, rotation, timestamp, related
 * objects and status flags, with no behaviour of its own; callers read and write the fields
 * directly.
 */
package unnamed;

import android.graphics.Bitmap;

public final class DecodedFrame {
    public ContextBaseView overlay;
    public ColorPoint request;
    public long timestamp;
    public boolean isPaused;
    public boolean isLoaded;
    public boolean isCached;
    public boolean isReady;
    public boolean isCancelled;
    public ColorCloneable loader;
    public CanvasState transform;
    public Bitmap bitmap;
    public int width;
    public int height;
    public float scale;
    public TextureInfo texture;
    public int rotation;
}
