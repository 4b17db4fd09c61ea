package com.google.android.gles_jni;

import android.media.MediaCodec;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEGL14;

/**
 * Test stand-in for the device's EGL window surfaces on an encoder's input surface
 * (android.opengl.EGL14; everything else is Robolectric's EGL14 shadow, whose swap shows nothing).
 * A swap of a window surface made on a {@link MediaCodecStandIn} input surface reads what the
 * thread drew on its own surface (the GPU stand-in's framebuffer 0, the size of its viewport) and
 * queues it to that codec as one frame of RGBA bytes, bottom row first.
 */
@Implements(EGL14.class)
public class EGL14StandIn extends ShadowEGL14 {
    private static final Map<EGLSurface, Object> WINDOWS = Collections.synchronizedMap(new IdentityHashMap<>());

    @Implementation
    protected static EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config, Object window,
            int[] attribs, int offset) {
        EGLSurface surface = ShadowEGL14.eglCreateWindowSurface(display, config, window, attribs, offset);
        WINDOWS.put(surface, window);
        return surface;
    }

    @Implementation
    protected static boolean eglSwapBuffers(EGLDisplay display, EGLSurface surface) {
        MediaCodec codec = MediaCodecStandIn.codecOf(WINDOWS.get(surface));
        if (codec != null) {
            int[] viewport = new int[4];
            int[] bound = new int[1];
            GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, viewport, 0);
            GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, bound, 0);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            ByteBuffer frame = ByteBuffer.allocate(viewport[2] * viewport[3] * 4);
            GLES20.glReadPixels(0, 0, viewport[2], viewport[3], GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, frame);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, bound[0]);
            MediaCodecStandIn.queue(codec, frame.array(), 0);
        }
        return true;
    }
}
