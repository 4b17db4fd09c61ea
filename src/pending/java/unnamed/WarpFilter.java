package unnamed;

import android.content.Context;
import android.opengl.GLES20;

public final class WarpFilter extends Lut3DFilter {
    public int firstCenterLocation;
    public int secondCenterLocation;
    public int firstRadiusLocation;
    public int secondRadiusLocation;
    public int scaleLocation;

    @Override
    public final boolean isSupported() {
        return true;
    }

    /**
     * super.onInit must run first because it provides the program. A uniform not in the shader
     * yields -1, which GL ignores when set.
     */
    @Override
    public final void onInit() {
        super.onInit();
        this.firstCenterLocation = GLES20.glGetUniformLocation(this.program, "firstCenter");
        this.secondCenterLocation = GLES20.glGetUniformLocation(this.program, "secondCenter");
        this.firstRadiusLocation = GLES20.glGetUniformLocation(this.program, "firstRadius");
        this.secondRadiusLocation = GLES20.glGetUniformLocation(this.program, "secondRadius");
        this.scaleLocation = GLES20.glGetUniformLocation(this.program, "scale");
    }

    public WarpFilter(Context context, String str, String str2) {
        super(context, str, str2);
    }
}
