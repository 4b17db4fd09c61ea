package unnamed;

import android.content.Context;

/**
 * A sticker's cutout (ImageTextureRender's sticker chain, which sizes it as its CutoutMaskFilter;
 * the picture's is CutoutRenderFilter): the mask (maskTexture, updated at maskTime) cuts the
 * sticker; setCutoutParams keeps what the cut is drawn with, prepare binds the mask.
 */
public class HighQualityCutoutfilter extends CutoutBaseFilter implements CutoutMaskFilter {
    public final boolean preview;
    public VisualItem visualItem;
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

    /** The cutout as the sticker holds it (its ColorCloneable cutout property). */
    public ColorCloneable cutout;

    public final void setCutoutParams(VisualItem visualItem, ColorCloneable cutout, long itemId, float ratio,
                                      TextureInfo maskTexture, long maskTime) {
        this.visualItem = visualItem;
        this.cutout = cutout;
        this.itemId = itemId;
        this.ratio = ratio;
        this.maskTexture = maskTexture;
        this.maskTime = maskTime;
    }

    public final void prepare() {
        if (ModelUtils.isReady(this.maskTexture)) {
            setTexture(this.maskTexture.texId, false);
        }
    }
}
