/*
 * Wraps a native JPEG encoder behind two static calls that write a Bitmap either to a file path or
 * to an open file descriptor. The static block tries once to load the native library and stores
 * the outcome in nativeLoaded. Each call checks that flag first, and it turns a missing library or
 * any Throwable from the native code into a logged false return.
 */
package com.bravonex.compressor;

import android.graphics.Bitmap;

import unnamed.Logger2;

public class TJCompressor {
    public static final boolean nativeLoaded;

    static {
        boolean loaded = false;
        try {
            System.loadLibrary("jpegturboengine");
            loaded = true;
        } catch (Throwable e) {
        }
        // Assigned from the local after the try so the final field is set exactly once, whether or
        // not loading threw.
        nativeLoaded = loaded;
    }

    private static native boolean compressNative(Bitmap bitmap, String filePath, int quality);
    private static native boolean compressFromFileDescriptorNative(Bitmap bitmap, int fd, int quality);

    public static boolean compressToFileDescriptor(int fd, int quality, Bitmap bitmap) {
        if (!nativeLoaded) {
            Logger2.log("TJCompressor", "native library not loaded");
            return false;
        }
        try {
            return compressFromFileDescriptorNative(bitmap, fd, quality);
        } catch (Throwable e) {
            Logger2.error("TJCompressor", "compressFromFileDescriptor failed", e);
            return false;
        }
    }

    public static boolean compressToFile(Bitmap bitmap, String outPath, int quality) {
        if (!nativeLoaded) {
            Logger2.log("TJCompressor", "native library not loaded");
            return false;
        }
        try {
            return compressNative(bitmap, outPath, quality);
        } catch (Throwable e) {
            Logger2.error("TJCompressor", "compress failed: " + outPath, e);
            return false;
        }
    }
}
