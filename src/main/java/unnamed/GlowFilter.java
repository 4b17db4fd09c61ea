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
    public TextureInfo glowTexture;
    public TextureInfo maskTexture;
    public BitmapBlur blur;

    public GlowFilter(Context context, String fragmentShader) {
        super(context, fragmentShader);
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
