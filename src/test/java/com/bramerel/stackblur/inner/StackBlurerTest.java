/*
 * Blurs a 40x20 image, black on its left half and white on its right, with radius 6, once through
 * StackBlurer and once through JavaBlurProcess directly. It then checks the StackBlurer result
 * around the edge and compares the red channel of both results along row 10.
 */
package com.bramerel.stackblur.inner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The blur tool's stack blur softens a hard edge, through the native library and in Java alike. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StackBlurerTest {

    private static Bitmap halfBlackHalfWhite() {
        // Columns 0 to 19 are black and 20 to 39 white, so the edge lies between x=19 and x=20.
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 20; y++) {
            for (int x = 0; x < 40; x++) {
                bitmap.setPixel(x, y, x < 20 ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }

    @Test
    public void blurSoftensTheEdgeNativeAndJavaAlike() {
        StackBlurer blurer = new StackBlurer(halfBlackHalfWhite());
        // If StackBlurer chose another process, the comparison at the end would not involve the
        // native path.
        assertTrue("the isblur stand-in loads", blurer.blurProcess instanceof NativeBlurProcess);
        Bitmap nativeBlur = blurer.blur(6f);
        Bitmap javaBlur = new JavaBlurProcess().blur(halfBlackHalfWhite(), 6f);

        int left = Color.red(nativeBlur.getPixel(18, 10));
        int right = Color.red(nativeBlur.getPixel(21, 10));
        // Pixels 18 and 21 lie within radius 6 of the edge, so each must move toward grey without
        // crossing the midpoint.
        assertTrue("left of the edge lightens: " + left, left > 0 && left < 128);
        assertTrue("right of the edge darkens: " + right, right > 128 && right < 255);
        // x=0 is 19 pixels from the first white column, beyond the radius, so it stays pure black.
        assertEquals(0, Color.red(nativeBlur.getPixel(0, 10)));
        assertEquals(255, Color.alpha(nativeBlur.getPixel(19, 10)));
        for (int x = 0; x < 40; x++) {
            // A tolerance of 24 per red value allows rounding differences between the two
            // implementations.
            assertEquals("x=" + x, Color.red(javaBlur.getPixel(x, 10)), Color.red(nativeBlur.getPixel(x, 10)), 24);
        }
    }
}
