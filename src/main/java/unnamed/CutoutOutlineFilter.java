package unnamed;

import android.content.Context;
import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

/**
 * The cutout's outline pass (CutoutRenderFilter): the outline's placement (transform, matrix) and
 * its cached frame (frame, whose flags tell a changed outline). The outline's drawing is not in
 * the code: the pass hands the picture on.
 */
public final class CutoutOutlineFilter extends BaseFilter {
    public final boolean offscreen;
    public TransformState2 transform;
    public DecodedFrame frame;
    public final float[] matrix = new float[16];
    public int matrixLoc;
    public int alphaLoc;
    public boolean flipped;

    public CutoutOutlineFilter(Context context, boolean offscreen) {
        super(context);
        this.offscreen = offscreen;
    }

    @Override
    public void lookupUniforms() {
        this.matrixLoc = GLES20.glGetUniformLocation(this.programId, "outlineMatrix");
        this.alphaLoc = GLES20.glGetUniformLocation(this.programId, "flipped");
    }
}
