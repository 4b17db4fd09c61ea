/*
 * Wraps one GL framebuffer with its color texture id and pixel size, and manages its lifetime.
 * readBitmap copies the framebuffer's pixels into a new bitmap. release frees the GL objects and
 * resets the ids to -1. cacheOrRelease either parks the object in its cache or frees it when it is
 * too big for that cache. The initialized flag gates release, so a second release does nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import java.util.ArrayList;
import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.compat.GPUImageNativeLibrary;
import jp.co.cyberagent.android.gpuimage.compat.utils.GlResourceCleaner;

public class GlFramebuffer {
    public static final GlFramebuffer instance = new GlFramebuffer();
    public FrameBufferCache cache;
    /**
     * Width and height start at -1, meaning no size yet; isValid needs both above zero.
     */
    public int height = -1;
    public boolean initialized = false;
    public final int[] textureIds = new int[1];
    public int width = -1;

    public final int[] framebufferIds = new int[1];

    public final Bitmap readBitmap() {
        // Binding first makes this framebuffer the current GL read target for the native copy that
        // follows.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.framebufferIds[0]);
        // Width and height must be above zero, since creating a bitmap with the initial -1 size
        // throws.
        Bitmap createBitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
        GPUImageNativeLibrary.copyToBitmap(0, 0, createBitmap);
        return createBitmap;
    }

    public final void release() {
        if (!this.initialized) {
            return;
        }
        this.initialized = false;
        int[] textures = this.textureIds;
        int[] framebuffers = this.framebufferIds;
        GlResourceCleaner generator = GlResourceCleaner.INSTANCE;
        generator.deleteTextures(textures);
        synchronized (generator.lock) {
            ArrayList tracked = generator.framebuffers;
            // Matches by array contents, so any tracked array holding the same ids is dropped, not
            // only this exact array.
            tracked.removeIf(ids -> Arrays.equals((int[]) ids, framebuffers));
        }
        GLES20.glDeleteFramebuffers(framebuffers.length, framebuffers, 0);
        GlResourceCleaner.GlErrorChecker.checkGlError("deleteFramebuffers");
        String deletedIds = Arrays.toString(framebuffers);
        String remainingIds = generator.formatList(generator.framebuffers);
        Thread thread = Thread.currentThread();
        Logger2.log(4, "AppGLSurfaceView",
                "deleteFramebuffers " + deletedIds + ",mFramebuffers:" + remainingIds + " " + thread);
        // Resetting the ids to -1 makes isValid false until the object is set up again.
        this.cache = null;
        this.textureIds[0] = -1;
        this.framebufferIds[0] = -1;
    }

    public final boolean isValid() {
        return this.initialized && this.width > 0 && this.height > 0 && this.textureIds[0] != -1 && this.framebufferIds[0] != -1;
    }

    public GlFramebuffer() {
        this.textureIds[0] = -1;
        this.framebufferIds[0] = -1;
    }

    public final void cacheOrRelease() {
        FrameBufferCache frameBufferCache = this.cache;
        if (frameBufferCache != null) {
            // Size of the RGBA buffer in KB
            long j = ((long) (((this.width * this.height) * 4) / 1024));
            // A buffer may use at most a third of the cache's maxSize. For example, 1080x1920
            // gives 1080*1920*4/1024 = 8100, which stays cached only when maxSize is 24300 or
            // more.
            if (j > frameBufferCache.maxSize / 3) {
                release();
                frameBufferCache.reportTooLarge(j);
            } else if (frameBufferCache.cache.get(this) == null) {
                frameBufferCache.cache.put(this, this);
            }
        }
    }
}
