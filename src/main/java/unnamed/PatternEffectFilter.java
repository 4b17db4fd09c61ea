package unnamed;

import android.content.Context;

/**
 * The pattern effects (0 the punk default, 1 Sketch, 2 GlowRadial): the fragment shader mixes
 * a pattern image, bound as inputImageTexture2, over the picture.
 */
public class PatternEffectFilter extends BaseEffectFilter {
    public final int mode;
    public TextureInfo patternTexture;
    /** The picture patternTexture holds. */
    public String lastPath = "";

    public PatternEffectFilter(Context context, int mode, String fragmentShader) {
        super(context, fragmentShader);
        this.mode = mode;
    }

    /** The pattern (the effect's source picture), loaded once per path. */
    @Override
    public void loadImages(EffectProperty property) {
        this.lastPath = property.loadImage(this.context, this.patternTexture, property.patternPath, this.lastPath);
    }

    @Override
    public void onDrawArraysPre() {
        super.onDrawArraysPre();
        bindTexture(this.patternTexture, "inputImageTexture2", 3);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ModelUtils.recycleIfReady(this.patternTexture);
    }
}
