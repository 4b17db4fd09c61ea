package unnamed;

import android.content.Context;

/**
 * One bound item of the container as the bound-item chain (OffsetInputWrapper.prepareBoundItems)
 * walks it: a picture (EditableSticker, whose name is its path; mBoundId keys its renderer):
 * the free-style collage's pictures (ContainerItem.mBgItems) in scene mode, a collage's
 * pictures-in-picture (its PipList) otherwise; mActive tells whether the current pass uses it.
 */
public class BoundItem extends StickerItem {
    /** Set on every item the current render pass binds a renderer to. */
    public transient boolean mActive;

    public BoundItem(Context context) {
        super(context);
    }
}
