package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

/**
 * Test stand-in for the host's EGL entry point (android-all's EGLContext, whose EGLImpl needs the
 * device's native EGL, absent under Robolectric). It comes first on the test class path. Its EGL
 * succeeds every call on plain objects and offers two configs, RGBA 8888 first, then RGB 888 without
 * alpha (which the camera preview asks for), so the editor's and the camera's GL contexts, texture
 * loads and renderer set-up run; GLES20 calls go to the GPU stand-in (com.google.android.gles_jni.GLES20StandIn).
 */
public abstract class EGLContext {
    private static final EGLConfig RGBA = new EGLConfig() { };
    private static final EGLConfig RGB = new EGLConfig() { };
    private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(),
            new Class[]{EGL10.class}, (proxy, method, args) -> {
                switch (method.getName()) {
                    case "eglGetDisplay":
                    case "eglGetCurrentDisplay":
                        return new EGLDisplay() { };
                    case "eglCreateContext":
                    case "eglGetCurrentContext":
                        return new EGLContext() {
                            @Override
                            public GL getGL() {
                                return null;
                            }
                        };
                    case "eglCreatePbufferSurface":
                    case "eglCreateWindowSurface":
                    case "eglGetCurrentSurface":
                        return new EGLSurface() { };
                    case "eglChooseConfig":
                        EGLConfig[] offered = {RGBA, RGB};
                        int count = args[2] == null ? offered.length : Math.min((Integer) args[3], offered.length);
                        for (int i = 0; args[2] != null && i < count; i++) {
                            ((EGLConfig[]) args[2])[i] = offered[i];
                        }
                        ((int[]) args[4])[0] = count;
                        return true;
                    case "eglGetConfigAttrib":
                        // 8-bit colours (no alpha in the RGB one), a 16-bit depth and an 8-bit stencil buffer.
                        ((int[]) args[3])[0] = args[1] == RGB && (Integer) args[2] == EGL10.EGL_ALPHA_SIZE ? 0 : configAttrib((Integer) args[2]);
                        return true;
                    case "eglGetError":
                        return EGL10.EGL_SUCCESS;
                    case "eglQueryString":
                        return "";
                    default:
                        return method.getReturnType() == boolean.class ? true : null;
                }
            });

    private static int configAttrib(int attribute) {
        switch (attribute) {
            case EGL10.EGL_RED_SIZE:
            case EGL10.EGL_GREEN_SIZE:
            case EGL10.EGL_BLUE_SIZE:
            case EGL10.EGL_ALPHA_SIZE:
            case EGL10.EGL_STENCIL_SIZE:
                return 8;
            case EGL10.EGL_DEPTH_SIZE:
                return 16;
            default:
                return 0;
        }
    }

    public static EGL getEGL() {
        return EGL_INSTANCE;
    }

    public abstract GL getGL();
}
