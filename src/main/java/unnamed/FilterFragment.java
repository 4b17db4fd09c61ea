/*
 * Filter editing page with two lists, filter groups and filters, driven by an ImageFilterPresenter
 * or, when the "page_type" argument is 1, a SubFilterPresenter. onViewCreated builds both lists,
 * binds the touch view to the chosen sticker in sub-filter mode, and loads the filter data off the
 * main thread with RxJava. Clicking a filter either applies it through the presenter or starts its
 * download. The click also scrolls both lists and records a "group_item" key that Apply logs
 * again. EventBus handlers re-sync the selection when the edited item changes, grid items swap or
 * a purchase lands. onDestroyView undoes the listener registration, cancels adapter work and the
 * pending job, and disposes the load subscription.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;

import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.Subscribe;

import com.bravonex.pridavio.data.event.PurchasedEvent;
import com.bravonex.pridavio.data.event.SelectedItemChangedEvent;
import com.bravonex.pridavio.data.event.SwapGridItemEvent;
import com.bravonex.pridavio.data.itembean.base.BaseItemElement;
import com.bravonex.pridavio.data.itembean.filter.FilterRvItem;
import com.bravonex.pridavio.databinding.FragmentFilterBinding;
import com.bravonex.pridavio.ui.adapter.recyclerview.ImageFilterAdapter;
import com.bravonex.pridavio.ui.adapter.recyclerview.ImageFilterTabAdapter;
import com.bravonex.pridavio.widget.recycleview.CenterLayoutManager;

import lornenor.pictureeditor.photoeditor.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FilterFragment extends BaseEditFragment<FragmentFilterBinding, FilterView, ImageFilterPresenter> implements FilterView, View.OnClickListener, EditorCallback {
    public ImageFilterAdapter filterAdapter;
    public ImageFilterTabAdapter tabAdapter;
    public AsyncTask2 pendingJob;
    public CenterLayoutManager tabLayoutManager;
    public CenterLayoutManager filterLayoutManager;
    public int pageType;
    public String lastFilterKey = null;
    private LambdaObserver filterLoadObserver;

    @Override
    public final PresenterView createPresenter(BaseMvpFragment b) {
        // pageType is set here, and onViewCreated later relies on it matching the presenter: 1
        // always pairs with SubFilterPresenter, so the cast there holds; no arguments leaves 0 and
        // the main filter presenter.
        Bundle b1 = getArguments();
        pageType = 0;
        if (b1 != null) pageType = b1.getInt("page_type");
        if (pageType == 1) {
            return new SubFilterPresenter(this);
        }
        return new ImageFilterPresenter(this);
    }

    @Override
    public final HasRootView createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return FragmentFilterBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public final String getFragmentTag() {
        return "FilterFragment";
    }

    /** Height the page needs over its bottom panel (getContentHeight); 0 unless set. */
    public int extraHeight;

    @Override
    public final int getContentHeight() {
        return getBottomHeight() + extraHeight;
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tabAdapter = new ImageFilterTabAdapter(localeContext);
        tabLayoutManager = new CenterLayoutManager(localeContext, RecyclerView.HORIZONTAL, false);
        binding.rvFilterTab.setLayoutManager(tabLayoutManager);
        binding.rvFilterTab.setAdapter(tabAdapter);
        // With no item animator, the frequent notifyItemChanged calls made for selection redraw
        // rows without change animations.
        binding.rvFilterTab.setItemAnimator(null);
        tabAdapter.setOnItemClickListener(new FilterItemClickListener(this));


        filterAdapter = new ImageFilterAdapter(localeContext);
        filterAdapter.setOnItemClickListener(new FilterItemClickListener2(this));
        // Returning true marks every long press as consumed.
        filterAdapter.setOnItemLongClickListener((adapter, v, position) -> true);
        binding.rvFilter.setItemAnimator(null);
        binding.rvFilter.setLayoutManager(filterLayoutManager = new CenterLayoutManager(localeContext, RecyclerView.HORIZONTAL, false));
        binding.rvFilter.setAdapter(filterAdapter);

        binding.topContainer.setControlVisibilities(View.INVISIBLE, View.VISIBLE, View.VISIBLE);
        binding.topContainer.resetSeekBarGradient();
        binding.topContainer.binding.sbFirst.setProgressBackgroundColorRes(R.color.translucent_white);
        binding.topContainer.setSeekBarProgress(100, 0);

        binding.applyCancelCantainer.bottomTab.updateTabVisibility(1);
        binding.applyCancelCantainer.bottomTab.hideIndicator();
        binding.applyCancelCantainer.bottomTab.setTabText(0, localeContext.getString(R.string.bottom_navigation_edit_filter));


        // Sub-filter mode binds the touch view to the presenter's selected sticker and turns off
        // container handling and swapping for it.
        if (pageType == 1) {
            touchControlView.setTouchType(3);
            EditableSticker selectedItem = ((SubFilterPresenter) presenter).selectedItem;
            if (selectedItem != null) {
                touchControlView.setSelectedBoundItem(selectedItem);
            }
            touchControlView.setCanHandleContainer(false);
            touchControlView.setSwapEnable(false);
        }

        binding.topContainer.setOnClickAndProgressChangeListener(new StorageConfigManager(this));

        binding.applyCancelCantainer.ivBtnCancel.setOnClickListener(this);
        binding.applyCancelCantainer.ivBtnApply.setOnClickListener(this);
        binding.ivDelete.setOnClickListener(this);
        binding.rvFilter.addOnScrollListener(new TabSyncScrollListener(this, 1));

        // load the filter data in the background and deliver it on the main thread
        FilterPackLoader loadCallable = new FilterPackLoader(presenter, 0);
        // fromCallable runs FilterPackLoader on the io scheduler. The map with FilterDataHandler
        // mode 0 sits before observeOn, so it also runs off the main thread. Only the mode 1
        // handler receives the result on the main thread.
        Observable source = Observable.fromCallable(loadCallable).subscribeOn(Schedulers.io());
        FilterDataHandler sortHandler = new FilterDataHandler(presenter, 0);
        Observable observed = source.map(sortHandler).observeOn(AndroidSchedulers.mainThread());
        FilterDataHandler resultHandler = new FilterDataHandler(presenter, 1);
        ErrorLogConsumer errorConsumer = new ErrorLogConsumer(7);
        Action completeAction = Functions.EMPTY_ACTION;
        // The observer is kept so onDestroyView can dispose it and stop a late result from
        // reaching a destroyed view; errors go to ErrorLogConsumer and completion does nothing.
        filterLoadObserver = new LambdaObserver(resultHandler, errorConsumer, completeAction, Functions.emptyConsumer());
        observed.subscribe(filterLoadObserver);

        // Registers for reward-ad completion, handled by onRewardAdsCompleted; onDestroyView
        // removes the registration.
        RewardAdsHelper rewardAdsHelper = hostActivity.unlockStat;
        if (rewardAdsHelper != null) {
            rewardAdsHelper.addOnFinishListener(this);
        }
    }

    @Override
    public final void onDestroyView() {
        RewardAdsHelper rewardAdsHelper = hostActivity.unlockStat;
        if (rewardAdsHelper != null) {
            rewardAdsHelper.removeOnFinishListener(this);
        }
        super.onDestroyView();
        ImageFilterAdapter adapter = filterAdapter;
        if (adapter != null) {
            // cancelAll runs on the main thread: it is posted through mainHandler when this runs
            // on another looper.
            if (Looper.getMainLooper() != Looper.myLooper()) {
                mainHandler.post(adapter::cancelAll);
            } else {
                adapter.cancelAll();
            }
        }
        if (pendingJob != null) {
            pendingJob.cancel();
        }
        if (filterLoadObserver != null) {
            filterLoadObserver.dispose();
            // Nulling the field lets a repeated call skip the dispose.
            filterLoadObserver = null;
        }
    }

    public final void selectFilterItem(final FilterRvItem rvItem,
                                       final int position, boolean fromClickItemSmoothScroll) {
        // Selection is marked before the item is applied, so the row shows as chosen even while
        // its download is still pending.
        filterAdapter.setSelectedPosition(position);
        if (rvItem.isLoadStateSuccess()) {
            presenter.onFilterItemSelected(rvItem);
        } else {
            // Items not yet loaded are downloaded with the presenter passed in for the result
            // instead of being applied now.
            DownloadManager2.getInstance(presenter.context).download(true, rvItem, presenter, 0, false, false);
        }
        RedPointManager analytics = RedPointManager.instance;
        if (analytics.isShowRedPoint(rvItem, "filter")) {
            analytics.removeRedPoint(rvItem, "filter");
            filterAdapter.notifyItemChanged(position);
        }
        // A click scrolls both lists smoothly at once and selects the item's tab; other callers
        // defer that work to DispatchRunnable9 on the main handler.
        if (fromClickItemSmoothScroll) {
            filterLayoutManager.smoothScrollToPosition(binding.rvFilter, new RecyclerView.State(), position);
            tabAdapter.setSelectedPosition(rvItem.mTabPosition);
            tabLayoutManager.smoothScrollToPosition(binding.rvFilterTab, new RecyclerView.State(), rvItem.mTabPosition);
        } else {
            Runnable runnable = new DispatchRunnable9(this, rvItem, position, 6);
            mainHandler.post(runnable);
        }

        // The key joins group and item ids with an underscore, for example group "g1" and item "7"
        // give "g1_7". Apply logs this same key as FilterSave.
        lastFilterKey = rvItem.mGroupId + "_" + rvItem.mItemId;
        Analytics.logEvent(localeContext, "FilterClick", lastFilterKey);
    }

    public final void scrollToFilterItem(FilterRvItem filterRvItem, int adapterPosition) {
        // A null item or position -1 clears the selection in both lists, scrolls both to the start
        // and re-renders, and does nothing when the adapter is not built yet.
        if (filterRvItem == null || adapterPosition == -1) {
            if (filterAdapter != null && binding.rvFilter != null) {
                binding.rvFilter.scrollToPosition(0);
                filterAdapter.setSelectedPosition(-1);
                tabAdapter.setSelectedPosition(-1);
                tabLayoutManager.scrollToPosition(0);
                requestRender();
            }
            return;
        }
        applyItemElement(1, filterRvItem);
        filterAdapter.setSelectedPosition(adapterPosition);
        // Offset is half the list's measured width minus 36 dp: a 1080 px list at density 3 gives
        // 540 − 108 = 432 px from the start edge. Positions below -1 still set the selection but
        // skip this scroll.
        if (adapterPosition >= 0) {
            Runnable runnable = () -> filterLayoutManager.scrollToPositionWithOffset(adapterPosition, binding.rvFilter.getMeasuredWidth() / 2 - DensityUtils.dpToPx(localeContext, 36.0F));
            mainHandler.post(runnable);
        }

        tabAdapter.setSelectedPosition(filterRvItem.mTabPosition);
        // The tab list uses a fixed 30 px offset instead of centering.
        tabLayoutManager.scrollToPositionWithOffset(filterRvItem.mTabPosition, 30);
    }

    @Override
    public final void removeFragment(Class<?> newPageClz) {
        // The mask and collage selection are restored before the base class removes the page.
        presenter.setMaskEnabled(true);
        presenter.resetCollageSelection();
        super.removeFragment(newPageClz);
    }

    @Override
    public final void applyItemElement(int nextStep, BaseItemElement itemElement) {
        super.applyItemElement(nextStep, itemElement);
        RewardAdsHelper rewardAdsHelper = hostActivity.unlockStat;
        if (rewardAdsHelper != null) {
            // Showing an unlock offer registers this page again for reward-ad completion.
            rewardAdsHelper.addOnFinishListener(this);
        }
    }

    public final void updateTopContainerVisibility(boolean progressVisible) {
        // In locked main-filter mode the container stays visible and only the progress bar
        // toggles. The third control appears when any cached filter has a non-empty lookupName, so
        // an empty cache keeps it invisible. In all other modes the whole container toggles.
        if (presenter.isLocked() && pageType != 1) {
            binding.topContainer.setVisibility(View.VISIBLE);
            int progressBarVisibility = progressVisible ? View.VISIBLE : View.INVISIBLE;
            int effectViewVisibility = View.INVISIBLE;
            List<FilterProperty> filterData = presenter.cachedFilterData;
            for (FilterProperty data : filterData) {
                if (!TextUtils.isEmpty(data.lookupName)) {
                    effectViewVisibility = View.VISIBLE;
                    break;
                }
            }
            binding.topContainer.setControlVisibilities(View.INVISIBLE, progressBarVisibility, effectViewVisibility);
        } else {
            binding.topContainer.setVisibility(progressVisible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public final boolean isMainFilterMode() {
        return !isSubFilterMode();
    }

    @Override
    public final boolean isSubFilterMode() {
        return presenter instanceof SubFilterPresenter;
    }

    @Override
    public final boolean isFragmentVisible() {
        // All five checks must pass; a page being removed, hidden, detached or without an attached
        // view counts as not visible.
        return !isRemoving() && !isHidden() && isAdded() && getView() != null && getView().isAttachedToWindow();
    }

    @Override
    public final boolean onBackPressed() {
        // Back behaves like Cancel, and returning true means the host does no further back
        // handling.
        hideUnlockView();
        presenter.onItemSelected(1);
        return true;
    }

    @Override
    public final void onClick(View v) {
        final int viewId = v.getId();
        if (viewId == R.id.iv_btn_cancel) {
            hideUnlockView();
            presenter.onItemSelected(1);
        } else if (viewId == R.id.iv_btn_apply) {
            // While an unlock offer is showing, Apply only bounces the offer and applies nothing.
            if (hostActivity.isUnlockShowing()) {
                hostActivity.playBounceAnimation();
                return;
            }
            presenter.onProgressChanged(1);
            // FilterSave is logged only after a filter click has set lastFilterKey.
            if (!TextUtils.isEmpty(lastFilterKey)) {
                Analytics.logEvent(localeContext, "FilterSave", lastFilterKey);
            }
        } else if (viewId == R.id.iv_delete) {
            hideUnlockView();
            // Delete clears the selection in both lists, resets every filter in the presenter,
            // hides the progress bar and puts the seek bar back at 100.
            filterAdapter.setSelectedPosition(-1);
            tabAdapter.setSelectedPosition(-1);
            presenter.resetAllFilters();
            updateTopContainerVisibility(false);
            binding.topContainer.setSeekBarProgress(100, 0);
        }


    }

    @Subscribe
    public void onEvent(SelectedItemChangedEvent event) {
        // Two modes react here. In all-locked mode, type 0 or a type 4 change to a different item
        // strips any filter that is no longer unlocked from every background item. It then reloads
        // the image and re-selects the selected item's filter. In locked main-filter mode, type 0
        // or a type 3 change to a different item restores the selection from the selected grid
        // item.
        if (presenter.isAllLocked()) {
            if (event.getType() == 0 || (event.getType() == 4 && !event.isSelectSameItem())) {
                if (filterAdapter != null) {
                    filterAdapter.cancelAll();
                }
                EditableSticker selectedItem = presenter.graphicItem.getSelectedBgItem();
                ImageFilterPresenter filterPresenter = presenter;
                BaseView presenterView = filterPresenter.view;
                if (selectedItem == null) {
                    selectedItem = filterPresenter.graphicItem.getSelectedBgItem();
                }
                if (!filterPresenter.graphicItem.mBgItems.isEmpty()) {
                    // drop filters that are no longer unlocked
                    for (EditableSticker sticker : filterPresenter.graphicItem.mBgItems) {
                        BillingHelper unlockManager = BillingHelper.getInstance(filterPresenter.context);
                        FilterProperty property = sticker.filterProperty;
                        if (!unlockManager.isUnlocked(property.filterIndex, 7, property.filterId)) {
                            sticker.filterProperty.resetBasics();
                        }
                    }
                    ((BaseEditFragment) (FilterView) presenterView).requestRender();
                }
                filterPresenter.loadImageAsync();
                // With no selected background item the page stops after the reload, so the
                // adapter's cachePrefix and selection stay unchanged.
                if (selectedItem == null) {
                    return;
                }
                FilterView filterView = (FilterView) presenterView;
                String key = selectedItem.name;
                ImageFilterAdapter adapter = ((FilterFragment) filterView).filterAdapter;
                if (adapter != null) {
                    adapter.cachePrefix = key;
                }
                filterPresenter.selectFilterItem(selectedItem.filterProperty);
            }
        } else if (presenter.isLocked() && pageType != 1) {
            if (event.getType() == 0 || (event.getType() == 3 && !event.isSelectSameItem())) {
                if (filterAdapter != null) {
                    filterAdapter.cancelAll();
                }
                GridImageItem gridImageItem = presenter.graphicItem.getSelectedItem();
                presenter.restoreSelection(gridImageItem);
            }
            // This log line runs for every event in locked main-filter mode, even when the type
            // does not match.
            Logger2.log("FilterFragment", " onSelectedEditItem");
        }
    }

    @Subscribe
    public void onEvent(SwapGridItemEvent event) {
        // A grid swap restores the selection with no item in locked main-filter mode only.
        if (presenter.isLocked() && pageType != 1) {
            if (filterAdapter != null) {
                filterAdapter.cancelAll();
            }
            presenter.restoreSelection(null);
        }
    }

    @Subscribe
    public void onEvent(PurchasedEvent event) {
        // After a purchase every row is redrawn, but only while the page is visible.
        if (isFragmentVisible()) {
            if (filterAdapter != null) {
                filterAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onRewardAdsCompleted(String res, String groupId, String itemId) {
        final List effectItems = filterAdapter.getData();
        List<Integer> indexList = new ArrayList<>();
        // The loop runs in ascending order, so the first and last match bound the range. Matches
        // at 2 and 5 refresh 4 rows, 2 through 5, including rows 3 and 4 between them. No match
        // refreshes nothing.
        for (int i = 0; i < effectItems.size(); i++) {
            if (TextUtils.equals(((FilterRvItem) effectItems.get(i)).mUnlockId, res)) {
                indexList.add(i);
            }
        }
        if (indexList.isEmpty()) return;
        int startIndex = indexList.get(0);
        int stopIndex = indexList.get(indexList.size() - 1);
        filterAdapter.notifyItemRangeChanged(startIndex, stopIndex - startIndex + 1);
    }

    public final void scrollToRange(String filterRvItem,
                                    List<Integer> indexList, boolean applyGradient) {
        // When applyGradient is set and the selected row's mUrl equals the given string, the
        // visible page applies that row again through the presenter.
        if (applyGradient) {
            int selectedPosition = filterAdapter.getSelectedPosition();
            if (selectedPosition >= 0 && selectedPosition < filterAdapter.getData().size()) {
                FilterRvItem rvItem = (FilterRvItem) filterAdapter.getItem(selectedPosition);
                if (isFragmentVisible() && TextUtils.equals(rvItem.mUrl, filterRvItem)) {
                    presenter.onFilterItemSelected(rvItem);
                }
            }
        }
        if (indexList.isEmpty()) return;
        // Sorting, done in place on the caller's list, makes the first and last entries the
        // bounds: [7, 3, 5] gives a start of 3 and a count of 5.
        Collections.sort(indexList);
        int startIndex = indexList.get(0);
        int stopIndex = indexList.get(indexList.size() - 1);
        binding.rvFilter.post(() -> filterAdapter.notifyItemRangeChanged(startIndex, stopIndex - startIndex + 1));
    }
}
