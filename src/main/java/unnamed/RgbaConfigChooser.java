/*
 * Picks an EGL configuration for the custom GLSurfaceView. The constructor builds an attribute
 * list from the requested channel, depth and stencil sizes; chooseConfig asks EGL for candidates
 * and returns the first one whose colour sizes are exact and whose depth and stencil are at least
 * the requested sizes. Every attribute read goes through one shared one-element buffer.
 */
package unnamed;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

public class RgbaConfigChooser implements GLSurfaceView.EGLConfigChooser {
    public final com.bravonex.pridavio.opengl.GLSurfaceView glSurfaceView;
    public final com.bravonex.pridavio.opengl.GLSurfaceView baseSurfaceView;
    public final int[] configSpec;
    /**
     * Reused by every getConfigAttrib call, so attribute reads on one chooser must not overlap.
     */
    public final int[] valueBuffer = new int[1];
    public final int redSize;
    public final int greenSize;
    public final int blueSize;
    public final int alphaSize;
    public final int depthSize;
    public final int stencilSize;

    public RgbaConfigChooser(com.bravonex.pridavio.opengl.GLSurfaceView glSurfaceView, int redSize, int greenSize, int blueSize, int alphaSize, int depthSize, int stencilSize) {
        this.glSurfaceView = glSurfaceView;

        // Attribute and value pairs in the order red, green, blue, alpha, depth, stencil, followed
        // by the 12344 terminator: 13 ints.
        int[] configSpec = new int[]{12324, redSize, 12323, greenSize, 12322, blueSize, 12321, alphaSize, 12325, depthSize, 12326, stencilSize, 12344};
        this.baseSurfaceView = glSurfaceView;
        // GLES 2/3 contexts also need the renderable type before the terminator
        if (com.bravonex.pridavio.opengl.GLSurfaceView.getEglContextClientVersion(glSurfaceView) == 2 || com.bravonex.pridavio.opengl.GLSurfaceView.getEglContextClientVersion(glSurfaceView) == 3) {
            // The first 12 ints (the six pairs, without the old terminator) are copied, followed
            // by one more pair and a new terminator, giving 15 ints.
            int[] spec = new int[15];
            System.arraycopy(configSpec, 0, spec, 0, 12);
            spec[12] = 12352;
            if (com.bravonex.pridavio.opengl.GLSurfaceView.getEglContextClientVersion(glSurfaceView) == 2) {
                // The value for the extra pair depends on the client version: version 2 gets 4 and
                // version 3 gets 64.
                spec[13] = 4;
            } else {
                spec[13] = 64;
            }
            spec[14] = 12344;
            configSpec = spec;
        }
        this.configSpec = configSpec;
        this.redSize = redSize;
        this.greenSize = greenSize;
        this.blueSize = blueSize;
        this.alphaSize = alphaSize;
        this.depthSize = depthSize;
        this.stencilSize = stencilSize;
    }

    public final int getConfigAttrib(EGL10 egl, EGLDisplay display, EGLConfig config, int attribute) {
        // Returns 0 when EGL cannot read the attribute, so a failed read counts as size 0 in the
        // checks below.
        return egl.eglGetConfigAttrib(display, config, attribute, this.valueBuffer) ? this.valueBuffer[0] : 0;
    }

    @Override
    public final EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
        int[] numConfig = new int[1];
        // The first call passes no array and only counts the matches into numConfig, so the array
        // below can be sized exactly.
        if (!egl.eglChooseConfig(display, this.configSpec, (EGLConfig[])null, 0, numConfig)) {
            MultiFunctionAdapter.throwIllegalArgumentMessage("eglChooseConfig failed");
            return null;
        } else {
            int numConfigs = numConfig[0];
            if (numConfigs <= 0) {
                MultiFunctionAdapter.throwIllegalArgumentMessage("No configs match configSpec");
                return null;
            } else {
                EGLConfig[] configs = new EGLConfig[numConfigs];
                if (!egl.eglChooseConfig(display, this.configSpec, configs, numConfigs, numConfig)) {
                    MultiFunctionAdapter.throwIllegalArgumentMessage("eglChooseConfig#2 failed");
                    return null;
                } else {
                    for (int index = 0; index < numConfigs; ++index) {
                        EGLConfig config = configs[index];
                        int d = this.getConfigAttrib(egl, display, config, 12325);
                        int s = this.getConfigAttrib(egl, display, config, 12326);
                        // Depth and stencil only have to reach the requested minimum. For a
                        // request of 8,8,8,8,16,0, a config with 24-bit depth passes this test.
                        if (d >= this.depthSize && s >= this.stencilSize) {
                            int r = this.getConfigAttrib(egl, display, config, 12324);
                            int g = this.getConfigAttrib(egl, display, config, 12323);
                            int b = this.getConfigAttrib(egl, display, config, 12322);
                            int a = this.getConfigAttrib(egl, display, config, 12321);
                            // Colour sizes must be exact. A config with 5-bit red is skipped even
                            // if its depth fits, and the first exact match in EGL's order wins.
                            if (r == this.redSize && g == this.greenSize && b == this.blueSize && a == this.alphaSize) {
                                return config;
                            }
                        }
                    }

                    // Reached when no candidate passes both tests. The null return only happens if
                    // the call above returns.
                    MultiFunctionAdapter.throwIllegalArgumentMessage("No config chosen");
                    return null;
                }
            }
        }
    }
}
