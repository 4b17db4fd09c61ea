package unnamed;

import android.content.Context;

/**
 * The blend effect: an image (blendTexture, inputImageTexture2) blended over the picture,
 * placed by transformMatrix around center.
 */
public class BlendEffectFilter extends BaseEffectFilter {
    public float[] transformMatrix;
    public float[] center;
    public TextureInfo blendTexture;
    /** The picture blendTexture holds. */
    public String lastPath = "";

    public BlendEffectFilter(Context context, String vertexShader, String fragmentShader) {
        super(context, vertexShader, fragmentShader);
    }

    /** The effect's picture (its source), loaded once per path. */
    @Override
    public void loadImages(EffectProperty property) {
        this.lastPath = property.loadImage(this.context, this.blendTexture, property.patternPath, this.lastPath);
    }

    @Override
    public void onDrawArraysPre() {
        super.onDrawArraysPre();
        bindTexture(this.blendTexture, "inputImageTexture2", 3);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ModelUtils.recycleIfReady(this.blendTexture);
    }
}
