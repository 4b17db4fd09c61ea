/*
 * LruCache whose behavior depends on which constructor built it. The FrameBufferCache constructor
 * sets mode 1: values are GlFramebuffer objects, sized in kilobytes at 4 bytes per pixel, and a
 * framebuffer is released when it is evicted. The frameBufferCache argument is not stored. The
 * plain maxSize constructor sets mode 0, in which sizeOf throws on every call.
 */
package unnamed;

import android.util.LruCache;

public final class ResourceLruCache extends LruCache {
    public final int mode;

    public ResourceLruCache(FrameBufferCache frameBufferCache, int maxSize) {
        // In mode 1, maxSize uses the same unit as sizeOf, kilobytes.
        super(maxSize);
        this.mode = 1;
    }

    @Override // android.util.LruCache
    public final void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
        switch (this.mode) {
            case 0:
                // Mode 0 accepts only a call where every argument is null and throws
                // IllegalStateException for any real entry.
                if (key == null && oldValue == null && newValue == null) {
                    super.entryRemoved(evicted, null, null, null);
                } else {
                    throw new IllegalStateException();
                }
                return;
            default:
                GlFramebuffer glFramebuffer = (GlFramebuffer) oldValue;
                super.entryRemoved(evicted, (GlFramebuffer) key, glFramebuffer, (GlFramebuffer) newValue);
                // Only evictions release the framebuffer; a value removed by remove or replaced by
                // put is left to the caller.
                if (evicted && glFramebuffer != null) {
                    glFramebuffer.release();
                    return;
                }
                return;
        }
    }

    @Override // android.util.LruCache
    public final int sizeOf(Object key, Object value) {
        switch (this.mode) {
            case 0:
                if (key == null) {
                    throw new ClassCastException(String.valueOf(value));
                }
                throw new ClassCastException();
            default:
                GlFramebuffer glFramebuffer = (GlFramebuffer) value;
                // Integer division rounds down, so a 256x256 buffer counts as 262144/1024 = 256 KB
                // and a 10x10 buffer counts as 0.
                return (glFramebuffer.height * glFramebuffer.width * 4) / 1024;
        }
    }

    public ResourceLruCache(int maxSize) {
        super(maxSize);
        this.mode = 0;
    }
}
