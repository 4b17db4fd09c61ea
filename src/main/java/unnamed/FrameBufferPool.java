package unnamed;

import android.content.Context;

/**
 * The per-thread offscreen buffer pool as the auto-adjust filter uses it: FrameBufferCache hands
 * out a GlFramebuffer of the asked size, wrapped so the caller sees its ids and can give it back.
 */
public final class FrameBufferPool {
    public final FrameBufferCache cache;

    public FrameBufferPool(FrameBufferCache cache) {
        this.cache = cache;
    }

    public static FrameBufferPool get(Context context) {
        return new FrameBufferPool(FrameBufferCache.getInstance(context));
    }

    public PooledFrameBuffer obtain(int width, int height) {
        return new PooledFrameBuffer(this.cache.obtainFrameBuffer(width, height));
    }
}
