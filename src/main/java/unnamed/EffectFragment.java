/*
 * Runs an effect picker panel: a horizontal tab strip above a horizontal strip of effects, plus a
 * top container of seek bars and apply, cancel and delete buttons. onViewCreated wires both
 * RecyclerViews and their listeners, then loads data on a background thread and hands the result
 * to the presenter. Clicks go through onEffectClicked, which checks support and model readiness,
 * downloads or applies the item, and syncs the selection in both strips. createPresenter binds the
 * presenter to the container's editing grid item. Locked items open an unlock view sized by
 * applyItemElement, and reward completion refreshes the unlocked group.
 */
package unnamed;

import io.reactivex.Observable;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Action;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.ResourceUtils;
import com.bravonex.pridavio.data.event.PurchasedEvent;
import com.bravonex.pridavio.data.itembean.base.BaseItemElement;
import com.bravonex.pridavio.data.itembean.effect.EffectGroup;
import com.bravonex.pridavio.data.itembean.effect.EffectRvItem;
import com.bravonex.pridavio.data.itembean.effect.OverlayEffectRvItem;
import com.bravonex.pridavio.databinding.FragmentEffectBinding;
import com.bravonex.pridavio.ui.adapter.recyclerview.ImageEffectAdapter;
import com.bravonex.pridavio.ui.adapter.recyclerview.ImageEffectTabAdapter;
import com.bravonex.pridavio.widget.recycleview.CenterLayoutManager;

import java.util.List;

import lornenor.pictureeditor.photoeditor.R;
import org.greenrobot.eventbus.Subscribe;
import io.reactivex.Single;

public class EffectFragment extends BaseEditFragment<FragmentEffectBinding, EffectView, EffectPresenter> implements EffectView, View.OnClickListener, EditorCallback {
    public ImageEffectAdapter effectAdapter;
    public ImageEffectTabAdapter tabAdapter;
    public CenterLayoutManager tabLayoutManager;
    public CenterLayoutManager effectLayoutManager;

    public final int contentMargin = DensityUtils.dpToPx(localeContext, 16.0F);
    public String analyticsAction;
    /**
     * These three fields save the click that triggered a model download, so the effect and its tab
     * and item positions are still known after the download.
     */
    public EffectRvItem pendingItem;
    public int pendingPosition;
    public int pendingSubPosition;
    /** The unlock offer sits above the panel: its bottom part plus one row per visible seek bar (48 dp each). */
    public int baseHeight;
    /**
     * Set in onViewCreated to 48 dp in pixels. applyItemElement adds it once for each visible seek
     * bar.
     */
    public int seekBarHeight;

    @Override
    public final PresenterView createPresenter(BaseMvpFragment ov) {
        EffectView view = (EffectView) ov;
        EffectPresenter pres = new EffectPresenter(view);
        pres.selectedGroupId = "";
        GridImageItem grid = ((ContainerItem) pres.serviceState.primary).getEditingGridItem();
        pres.ratioSource = grid;

        // Defensive: process death can restore a state where editing item is gone.
        if (grid == null) {
            Logger2.log("ImageEffectPresenter", "init error: editingGridItem is null (likely restored after process death)");
            pres.notifyViewChanged();
            return pres;
        }

        pres.state = grid.mosaicSettings;
        pres.serviceState.getClass();

        return pres;
    }

    @Override
    public final void onDestroyView() {
        RewardAdsHelper adsHelper = hostActivity.unlockStat;
        if (adsHelper != null) {
            adsHelper.removeOnFinishListener(this);
        }
        super.onDestroyView();
    }

    /**
     * Applies a finished download only when it succeeded, the view is ready and the selected
     * item's mUrl equals url. A download for an item the user has since left is just redrawn. The
     * adapter is refreshed in every case, so a failed item also updates its row.
     */
    public final void notifyEffectDownloaded(String url, boolean success) {
        if (success) {
            EffectRvItem selectedItem = effectAdapter.getSelectedItem();
            if (selectedItem != null && isViewReady()) {
                if (TextUtils.equals(selectedItem.mUrl, url)) {
                    ((EffectPresenter) this.presenter).applyEffectItem(selectedItem);
                }
            }
        }
        effectAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Taken after super.onViewCreated, so the bottom height comes from the view that was just
        // created.
        baseHeight = getBottomHeight();
        seekBarHeight = DensityUtils.dpToPx(this.localeContext, 48.0f);
        touchControlView.setTouchType(1);
        this.tabAdapter = new ImageEffectTabAdapter(this.localeContext);
        FragmentEffectBinding viewBinding = (FragmentEffectBinding) this.binding;
        viewBinding.rvEffectTab.setItemAnimator(null);
        this.tabLayoutManager = new CenterLayoutManager(this.localeContext, 0, false);
        viewBinding.rvEffectTab.setLayoutManager(this.tabLayoutManager);
        viewBinding.rvEffectTab.setAdapter(this.tabAdapter);
        this.effectAdapter = new ImageEffectAdapter(requireContext());
        viewBinding.rvEffect.setItemAnimator(null);
        this.effectLayoutManager = new CenterLayoutManager(this.localeContext, 0, false);
        viewBinding.rvEffect.setLayoutManager(this.effectLayoutManager);
        viewBinding.rvEffect.setAdapter(this.effectAdapter);
        // Starts with the seek bars hidden: progress 100 and 0, and seek bar type 3 set to gone
        // until an effect is picked.
        viewBinding.topContainer.setSeekBarProgress(100, 0);
        viewBinding.topContainer.setControlVisibilities(4, 0, 0);
        this.setTopContainerVisible(3, false);
        // The four click listeners share one class and differ only by their second argument.
        // Adapter clicks, touch handling, tab clicks and tab-selection changes are routed back
        // into this fragment.
        this.effectAdapter.setOnItemClickListener(new EffectClickListener(this, 0));
        this.effectAdapter.touchHelper = new EffectClickListener(this, 1);
        this.effectAdapter.decorator = new StorageConfigManager(this);
        this.tabAdapter.setOnItemClickListener(new EffectClickListener(this, 2));
        viewBinding.applyCancelCantainer.groundContral.setOnTabSelectedChangeListener(new EffectClickListener(this, 3));
        viewBinding.topContainer.setOnClickAndProgressChangeListener(new ActionDispatcher(18, this));
        viewBinding.rvEffect.addOnScrollListener(new TabSyncScrollListener(this, 0));
        viewBinding.applyCancelCantainer.ivBtnCancel.setOnClickListener(this);
        viewBinding.applyCancelCantainer.ivBtnApply.setOnClickListener(this);
        viewBinding.ivDelete.setOnClickListener(this);
        this.touchControlView.setEditPropertyChangeListener(new EditGestureListener(this, 4));
        // Load the effect data off the main thread and deliver the result on the main thread.
        EffectPresenter presenter = (EffectPresenter) this.presenter;
        PresenterCallable task = new PresenterCallable(18, presenter);
        // The PresenterCallable runs on the io scheduler, and its result reaches the
        // TaskDispatcher on the main thread. Errors are only logged, and completion does nothing.
        Observable single = Observable.fromCallable(task).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        TaskDispatcher onSuccess = new TaskDispatcher(3, presenter);
        Consumer<Throwable> onError = t -> Logger2.error(t, "EffectFragment");
        Action onComplete = Functions.EMPTY_ACTION;
        single.subscribe(new LambdaObserver(onSuccess, onError, onComplete, Functions.emptyConsumer()));
        RewardAdsHelper adsHelper = hostActivity.unlockStat;
        if (adsHelper != null) {
            // Registers for reward completion so that onRewardAdsCompleted can refresh the
            // unlocked group.
            adsHelper.addOnFinishListener(this);
        }
    }

    @Override
    public final void removeFragment(Class editListenerClass) {
        super.removeFragment(editListenerClass);
        this.touchControlView.setEditPropertyChangeListener(null);
    }

    @Override
    public final void applyItemElement(int type, BaseItemElement item) {
        EffectRvItem element = (EffectRvItem) item;
        // The highest visible seek bar decides the count. Third visible gives 3, else second gives
        // 2, else 1.
        int seekBarType = element.mThridSbVisibility ? 3 : (element.mSecondSbVisibility ? 2 : 1);
        // Example: with baseHeight 300 px and seekBarHeight 144 px (48 dp at density 3), two
        // visible bars give 300 + 2 × 144 = 588 px.
        int defaultProgress = this.baseHeight + (seekBarHeight * seekBarType);
        hostActivity.showUnlockView(item, type, defaultProgress);
        RewardAdsHelper adsHelper = hostActivity.unlockStat;
        if (adsHelper != null) {
            adsHelper.addOnFinishListener(this);
        }
    }

    /**
     * The checks run in this order: device support for overlay and clone effects, then model
     * readiness, then load or apply. Each early return leaves the current selection unchanged.
     */
    public final void onEffectClicked(EffectRvItem item, int tabPosition, int position) {
        if (!((EffectPresenter) this.presenter).isEffectSupported() && (item instanceof OverlayEffectRvItem || TextUtils.equals(item.mEffectType, "clone"))) {
            ((EffectPresenter) this.presenter).onEffectUnsupported();
            return;
        }

        analyticsAction = item.getAnalyticsAction();
        Analytics.logEvent(this.localeContext, "EffectClick", analyticsAction);
        // If the model must be downloaded, the click is saved in the pending fields and the method
        // stops. Otherwise, only clone effects wait behind a toast while the model loads, and
        // other effects go on.
        if (((EffectPresenter) this.presenter).isModelNotReady()) {
            if (((EffectPresenter) this.presenter).needsModelDownload()) {
                this.pendingItem = item;
                this.pendingPosition = tabPosition;
                this.pendingSubPosition = position;
                ((EffectPresenter) this.presenter).startModelDownload(true);
                return;
            } else {
                ((EffectPresenter) this.presenter).updateModelDialog(false, null);
                if (TextUtils.equals(item.mEffectType, "clone")) {
                    CommonUtils.showCenterToast(0, ResourceUtils.getString(R.string.model_downloading));
                    return;
                }
            }
        }

        EffectPresenter presenter = (EffectPresenter) this.presenter;
        // An item that is not loaded is downloaded with the presenter as the receiver. The
        // selection below is still updated, so notifyEffectDownloaded can match the selected item
        // by url when the download ends.
        if (!item.isLoadStateSuccess()) {
            DownloadManager2.getInstance(presenter.context).download(true, item, presenter, 0, false, false);
        } else {
            presenter.applyEffectItem(item);
        }

        this.effectAdapter.setSelection(tabPosition, position);
        // Scrolls the tab strip so the tab that owns the item sits 30 px from the start, and
        // selects that tab.
        this.tabLayoutManager.scrollToPositionWithOffset(item.mTabPosition, 30);
        this.tabAdapter.setSelectedPosition(item.mTabPosition);
    }

    @Override
    public final void onClick(View v) {
        if (this.presenter.mMaskInProgress) {
            return;
        }
        if (Animator2.getInstance().isRunning()) {
            return;
        }
        int i = v.getId();
        if (i == R.id.iv_btn_cancel) {
            hideUnlockView();
            this.presenter.onCancel(3);
        } else if (i == R.id.iv_btn_apply) {
            // A locked item cannot be saved. While the unlock view shows, apply only bounces it.
            if (hostActivity.isUnlockShowing()) {
                hostActivity.playBounceAnimation();
            } else {
                this.presenter.onProgressChanged(3);
                // analyticsAction is set only by onEffectClicked, so the save is logged only after
                // an effect was clicked in this panel.
                if (!TextUtils.isEmpty(this.analyticsAction)) {
                    Analytics.logEvent(this.localeContext, "EffectSave", this.analyticsAction);
                }
            }
        } else if (i == R.id.iv_delete) {
            hideUnlockView();

            // Selection -1 clears both strips. The effect name is then emptied and the state
            // updated before requestRender, so the render draws without the effect.
            this.tabAdapter.setSelectedPosition(-1);
            this.effectAdapter.setSelection(-1, -1);
            ViewUtils.setVisible(((FragmentEffectBinding) this.binding).topContainer, false);
            this.setTopContainerVisible(3, false);
            EffectPresenter effectPresenter = (EffectPresenter) this.presenter;
            effectPresenter.state.effectName = "";
            effectPresenter.state.update();
            ((BaseEditFragment) effectPresenter.view).requestRender();
        }
    }

    @Subscribe
    public void onEvent(PurchasedEvent event) {
        if (isViewReady() && this.effectAdapter != null) {
            this.effectAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onRewardAdsCompleted(String type, String id, String groupId) {
        List list = this.effectAdapter.getData();
        for (int i = 0; i < list.size(); ++i) {
            if (TextUtils.equals(((EffectGroup) list.get(i)).mGroupId, groupId)) {
                this.effectAdapter.notifyItemChanged(i);
                ((EffectPresenter) this.presenter).trackExpandAbTest("unlock");
                break;
            }
        }

    }

    /**
     * 0 and 8 are Android's View.VISIBLE and View.GONE. They apply to the seek bar group chosen by
     * seekBarType.
     */
    public final void setTopContainerVisible(int seekBarType, boolean visible) {
        ((FragmentEffectBinding) this.binding).topContainer.setSeekBarVisibility(visible ? 0 : 8, seekBarType);
    }

    @Override
    public final String getFragmentTag() {
        return "EffectFragment";
    }

    /**
     * secondaryPx goes to both calls: as the second value with primaryPx, and as the second
     * progress with tertiaryPx.
     */
    public final void setTopContainerLayout(int seekBarIndex, int primaryPx, int tertiaryPx, int secondaryPx) {
        this.binding.topContainer.setSeekBarValue(seekBarIndex, primaryPx, secondaryPx);
        this.binding.topContainer.setSeekBarProgress(tertiaryPx, secondaryPx);
    }

    @Override
    public final HasRootView createBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentEffectBinding.inflate(inflater, parent, false);
    }

    @Override
    public final boolean isViewReady() {
        View view = getView();
        return !this.isRemoving() && !this.isHidden() && this.isAdded() && view != null && view.isAttachedToWindow();
    }

    @Override
    public final boolean onBackPressed() {
        hideUnlockView();
        this.presenter.onCancel(3);
        return true;
    }
}
