/*
 * Presents the sticker edit panel. When created, it finds the selected item of the current
 * container and closes at once if that item is not a BitmapHolder. Otherwise it pushes the item's
 * alpha into the view's slider and records which screen opened the panel. The view field is always
 * cast to StickerEditFragment2, so this presenter only works with that view. confirm posts an
 * event, puts back the bound-item list saved earlier when the current bounds differ from it, and
 * then closes.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.databinding.FragmentStickerEditBinding;

public final class StickerEditFragment extends AbstractEditPresenter {
    public String tag;
    public int fromScreen;
    public int mode;

    public final int getMode() {
        return this.mode;
    }

    @Override
    public final int getSourceType() {
        // Reports the same value as getMode, which becomes ImageLoadUtils.TAG_19 when the item is
        // in alternate mode.
        return this.mode;
    }

    @Override
    public final boolean isMattingSupported() {
        return false;
    }

    /** Closes the sticker edit panel (notifyViewChanged removes it). */
    public final void dismiss() {
        notifyViewChanged();
    }

    /** The page closes through its own removeFragment, which brings back the sticker panel it was opened from. */
    @Override
    public final void notifyViewChanged() {
        ((StickerEditFragment2) view).removeFragment(StickerEditFragment2.class);
    }

    public StickerEditFragment(OutlineHost outlineHost) {
        super(outlineHost);
    }

    @Override
    public final void onPresenterCreated(Intent intent, Bundle context, Bundle state) {
        super.onPresenterCreated(intent, context, state);

        BitmapHolder stickerItem = getStickerItem();

        if (stickerItem == null) {
            dismiss();
            Logger2.log(tag, "onPresenterCreated  stickerItem = null");
            return;
        }

        if (stickerItem.altMode) {
            mode = ImageLoadUtils.TAG_19;
        }

        StickerEditFragment2 stickerView = (StickerEditFragment2) view;
        stickerView.binding.sbStickerAlpha.setProgress(stickerItem.mAlpha);
        // The Bundle may be null, and fromScreen then keeps its current value.
        if (context != null) {
            fromScreen = context.getInt("Key.Sticker.Edit.From");
        }
    }

    public final BitmapHolder getStickerItem() {
        ContainerItem containerItem = graphicItem;

        StickerItem imageItem = containerItem == null ?
                null :
                containerItem.getSelectedBoundItem();

        // Any other item type, or a missing container, yields null, which makes onPresenterCreated
        // close the panel.
        if (imageItem instanceof BitmapHolder) {
            return (BitmapHolder) imageItem;
        }

        return null;
    }

    public final void confirm() {
        AbstractEditPresenter.postApplyOrCancelEvent(false);

        // Restore the saved state if it was changed while editing.
        if (!graphicItem.isSameBounds(mPreBoundItemList)) {
            graphicItem.mBoundItems = mPreBoundItemList;
            ((StickerEditFragment2) view).refreshView();
        }

        dismiss();
    }
}
