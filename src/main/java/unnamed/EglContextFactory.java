/*
 * Creates and destroys the contexts a GLSurfaceView renders with, asking EGL for client version 2.
 */
package unnamed;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * OpenGL ES 2.0 contexts for the camera preview's GLSurfaceView (GlPreviewRenderer).
 */
public final class EglContextFactory implements GLSurfaceView.EGLContextFactory {
    /**
     * EGL10 does not declare this attribute, so its EGL 1.4 value is spelled out here.
     */
    public static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;

    @Override
    public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig config) {
        // Attributes are key/value pairs ended by EGL_NONE; without the version pair EGL creates a
        // 1.x context.
        int[] attribs = {EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE};
        // EGL_NO_CONTEXT means the new context shares objects with no other context.
        return egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, attribs);
    }

    @Override
    public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
        egl.eglDestroyContext(display, context);
    }
}
