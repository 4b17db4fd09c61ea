/*
 * Callable that runs one native blur pass in place on a bitmap. NativeBlurProcess gives direction
 * 1 for the first pass and 2 for the second, and the bitmap itself is the output.
 */
package com.bramerel.stackblur.inner;

import android.graphics.Bitmap;

import java.util.concurrent.Callable;

public final class BlurPassTask implements Callable {
    public final Bitmap bitmap;
    public final int radius;
    public final int direction;

    public BlurPassTask(int radius, int direction, Bitmap bitmap) {
        this.bitmap = bitmap;
        this.radius = radius;
        this.direction = direction;
    }

    @Override
    public final Object call() {
        NativeBlurProcess.blurPass(radius, direction, bitmap);
        return null;
    }


}
