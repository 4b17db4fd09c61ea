/*
 * Blurs a bitmap through the native isblur library by running two passes over a mutable ARGB_8888
 * copy, leaving the input bitmap unchanged. The library is loaded when the class initializes, and
 * success or failure is stored in loaded instead of being thrown. blur wraps each pass in a
 * BlurTask and submits the passes one after the other to the shared BlurThreads executor, so the
 * second pass only starts after the first has finished.
 */
package com.jalralin.stackblur;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

class NativeBlurProcess
        implements BlurProcess {
    /**
     * True only if System.loadLibrary succeeded; any Throwable raised during loading leaves it
     * false.
     */
    public static boolean loaded;

    static {
        boolean success;
        try {
            System.loadLibrary("isblur");
            success = true;
        } catch (Throwable th) {
            success = false;
        }
        loaded = success;
    }

    public NativeBlurProcess() {
    }

    public static void blurPass(int radius, int pass, Bitmap bitmap) {
        // Always asks the native code for one thread with index 0, so each pass runs as a single
        // task.
        NativeBlurProcess.functionToBlur(bitmap, radius, 1, 0, pass);
    }

    private static native void functionToBlur(Bitmap bitmap, int radius, int threadCount, int threadIndex, int pass);

    @Override
    public final Bitmap blur(Bitmap bitmap, float f) {
        ArrayList<Callable<Void>> firstPassTasks = new ArrayList<Callable<Void>>(1);
        ArrayList<Callable<Void>> secondPassTasks = new ArrayList<Callable<Void>>(1);
        Bitmap bitmap2 = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        // The float radius is truncated toward zero, e.g. 7.9f becomes 7.
        int n = (int) f;
        firstPassTasks.add(new BlurTask(n, 1, bitmap2));
        secondPassTasks.add(new BlurTask(n, 2, bitmap2));
        try {
            ExecutorService executorService = BlurThreads.executor;
            executorService.invokeAll(firstPassTasks);
            executorService.invokeAll(secondPassTasks);
            return bitmap2;
        } catch (InterruptedException e) {
            // interrupted: the flag is set again and the copy is returned as far as it was blurred
            Thread.currentThread().interrupt();
        }
        return bitmap2;
    }

    public static final class BlurTask
            implements Callable<Void> {
        public final Bitmap bitmap;
        public final int radius;
        public final int pass;

        public BlurTask(int radius, int pass, Bitmap bitmap) {
            this.bitmap = bitmap;
            this.radius = radius;
            this.pass = pass;
        }

        @Override
        public final Void call() throws Exception {
            Bitmap bitmap = this.bitmap;
            int n = this.pass;
            NativeBlurProcess.blurPass(this.radius, n, bitmap);
            return null;
        }
    }
}
