/*
 * Static wrappers that hand a bitmap and a quality value to native compression, writing either to
 * a file path or to an open file descriptor. Each wrapper first checks NativeLoader.loaded and
 * returns false without calling native code when it is not set.
 */
package com.torsavia.compressor;

import android.graphics.Bitmap;

import libloader.NativeLoader;

public class TJCompressor {
    private static native boolean nCompress(Bitmap bitmap, int quality, byte[] path);

    private static native boolean nCompressFd(Bitmap bitmap, int quality, int fd);

    private static native boolean nDecryptDecompress(Bitmap bitmap, byte[] data);

    private static native boolean nEncryptCompress(Bitmap bitmap, int quality, byte[] data);

    public static boolean compressFd(int fd, int quality, Bitmap bitmap) {
        if (!NativeLoader.loaded) {
            return false;
        }
        return TJCompressor.nCompressFd(bitmap, quality, fd);
    }

    public static boolean compressToPath(Bitmap bitmap, String path, int quality) {
        if (!NativeLoader.loaded) {
            return false;
        }
        // The path is passed to native code as bytes in the platform's default charset.
        return TJCompressor.nCompress(bitmap, quality, path.getBytes());
    }

    static {
        // touching the loader makes sure the native library is loaded
        boolean loaded = NativeLoader.loaded;
    }
}
