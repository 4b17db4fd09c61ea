package unnamed;

import android.content.Context;

/**
 * The picture's cutout: the subject mask (maskTexture, updated at maskTime) cuts the picture;
 * setCutoutParams keeps what the cut is drawn with, prepare binds the mask. ImageTextureRender's
 * sticker chain sizes it as its CutoutMaskFilter.
 */
public class HighQualityCutoutfilter extends CutoutBaseFilter implements CutoutMaskFilter {
    public final boolean preview;
    public VisualItem visualItem;
    public CutoutProperty property;
    public long itemId;
    public float ratio;
    public TextureInfo maskTexture;
    public long maskTime;

    public HighQualityCutoutfilter(Context context, boolean preview) {
        super(context);
        this.preview = preview;
    }

    /** Returns filter while it is initialised, else a new one, initialised. */
    public static HighQualityCutoutfilter obtain(Context context, HighQualityCutoutfilter filter, boolean preview) {
        if (filter != null && filter.isInitialized()) {
            return filter;
        }
        HighQualityCutoutfilter created = new HighQualityCutoutfilter(context, preview);
        created.init();
        return created;
    }

    public final void setCutoutParams(VisualItem visualItem, CutoutProperty property, long itemId, float ratio,
                                      TextureInfo maskTexture, long maskTime) {
        this.visualItem = visualItem;
        this.property = property;
        this.itemId = itemId;
        this.ratio = ratio;
        this.maskTexture = maskTexture;
        this.maskTime = maskTime;
    }

    /** The cutout as the picture holds it (GridImageItem.stickerStyle, the app's cutout property). */
    public ColorCloneable cutout;

    /** As above, with the picture's own cutout property (GridImageItem.stickerStyle). */
    public final void setCutoutParams(VisualItem visualItem, ColorCloneable cutout, long itemId, float ratio,
                                      TextureInfo maskTexture, long maskTime) {
        this.cutout = cutout;
        setCutoutParams(visualItem, (CutoutProperty) null, itemId, ratio, maskTexture, maskTime);
    }

    public final void prepare() {
        if (ModelUtils.isReady(this.maskTexture)) {
            setTexture(this.maskTexture.texId, false);
        }
    }
}
