/*
 * Drives the cutout outline page by editing the stroke style of the grid item currently being
 * edited. The constructor takes that item's style store, keeps a clone as savedStyle and holds the
 * live ColorPoint as currentStyle. setStrokeItems and setColorItems feed the adapters and select
 * the entries that match currentStyle. onStrokeSelected and updateColor write into currentStyle
 * and ask the fragment to render, and revertToSaved copies the clone back. The colorPending and
 * suppressRefresh flags change how the next stroke selection with a non-zero type behaves, and
 * that selection clears them.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.bravonex.pridavio.data.itembean.cutout.CutoutOutlineItem;
import com.bravonex.pridavio.data.itembean.generic.ColorRvItem;
import com.bravonex.pridavio.databinding.FragmentCutoutOutlineBinding;
import com.bravonex.pridavio.widget.editcontrol.EditTopView;

import java.util.ArrayList;
import java.util.List;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;

public class CutoutOutlinePresenter extends BasePresenter {
    /**
     * Snapshot taken at construction; revertToSaved copies its three fields back into
     * currentStyle.
     */
    public ColorPoint savedStyle;
    public ColorCloneable styleStore;
    /**
     * Live style this page mutates: cspFirst holds the stroke type (0 means no outline), cspThird
     * the color int and copSecond the seek-bar progress.
     */
    public ColorPoint currentStyle;
    public List colorItems;
    /**
     * When true, the next non-zero stroke selection keeps the current color instead of taking the
     * stroke's default, and leaves the palette selection untouched.
     */
    public boolean colorPending;
    /**
     * When true, the next non-zero stroke selection does not show the top edit bar.
     */
    public boolean suppressRefresh;

    public CutoutOutlinePresenter(CutoutOutlineFragment cutoutOutlineFragment) {
        super(cutoutOutlineFragment);
        this.colorItems = new ArrayList();
        this.colorPending = false;
        this.suppressRefresh = false;
        // Only the container's currently edited grid item is used. With none, styleStore,
        // savedStyle and currentStyle stay null, and the other methods, which dereference
        // currentStyle, assume this did not happen.
        GridImageItem item = ((ContainerItem) ServiceState.getInstance(this.context).primary).getEditingGridItem();
        if (item != null) {
            this.styleStore = item.stickerStyle;
            // The page edits the picture's outline (the one the cutout pass reads), kept as it was
            // in savedStyle for revertToSaved.
            this.savedStyle = this.styleStore.cloneStyle();
            this.currentStyle = this.styleStore.getColorPoint();
        }
    }

    @Override
    public final void restoreState(Bundle bundle) {
    }

    /**
     * Hands the palette to the adapter, then scrolls to the first entry whose parsed color equals
     * the current color. Entries with a null mColor are skipped, and when nothing matches no
     * scroll happens.
     */
    public void setColorItems(List list) {
        this.colorItems = list;
        CutoutOutlineFragment fragment = (CutoutOutlineFragment) this.view;
        fragment.colorAdapter.setNewData(list);
        int i = this.currentStyle.cspThird;
        for (int i2 = 0; i2 < this.colorItems.size(); i2++) {
            if (((ColorRvItem) this.colorItems.get(i2)).mColor != null && i == Color.parseColor(((ColorRvItem) this.colorItems.get(i2)).mColor)) {
                // The scroll is posted against the color list view with the matching index;
                // returning here means that with duplicate colors the earliest entry wins.
                fragment.postWithLifecycle(fragment.binding.fccRvColor, new OutlineScrollRunnable(fragment, i2, 0));
                return;
            }
        }
    }

    /**
     * A null item or stroke type 0 means no outline: type and color are zeroed, the edit bar is
     * hidden and the palette selection is cleared. Otherwise the item's type and progress are
     * copied and the seek bar is synced to that progress.
     */
    public void onStrokeSelected(CutoutOutlineItem item, int i) {
        ViewRef viewRef = this.view;
        if (item != null && item.mStrokeType != 0) {
            this.currentStyle.cspFirst = item.mStrokeType;
            if (!this.colorPending) {
                // Unless a color was just picked, the stroke's default color replaces the current
                // one and the palette selection is cleared with -1.
                this.currentStyle.cspThird = item.mDefaultColor;
                ((CutoutOutlineFragment) viewRef).selectColorPosition(-1);
            }
            this.currentStyle.copSecond = item.mProgress;
            CutoutOutlineFragment fragment = (CutoutOutlineFragment) viewRef;
            EditTopView editTopView = fragment.editTopView;
            if (editTopView != null) {
                editTopView.setSeekBarProgress(item.mProgress, 0);
            }
            if (!this.suppressRefresh) {
                fragment.setEditTopVisible(true);
            }
            // Both flags last for one selection only, so they are reset here and later selections
            // behave normally.
            this.colorPending = false;
            this.suppressRefresh = false;
        } else {
            this.currentStyle.cspFirst = 0;
            this.currentStyle.cspThird = 0;
            CutoutOutlineFragment fragment2 = (CutoutOutlineFragment) viewRef;
            fragment2.setEditTopVisible(false);
            fragment2.selectColorPosition(-1);
        }
        ((BaseFragment2) viewRef).requestRender();
    }

    /**
     * Only when an outline is active does this show the edit bar with the stored progress and
     * select the first stroke item whose type matches. With cspFirst 0 the data is set and no item
     * is selected.
     */
    public void setStrokeItems(ArrayList arrayList) {
        CutoutOutlineFragment fragment = (CutoutOutlineFragment) this.view;
        fragment.outlineAdapter.setNewData(arrayList);
        if (this.currentStyle.cspFirst != 0) {
            fragment.setEditTopVisible(true);
            int i = this.currentStyle.copSecond;
            EditTopView editTopView = fragment.editTopView;
            if (editTopView != null) {
                editTopView.setSeekBarProgress(i, 0);
            }
            for (int i2 = 0; i2 < arrayList.size(); i2++) {
                if (((CutoutOutlineItem) arrayList.get(i2)).mStrokeType == this.currentStyle.cspFirst) {
                    fragment.selectOutlinePosition(i2);
                    return;
                }
            }
        }
    }

    /**
     * Copies savedStyle field by field instead of swapping references, so currentStyle stays the
     * same object, and then writes it back through styleStore.save.
     */
    public final void revertToSaved() {
        ColorPoint current = this.currentStyle;
        ColorPoint saved = this.savedStyle;
        current.cspFirst = saved.cspFirst;
        current.copSecond = saved.copSecond;
        current.cspThird = saved.cspThird;
        this.styleStore.save(this.currentStyle);
        int i = this.currentStyle.cspFirst;
        ViewRef viewRef = this.view;
        // A restored type of 0 selects outline position 0 and hides the edit bar; any other type
        // shows the bar.
        if (i == 0) {
            CutoutOutlineFragment fragment = (CutoutOutlineFragment) viewRef;
            fragment.selectOutlinePosition(0);
            fragment.setEditTopVisible(false);
        } else {
            ((CutoutOutlineFragment) viewRef).setEditTopVisible(true);
        }
        ((BaseFragment2) viewRef).requestRender();
    }

    /**
     * The top bar's compare button (EditTopView, MultiRoleDelegate's touch): while it is held the
     * editor shows the picture as it was before this page, as the other edit pages do.
     */
    public final boolean handleTouch(MotionEvent event, View view) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            view.setPressed(true);
            ((BaseEditFragment) this.view).setPreviewVisible(true);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            view.setPressed(false);
            ((BaseEditFragment) this.view).setPreviewVisible(false);
        }
        // The event is always consumed, so the pressed state lasts until UP or CANCEL arrives;
        // MOVE events change nothing.
        return true;
    }

    /**
     * The color is stored even when no stroke is active, so it takes effect once a stroke is
     * chosen; a render is requested only while cspFirst is non-zero.
     */
    public final void updateColor(int i) {
        Logger2.log("EditFragmentPresenter", "updateColor " + i);
        this.currentStyle.cspThird = i;
        if (this.currentStyle.cspFirst == 0) {
            return;
        }
        ((BaseFragment2) this.view).requestRender();
    }
}
