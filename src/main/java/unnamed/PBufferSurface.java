/*
 * Sets EGL up in a fixed order in the constructor: initialise the default display, choose one
 * 8-bit RGBA config for ES 2 pbuffers, create a context and a 1x1 pbuffer, then bind both to the
 * calling thread. destroy undoes these steps in reverse, ending with the display itself.
 */
package unnamed;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * An offscreen OpenGL ES 2 context on a 1x1 pbuffer, made current on the thread that builds it
 * (GraphicsContextManager's executor), so textures can be loaded there; the editor's surface view
 * shares its context (owner). Throws when EGL cannot set it up.
 */
public final class PBufferSurface {
    private static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;
    private static final int EGL_OPENGL_ES2_BIT = 4;

    public final int type;
    public final EGL10 egl;
    public final EGLDisplay display;
    public final EGLContext owner;
    public final EGLSurface surface;

    public PBufferSurface(int type) {
        this.type = type;
        this.egl = (EGL10) EGLContext.getEGL();
        this.display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        // The two-int array receives EGL's major and minor version, which are not kept; a missing
        // display or failed init throws before any config is sought.
        if (display == EGL10.EGL_NO_DISPLAY || !egl.eglInitialize(display, new int[2])) {
            throw new IllegalStateException("eglInitialize failed");
        }
        int[] attribs = {EGL10.EGL_RED_SIZE, 8, EGL10.EGL_GREEN_SIZE, 8, EGL10.EGL_BLUE_SIZE, 8, EGL10.EGL_ALPHA_SIZE, 8,
                EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT, EGL10.EGL_SURFACE_TYPE, EGL10.EGL_PBUFFER_BIT, EGL10.EGL_NONE};
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        // Only one config is asked for; a count of 0 means none matched, which eglChooseConfig can
        // report while still returning true.
        if (!egl.eglChooseConfig(display, attribs, configs, 1, count) || count[0] == 0) {
            throw new IllegalStateException("eglChooseConfig failed");
        }
        // EGL_NO_CONTEXT as the share argument makes a context that takes objects from no other
        // context; the attribute list asks for client version 2.
        this.owner = egl.eglCreateContext(display, configs[0], EGL10.EGL_NO_CONTEXT, new int[]{EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE});
        this.surface = egl.eglCreatePbufferSurface(display, configs[0], new int[]{EGL10.EGL_WIDTH, 1, EGL10.EGL_HEIGHT, 1, EGL10.EGL_NONE});
        // Binding makes this context current only on the thread running the constructor, so GL
        // calls that rely on it must run on that thread.
        if (owner == EGL10.EGL_NO_CONTEXT || surface == EGL10.EGL_NO_SURFACE || !egl.eglMakeCurrent(display, surface, surface, owner)) {
            throw new IllegalStateException("eglMakeCurrent failed");
        }
    }

    public void destroy() {
        // Unbinding first lets the surface and context be destroyed at once instead of waiting
        // until they stop being current; after eglTerminate the object cannot be used again.
        egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
        egl.eglDestroySurface(display, surface);
        egl.eglDestroyContext(display, owner);
        egl.eglTerminate(display);
    }
}
