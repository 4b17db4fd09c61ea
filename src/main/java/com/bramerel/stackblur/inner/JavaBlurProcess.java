package com.bramerel.stackblur.inner;

import android.graphics.Bitmap;

import java.util.ArrayList;

import unnamed.BlurProcess;

/**
 * Stack blur in Java, used when the isblur library is missing or fails: a row pass then a column
 * pass of BlurTask over an ARGB_8888 copy. stackblurMul[r] / 2^stackblurShr[r] is 1/(r+1)^2, the
 * divisor of the triangle weights, for radius 0..254.
 */
class JavaBlurProcess implements BlurProcess {

    static final short[] stackblurMul = new short[255];
    static final byte[] stackblurShr = new byte[255];

    static {
        for (int r = 0; r < 255; r++) {
            long sum = (long) (r + 1) * (r + 1);
            int shr = 0;
            while ((1L << shr) <= sum * 256) {
                shr++;
            }
            stackblurShr[r] = (byte) shr;
            stackblurMul[r] = (short) (((1L << shr) + sum - 1) / sum);
        }
    }

    @Override
    public final Bitmap blur(Bitmap bitmap, float radius) {
        int r = Math.max(0, Math.min(254, (int) radius));
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int width = result.getWidth();
        int height = result.getHeight();
        int[] pixels = new int[width * height];
        result.getPixels(pixels, 0, width, 0, 0, width, height);
        ArrayList firstPass = new ArrayList<>(1);
        ArrayList secondPass = new ArrayList<>(1);
        firstPass.add(new BlurTask(width, height, r, 1, pixels));
        secondPass.add(new BlurTask(width, height, r, 2, pixels));
        try {
            StackBlurer.executor.invokeAll(firstPass);
            StackBlurer.executor.invokeAll(secondPass);
        } catch (InterruptedException e) {
            // interrupted: the copy is returned as far as it got
            Thread.currentThread().interrupt();
        }
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }
}
