/*
 * Keeps a per-thread pool of OpenGL framebuffers, each with an RGBA texture attached, in a
 * ResourceLruCache sized in kilobytes. getInstance builds the calling thread's cache on first use.
 * obtainFrameBuffer then either takes a cached framebuffer of the exact size out of the cache and
 * clears it, or creates a new one. Requests above a third of the limit are sampled into analytics
 * but still served. evictAll empties only the calling thread's cache. The creation and clearing
 * paths issue GLES20 calls, so they need a current GL context on the calling thread.
 */
package unnamed;

import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.google.firebase.crashlytics.CustomKeysAndValues;

import android.app.Application;
import android.content.Context;
import android.opengl.GLES20;
import android.util.LruCache;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.Map;

import jp.co.cyberagent.android.gpuimage.compat.utils.FrameBufferCache$TooLargeFrameBufferRecordedException;
import jp.co.cyberagent.android.gpuimage.compat.utils.GlResourceCleaner;
import kotlin.random.Random;

public final class FrameBufferCache {
    /**
     * Each thread has its own instance, created lazily by getInstance.
     */
    public static final ThreadLocal<FrameBufferCache> instances = new ThreadLocal<>();
    public ResourceLruCache cache;
    /**
     * The LruCache's live internal map, read by reflection. It stays null if reflection failed,
     * and obtainFrameBuffer then falls back to a snapshot.
     */
    public Map cacheMap;
    /**
     * Limit in kilobytes, never below 10240 once getInstance has set it.
     */
    public long maxSize;

    /**
     * Does nothing if getInstance was never called on this thread.
     */
    public static void evictAll() {
        FrameBufferCache frameBufferCache = instances.get();
        if (frameBufferCache != null) {
            frameBufferCache.cache.evictAll();
        }
    }

    public final void reportTooLarge(long sizeKb) {
        // nextInt(10) yields 0 to 9, and only 6 to 9 pass, so roughly four in ten oversized
        // requests are reported.
        if (Random.Default.nextInt(10) > 5) {
            String frameBufferSize = AppUtils.formatFileSize(sizeKb * 1024);
            // The limit is converted from KB to bytes for display. For example, maxSize 30720
            // gives 10240 KB, shown as about 10 MB.
            String limitSize = AppUtils.formatFileSize(((long) (this.maxSize / 3.0f)) * 1024);
            CustomKeysAndValues.Builder extraInfo = new CustomKeysAndValues.Builder();
            extraInfo.putInt("mRecommendImageSize", 0);
            Application application = AppUtils6.getCurrentApplication();
            if (application != null) {
                extraInfo.putInt("recommendSize", AppUtils.getDeviceLevel(application));
                extraInfo.putInt("imageSize", AppUtils.getImageSizeSetting(application));
            }
            Analytics.recordException(new FrameBufferCache$TooLargeFrameBufferRecordedException("frameBufferSize=" + frameBufferSize + " more than mMaxCacheSize/3=" + limitSize), extraInfo, "FrameBufferCache");
        }
    }

    public final GlFramebuffer createFrameBuffer(int width, int height) {
        // An oversized request is only logged, and creation still goes ahead.
        if (width > ObjectsUtil.maxContainerSize || height > ObjectsUtil.maxContainerSize) {
            Logger2.log("FrameBufferCache", new StringBuilder("TextureFrameBuffer width:").append(width).append("*height:").append(height).append(" more than maxContainerSize:").append(ObjectsUtil.maxContainerSize).toString());
        }
        GlFramebuffer glFramebuffer = new GlFramebuffer();
        // ids[0] receives the framebuffer name and ids[1] the texture name.
        int[] ids = new int[2];
        int[] generated = new int[1];
        GlResourceCleaner.INSTANCE.getClass();
        GLES20.glGenFramebuffers(1, generated, 0);
        int framebufferId = ids[0] = generated[0];
        GlResourceCleaner.genTextures(1, generated);
        int textureId = generated[0];
        ids[1] = textureId;
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        // Null data allocates storage without uploading pixels, so the contents are undefined
        // until something is drawn.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferId);
        // Makes the texture colour attachment 0, so rendering into this framebuffer writes into
        // the texture.
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textureId, 0);
        // Unbinding both restores the default texture and framebuffer, leaving no binding changed
        // for the caller.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        glFramebuffer.framebufferIds[0] = ids[0];
        glFramebuffer.textureIds[0] = ids[1];
        glFramebuffer.initialized = true;
        glFramebuffer.width = width;
        glFramebuffer.height = height;
        glFramebuffer.cache = this;
        return glFramebuffer;
    }

    public static FrameBufferCache getInstance(Context context) {
        ThreadLocal<FrameBufferCache> threadLocal = instances;
        if (threadLocal.get() == null) {
            // A quarter of device memory in KB. For example, 4096 MB gives 1048576 KB. This is
            // then capped by Glide's six-screen memory-cache size in KB, raised to
            // getMinCacheSize, and finally floored at 10240 KB.
            long memorySize = (long) (AppUtils.getMemorySizeMb() * 1024.0f / 4.0f);
            MemorySizeCalculator.Builder options = new MemorySizeCalculator.Builder(context);
            options.setMemoryCacheScreens(6.0f);
            long min = Math.min(memorySize, options.build().getMemoryCacheSize() / 1024);
            long minCacheSize = AppUtils.getMinCacheSize(context);
            if (min < minCacheSize) {
                min = minCacheSize;
            }
            FrameBufferCache frameBufferCache = new FrameBufferCache();
            frameBufferCache.maxSize = min;
            // Overwrites the value set just above with the floored limit.
            frameBufferCache.maxSize = Math.max(10240L, min);
            frameBufferCache.cache = new ResourceLruCache(frameBufferCache, (int) frameBufferCache.maxSize);
            // Read LruCache's backing map so lookups avoid copying a snapshot
            try {
                // If the field cannot be read, the failure is recorded and cacheMap stays null.
                Field declaredField = LruCache.class.getDeclaredField("map");
                declaredField.setAccessible(true);
                Object map = declaredField.get(frameBufferCache.cache);
                if (map instanceof Map) {
                    frameBufferCache.cacheMap = (Map) map;
                }
            } catch (Throwable error) {
                Analytics.recordException(new RuntimeException("FrameBufferCache init error", error), null, "FrameBufferCache");
            }
            threadLocal.set(frameBufferCache);
        }
        return threadLocal.get();
    }

    public final GlFramebuffer obtainFrameBuffer(int width, int height) {
        GlFramebuffer glFramebuffer = null;
        Map map = this.cacheMap;
        if (map == null) {
            map = this.cache.snapshot();
        }
        // When cacheMap is set, this iterates the live map. The loop breaks right after
        // cache.remove, so the iterator is never advanced after the map changes.
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            GlFramebuffer candidate = (GlFramebuffer) entry.getValue();
            // The first initialized entry with exactly matching width and height wins. A
            // framebuffer of a different size is never resized.
            if (candidate.initialized && width == candidate.width && candidate.height == height) {
                glFramebuffer = (GlFramebuffer) this.cache.remove((GlFramebuffer) entry.getKey());
                break;
            }
        }
        if (glFramebuffer != null) {
            // A reused framebuffer is cleared first so earlier pixels do not carry over.
            ModelUtils.clearFramebuffer(glFramebuffer.framebufferIds[0]);
            return glFramebuffer;
        }
        // Four bytes per RGBA pixel. For example, 1920x1080 gives 8294400 bytes, or 8100 KB, which
        // exceeds 10240/3 = 3413 when maxSize is at its floor.
        long sizeKb = (width * height * 4) / 1024;
        // Both branches create a framebuffer; this one only adds the sampled report.
        if (sizeKb > this.maxSize / 3) {
            reportTooLarge(sizeKb);
            return createFrameBuffer(width, height);
        }
        return createFrameBuffer(width, height);
    }
}
