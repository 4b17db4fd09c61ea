/*
 * Presenter for the text-editing page that works on the text items bound to the editor's shared
 * container. It adds new text items and applies font and colour changes to the selected text after
 * canAdjust allows it, then asks the view to redraw. Fonts load off the main thread with RxJava,
 * and results are delivered on the main thread. Download callbacks look up the matching font by
 * source path, set its load state, and refresh its tab. updateLoadState iterates fontItems, so
 * fontItems must be set before any download callback arrives.
 */
package unnamed;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

import org.greenrobot.eventbus.EventBus;
import android.text.TextUtils;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.event.SelectedItemChangedEvent;
import com.bravonex.pridavio.data.itembean.base.BaseItemElement;
import com.bravonex.pridavio.data.itembean.text.TextFontRvItem;

import lornenor.pictureeditor.photoeditor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class TextFontController extends BasePresenter implements ItemOperationCallback {
    /**
     * Font list that the load-state callbacks search by source path; its indices are the positions
     * handed to the view's tabs.
     */
    public List fontItems;
    public ArrayList pendingItems;
    /**
     * Kept so that destroy can dispose the font load and stop its results reaching a torn-down
     * view.
     */
    public LambdaObserver loadDisposable;
    /**
     * Font the user picked; when its download finishes, onFileSaved applies it to the selected
     * text.
     */
    public TextFontRvItem selectedFont;
    /**
     * The editor's container (ServiceState.primary) whose bound items the texts are.
     */
    public final ContainerItem containerItem;

    public TextFontController(ViewRef activity) {
        super(activity);
        // The container is read once here, so a later change to ServiceState's primary is not seen
        // by this presenter.
        this.containerItem = (ContainerItem) ServiceState.getInstance(this.context).primary;
    }

    /**
     * The selected bound item when it is a text, otherwise null.
     */
    public final CurvedTextItem getSelectedTextItem() {
        StickerItem item = this.containerItem == null ? null : this.containerItem.getSelectedBoundItem();
        return item instanceof CurvedTextItem ? (CurvedTextItem) item : null;
    }

    /**
     * The text item the style pages work on: the selected one (getSelectedTextItem).
     */
    public final CurvedTextItem getCurrentItem() {
        return getSelectedTextItem();
    }

    /**
     * Whether the item's style may be changed here (canAdjust).
     */
    public final boolean isEditableItem(CurvedTextItem curvedTextItem) {
        return canAdjust(curvedTextItem);
    }

    @Override
    public final void destroy() {
        super.destroy();
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
    }

    /**
     * Builds a default text item, appends it to the container and selects it, and sizes it to the
     * container's preview port. It then lays the item out and tells the view and the event bus
     * that the selection changed.
     */
    public final void addTextItem(String fontPath, boolean layoutFlag) {
        CurvedTextItem curvedTextItem = new CurvedTextItem(this.context);
        curvedTextItem.mBoundId = System.nanoTime();
        curvedTextItem.mSelectedFont = fontPath;
        curvedTextItem.mTextString = context.getString(R.string.default_textstring);
        this.containerItem.mBoundItems.add(curvedTextItem);
        ContainerItem containerItem = this.containerItem;
        // The new item is last in the list, so size - 1 selects it; with two items already bound,
        // it becomes index 2.
        containerItem.setSelectedBoundIndex(containerItem.mBoundItems.size() - 1);
        curvedTextItem.mPreviewPortWidth = this.containerItem.mPreviewPortWidth;
        curvedTextItem.mPreviewPortHeight = this.containerItem.mPreviewPortHeight;
        // The source port is set to the preview port, so the new text starts with both sizes
        // equal.
        curvedTextItem.mSrcPortWidth = this.containerItem.mPreviewPortWidth;
        curvedTextItem.mSrcPortHeight = this.containerItem.mPreviewPortHeight;
        // Default text size is 20 dp converted to pixels for this device.
        curvedTextItem.mTextSize = DensityUtils.dpToPx(this.context, 20.0f);
        // layoutFlag is passed unchanged to the layout step.
        StickerLayout.getInstance(this.context).layoutItem(curvedTextItem, layoutFlag);
        ((BaseTextEditFragment)this.view).mItemView.setSelectedBoundItem(curvedTextItem);
        AppEventBus.getInstance();
        AppEventBus.post(new SelectedItemChangedEvent(1));
        ((BaseTextEditFragment)this.view).requestRender();
    }

    public final void loadFonts() {
        // The observer is built and stored before subscribing, so destroy can dispose it even
        // while the load is in flight.
        this.loadDisposable = new LambdaObserver(new TaskDispatcher(6, this), new ErrorLogConsumer(17), ImageLoadUtils.sLibraryLoader, Functions.emptyConsumer());
        // ResourceLoaderTask runs on the io scheduler, and TaskDispatcher handles its result on
        // the main thread; errors go to ErrorLogConsumer.
        Observable.fromCallable(new ResourceLoaderTask(20, this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this.loadDisposable);
    }

    @Override
    public final void onFileSaved(File file, String sourcePath, int size, BaseItemElement item) {
        // Load state 0 is set on save. If no font has this source path, -1 is what reaches the
        // view.
        int position = this.updateLoadState(0, sourcePath);
        ((BaseTextEditFragment)this.view).onTabSelected(position, true);
        // Only the font the user selected is applied to the text, so finishing some other download
        // just refreshes its tab.
        if (this.selectedFont != null && TextUtils.equals((CharSequence)sourcePath, (CharSequence)this.selectedFont.mSourcePath)) {
            this.applyFontToSelected(this.selectedFont);
            ((BaseTextEditFragment)this.view).onTabChanged(position);
        }
    }

    @Override
    public final void onItemFailed(Throwable e, String sourcePath, int totalSize, BaseItemElement item) {
        // A failed download sets load state 2 and refreshes its tab.
        int position = this.updateLoadState(2, sourcePath);
        ((BaseTextEditFragment)this.view).onTabSelected(position, true);
    }

    @Override
    public final void onItemStateChanged(int i, BaseItemElement fontItemRes, String tag) {
        // The tag is matched like a source path, and load state 1 is set.
        int position = this.updateLoadState(1, tag);
        ((BaseTextEditFragment)this.view).onTabSelected(position, true);
    }

    @Override
    public final void onProgressUpdate(long cur, long total, BaseItemElement item) {
    }

    public final void applyFontToSelected(TextFontRvItem fontItem) {
        CurvedTextItem curvedTextItem = this.getSelectedTextItem();
        if (curvedTextItem != null && this.canAdjust(curvedTextItem)) {
            // The resolved path goes into both mSelectedFont and mFont, and relayout then
            // recomputes the item before the view redraws.
            curvedTextItem.mSelectedFont = curvedTextItem.mFont = fontItem.getSourcePath(this.context, fontItem.mSourcePath);
            curvedTextItem.mLocalType = fontItem.mLocalType;
            StickerLayout.getInstance(this.context).relayout(curvedTextItem);
            ((BaseTextEditFragment)this.view).requestRender();
        }
    }

    /**
     * Linear search by source path that updates only the first match and returns its index, or -1
     * when none matches. For fonts [a, b, c] and tag b, it sets b's state and returns 1.
     * TextUtils.equals treats two nulls as equal.
     */
    public final int updateLoadState(int loading, String tag) {
        int index = 0;
        while (index < this.fontItems.size()) {
            TextFontRvItem fontItemRes = (TextFontRvItem)this.fontItems.get(index);
            if (TextUtils.equals((CharSequence)fontItemRes.mSourcePath, (CharSequence)tag)) {
                fontItemRes.mLoadState = loading;
                return index;
            }
            ++index;
        }
        return -1;
    }

    public final void setTextColor(int color) {
        CurvedTextItem curvedTextItem = this.getSelectedTextItem();
        if (curvedTextItem != null && this.canAdjust(curvedTextItem)) {
            curvedTextItem.mTextColor = color;
            ((BaseTextEditFragment)this.view).requestRender();
        }
    }

    public final void setBgColor(int bgColor) {
        CurvedTextItem curvedTextItem = this.getSelectedTextItem();
        if (curvedTextItem != null && this.canAdjust(curvedTextItem)) {
            curvedTextItem.mBgColor = bgColor;
            // Unlike the text, stroke and shadow colours, a background change goes through
            // relayout before the redraw.
            StickerLayout.getInstance(this.context).relayout(curvedTextItem);
            ((BaseTextEditFragment)this.view).requestRender();
        }
    }

    public final void setStrokeColor(int strokeColor) {
        CurvedTextItem curvedTextItem = this.getSelectedTextItem();
        if (curvedTextItem != null && this.canAdjust(curvedTextItem)) {
            curvedTextItem.mStrokeColor = strokeColor;
            ((BaseTextEditFragment)this.view).requestRender();
        }
    }

    public final void setShadowColor(int shadowColor) {
        CurvedTextItem curvedTextItem = this.getSelectedTextItem();
        if (curvedTextItem != null && this.canAdjust(curvedTextItem)) {
            curvedTextItem.mShadowColor = shadowColor;
            ((BaseTextEditFragment)this.view).requestRender();
        }
    }

    public final void commitCurrentText() {
        CurvedTextItem curvedTextItem = this.getSelectedTextItem();
        // The text is handed to the view only while the view is attached and displayed; otherwise
        // the call does nothing.
        if (curvedTextItem != null && ((BaseTextEditFragment)this.view).isAttached() && ((BaseTextEditFragment)this.view).isDisplayed()) {
            ((BaseTextEditFragment)this.view).setSelectedItem(curvedTextItem);
        }
    }

    public final boolean canAdjust(CurvedTextItem curvedTextItem) {
        // Permission is checked against the view's default id.
        return this.canAdjustAt(curvedTextItem, ((BaseTextEditFragment)this.view).getDefaultId());
    }

    /**
     * For a non-null item, the result is that item's isSupportAdjust(id). The null case recurses
     * at most once, because the fallback item it passes is never null.
     */
    public final boolean canAdjustAt(CurvedTextItem curvedTextItem, long id) {
        if (curvedTextItem == null) {
            // Fall back to the topmost text item in the container
            ContainerItem containerItem = this.containerItem;
            // Scans from the end of the list: with bound items [text A, sticker B, text C, sticker
            // D], it skips D and picks C.
            int index = containerItem.mBoundItems.size() - 1;
            CurvedTextItem lastTextItem;
            while (true) {
                if (index < 0) {
                    lastTextItem = null;
                    break;
                }
                StickerItem boundItem = containerItem.mBoundItems.get(index);
                if (boundItem instanceof CurvedTextItem) {
                    lastTextItem = (CurvedTextItem)boundItem;
                    break;
                }
                --index;
            }
            // When there is no text item at all, nothing blocks adjustment, so true is returned.
            if (lastTextItem == null) {
                return true;
            }
            return this.canAdjustAt(lastTextItem, id);
        }
        return curvedTextItem.isSupportAdjust(id);
    }
}
