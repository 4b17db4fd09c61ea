/*
 * Wraps native libraries that turn a bitmap into three LUT coefficients, and manages that native
 * instance's lifetime. initWithParam gets a key and certificate data, clamps the size in
 * param.position and creates a native handle with initNative. That handle is stored in
 * handleNative and is shared with getLutCoef and release. getLutCoef gives results only after a
 * successful init. release frees the handle and any texture in textureId, then empties the calling
 * thread's FrameBufferCache, creating it first if this thread has none.
 */
package com.android.algo.autoAdjust;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.LruCache;

import androidx.annotation.Keep;

import com.alnodex.CerChecker;
import com.alnodex.CerInfo;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.BaseNativeLoader;
import unnamed.Delay;
import unnamed.EditorProUtils;
import unnamed.Analytics;
import unnamed.FrameBufferCache;
import unnamed.ListEntry2;
import unnamed.LutValues;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import unnamed.ResourceLruCache;

public class AIAutoAdjust extends BaseNativeLoader {

    /**
     * Zero means no native instance exists; getLutCoef returns null and release skips the native
     * call while it is zero.
     */
    public long handleNative;
    public final CerChecker cerChecker = new CerChecker();
    public static boolean nativeLoaded = false;

    public static boolean debugEnabled = false;

    @Keep
    private static native float[] getLutCoefNative(long handle, Bitmap inputBitmap);

    @Keep
    private static native float[] getLutCoefNative1(long handle, long originBitmap, int colStart, int rowStart, int processedSize);

    @Keep
    public static native void unLockBitmapPixels(Bitmap outBitmap);

    @Keep
    public static native long lockBitmapPixels(Bitmap outBitmap);

    @Keep
    public static native int load2DTexture(int width, int height, byte[] buffer);

    @Keep
    public static native int load3DTexture(int lutSize, int iId, int texWid, byte[] imageData);

    public static native int[] get3DLutPixel(int bittMap, int lutSize, int texWid, byte[] imageData);

    public static native float[] read3DLut(byte[] lutPath);

    @Keep
    public static native int delete3DTexture(int texId);

    @Override
    public final List<String> getLibraries() {
        List<String> libNames = new ArrayList<>();
        libNames.add("pallet");
        libNames.add("YXAIEngine");
        libNames.add("YXAImg");
        return libNames;
    }

    public final boolean initWithParam(Context context, ListEntry2 param) {
        super.init(context, param);
        // TextUtils.isEmpty treats null as empty, so a missing key fails before any cache
        // directory or certificate work.
        String key = Delay.getKey(context, param.publicKeyName, param.publicKeyMd5);
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        // getExternalCacheDir can return null, for example when shared storage is unavailable; the
        // internal cache directory is used instead.
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        String cacheDirStr = cacheDir.getAbsolutePath();
        CerInfo cerInfo = cerChecker.loadCerInfo(context, param.cerName);
        if (null == cerInfo) {
            return false;
        }
        // Only the parent directory of param.name reaches initNative, so param.name is expected to
        // be a file inside the model directory.
        File modelDirFile = new File(param.name);
        String[] sha1 = new String[cerInfo.sha1.size()];
        cerInfo.sha1.toArray(sha1);
        // Size rounded down to a multiple of 8 and clamped to [128, 256]
        param.position =Math.min(256,Math.max(128,param.position/8 * 8));
        long tmpHandle = initNative(modelDirFile.getParent(), param.position, key, sha1, cerInfo.packageName, cerInfo.sign);
        // The old handle is released only after a new one is created, so a failed init leaves the
        // previous instance usable.
        if (0 != tmpHandle) {
            if (0 != handleNative) {
                releaseNative(handleNative);
            }
            handleNative = tmpHandle;
            return true;
        }

        return false;
    }

    @Keep
    private static native long initNative(String modelPath, int gpuType, String key, String[] sha1, String packageName, String sign);

    public final LutValues getLutCoef(Bitmap inputBitmap) {
        if (0 == handleNative) {
            return null;
        }
        // Once a handle exists the result is never null. If the native array is null or shorter
        // than 3, the LutValues(0) object is returned unfilled, and entries past index 2 are
        // ignored.
        LutValues result = new LutValues(0);
        float[] lutCoefs = getLutCoefNative(handleNative, inputBitmap);
        if (null != lutCoefs && lutCoefs.length >= 3) {
            result.lut0 = lutCoefs[0];
            result.lut1 = lutCoefs[1];
            result.lut2 = lutCoefs[2];
        }
        return result;
    }

    public final boolean release() {
        if (0 != handleNative) {
            releaseNative(handleNative);
            handleNative = 0;
        }
        if (textureId != -1) {
            EditorProUtils.deleteTexture(textureId);
            textureId = -1;
        }
        Context context = mContext;
        ThreadLocal threadCache = FrameBufferCache.instances;
        // Lazily create this thread's frame buffer cache, then empty it.
        if (threadCache.get() == null) {
            // A quarter of device memory in KB: 4096 MB gives 4096 * 1024 / 4 = 1048576.
            long cacheSize = (long) (AppUtils.getMemorySizeMb() * 1024.0F / 4.0F);
            MemorySizeCalculator.Builder memoryConfig = new MemorySizeCalculator.Builder(context);
            memoryConfig.setMemoryCacheScreens(6.0F);
            // Glide's memory cache size for 6 screens is in bytes, so it is divided by 1024 to
            // compare in KB; the smaller value is kept.
            cacheSize = Math.min(cacheSize, memoryConfig.build().getMemoryCacheSize() / 1024);
            long minCacheSize = AppUtils.getMinCacheSize(context);
            if (cacheSize < minCacheSize) {
                cacheSize = minCacheSize;
            }
            FrameBufferCache frameBufferCache = new FrameBufferCache();
            frameBufferCache.maxSize = cacheSize;
            // Whatever the earlier steps produced, the cache holds at least 10240.
            frameBufferCache.maxSize = Math.max(10240L, cacheSize);
            frameBufferCache.cache = new ResourceLruCache((int) frameBufferCache.maxSize);
            try {
                // Reads LruCache's private map by reflection. Any Throwable is reported to
                // Analytics instead of thrown, so the cache is still stored for this thread.
                Field mapField = LruCache.class.getDeclaredField("map");
                mapField.setAccessible(true);
                mapField.get(frameBufferCache.cache);
            } catch (Throwable e) {
                Analytics.recordException(new RuntimeException("FrameBufferCache init error", e), null, "FrameBufferCache");
            }
            threadCache.set(frameBufferCache);
        }
        ((FrameBufferCache) threadCache.get()).cache.evictAll();
        return true;
    }

    @Keep
    private static native void releaseNative(long handle);

    /**
     * -1 means no texture; release deletes any other value and resets it to -1.
     */
    public int textureId = -1;
}
