/*
 * Builds render items in two forms chosen by type. Type 0 is a cutout whose overlay, blur and mask
 * slots hold three new maps. Type 1 is a sticker holding a new EditableSticker. Both factories
 * return the passed filter unchanged when ModelUtils.hasOption accepts it, so a caller can pass
 * its current filter and keep it; otherwise they construct one and call init(). isReady and
 * release branch on the same code, which the factories set to 0 or 1.
 */
package unnamed;

import android.content.Context;
import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

import java.util.HashMap;

public final class CutoutFilter extends BaseRenderItem
{
    public BaseFilter baseFilter;
    public Object blurFilter;
    public Object maskFilter;
    public Object overlayFilter;
    public Object sticker;
    /**
     * Fixed at construction: 0 from createCutout, 1 from createSticker.
     */
    public final int type;
    
    public CutoutFilter(final Context context, final int type) {
        super(context);
        this.type = type;
    }
    
    public static CutoutFilter createCutout(final Context context, CutoutFilter cutoutFilter) {
        if (ModelUtils.hasOption(cutoutFilter)) {
            return cutoutFilter;
        }
        cutoutFilter = new CutoutFilter(context, 0);
        cutoutFilter.overlayFilter = new HashMap();
        cutoutFilter.blurFilter = new HashMap();
        cutoutFilter.maskFilter = new HashMap();
        cutoutFilter.init();
        return cutoutFilter;
    }
    
    public static CutoutFilter createSticker(final Context context, CutoutFilter cutoutFilter) {
        if (ModelUtils.hasOption(cutoutFilter)) {
            return cutoutFilter;
        }
        cutoutFilter = new CutoutFilter(context, 1);
        cutoutFilter.sticker = new EditableSticker();
        cutoutFilter.init();
        return cutoutFilter;
    }
    
    @Override
    public boolean isReady() {
        // A cutout reports ready at once without asking the base class; every other type defers to
        // super.isReady().
        switch (this.type) {
            default: {
                return super.isReady();
            }
            case 0: {
                return true;
            }
        }
    }
    
    @Override
    public void release() {
        // Only type 1 disposes its own filter slots after the base release, each through
        // disposeIfNotNull so unset slots are skipped, and then nulls sticker and mask. Type 0 and
        // any other code run only the base release.
        switch (this.type) {
            default: {
                super.release();
                return;
            }
            case 1: {
                super.release();
                ModelUtils.disposeIfNotNull((BaseFilter)this.blurFilter);
                ModelUtils.disposeIfNotNull((BaseFilter)this.overlayFilter);
                ModelUtils.disposeIfNotNull((MaskRenderFilter)this.maskFilter);
                ModelUtils.disposeIfNotNull(this.baseFilter);
                this.sticker = null;
                this.maskFilter = null;
                return;
            }
        }
    }

    /** The render pipeline's name for createCutout. */
    public static CutoutFilter obtain(Context context, CutoutFilter cutoutFilter) {
        return createCutout(context, cutoutFilter);
    }
}
