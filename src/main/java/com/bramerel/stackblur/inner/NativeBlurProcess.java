/*
 * Blurs a mutable ARGB_8888 copy of a bitmap through the native isblur library, whose load result
 * is stored in libraryLoaded for StackBlurer to check. blur submits pass 1 to StackBlurer.executor
 * and waits for it before submitting pass 2, because both passes change the same bitmap. A failed
 * task is rethrown as a RuntimeException carrying its cause, which lets StackBlurer switch to the
 * Java blur.
 */
package com.bramerel.stackblur.inner;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import unnamed.BlurProcess;

class NativeBlurProcess implements BlurProcess {

    public static boolean libraryLoaded;

    static {
        try {
            System.loadLibrary("isblur");
            libraryLoaded = true;
        }
        catch (Throwable e) {
            libraryLoaded = false;
        }
    }

    public NativeBlurProcess() {}

    @Override
    public final Bitmap blur(Bitmap bitmap, float radius) {

        Bitmap result        =  bitmap.copy(Bitmap.Config.ARGB_8888, true);
        ArrayList firstPass = new ArrayList<>(1);
        ArrayList secondPass = new ArrayList<>(1);

        firstPass.add(new BlurPassTask((int) radius, 1, result));
        secondPass.add(new BlurPassTask((int) radius, 2, result));
        try {
            for (Object f : StackBlurer.executor.invokeAll(firstPass)) {
                ((Future) f).get();
            }
            for (Object f : StackBlurer.executor.invokeAll(secondPass)) {
                ((Future) f).get();
            }

        } catch (InterruptedException e) {
            // interrupted: the flag is restored and no partial copy is returned
            Thread.currentThread().interrupt();
            throw new RuntimeException(e);
        } catch (ExecutionException e) {
            throw new RuntimeException(e.getCause());
        }
        return result;
    }




    public static void blurPass(int radius, int pass, Bitmap bitmap) {
        // Passes 1 and 0 as the thread-count and thread-index arguments.
        functionToBlur(bitmap, radius, 1, 0, pass);
    }


    private static native void functionToBlur(Bitmap bitmap, int radius, int threadCount, int threadIndex, int round);

}
