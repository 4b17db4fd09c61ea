package unnamed;

import android.content.Context;
import android.opengl.GLES20;

/**
 * The cutout's blend pass (CutoutRenderFilter): the picture cut by its mask, the second input, in
 * the cutout's mode (blendLoc); matrix is the mask's placement, identity while it is not moved.
 * Its fragment shader is one of the library's hidden ones.
 */
public final class BlendFilter extends DualInputShaderFilter {
    public float[] matrix;
    public ColorCloneable sourceParams;
    public int blendLoc;
    public int matrixLoc;

    public BlendFilter(Context context, String fragmentShader) {
        super(context, 0, fragmentShader);
    }

    @Override
    public void lookupUniforms() {
        this.blendLoc = GLES20.glGetUniformLocation(this.programId, "blendMode");
        this.matrixLoc = GLES20.glGetUniformLocation(this.programId, "maskMatrix");
    }
}
