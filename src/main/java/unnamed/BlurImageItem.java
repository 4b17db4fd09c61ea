package unnamed;

import android.graphics.Bitmap;

/**
 * One picture of the collage blur page's picture list (BgBasicBlurImageAdapter): a picture of the
 * collage, or the custom slot (showImage), which shows the album icon while empty and the picked
 * picture, with a delete mark when selected, once it has one.
 */
public final class BlurImageItem {
    /** The background picture this entry stands for. */
    public final BgPath bg;
    /** The picture's path; empty for a custom slot with no picture yet. */
    public final String path;
    /** The picked picture's blurred preview, when loaded (custom slot only). */
    public final Bitmap bitmap;
    /** The custom slot: drawn with the album / delete marks. */
    public final boolean showImage;

    public BlurImageItem(BgPath bg) {
        this.bg = bg;
        this.path = bg.path == null ? "" : bg.path;
        this.bitmap = bg.bitmap;
        this.showImage = bg.isCustom;
    }
}
