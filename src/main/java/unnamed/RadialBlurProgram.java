/*
 * A GPU filter pass whose shader takes a blur centre and an intensity. onInit looks up both
 * uniform locations and setCenter writes to them, so setCenter depends on onInit having run first.
 * The variant field picks a branch in each method, but both branches of every switch do the same
 * thing.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLES20;
import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

public final class RadialBlurProgram extends BaseFilter {
    public final int variant;
    public int centerOffsetLocation;
    public int intensityLocation;
    public float[] vertices;

    public RadialBlurProgram(Context context,int variant, String str) {
        super(context,str);
        this.variant = variant;
    }

    @Override
    public final boolean isEnabled() {
        // Both branches return true, so the pass is enabled for every variant.
        switch (variant) {
            case 0:
                return true;

            default:
                return true;
        }
    }

    @Override
    public final void onInit() {
        switch (variant) {
            case 0:
                super.onInit();
                // Locations are read after super.onInit, from programId; glGetUniformLocation
                // returns -1 for a uniform the linked program lacks.
                centerOffsetLocation = GLES20.glGetUniformLocation(programId, "mCenterOffset");
                intensityLocation = GLES20.glGetUniformLocation(programId, "intensity");
                return;

            default:
                super.onInit();
                centerOffsetLocation = GLES20.glGetUniformLocation(programId, "mCenterOffset");
                intensityLocation = GLES20.glGetUniformLocation(programId, "intensity");
        }
    }

    /** The blur centre: its offset from the picture's middle (x, y, -0.5..0.5), as mCenterOffset. */
    public float[] center;

    /** The dragged centre (its offset from the middle) and the strength (0..1) the pass draws with. */
    public final void setCenter(float x, float y, float intensity) {
        // Only the first two slots of center are written, so center must already hold an array of
        // at least two floats.
        this.center[0] = x;
        this.center[1] = y;
        setFloatVec2(this.centerOffsetLocation, this.center);
        setFloat(intensity, this.intensityLocation);
    }
}
