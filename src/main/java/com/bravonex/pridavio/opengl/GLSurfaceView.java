package com.bravonex.pridavio.opengl;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The platform GLSurfaceView with a hook for the end of its GL thread: the thread is stopped and
 * joined when the view leaves the window, and onGlThreadExit runs right after.
 */
public class GLSurfaceView extends android.opengl.GLSurfaceView {
    public GLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        onGlThreadExit();
    }

    /**
     * Called once the GL thread has exited.
     */
    public void onGlThreadExit() {
    }

    /** The OpenGL ES version asked for with setEGLContextClientVersion; 0 until one is set. */
    private int eglContextClientVersion;

    @Override
    public void setEGLContextClientVersion(int version) {
        super.setEGLContextClientVersion(version);
        this.eglContextClientVersion = version;
    }

    /** The version a context factory creates this view's contexts with (0: EGL's default). */
    public static int getEglContextClientVersion(GLSurfaceView view) {
        return view.eglContextClientVersion;
    }
}
