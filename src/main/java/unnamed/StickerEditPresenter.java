/*
 * Presenter for editing a time sticker (a TimeItem). It finds the current item, lets the view
 * recolour it, and on exit either keeps or restores the item's bound items. When from is 1, apply
 * also replays an ApplyCommand through the "default" BackForwardManager. The view receives the
 * item only when the fragment is attached, its view is ready and the three ready flags are set.
 * destroy, onApply and onCancel all make the graphic item visible again.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.example.libtextsticker.data.TimeItem;

public final class StickerEditPresenter extends StickerEditPresenterBase {
    public String tag;
    public boolean isTextReady;
    public boolean isFontReady;
    public boolean isColorReady;
    /**
     * Read from Key.Sticker.Edit.From in the creation bundle; a value of 1 makes onApply record
     * the change through BackForwardManager.
     */
    public int from;
    public DisposableContainer subscription;
    /**
     * Returned by getGroupId and stored in the ApplyCommand that onApply builds.
     */
    public int groupId;
    /** The page's error handler for its list loads (TimeEditFragment.createPresenter sets it). */
    public io.reactivex.functions.Consumer handler;
    /** The time page's names for its three list loads (colours, gradients, patterns); the ready flags applyWhenReady checks are isTextReady/isFontReady/isColorReady. */
    public boolean colorsLoaded;
    public boolean gradientsLoaded;
    public boolean patternsLoaded;
    /** The time page's list loads, disposed with the presenter. */
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /** The editor's sticker view as the time page sees it: interactive = false while the page edits. */
    public final StickerViewState stickerView = new StickerViewState();

    /** The page's hold on the sticker view's touch state (createPresenter clears it, the page's leave sets it). */
    public static final class StickerViewState {
        public boolean interactive = true;
    }

    public StickerEditPresenter(OutlineHost outlineHost) {
        super(outlineHost);
        // destroy() clears it; nothing else creates it.
        this.subscription = new DisposableContainer(0);
    }

    @Override
    public final int getGroupId() {
        return this.groupId;
    }

    @Override
    public final void onPresenterCreated(Intent intent, Bundle bundle, Bundle bundle2) {
        super.onPresenterCreated(intent, bundle, bundle2);
        // No TimeItem means there is nothing to edit, so the presenter finishes at once. from is
        // read only when a bundle was passed, and otherwise stays 0.
        if (getCurrentItem() == null) {
            super.finish();
            Logger2.debug(this.tag, "onPresenterCreated  stickerItem = null");
        } else if (bundle != null) {
            this.from = bundle.getInt("Key.Sticker.Edit.From");
        }
    }

    @Override
    public final void destroy() {
        // The item is made visible before the containers are cleared, so the sticker shows again
        // even when destroy comes without apply or cancel.
        this.graphicItem.mVisible = true;
        this.subscription.clear();
        this.disposables.clear();
        super.destroy();
    }

    public final void applyWhenReady() {
        ViewContract viewContract = (ViewContract) this.view;
        BaseFragment fragment = (BaseFragment) viewContract;
        // Calling this early does nothing: the item is applied only once all five conditions hold.
        if (fragment.isAttached() && fragment.isViewReady() && this.isTextReady && this.isFontReady && this.isColorReady) {
            TimeItem item = getCurrentItem();
            ((TimeEditFragment) viewContract).applyItem(item);
        }
    }

    public final int getAdjustColor() {
        TimeItem item = getCurrentItem();
        if (item != null) {
            // Text colour wins when the adjust type supports both 2 and 8. With neither, or with
            // no TimeItem, the result is 0.
            if (CurvedTextItem.isSupportAdjust(item.mAdjustType, 2L)) {
                return item.mTextColor;
            } else if (CurvedTextItem.isSupportAdjust(item.mAdjustType, 8L)) {
                return item.mBgColor;
            }
        }
        return 0;
    }

    public final TimeItem getCurrentItem() {
        CurvedTextItem currentGraphicItem = getCurrentGraphicItem();
        if (currentGraphicItem instanceof TimeItem) {
            return (TimeItem) currentGraphicItem;
        }
        return null;
    }

    public final void onApply() {
        AbstractEditPresenter.postApplyOrCancelEvent(true);
        this.graphicItem.mVisible = true;
        // Unchanged bounds need no record, so the editor just closes.
        if (this.graphicItem.isSameBounds(this.originalBoundItems)) {
            super.finish();
            return;
        }
        if (this.from == 1) {
            try {
                // The command takes a clone of the item. A CloneNotSupportedException is only
                // logged, and finish still runs.
                ApplyCommand applyCommand = new ApplyCommand(this.groupId, this.graphicItem.clone());
                BackForwardManager.getOrCreateInstance(this.context, "default").replay(applyCommand);
            } catch (CloneNotSupportedException ex) {
                Logger2.debug("StickerEditPresenter", "onClickApply " + ex);
            }
        }
        super.finish();
    }

    public final void onCancel() {
        AbstractEditPresenter.postApplyOrCancelEvent(false);
        // The saved bound items are restored only when they differ from the current ones.
        if (!this.graphicItem.isSameBounds(this.originalBoundItems)) {
            this.graphicItem.mBoundItems = this.originalBoundItems;
        }
        this.graphicItem.mVisible = true;
        super.finish();
    }

    public final void setItemColor(int i) {
        TimeItem item = getCurrentItem();
        if (item == null) {
            return;
        }
        // The two checks are independent, so an item that supports both 2 and 8 gets the colour
        // for text and background alike. The view is re-rendered after either change.
        if (CurvedTextItem.isSupportAdjust(item.mAdjustType, 2L)) {
            item.mTextColor = i;
        }
        if (CurvedTextItem.isSupportAdjust(item.mAdjustType, 8L)) {
            item.mBgColor = i;
        }
        ((RenderHost) this.view).requestRender();
    }
}
