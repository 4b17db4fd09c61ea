package unnamed;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

/**
 * Places the text layer by its transform: reload builds the model matrix from the transform
 * (ImageTransform.applyMatrix) and draws the layer through it.
 */
public class TextureMatrixFilter extends BaseFilter {
    public ImageTransform transform;
    public final float[] transformMatrix = new float[16];

    public TextureMatrixFilter(Context context) {
        super(context);
        android.opengl.Matrix.setIdentityM(this.transformMatrix, 0);
    }

    public final void reload(Context context) {
        android.opengl.Matrix.setIdentityM(this.transformMatrix, 0);
        if (this.transform != null) {
            this.transform.applyMatrix(this.transformMatrix);
        }
        setMvpMatrix(this.transformMatrix);
    }
}
