package unnamed;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

/**
 * A pipeline stage holding a pair of filters or resources, by kind: 0 the photo effect
 * (secondary: the BaseEffectFilter; primary names the converter), 1 the glow of the mask
 * (primary: the GlowEffectFilter, secondary: the mask TextureInfo), 2 the text layer (primary:
 * the TextRenderer, secondary: the TextBorderRenderer).
 */
public final class FilterWrapper extends PipelineStage {
    public final int kind;
    public Object primary;
    public Object secondary;

    public FilterWrapper(Context context, int kind) {
        super(context);
        this.kind = kind;
    }

    public final void setUp() {
        if (this.kind == 1 && !(this.primary instanceof GlowEffectFilter)) {
            GlowEffectFilter glow = new GlowEffectFilter(this.context, 1, BaseFilter.NO_FILTER_FRAGMENT_SHADER);
            glow.init();
            this.primary = glow;
        }
        this.initialized = true;
    }

    public final void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        this.surfaceWidth = width;
        this.surfaceHeight = height;
    }

    /** The filter that draws this stage. */
    public final BaseFilter drawingFilter() {
        Object filter = this.kind == 0 ? this.secondary : this.primary;
        return filter instanceof BaseFilter ? (BaseFilter) filter : null;
    }

    @Override
    public boolean supports(int textureId, int framebufferId) {
        // Kind 2 draws the text layer only; its TextBorderRenderer keeps the border style.
        return drawWith(drawingFilter(), textureId, framebufferId);
    }

    @Override
    public void release() {
        if (this.primary instanceof BaseFilter) {
            ((BaseFilter) this.primary).destroy();
            this.primary = null;
        }
        if (this.secondary instanceof BaseFilter) {
            ((BaseFilter) this.secondary).destroy();
            this.secondary = null;
        } else if (this.secondary instanceof TextureInfo) {
            ((TextureInfo) this.secondary).release();
        }
        this.initialized = false;
        this.width = 0;
        this.height = 0;
    }
}
