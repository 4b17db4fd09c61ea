/*
 * Chooses the EGL config for a GLSurfaceView in two stages. EGL is first asked for every config
 * that meets the attribute list. The code then walks those configs and takes the first whose red,
 * green and blue sizes are exactly 8 and whose alpha is exactly 0. If EGL fails, matches nothing,
 * or none of the matches passes the exact check, the failure is reported through
 * MultiFunctionAdapter.
 */
package unnamed;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

public final class EglConfigChooser implements GLSurfaceView.EGLConfigChooser {
    public final int[] configSpec;
    public final int blueSize = 8;
    public final int depthSize = 0;
    public final int greenSize = 8;
    public final int redSize = 8;

    public EglConfigChooser() {
        // A list of attribute/value pairs. The attribute ids are the ones chooseConfig reads back
        // for red, green, blue, alpha, depth and stencil, giving 8, 8, 8, 0, 0, 0. The last entry
        // closes the list.
        int[] baseSpec = {12324, 8, 12323, 8, 12322, 8, 12321, 0, 12325, 0, 12326, 0, 12344};
        int[] spec = new int[15];
        // Only the six pairs are copied and the closing entry is dropped, so one more pair can go
        // after them.
        System.arraycopy(baseSpec, 0, spec, 0, 12);
        // Require an OpenGL ES 2.0 renderable config
        spec[12] = 12352;
        spec[13] = 4;
        // The closing entry goes back at the end of the longer list.
        spec[14] = 12344;
        this.configSpec = spec;
    }

    public static int getConfigAttrib(EGL10 egl, EGLDisplay display, EGLConfig config, int attribute) {
        int[] value = new int[1];
        // A failed query returns 0, so it counts the same as a zero-sized attribute.
        return egl.eglGetConfigAttrib(display, config, attribute, value) ? value[0] : 0;
    }

    @Override // android.opengl.GLSurfaceView.EGLConfigChooser
    public final EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
        int[] countHolder = new int[1];
        // With a null array and size 0, this call only writes the match count into countHolder.
        if (!egl.eglChooseConfig(display, this.configSpec, null, 0, countHolder)) {
            MultiFunctionAdapter.throwIllegalArgumentMessage("eglChooseConfig failed");
            return null;
        }
        int count = countHolder[0];
        if (count <= 0) {
            MultiFunctionAdapter.throwIllegalArgumentMessage("No configs match configSpec");
            return null;
        }
        EGLConfig[] configs = new EGLConfig[count];
        // The second call fills an array sized from the first call's count.
        if (!egl.eglChooseConfig(display, this.configSpec, configs, count, countHolder)) {
            MultiFunctionAdapter.throwIllegalArgumentMessage("eglChooseConfig#2 failed");
            return null;
        }
        EGLConfig chosen = null;
        // EGL can return configs larger than the requested sizes, which is why sizes are checked
        // for exact equality. A config with 8-bit alpha, for example, is skipped.
        for (int i = 0; i < count; i++) {
            EGLConfig candidate = configs[i];
            int depth = getConfigAttrib(egl, display, candidate, 12325);
            int stencil = getConfigAttrib(egl, display, candidate, 12326);
            if (depth >= this.depthSize && stencil >= 0) {
                int red = getConfigAttrib(egl, display, candidate, 12324);
                int green = getConfigAttrib(egl, display, candidate, 12323);
                int blue = getConfigAttrib(egl, display, candidate, 12322);
                int alpha = getConfigAttrib(egl, display, candidate, 12321);
                if (red == this.redSize && green == this.greenSize && blue == this.blueSize && alpha == 0) {
                    chosen = candidate;
                    break;
                }
            }
        }
        if (chosen != null) {
            return chosen;
        }
        MultiFunctionAdapter.throwIllegalArgumentMessage("No config chosen");
        return null;
    }
}
