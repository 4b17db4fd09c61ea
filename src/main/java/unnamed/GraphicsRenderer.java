package unnamed;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * The off-screen GL context of GraphicsContextManager: an EGL10 context on a 1x1 pbuffer, made
 * current on the thread that creates it (the manager's executor), so textures can be loaded there.
 * The editor's surface view shares its context with this one (owner). RGBA 8888 without depth, as
 * the surface view is configured.
 */
public final class GraphicsRenderer {
    public final EGL10 egl;
    public final EGLDisplay display;
    public final EGLSurface surface;
    /** The context, handed to the surface view's context factory as the one to share. */
    public EGLContext owner;

    /**
     * clientVersion is the OpenGL ES version of the context, 0 for version 2. Throws when EGL
     * cannot give the context.
     */
    public GraphicsRenderer(int clientVersion) {
        egl = (EGL10) EGLContext.getEGL();
        display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        if (display == EGL10.EGL_NO_DISPLAY || !egl.eglInitialize(display, new int[2])) {
            throw new IllegalStateException("eglInitialize failed");
        }
        // 4 = EGL_OPENGL_ES2_BIT
        int[] configAttrs = {EGL10.EGL_RED_SIZE, 8, EGL10.EGL_GREEN_SIZE, 8, EGL10.EGL_BLUE_SIZE, 8, EGL10.EGL_ALPHA_SIZE, 8,
                EGL10.EGL_DEPTH_SIZE, 0, EGL10.EGL_STENCIL_SIZE, 0, EGL10.EGL_RENDERABLE_TYPE, 4,
                EGL10.EGL_SURFACE_TYPE, EGL10.EGL_PBUFFER_BIT, EGL10.EGL_NONE};
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        if (!egl.eglChooseConfig(display, configAttrs, configs, 1, count) || count[0] == 0) {
            throw new IllegalStateException("eglChooseConfig failed");
        }
        // 12440 = EGL_CONTEXT_CLIENT_VERSION
        int[] contextAttrs = {12440, clientVersion == 0 ? 2 : clientVersion, EGL10.EGL_NONE};
        owner = egl.eglCreateContext(display, configs[0], EGL10.EGL_NO_CONTEXT, contextAttrs);
        if (owner == null || owner == EGL10.EGL_NO_CONTEXT) {
            throw new IllegalStateException("eglCreateContext failed");
        }
        surface = egl.eglCreatePbufferSurface(display, configs[0], new int[]{EGL10.EGL_WIDTH, 1, EGL10.EGL_HEIGHT, 1, EGL10.EGL_NONE});
        if (surface == null || surface == EGL10.EGL_NO_SURFACE) {
            egl.eglDestroyContext(display, owner);
            throw new IllegalStateException("eglCreatePbufferSurface failed");
        }
        if (!egl.eglMakeCurrent(display, surface, surface, owner)) {
            throw new IllegalStateException("eglMakeCurrent failed");
        }
    }

    /** Releases the context and its pbuffer. */
    public final void destroy() {
        egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
        egl.eglDestroySurface(display, surface);
        egl.eglDestroyContext(display, owner);
        owner = EGL10.EGL_NO_CONTEXT;
    }
}
