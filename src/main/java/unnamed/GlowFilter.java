package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * The default bling glow: glow images placed at glowPoints with glowSizes; glowTexture holds the
 * glow image loaded from lastPath, maskTexture the mask it is limited to, blur softens it.
 */
public class GlowFilter extends BaseEffectFilter {
    public int mode;
    public ArrayList glowPoints;
    public ArrayList glowSizes;
    public String lastPath;
    /** The picture maskTexture holds. */
    public String maskPath = "";
    public TextureInfo glowTexture;
    public TextureInfo maskTexture;
    public BitmapBlur blur;

    public GlowFilter(Context context, String fragmentShader) {
        super(context, fragmentShader);
    }

    /** The glow picture (the effect's source) and the light effect's filter picture as its mask, each loaded once per path. */
    @Override
    public void loadImages(EffectProperty property) {
        this.lastPath = property.loadImage(this.context, this.glowTexture, property.patternPath, this.lastPath);
        this.maskPath = property.loadImage(this.context, this.maskTexture, property.filterImgPath, this.maskPath);
    }

    @Override
    public void onDrawArraysPre() {
        super.onDrawArraysPre();
        bindTexture(this.glowTexture, "inputImageTexture2", 3);
        bindTexture(this.maskTexture, "inputImageTexture3", 4);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ModelUtils.recycleIfReady(this.glowTexture);
        ModelUtils.recycleIfReady(this.maskTexture);
    }
}
