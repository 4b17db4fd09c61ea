package unnamed;

import android.content.Context;

/**
 * The cross glow of the bling effects: a glow image (glowTexture, inputImageTexture2) loaded
 * from lastPath and added over the bright points.
 */
public class GlowCrossFilter extends BaseEffectFilter {
    public String lastPath;
    public TextureInfo glowTexture;

    public GlowCrossFilter(Context context, String fragmentShader) {
        super(context, fragmentShader);
    }

    /** The glow picture (the effect's source), loaded once per path. */
    @Override
    public void loadImages(EffectProperty property) {
        this.lastPath = property.loadImage(this.context, this.glowTexture, property.patternPath, this.lastPath);
    }

    @Override
    public void onDrawArraysPre() {
        super.onDrawArraysPre();
        bindTexture(this.glowTexture, "inputImageTexture2", 3);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ModelUtils.recycleIfReady(this.glowTexture);
    }
}
