package com.google.android.gles_jni;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test stand-in for the device's bitmap upload (android.opengl.GLUtils, whose natives are no-ops
 * under Robolectric; registered in robolectric.properties): the bitmap's pixels go into the texture
 * bound on the active unit of {@link GLES20StandIn}, its top row first as GL takes it.
 */
@Implements(GLUtils.class)
public class GLUtilsStandIn {
    @Implementation
    protected static void texImage2D(int target, int level, Bitmap bitmap, int border) {
        upload(level, 0, 0, bitmap, true);
    }

    @Implementation
    protected static void texImage2D(int target, int level, int internalformat, Bitmap bitmap, int border) {
        upload(level, 0, 0, bitmap, true);
    }

    @Implementation
    protected static void texImage2D(int target, int level, int internalformat, Bitmap bitmap, int type, int border) {
        upload(level, 0, 0, bitmap, true);
    }

    @Implementation
    protected static void texSubImage2D(int target, int level, int xoffset, int yoffset, Bitmap bitmap) {
        upload(level, xoffset, yoffset, bitmap, false);
    }

    @Implementation
    protected static void texSubImage2D(int target, int level, int xoffset, int yoffset, Bitmap bitmap, int format, int type) {
        upload(level, xoffset, yoffset, bitmap, false);
    }

    private static void upload(int level, int x, int y, Bitmap bitmap, boolean whole) {
        int[] argb = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(argb, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        GLES20StandIn.upload(level, x, y, bitmap.getWidth(), bitmap.getHeight(), argb, whole);
    }
}
