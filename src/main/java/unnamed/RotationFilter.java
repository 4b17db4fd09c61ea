/*
 * A pipeline stage around one drawing filter: init fills the drawer through copyFilter and marks
 * the stage initialized, supports draws with it, and release disposes it and clears both, so init
 * must run again before the stage can draw.
 */
package unnamed;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

/** The quarter-turn stage: draws the input turned by its model matrix (matrix is the same array). */
public final class RotationFilter extends PipelineStage {
    public final float[] matrix;
    public BaseFilter drawer;

    public RotationFilter(Context context) {
        super(context);
        this.matrix = this.modelMatrix;
    }

    public final void init() {
        this.drawer = copyFilter(this.drawer);
        this.initialized = true;
    }

    @Override
    public boolean supports(int textureId, int framebufferId) {
        // Before init, or after release, there is no drawer, so the stage reports false.
        if (this.drawer == null) {
            return false;
        }
        // The matrix is set again on each draw, so changes made through matrix since the last draw
        // take effect.
        this.drawer.setMvpMatrix(this.modelMatrix);
        return drawWith(this.drawer, textureId, framebufferId);
    }

    @Override
    public void release() {
        ModelUtils.disposeIfNotNull(this.drawer);
        this.drawer = null;
        this.initialized = false;
    }
}
