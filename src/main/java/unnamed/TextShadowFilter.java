package unnamed;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

/**
 * The texture pass helper of the text layer: copyFilter copies the texture image (texture) into
 * the layer's frame.
 */
public class TextShadowFilter extends BaseFilter {
    public TextureInfo texture;
    public BaseFilter copyFilter;

    public TextShadowFilter(Context context) {
        super(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ModelUtils.disposeIfNotNull(this.copyFilter);
        ModelUtils.recycleIfReady(this.texture);
    }
}
