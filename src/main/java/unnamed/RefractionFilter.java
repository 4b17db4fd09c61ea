/*
 * A GPU image filter that pairs a fixed vertex shader (position times uMVPMatrix, texture
 * coordinates passed through) with a fragment shader from GPUImageNativeLibrary.a(context, 133).
 * After the program is built, it looks up the centerPoint, radius and scale uniforms.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;
import jp.co.cyberagent.android.gpuimage.compat.GPUImageNativeLibrary;

public final class RefractionFilter extends BaseFilter {

    /**
     * These are only valid after onInitialized, and they hold -1 when the linked program has no
     * such active uniform.
     */
    public int centerPointLocation;
    public int radiusLocation;
    public int scaleLocation;

    public RefractionFilter(Context context) {
        super(context,
                "uniform mat4 uMVPMatrix;attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = uMVPMatrix * position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                GPUImageNativeLibrary.a(context, 133));
    }

    @Override
    public final boolean isEnabled() {
        // Always enabled, whatever the parameter values.
        return true;
    }

    @Override
    public final void onInitialized() {
        // Runs first because the superclass sets programId, which the lookups below need.
        super.onInitialized();
        this.centerPointLocation = GLES20.glGetUniformLocation(
                programId, "centerPoint");
        this.radiusLocation = GLES20.glGetUniformLocation(
                programId, "radius");
        this.scaleLocation = GLES20.glGetUniformLocation(
                programId, "scale");
    }
}
