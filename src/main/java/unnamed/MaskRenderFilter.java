package unnamed;

import android.content.Context;

/**
 * The mask pass of a sticker cutout (CutoutFilter type 1): keeps the sticker where its mask (the
 * second input) is set.
 */
public class MaskRenderFilter extends CutoutBaseFilter {
    public MaskRenderFilter(Context context) {
        super(context);
    }
}
