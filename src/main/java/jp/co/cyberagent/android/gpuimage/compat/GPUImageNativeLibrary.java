package jp.co.cyberagent.android.gpuimage.compat;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.bravonex.pridavio.utils.normal.NativeLibLoader;

/**
 * The JNI face of libgpuimage-library-compat, which NativeLibLoader loads at start.
 */
public class GPUImageNativeLibrary {

    static {
        // touching the loader makes sure the native library is loaded
        boolean loaded = NativeLibLoader.loaded;
    }

    /**
     * The shader source stored in the library under the given index.
     */
    public static native String a(Context context, int index);

    /**
     * Reads the bound framebuffer's pixels from (x, y) into the bitmap, at the bitmap's size.
     */
    public static native void copyToBitmap(int x, int y, Bitmap bitmap);

    public static native byte[] aesDecrypt(Context context, AssetManager assets, String path);

    public static native byte[] decrypt(Context context, byte[] data);
}
