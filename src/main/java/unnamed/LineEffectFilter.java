package unnamed;

import android.content.Context;

/**
 * The line effects (0 Line, 1 Twill): line images bound as inputImageTexture2 (and, for Twill,
 * inputImageTexture3) that the fragment shader draws over the picture.
 */
public class LineEffectFilter extends BaseEffectFilter {
    public final int mode;
    public TextureInfo lineTexture;
    public TextureInfo secondLineTexture;
    /** The pictures lineTexture and secondLineTexture hold. */
    public String lastPath = "";
    public String secondLastPath = "";

    public LineEffectFilter(Context context, int mode, String fragmentShader) {
        super(context, fragmentShader);
        this.mode = mode;
    }

    /** The line pictures: the first and (Twill) second of the effect's sources, each loaded once per path. */
    @Override
    public void loadImages(EffectProperty property) {
        this.lastPath = property.loadImage(this.context, this.lineTexture, EffectProperty.pathAt(property.patternPath, 0), this.lastPath);
        this.secondLastPath = property.loadImage(this.context, this.secondLineTexture, EffectProperty.pathAt(property.patternPath, 1), this.secondLastPath);
    }

    @Override
    public void onDrawArraysPre() {
        super.onDrawArraysPre();
        bindTexture(this.lineTexture, "inputImageTexture2", 3);
        bindTexture(this.secondLineTexture, "inputImageTexture3", 4);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ModelUtils.recycleIfReady(this.lineTexture);
        ModelUtils.recycleIfReady(this.secondLineTexture);
    }
}
