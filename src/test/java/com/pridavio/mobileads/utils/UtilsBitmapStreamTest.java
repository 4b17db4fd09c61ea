package com.pridavio.mobileads.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A picture read from a plain stream loads at the sample size that fits its container (the bounds
 * pass used up the stream, so the pixel pass decoded nothing and the method returned null).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UtilsBitmapStreamTest {

    @Test
    public void streamLoadsSampledBitmap() {
        Bitmap source = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        source.eraseColor(0xFF336699);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        source.compress(Bitmap.CompressFormat.PNG, 100, png);

        Bitmap bitmap = Utils.loadBitmapIntoContainer(100, 50,
                new ByteArrayInputStream(png.toByteArray()), Bitmap.Config.ARGB_8888);

        assertEquals(200, bitmap.getWidth());
        assertEquals(100, bitmap.getHeight());
        assertEquals(0xFF336699, bitmap.getPixel(10, 10));
    }
}
