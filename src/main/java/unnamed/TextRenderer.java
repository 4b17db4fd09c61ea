package unnamed;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

/**
 * The text layer: a group of the passes its config asks for, in a fixed order (transform, text,
 * texture, outline); emptyFilter stands in when there is none.
 */
public class TextRenderer extends BaseFilterGroup {
    public TextLayerConfig config;
    public TextureRenderer textFilter;
    public GlowEffectFilter textureFilter;
    public TextureMatrixFilter transformFilter;
    public TextureRenderer outlineFilter;
    public BaseFilter emptyFilter;

    public TextRenderer(Context context) {
        super(context);
    }

    @Override
    public void onDestroy() {
        // The passes are destroyed once, below, not also as members of the group.
        this.filters.clear();
        this.mergedFilters.clear();
        super.onDestroy();
        ModelUtils.disposeIfNotNull(this.textFilter);
        ModelUtils.disposeIfNotNull(this.textureFilter);
        ModelUtils.disposeIfNotNull(this.transformFilter);
        ModelUtils.disposeIfNotNull(this.outlineFilter);
        ModelUtils.disposeIfNotNull(this.emptyFilter);
    }
}
