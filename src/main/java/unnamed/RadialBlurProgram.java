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

    /**
     * Every variant reports enabled.
     */
    @Override
    public final boolean isEnabled() {
        switch (variant) {
            case 0:
                return true;

            default:
                return true;
        }
    }

    /**
     * Both variants do the same thing: super.onInit runs first, then the uniform locations are
     * looked up. glGetUniformLocation gives -1 for a name that is not an active uniform.
     */
    @Override
    public final void onInit() {
        switch (variant) {
            case 0:
                super.onInit();
                centerOffsetLocation = GLES20.glGetUniformLocation(programId, "mCenterOffset");
                intensityLocation = GLES20.glGetUniformLocation(programId, "intensity");
                return;

            default:
                super.onInit();
                centerOffsetLocation = GLES20.glGetUniformLocation(programId, "mCenterOffset");
                intensityLocation = GLES20.glGetUniformLocation(programId, "intensity");
        }
    }

    /** The blur centre (x, y, 0..1), as the render pipeline sets it. */
    public float[] center;
}
