package unnamed;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

/**
 * The photo's filter overlay (FilterHolder kind 2): keeps the filter property of the picture,
 * its mask and path, and draws the picture through it (a copy while the property changes nothing).
 */
public class Renderer2 extends BaseFilter {
    public FilterProperty property;
    public TextureInfo maskTexture;
    public String imagePath;

    public Renderer2(Context context) {
        super(context);
    }

    public final void setFilterProperty(Context context, FilterProperty property, TextureInfo maskTexture, String imagePath) {
        this.property = property;
        this.maskTexture = maskTexture;
        this.imagePath = imagePath;
    }

    public final void prepare() {
        if (!isInitialized()) {
            init();
        }
    }
}
