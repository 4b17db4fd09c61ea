/*
 * Base for the text-style panels: it keeps a local copy of the presenter's selected
 * CurvedTextItem, binds text items to the touch control view, and switches each label and seek bar
 * row between a side-by-side wide layout and a guideline-split narrow one. Selection arrives
 * through EventBus events, which call the abstract setSelectedItem that subclasses implement. The
 * show and open methods size a colour panel from the scroll layout's current height and background
 * alpha and add a ColorPickerFragment carrying the caller's listeners. mItemView is filled in
 * onViewCreated, so binding and delete handling rely on the view having been created while an
 * editor was present.
 */
package unnamed;
import androidx.fragment.app.Fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.ResourceUtils;
import com.bravonex.pridavio.data.event.DeleteTextEvent;
import com.bravonex.pridavio.data.event.SelectedItemChangedEvent;
import com.bravonex.pridavio.databinding.ActivityEditBinding;
import com.bravonex.pridavio.widget.editcontrol.TouchControlView;
import com.bravonex.pridavio.databinding.FragmentCurvedStyleBinding;
import com.bravonex.pridavio.databinding.FragmentTextStyleColorBinding;
import com.bravonex.pridavio.widget.normal.ScrollConstraintLayout;
import com.bravonex.pridavio.widget.seekbar.CustomSeekBar;

import lornenor.pictureeditor.photoeditor.R;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseTextEditFragment<T extends HasRootView> extends BaseFragment2<T, BaseTextEditFragment, TextFontController> {
    /**
     * Read for its current height and background alpha each time a colour panel is opened, so it
     * must be set before any show or open call that reads it.
     */
    public ScrollConstraintLayout scrollLayout;
    /**
     * selectBoundItem overwrites this from the presenter, and syncSelectedItem hands the
     * presenter's item to setSelectedItem only while this field is null.
     */
    public CurvedTextItem selectedItem;
    /**
     * The editor's touch control view, where the selected text item is shown as bound.
     */
    public TouchControlView mItemView;

    /**
     * Added, not being removed, with its view.
     */
    public final boolean isAttached() {
        return isViewReady();
    }

    /**
     * Shown to the user: added, not hidden, its view attached and visible.
     */
    public final boolean isDisplayed() {
        return isVisible();
    }

    public long getDefaultId() {
        return 0L;
    }

    public abstract void setSelectedItem(CurvedTextItem curvedTextItem);

    /**
     * This and the other empty hooks do nothing here; subclasses override the ones they need, and
     * onSelectedItemChanged runs from the type-1 selection event just before setSelectedItem.
     */
    public void onTabChanged(int i) {
    }

    public void onItemListChanged(List list) {
    }

    public void onTabSelected(int i, boolean z) {
    }

    /**
     * Copies the presenter's selection into selectedItem; only when the presenter has no selection
     * does it look up a text item in the container, bind it to the touch control view and request
     * a render, so with a selection already present nothing is bound or redrawn.
     */
    public final void selectBoundItem() {
        this.selectedItem = this.presenter.getSelectedTextItem();
        TextFontController presenter = this.presenter;
        CurvedTextItem curvedTextItem;
        if (presenter.getSelectedTextItem() == null) {
            curvedTextItem = presenter.containerItem.findTextItem();
        } else {
            curvedTextItem = null;
        }
        if (curvedTextItem != null) {
            mItemView.setSelectedBoundItem(curvedTextItem);
            requestRender();
        }
    }

    public void onItemsChanged(List list) {
    }

    public void onSelectedItemChanged(SelectedItemChangedEvent selectedItemChangedEvent) {
    }

    /**
     * Opens at the larger of the default bottom height and the scroll layout's current height (a
     * 600 px default with a 450 px current height gives 600), using the current background alpha
     * for both banner alphas.
     */
    public final void showWithDefaultHeight(int i, OnColorChangedListener onColorChangedListener, PlaybackListener playbackListener) {
        int currentHeight = this.scrollLayout.getCurrentHeight();
        int currentBgColorAlpha = this.scrollLayout.getCurrentBgColorAlpha();
        openPanel(Math.max((int) localeContext.getResources().getDimension(R.dimen.default_fragment_bottomheight), currentHeight), i, currentBgColorAlpha, currentBgColorAlpha, onColorChangedListener, playbackListener);
    }

    /**
     * Same height and alpha as showWithDefaultHeight, but the arguments are built here with
     * defaultBlack false and passed straight to openPanelWithArgs.
     */
    public void showWithComputedHeight(int i, OnColorChangedListener onColorChangedListener, PlaybackListener playbackListener) {
        int currentHeight = this.scrollLayout.getCurrentHeight();
        int max = Math.max((int) localeContext.getResources().getDimension(R.dimen.default_fragment_bottomheight), currentHeight);
        int currentBgColorAlpha = this.scrollLayout.getCurrentBgColorAlpha();
        openPanelWithArgs(PresenterView2.buildArgs(max, i, currentBgColorAlpha, currentBgColorAlpha, false), onColorChangedListener, playbackListener);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The touch control view comes from the editor's activity binding; without an editor
        // mItemView stays null, and selectBoundItem and onDeleteRequested dereference it.
        if (this.editor != null) {
            this.mItemView = ((ActivityEditBinding) this.editor.binding).layoutControl.touchControlView;
        }
        updateLayoutForOrientation();
    }

    /**
     * Decides wide or narrow from the current screen width and height, then relays out each label
     * and seek bar row of the two known binding types; any other binding keeps its inflated
     * layout.
     */
    public final void updateLayoutForOrientation() {
        boolean z = DensityUtils.isWideScreen(this.localeContext, DensityUtils.getScreenWidth(this.localeContext), DensityUtils.getScreenHeight(this.localeContext));
        HasRootView hasRootView = this.binding;
        if (hasRootView instanceof FragmentTextStyleColorBinding) {
            FragmentTextStyleColorBinding fragmentTextStyleColorBinding = (FragmentTextStyleColorBinding) hasRootView;
            applyTextSeekBarLayout(fragmentTextStyleColorBinding.tvFirst, fragmentTextStyleColorBinding.sbOpacity, z);
            applyTextSeekBarLayout(fragmentTextStyleColorBinding.tvSecond, fragmentTextStyleColorBinding.sbSecond, z);
            applyTextSeekBarLayout(fragmentTextStyleColorBinding.tvThird, fragmentTextStyleColorBinding.sbThird, z);
        } else if (hasRootView instanceof FragmentCurvedStyleBinding) {
            FragmentCurvedStyleBinding fragmentCurvedStyleBinding = (FragmentCurvedStyleBinding) hasRootView;
            applyTextSeekBarLayout(fragmentCurvedStyleBinding.tvFirst, fragmentCurvedStyleBinding.progressCurved, z);
            applyTextSeekBarLayout(fragmentCurvedStyleBinding.tvSecond, fragmentCurvedStyleBinding.sbSecond, z);
        }
    }

    public final void applyTextSeekBarLayout(AppCompatTextView appCompatTextView, CustomSeekBar customSeekBar, boolean z) {
        ConstraintLayout.LayoutParams constraintLayoutParams = (ConstraintLayout.LayoutParams) appCompatTextView.getLayoutParams();
        ConstraintLayout.LayoutParams constraintLayoutParams2 = (ConstraintLayout.LayoutParams) customSeekBar.getLayoutParams();
        if (z) {
            // A tenth of the screen width serves as the side margin (0.19999999f / 2), so a 1080
            // px wide screen gives 107 after truncation to int.
            int x = (int) ((DensityUtils.getScreenWidth(this.localeContext) * 0.19999999f) / 2.0f);
            constraintLayoutParams.width = DensityUtils.dpToPx(this.localeContext, 80.0f);
            // -1 clears the constraint, so the label no longer ends at the guideline and keeps its
            // fixed 80dp width.
            constraintLayoutParams.endToStart = -1;
            constraintLayoutParams.setMarginStart(x);
            constraintLayoutParams.setMarginEnd(0);
            // Width 0 means match constraints: the seek bar stretches from the label's end, 15dp
            // away, to its end constraint minus the same tenth-width margin.
            constraintLayoutParams2.width = 0;
            constraintLayoutParams2.startToStart = -1;
            constraintLayoutParams2.startToEnd = appCompatTextView.getId();
            constraintLayoutParams2.setMarginStart(DensityUtils.dpToPx(this.localeContext, 15.0f));
            constraintLayoutParams2.setMarginEnd(x);
        } else {
            // Narrow layout: the label fills up to the guideline, and the seek bar's start moves
            // from the label back to the guideline.
            constraintLayoutParams.width = 0;
            constraintLayoutParams.endToStart = R.id.guideline;
            int k = DensityUtils.dpToPx(this.localeContext, 5.0f);
            constraintLayoutParams.setMarginStart(k);
            constraintLayoutParams.setMarginEnd(k);
            constraintLayoutParams2.width = 0;
            constraintLayoutParams2.startToEnd = -1;
            constraintLayoutParams2.startToStart = R.id.guideline;
            int k2 = DensityUtils.dpToPx(this.localeContext, 10.0f);
            constraintLayoutParams2.setMarginStart(k2);
            constraintLayoutParams2.setMarginEnd(k2);
        }
        // Setting the params again is what applies the changed constraints and triggers a new
        // layout pass.
        appCompatTextView.setLayoutParams(constraintLayoutParams);
        customSeekBar.setLayoutParams(constraintLayoutParams2);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        // Screen width and height change on rotation, so the row layout is recomputed whenever the
        // configuration changes.
        super.onConfigurationChanged(configuration);
        updateLayoutForOrientation();
    }

    /**
     * Runs on the main thread; type 1 calls the subclass hook and then passes the presenter's
     * current selection to setSelectedItem, type 0 clears the selection, and any other type is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectedItemChangedEvent selectedItemChangedEvent) {
        if (selectedItemChangedEvent.getType() != 1) {
            if (selectedItemChangedEvent.getType() == 0) {
                setSelectedItem(null);
            }
            return;
        }
        onSelectedItemChanged(selectedItemChangedEvent);
        setSelectedItem(this.presenter.getSelectedTextItem());
    }

    /**
     * With EventBus's default thread mode this runs on the thread that posted the event.
     */
    @Subscribe
    public void onEvent(DeleteTextEvent deleteTextEvent) {
        onDeleteRequested();
    }

    public void onDeleteRequested() {
        // Skipped while a TimeEditFragment is shown on the host; otherwise a text item from the
        // container becomes both this fragment's selection and the touch view's bound item,
        // followed by a redraw.
        if (!ClassHelper.isFragmentShown(host, TimeEditFragment.class)) {
            CurvedTextItem curvedTextItem = this.presenter.containerItem.findTextItem();
            setSelectedItem(curvedTextItem);
            mItemView.setSelectedBoundItem(curvedTextItem);
            requestRender();
        }
    }

    /**
     * Only fills an empty local selection from the presenter; it never clears or replaces one that
     * is already set.
     */
    public final void syncSelectedItem() {
        CurvedTextItem x0 = this.presenter.getSelectedTextItem();
        if (this.selectedItem == null && x0 != null) {
            setSelectedItem(x0);
        }
    }

    /**
     * Without a view, the presenter's answer is returned and no UI changes; otherwise a
     * non-adjustable item dims the panel to 30% alpha and shows the given overlay, whose click
     * runs addTextOrPrompt, while an adjustable one leaves the panel opaque and the overlay gone.
     */
    public final boolean updateItemVisibility(View view, CurvedTextItem curvedTextItem) {
        boolean m1 = this.presenter.canAdjust(curvedTextItem);
        View view2 = getView();
        if (view2 == null) {
            return m1;
        }
        view2.setAlpha(m1 ? 1.0f : 0.3f);
        view.setVisibility(!m1 ? View.VISIBLE : View.GONE);
        view.setOnClickListener(v -> addTextOrPrompt());
        return m1;
    }

    /**
     * True when the presenter has a selection or any bound item of the container is a
     * CurvedTextItem, scanning from the last item; an empty list gives false.
     */
    public final boolean hasTextItem() {
        if (this.presenter.getSelectedTextItem() != null) {
            return true;
        }
        ContainerItem containerItem = this.presenter.containerItem;
        for (int size = containerItem.mBoundItems.size() - 1; size >= 0; size--) {
            if ((containerItem.mBoundItems.get(size)) instanceof CurvedTextItem) {
                return true;
            }
        }
        return false;
    }

    /**
     * With no text item it shows a centred toast and returns false; otherwise it binds one through
     * selectBoundItem and returns true.
     */
    public final boolean addTextOrPrompt() {
        if (!hasTextItem()) {
            CommonUtils.showCenterToast(0, ResourceUtils.getString(R.string.add_text_first));
            return false;
        }
        selectBoundItem();
        return true;
    }

    /**
     * Opens the colour disk panel at the given height, starting from color, with the listeners of
     * the page that asked for it.
     */
    public final void openPanel(int height, int color, int bannerAlpha, int bannerCloseAlpha, OnColorChangedListener colorListener, PlaybackListener pickerListener) {
        openPanelWithArgs(PresenterView2.buildArgs(height, color, bannerAlpha, bannerCloseAlpha, false), colorListener, pickerListener);
    }

    /**
     * As openPanel, with defaultBlack choosing black rather than white when no colour is given.
     */
    public final void showWithHeight(int height, int color, boolean defaultBlack, OnColorChangedListener colorListener, PlaybackListener pickerListener) {
        // Both banner alphas take the scroll layout's current background alpha.
        int bannerAlpha = this.scrollLayout.getCurrentBgColorAlpha();
        openPanelWithArgs(PresenterView2.buildArgs(height, color, bannerAlpha, bannerAlpha, defaultBlack), colorListener, pickerListener);
    }

    /**
     * Adds the colour disk (ColorPickerFragment) over the editor with the built arguments; the
     * colour listener follows the disk, the picker listener hears the panel close.
     */
    public final void openPanelWithArgs(Bundle args, OnColorChangedListener colorListener, PlaybackListener pickerListener) {
        // Without a host there is nothing to add the panel to, so the call does nothing and both
        // listeners are dropped.
        if (this.host == null) {
            return;
        }
        Fragment fragment = AppUtils3.addFragmentWithAnim(this.host, ColorPickerFragment.class, R.id.full_fragment_container, 0, 0, 0, 0, args, false);
        // The listeners are assigned only when the helper returns a ColorPickerFragment; for any
        // other result, null included, they are not set.
        if (fragment instanceof ColorPickerFragment) {
            ((ColorPickerFragment) fragment).colorChangedListener = colorListener;
            ((ColorPickerFragment) fragment).pickerListener = pickerListener;
        }
    }
}
