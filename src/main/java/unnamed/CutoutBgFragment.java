/*
 * A pattern-background picker page in the cutout editor: items sit in a grid whose column count
 * and item width both come from DensityUtils.getVisibleItemCount and are recomputed on
 * configuration changes, and the adapter's selection is kept in step with the presenter's cutout
 * config. Clicks select a row and hand the item to CutoutBgPresenter.applyBackground. A ViewModel
 * scoped to the parent fragment is observed in onViewCreated together with the background JSON
 * argument. The parent also supplies the scroll layout whose offset enters getContentHeight.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bravonex.pridavio.data.event.UpdateCutoutPropertyEvent;
import com.bravonex.pridavio.data.itembean.generic.PatternBgRvItem;
import com.bravonex.pridavio.databinding.FragmentCutoutBgBinding;
import com.bravonex.pridavio.ui.adapter.recyclerview.PatternBgAdapter;
import com.bravonex.pridavio.widget.normal.ScrollConstraintLayout;

import lornenor.pictureeditor.photoeditor.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import androidx.lifecycle.ViewModelLazy;
import org.greenrobot.eventbus.Subscribe;

public class CutoutBgFragment extends CutoutBgItemFragment<FragmentCutoutBgBinding, CutoutBgView, CutoutBgPresenter> implements CutoutBgView, Resettable {
    public ScrollConstraintLayout scrollLayout;
    public PatternBgAdapter adapter;
    public GridLayoutManager layoutManager;
    public final ViewModelLazy viewModel;

    /**
     * The store owner is requireParentFragment, resolved only on the first getValue, so the
     * ViewModel is shared with other children of the same parent and the constructor works before
     * attachment. LazyThreadSafetyMode.NONE does no locking, so the value must only be read on one
     * thread.
     */
    public CutoutBgFragment() {
        Function0 ownerProducer = this::requireParentFragment;
        ProviderFunction storeOwnerProducer = new ProviderFunction(4, ownerProducer);
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, storeOwnerProducer);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ReactiveHolder.class);
        ViewModelStoreOwnerCallback storeProvider = new ViewModelStoreOwnerCallback(lazy, 4);
        ProviderFunction factoryProvider = new ProviderFunction(2, this, lazy);
        viewModel = new ViewModelLazy(viewModelClass, storeProvider, factoryProvider);
    }

    @Override
    public final int getContentHeight() {
        // Two 48dp button heights plus the 134dp row height plus the parent's scroll offset; at
        // density 2 that is 96 + 268 + 96 = 460 px before dy, and dy counts as 0 when no scroll
        // layout was found.
        float tabHeight = localeContext.getResources().getDimension(R.dimen.edit_fragment_rvItem_height_134);
        return (int) (localeContext.getResources().getDimension(R.dimen.default_btn_size_48) + tabHeight + localeContext.getResources().getDimension(R.dimen.default_btn_size_48) + (scrollLayout == null ? 0.0f : scrollLayout.getDy()));
    }

    @Override
    public final HasRootView createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentCutoutBgBinding.inflate(inflater, container, false);
    }

    @Override
    public final BasePresenter createPresenter(BaseMvpFragment baseView) {
        return new CutoutBgPresenter(this);
    }

    @Override
    public final String getFragmentName() {
        // Also used as the log tag in onPause and onStop.
        return "FrameFragment";
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // These 16dp side margins and 8dp gaps must match the arithmetic in getItemWidth, or the
        // computed items won't fit in one row.
        int paddingTop = DensityUtils.dpToPx(localeContext, 16.0F);
        int spacing = DensityUtils.dpToPx(localeContext, 8.0F);

        adapter = new PatternBgAdapter(localeContext, getItemWidth());
        // With no item animator, selection and red-point updates redraw rows without a change
        // animation.
        binding.fcbbRvPrefabColor.setItemAnimator(null);
        binding.fcbbRvPrefabColor.addItemDecoration(new GridSpacingDecoration(spacing, spacing, 0, 0));
        FrameLayout.LayoutParams rvParams = (FrameLayout.LayoutParams) binding.fcbbRvPrefabColor.getLayoutParams();
        rvParams.rightMargin = paddingTop;
        rvParams.leftMargin = paddingTop;
        binding.fcbbRvPrefabColor.setLayoutParams(rvParams);
        layoutManager = new GridLayoutManager(localeContext, DensityUtils.getVisibleItemCount(localeContext, 5));
        binding.fcbbRvPrefabColor.setLayoutManager(layoutManager);
        binding.fcbbRvPrefabColor.setAdapter(adapter);
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null && parentFragment.getView() != null) {
            // Stays null when the parent has no view yet, and getContentHeight then adds no scroll
            // offset.
            scrollLayout = (ScrollConstraintLayout) parentFragment.getView().findViewById(R.id.scrollView);
        }

        adapter.setOnItemClickListener(new ItemClickForwarder(this));
        // A missing argument becomes the empty string; the observer receives it along with each
        // state update from the shared ViewModel.
        String bgDataJson = getArguments().getString("Key.Cutout.BG.Data", "");
        ((ReactiveHolder) viewModel.getValue()).state.observe(getViewLifecycleOwner(), new ResultConsumer(0, this, bgDataJson)::accept);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Configuration changes can arrive before onViewCreated has built the grid.
        if (binding == null || layoutManager == null || adapter == null) return;
        layoutManager.setSpanCount(DensityUtils.getVisibleItemCount(localeContext, 5));
        int itemWidth = getItemWidth();
        // The adapter is refreshed only when the item width actually changed, since
        // notifyDataSetChanged rebinds every row.
        if (adapter.itemSize != itemWidth) {
            adapter.itemSize = itemWidth;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // An empty itemTitle means no pending item choice, so the selection is re-derived from the
        // presenter's config: its background path when it has a custom background, otherwise no
        // selection.
        if (TextUtils.isEmpty(itemTitle)) {
            CutoutBgPresenter bgPresenter = ((CutoutBgPresenter) this.presenter);
            ViewRef viewRef = bgPresenter.view;
            String selectedPath = bgPresenter.cutoutConfig == null ? null : bgPresenter.cutoutConfig.getBgPath();
            if (TextUtils.isEmpty(selectedPath) || !bgPresenter.cutoutConfig.hasCustomBg()) {
                ((CutoutBgFragment) viewRef).selectBackground(null);
            } else {
                ((CutoutBgFragment) viewRef).selectBackground(selectedPath);
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Clearing itemTitle here makes the next onResume restore the selection from the config.
        itemTitle = "";
        Logger2.log(3, "FrameFragment", "onPause");
    }

    @Override
    public final void onStop() {
        super.onStop();
        Logger2.log(3, "FrameFragment", "onStop");
    }

    @Override
    public final boolean isViewReady() {
        // The view must also be attached to a window, not just created.
        return getView() != null && getView().isAttachedToWindow() && super.isViewReady();
    }

    /**
     * Compares each item's resolved source path with the given path and takes the first match; an
     * empty path or no match clears the selection to -1.
     */
    public final void selectBackground(String path) {
        if (adapter != null) {
            if (TextUtils.isEmpty(path)) {
                adapter.setSelectedPosition(-1);
            } else {
                List<PatternBgRvItem> data = adapter.getData();
                boolean success = false;

                for (int i = 0; i < data.size(); ++i) {
                    PatternBgRvItem item = data.get(i);
                    String sourcePath = item.getSourcePath(localeContext, item.mUrl);
                    if (TextUtils.equals(sourcePath, path)) {
                        adapter.setSelectedPosition(i);
                        success = true;
                        break;
                    }
                }

                if (!success) {
                    adapter.setSelectedPosition(-1);
                }
            }
        }
    }

    /** The tool callback and the bottom bar's item flags are the group page's above, as on CutoutBgFragment2. */
    @Override
    public final void setCallback(ToolCapability callback) {
        if (getParentFragment() instanceof OutlineHost) {
            ((OutlineHost) getParentFragment()).setCallback(callback);
        }
    }

    @Override
    public final ToolCapability getCallback() {
        // Null when the parent doesn't implement OutlineHost.
        return getParentFragment() instanceof OutlineHost ? ((OutlineHost) getParentFragment()).getCallback() : null;
    }

    @Override
    public final void setItemVisible(int position, boolean visible) {
        if (getParentFragment() instanceof OutlineHost) {
            ((OutlineHost) getParentFragment()).setItemVisible(position, visible);
        }
    }

    @Override
    public final void reset() {
        // Only clears the highlight; the presenter isn't told.
        if (adapter != null) {
            adapter.setSelectedPosition(-1);
        }
    }

    public final int getItemWidth() {
        int width = DensityUtils.getScreenWidth(localeContext);
        int totalPadding = DensityUtils.dpToPx(localeContext, 16.0F) * 2;
        int spacing = DensityUtils.dpToPx(localeContext, 8.0F);
        int spanCount = DensityUtils.getVisibleItemCount(localeContext, 5);
        // Screen width minus 16dp padding on both sides and the gaps between columns, split among
        // the columns; at 1080 px, density 3 and 5 columns this is (1080 - 96 - 4 * 24) / 5 = 177
        // px, with the remainder dropped.
        return (width - totalPadding - ((spanCount - 1) * spacing)) / spanCount;
    }

    @Subscribe
    public void onEvent(UpdateCutoutPropertyEvent event) {
        CutoutBgPresenter bgPresenter = (CutoutBgPresenter) this.presenter;
        bgPresenter.reloadConfig();
    }

    public final void onItemClick(int position) {
        boolean isSelected = adapter.getSelectedPosition() == position;
        PatternBgRvItem item = (PatternBgRvItem) adapter.getItem(position);
        boolean needsDownload = item != null && !item.isLoadStateSuccess();

        // A click on the already selected item does nothing unless that item hasn't loaded
        // successfully, in which case it is applied again.
        if (isSelected && !needsDownload) return;

        if (item != null) {
            RedPointManager badgeManager = RedPointManager.instance;
            // The CutoutBG red point is removed the first time its item is clicked, and only that
            // row is redrawn.
            if (badgeManager.isShowRedPoint(item, "CutoutBG")) {
                badgeManager.removeRedPoint(item, "CutoutBG");
                adapter.notifyItemChanged(position);
            }
        }

        // Selecting and applying run even when getItem returned null; only the badge and analytics
        // steps need the item.
        adapter.setSelectedPosition(position);
        ((CutoutBgPresenter) presenter).applyBackground(item);

        if (item != null) {
            ArrayList records = ShareEventLog.events;
            // The item's analytics action is stored as ShareEventLog's pending event as well as
            // sent with CutOutBGClick.
            ShareEventLog.pendingEvent = item.getAnalyticsAction();
            Analytics.logEvent(localeContext, "CutOutBGClick", item.getAnalyticsAction());
        }
    }

    public final void updateSelection(String selectedUrl, boolean shouldApply) {
        int currentSelection = adapter.getSelectedPosition();
        List<PatternBgRvItem> items = adapter.getData();
        PatternBgRvItem currentItem;

        // The current selection is reused only when applying was asked for and it still points at
        // an item with the same URL; that item is applied again if the view is ready.
        if (shouldApply && currentSelection >= 0 && currentSelection < items.size()
                && (currentItem = (PatternBgRvItem) adapter.getItem(currentSelection)) != null
                && TextUtils.equals(currentItem.mUrl, selectedUrl)) {
            if (isViewReady()) ((CutoutBgPresenter) presenter).applyBackground(currentItem);
        } else {
            currentSelection = -1; // search the full list instead
        }

        // Otherwise the first item whose URL equals selectedUrl is found; with no match
        // currentSelection stays -1.
        if (currentSelection < 0) {
            for (int i = 0; i < items.size(); i++) {
                PatternBgRvItem item = items.get(i);
                if (item != null && TextUtils.equals(item.mUrl, selectedUrl)) {
                    currentSelection = i;
                    break;
                }
            }
        }
        // Only the row is redrawn; the adapter's selected position isn't changed here.
        adapter.notifyItemChanged(currentSelection);
    }
}
