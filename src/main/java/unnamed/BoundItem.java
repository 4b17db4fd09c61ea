package unnamed;

import android.content.Context;

/**
 * One bound item of the container as the scene renderer (OffsetInputWrapper.prepareBoundItems)
 * walks it: a StickerItem (mBoundId keys its renderer) with the path of its picture (an item
 * with an empty path gets no renderer in scene mode) and whether the current pass uses it. A
 * collage's pictures-in-picture (EditableSticker, its PipList) are walked as bound items too.
 */
public class BoundItem extends StickerItem {
    /** The picture this item shows; empty when it has none. */
    public String mPath = "";
    /** Set on every item the current render pass binds a renderer to. */
    public transient boolean mActive;

    public BoundItem(Context context) {
        super(context);
    }
}
