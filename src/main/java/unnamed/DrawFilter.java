package unnamed;

import android.content.Context;

import java.util.HashMap;

import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

/**
 * The first stage of the pipeline: draws the picture (its source items, cached by key in cache)
 * into the frame at the pipeline size.
 */
public final class DrawFilter extends PipelineStage {
    public HashMap cache;
    public ItemHolder source;
    public VisualItem visualItem;
    public BaseFilter drawer;

    public DrawFilter(Context context) {
        super(context);
    }

    @Override
    public boolean supports(int textureId, int framebufferId) {
        this.drawer = copyFilter(this.drawer);
        return drawWith(this.drawer, textureId, framebufferId);
    }

    @Override
    public void release() {
        ModelUtils.disposeIfNotNull(this.drawer);
        this.drawer = null;
        if (this.cache != null) {
            this.cache.clear();
        }
        this.initialized = false;
    }
}
