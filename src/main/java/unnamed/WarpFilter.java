/*
 * GPU image filter built from a context and two strings handed to BaseFilter; on initialisation it
 * caches the uniform locations for two centres, two radii and a scale, and isEnabled reports true
 * unconditionally.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

public final class WarpFilter extends BaseFilter {
    public int firstCenterLocation;
    public int secondCenterLocation;
    public int firstRadiusLocation;
    public int secondRadiusLocation;
    public int scaleLocation;

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final void onInit() {
        super.onInit();
        // glGetUniformLocation returns -1 for a name the linked program lacks or has optimised
        // away, and uniform uploads to location -1 are silently ignored.
        this.firstCenterLocation = GLES20.glGetUniformLocation(this.programId, "firstCenter");
        this.secondCenterLocation = GLES20.glGetUniformLocation(this.programId, "secondCenter");
        this.firstRadiusLocation = GLES20.glGetUniformLocation(this.programId, "firstRadius");
        this.secondRadiusLocation = GLES20.glGetUniformLocation(this.programId, "secondRadius");
        this.scaleLocation = GLES20.glGetUniformLocation(this.programId, "scale");
    }

    public WarpFilter(Context context, String str, String str2) {
        super(context, str, str2);
    }
}
