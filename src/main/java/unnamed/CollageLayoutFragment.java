/*
 * Drives the collage editor's layout panel. Collage mode shows ratio, layout and border tabs, and
 * single-image mode shows a lone ratio tab. Border sliders write margin scale, spacing and corner
 * radius straight into the presenter's shared ContainerItem and request a render, while a
 * main-thread handler logs which slider moved after a short pause. Event-bus events either reload
 * the layout groups for the current image count and push the item's values back into the sliders,
 * or apply element 28 with the item's alignment mode. The left button shuffles to a random layout
 * in collage mode, and apply commits through the presenter unless the host has a pending page.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.event.CheckPropertyProEvent;
import com.bravonex.pridavio.data.event.GridItemCountChangelistener;
import com.bravonex.pridavio.data.event.ProCloseEvent;
import com.bravonex.pridavio.data.itembean.UnlockBean;
import com.bravonex.pridavio.data.itembean.collage.CollageLayoutRvGroup;
import com.bravonex.pridavio.data.itembean.collage.CollageLayoutRvItem;
import com.bravonex.pridavio.databinding.CollageContainerBorderBinding;
import com.bravonex.pridavio.databinding.FragmentCollageLayoutBinding;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.ui.adapter.recyclerview.CollageLayoutAdapter2;
import com.bravonex.pridavio.ui.adapter.recyclerview.ImageCropAdapter;
import com.bravonex.pridavio.widget.editcontrol.DefaultBottomTablView;
import com.bravonex.pridavio.widget.recycleview.CenterLayoutManager;
import com.bravonex.pridavio.widget.seekbar.CustomSeekBar;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import lornenor.pictureeditor.photoeditor.R;
import org.greenrobot.eventbus.Subscribe;

/**
 * The presenter, CollageLayoutFragment2, reaches back into the public members through its view
 * reference, for example setBorderProgress, so these members form its interface to the page.
 */
public class CollageLayoutFragment extends BaseEditFragment<FragmentCollageLayoutBinding, CollageLayoutView, CollageLayoutFragment2>
        implements CollageLayoutView, View.OnClickListener, SeekBarChangeListener, Runnable {

    /**
     * Bundle key under which selectedTab survives recreation.
     */
    private static final String KEY_CURRENT_SELECTED_TAB = "mCurrentSelectedTab";

    /**
     * Set by the presenter; scrollToSelectedLayout returns while it is null, and
     * selectLayoutPosition needs it already set.
     */
    public CollageLayoutAdapter2 layoutAdapter;
    public CenterLayoutManager layoutManager;
    public ImageCropAdapter cropAdapter;
    /** The ratio list's adapter and layout manager, as the presenter (CollageLayoutFragment2) builds and reads them. */
    public ImageCropAdapter ratioAdapter;
    public CenterLayoutManager ratioLayoutManager;
    /** The page's context for the lists the presenter builds (= localeContext). */
    public android.content.Context context = localeContext;
    /** Height the panel needs over the editor's bottom bar (getContentHeight); none is set on this page. */
    public int extraLayoutOffset;
    /** A view the presenter redraws after a template layout is picked; null (nothing to redraw) unless set. */
    public View collageView;
    /**
     * Tab index: 0 is ratio, 1 is layout and 2 is border, matching updateContainerVisibility and
     * the tab texts, so collage mode opens on layout unless a saved state says otherwise.
     */
    public int selectedTab = 1;

    /**
     * Main-looper handler that only debounces the border analytics run; onDestroyView clears its
     * queue.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Name of the last border slider moved (Margin, Radius or Spacing), read by run; it is cleared
     * with the view so a late run logs nothing.
     */
    public String pendingTag = null;

    @Override
    public final FragmentCollageLayoutBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return FragmentCollageLayoutBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public final String getFragmentTag() {
        return "CollageLayoutFragment";
    }

    @Override
    public final int getContentHeight() {
        return getBottomHeight() + extraLayoutOffset;
    }

    @Override
    public final BasePresenter createPresenter(BaseMvpFragment mvpFragment) {
        // The presenter's tag is also the log tag for the layout-shuffle errors below.
        CollageLayoutFragment2 collagePresenter = new CollageLayoutFragment2(this);
        collagePresenter.tag = "CollageLayoutPresenter";
        collagePresenter.callback = new PresenterCallback(collagePresenter, 2);
        return collagePresenter;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        pendingTag = null;
        // Drops a still-queued delayed run, so no analytics event fires for a view that is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CURRENT_SELECTED_TAB, selectedTab);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (savedInstanceState != null) {
            // A bundle without the key yields 0, the ratio tab.
            selectedTab = savedInstanceState.getInt(KEY_CURRENT_SELECTED_TAB);
        }
        // If neither mode holds, no tabs are set up and only the button and slider listeners below
        // are attached.
        if (presenter.isCollageMode()) {
            String text1 = StringUtils.toTitleCase(localeContext.getResources().getString(R.string.ratio));
            String text2 = StringUtils.toTitleCase(localeContext.getResources().getString(R.string.bottom_navigation_edit_layout));
            String text3 = StringUtils.toTitleCase(localeContext.getResources().getString(R.string.border));
            // The saved or default tab's container is shown before the tab strip is configured, so
            // the visible content and the selected tab agree from the start.
            updateContainerVisibility(selectedTab);
            ((FragmentCollageLayoutBinding) binding).applyCancelCantainer.ivBtnCancel.setImageResource(R.drawable.icon_collage_random);
            DefaultBottomTablView tab = ((FragmentCollageLayoutBinding) binding).applyCancelCantainer.bottomTab;
            // Three tabs whose indices 0 to 2 line up with the ratio, layout and border
            // containers.
            tab.updateTabVisibility(3);
            tab.setTabText(0, text1);
            tab.setTabText(1, text2);
            tab.setTabText(2, text3);
            tab.selectTab(selectedTab);
            tab.setOnTabSelectedChangeListener(new TaskDispatcher2(7, this));
        } else if (presenter.isSingleImageMode()) {
            // Single-image mode only has the ratio tab, so any restored tab is overridden with 0.
            selectedTab = 0;
            ((FragmentCollageLayoutBinding) binding).applyCancelCantainer.ivBtnCancel.setImageResource(R.drawable.icon_cancel);
            updateContainerVisibility(selectedTab);

            DefaultBottomTablView tab = ((FragmentCollageLayoutBinding) binding).applyCancelCantainer.bottomTab;
            // One tab without an indicator; its text is not title-cased, unlike the collage tabs.
            tab.updateTabVisibility(1);
            tab.hideIndicator();
            tab.setTabText(0, localeContext.getString(R.string.ratio));
        }

        ((FragmentCollageLayoutBinding) binding).applyCancelCantainer.ivBtnApply.setOnClickListener(this);
        ((FragmentCollageLayoutBinding) binding).applyCancelCantainer.ivBtnCancel.setOnClickListener(this);
        ((FragmentCollageLayoutBinding) binding).containerBorder.sbOuterBorder.setOnSeekBarChangeListener(this);
        ((FragmentCollageLayoutBinding) binding).containerBorder.sbInnerBorder.setOnSeekBarChangeListener(this);
        ((FragmentCollageLayoutBinding) binding).containerBorder.sbCorners.setOnSeekBarChangeListener(this);
    }


    /**
     * Receives values derived from the container item in onEvent(GridItemCountChangelistener), in
     * outer, inner, corner order.
     */
    public final void setBorderProgress(int outer, int inner, int corners) {
        ((FragmentCollageLayoutBinding) binding).containerBorder.sbOuterBorder.setProgress(outer);
        ((FragmentCollageLayoutBinding) binding).containerBorder.sbInnerBorder.setProgress(inner);
        ((FragmentCollageLayoutBinding) binding).containerBorder.sbCorners.setProgress(corners);
    }

    public final void selectLayoutPosition(Integer position) {
        // Out-of-range positions are ignored; with 10 layouts, for example, positions 10 and -1
        // both return, as does a call after the binding is gone.
        if (binding == null || position < 0 || position >= layoutAdapter.getItemCount()) {
            return;
        }

        layoutAdapter.setSelectedPosition(position);
        ((FragmentCollageLayoutBinding) binding).containerLayout.rvLayout.scrollToPosition(position);
    }

    public final void updateContainerVisibility(int tabPosition) {
        // Exactly one container is visible for tab 0, 1 or 2; any other index hides all three.
        ViewUtils.setVisible(((FragmentCollageLayoutBinding) binding).containerRatio.getRoot(), tabPosition == 0);
        ViewUtils.setVisible(((FragmentCollageLayoutBinding) binding).containerLayout.getRoot(), tabPosition == 1);
        ViewUtils.setVisible(((FragmentCollageLayoutBinding) binding).containerBorder.getRoot(), tabPosition == 2);
    }

    @Override
    public final void run() {
        // Runs 100 ms after the last border drag; a null or empty tag logs nothing.
        String tag = this.pendingTag;
        if (!TextUtils.isEmpty(tag)) {
            Analytics.logEvent(localeContext, "BorderClick", tag);
        }
    }

    @Override
    public final void onProgressChanged(CustomSeekBar seekBar, int progress, boolean fromUser) {
        // Only changes flagged as coming from the user edit the item and schedule a log; all
        // others return at once.
        if (!fromUser) {
            return;
        }

        CollageContainerBorderBinding containerBorder = ((FragmentCollageLayoutBinding) binding).containerBorder;
        if (seekBar == containerBorder.sbOuterBorder) {
            CollageLayoutFragment2 collagePresenter = presenter;
            collagePresenter.containerItem.setSelectedIndex(-1);
            // The outer slider maps to scale 1 − progress/200, so 0 gives 1.0, 100 gives 0.5 and
            // 200 gives 0.
            collagePresenter.containerItem.setScale(progress * -1.0f / 200.0f + 1.0f);
            collagePresenter.containerItem.mIsPreviewing = true;
            ((BaseEditFragment) collagePresenter.view).requestRender();
            pendingTag = "Margin";
        } else if (seekBar == containerBorder.sbCorners) {
            CollageLayoutFragment2 collagePresenter = presenter;
            // The corner slider stores progress/100 in mPadding, so progress 30 stores 0.3.
            float radius = progress / 100.0f;
            ContainerItem item = collagePresenter.containerItem;
            // Spacing is read before setSelectedIndexAndFlags and written back after it, so only
            // mPadding changes; a single-image collage keeps spacing at 0.
            float spacing = item.getSpacing();
            item.setSelectedIndexAndFlags(-1);
            // spacing only applies when the collage holds more than one image
            item.mSpacing = item.mItems.size() > 1 ? spacing : 0.0f;
            item.mPadding = radius;
            item.updateLayout(null, false);
            ((BaseEditFragment) collagePresenter.view).requestRender();
            pendingTag = "Radius";
        } else if (seekBar == containerBorder.sbInnerBorder) {
            CollageLayoutFragment2 collagePresenter = presenter;
            ContainerItem item = collagePresenter.containerItem;
            // The corner value is saved and restored around the reset in the same way, so this
            // slider only changes spacing.
            float padding = item.mPadding;
            item.setSelectedIndexAndFlags(-1);
            // Spacing is progress/100 × 5, so 50 gives 2.5 and 100 gives 5; with one image it
            // stays 0.
            item.mSpacing = item.mItems.size() > 1 ? progress / 100.0f * 5.0f : 0.0f;
            item.mPadding = padding;
            item.updateLayout(null, false);
            collagePresenter.containerItem.mIsCapturing = true;
            ((BaseEditFragment) collagePresenter.view).requestRender();
            pendingTag = "Spacing";
        } else {
            // An unknown slider schedules no log.
            return;
        }

        // report the changed border value once the user stops dragging
        handler.removeCallbacksAndMessages(null);
        // Each change replaces the queued run, so drags at 0, 40 and 90 ms give one log at 190 ms,
        // carrying the last slider's tag.
        handler.postDelayed(this, 100);
    }

    /**
     * Runs when the collage's image count changes: editing is finished, the groups are reloaded
     * for the new count before the list scrolls to the selected layout, and the sliders are
     * rebuilt from the item.
     */
    @Subscribe
    public void onEvent(GridItemCountChangelistener event) {
        finishEditing();
        presenter.loadGroups();
        scrollToSelectedLayout();

        CollageLayoutFragment2 collagePresenter = presenter;
        // Visibility of the corner and inner-border controls is refreshed for the changed item.
        collagePresenter.updateRadiusVisibility();
        collagePresenter.updateInnerBorderVisibility();

        ContainerItem item = (ContainerItem) collagePresenter.holder.item;
        // These invert the slider mappings and truncate toward zero. For example, mBorderScale 0.75
        // gives 50, mSpacing 2.5 gives 50 and mPadding 0.3 gives 30.
        int outerBorderProgress = (int) (200.0f * (1.0f - item.mBorderScale));
        int innerBorderProgress = (int) ((item.mSpacing * 100.0f) / 5.0f);
        int cornersProgress = (int) (item.mPadding * 100.0f);

        ((CollageLayoutFragment) collagePresenter.view).setBorderProgress(outerBorderProgress, innerBorderProgress, cornersProgress);
    }

    @Subscribe
    public void onEvent(CheckPropertyProEvent event) {
        // Applies element 28 with an UnlockBean built from the item's current alignment mode.
        UnlockBean bean = new UnlockBean(((ContainerItem) ((CollageLayoutFragment2) presenter).holder.item).mAlignMode);
        applyItemElement(28, bean);
    }

    @Override
    public final void removeFragment(Class targetFragment) {
        // The presenter is flagged as switching before the base class removes this fragment.
        presenter.setFragmentSwitching(true);
        super.removeFragment(targetFragment);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProCloseEvent event) {
        CollageLayoutFragment2 collagePresenter = this.presenter;
        if (!collagePresenter.isCollageMode()) {
            return;
        }
        if (!ClassHelper.isFragmentShown(host, CollageLayoutFragment.class)) {
            return;
        }
        if (ClassHelper.isFragmentShown(host, CollageMenuFragment.class)) {
            return;
        }

        UnlockBean bean = new UnlockBean(((ContainerItem) collagePresenter.holder.item).mAlignMode);
        applyItemElement(28, bean);
    }

    @Override
    public final boolean onBackPressed() {
        // Back takes the same path as the single-image cancel button and is then consumed by
        // returning true.
        onRandomLayoutClick();
        if (presenter.isCollageMode()) {
            Analytics.logUserAction(localeContext, "EditPage");
            Analytics.logFlowEvent(localeContext, "EditPage");
        }
        return true;
    }

    @Override
    public final void onClick(View view) {
        // Clicks within 300 ms of a previous click are dropped.
        boolean fastClicked = Animator2.getInstance().isFastClick(300);
        if (fastClicked) {
            return;
        }

        int id = view.getId();

        if (id == R.id.iv_btn_cancel) {
            // In single-image mode the left button is a plain cancel; in collage mode it shows the
            // random icon and shuffles.
            if (presenter.isSingleImageMode()) {
                onRandomLayoutClick();
                return;
            }

            CollageLayoutFragment2 collagePresenter = presenter;
            if (collagePresenter.containerItem.mItems.size() < 0) {
                return;
            }

            // Groups are indexed by image count minus one, so 3 images read groups[2]; zero images
            // or a missing group throws into the catch.
            try {
                int size = collagePresenter.containerItem.mItems.size();
                CollageLayoutRvGroup group = (CollageLayoutRvGroup) collagePresenter.groups.get(size - 1);
                List<CollageLayoutRvItem> items = group.mItems;
                if (items != null && !items.isEmpty()) {
                    int index = LayoutShuffleUtils.nextShuffledValue(size, group.mItems.size());
                    collagePresenter.applyLayout(index, group.mItems.get(index), false);
                    return;
                }
                // An empty group only logs, and the layout stays as it is.
                Logger2.log(collagePresenter.tag, "onClickRandomLayout error");
            } catch (Exception e) {
                // keep the current layout
            }

        } else if (id == R.id.iv_btn_apply) {
            // While the host has a pending page, apply opens the CollageLayout page instead of
            // committing the edit.
            if (hostActivity.isPagePending()) {
                hostActivity.openPage("CollageLayout", null, false);
            } else {
                if (presenter.isCollageMode()) {
                    Analytics.logUserAction(localeContext, "EditPage");
                    Analytics.logFlowEvent(localeContext, "EditPage");
                }
                CollageLayoutFragment2 presenter = this.presenter;
                presenter.applyEdit(28);
            }
        }
    }

    /**
     * With a pending page, this reverts to the first layout of the group for the current image
     * count; if that group is empty, it applies element 28 with alignment 0 and clears the
     * selection. Without one, it cancels edit 28.
     */
    public final void onRandomLayoutClick() {
        boolean pagePending = hostActivity.isPagePending();

        if (pagePending) {
            CollageLayoutFragment2 presenter = this.presenter;
            int layoutIndex = presenter.containerItem.mItems.size();
            CollageLayoutRvGroup group = (CollageLayoutRvGroup) presenter.groups.get(layoutIndex - 1);
            List<CollageLayoutRvItem> items = group.mItems;
            if (items == null || items.isEmpty()) {
                Logger2.log(presenter.tag, "onClickRandomLayout error");

                UnlockBean bean = new UnlockBean(0);

                CollageLayoutView view = (CollageLayoutView) presenter.view;
                ((BaseEditFragment) view).applyItemElement(28, bean);
                presenter.resetSelection();
            } else {
                CollageLayoutRvItem layoutItem = group.mItems.get(0);
                presenter.applyLayout(0, layoutItem, false);
            }
        } else {
            CollageLayoutFragment2 presenter = this.presenter;
            presenter.cancelEdit(28);
        }

    }

    /**
     * Selects and scrolls to the layout position stored in the item's mSelectionMode, and returns
     * while the presenter has not yet built the adapter.
     */
    public final void scrollToSelectedLayout() {
        XBaseAdapter layoutAdapter = this.layoutAdapter;
        if (layoutAdapter == null) {
            return;
        }
        int selectedPosition = presenter.containerItem.mSelectionMode;
        layoutAdapter.setSelectedPosition(selectedPosition);
        // The scroll is posted to the list so it runs after pending layout work, once the new
        // items exist.
        binding.containerLayout.rvLayout.post(new FragmentScrollRunnable(this, selectedPosition, 0));
    }
}
