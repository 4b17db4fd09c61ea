package unnamed;

import android.content.Context;

/**
 * The pattern effects (0 the punk default, 1 Sketch, 2 GlowRadial): the fragment shader mixes
 * a pattern image, bound as inputImageTexture2, over the picture.
 */
public class PatternEffectFilter extends BaseEffectFilter {
    public final int mode;
    public TextureInfo patternTexture;

    public PatternEffectFilter(Context context, int mode, String fragmentShader) {
        super(context, fragmentShader);
        this.mode = mode;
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
