/*
 * Runs the screen of a cartoon-style AI tool: a horizontal list of items, a category tab strip
 * above it, and dialogs for Pro purchase, reward-ad unlock and AI progress. The list comes from
 * the presenter's cartonList, loaded off the main thread when empty, and reaches the adapters
 * through setCartonList and refreshCategories, which keep the item selection and the tab selection
 * in step. Face detection gates work: a chosen item waits in pendingItem until showPickFace has
 * set facePickEnabled and the presenter's faceState allows it. Reward-ad callbacks and EventBus
 * events come back here; they dismiss dialogs and let the presenter unlock or start the item.
 */
package unnamed;

import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.Fragment;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.schedulers.Schedulers;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravonex.pridavio.data.event.AnimaFinishEvent;
import com.bravonex.pridavio.data.event.ProCloseEvent;
import com.bravonex.pridavio.data.event.ProFromIdentify;
import com.bravonex.pridavio.data.event.PurchasedEvent;
import com.bravonex.pridavio.data.event.SaveFragmentCloseEvent;
import com.bravonex.pridavio.data.itembean.base.BaseItemElement;
import com.bravonex.pridavio.data.itembean.tools.CartonCategory;
import com.bravonex.pridavio.data.itembean.tools.CartonItem;
import com.bravonex.pridavio.databinding.FragmentToolsCartonBinding;
import com.bravonex.pridavio.ui.activity.tools.ToolsEditActivity;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.ui.adapter.recyclerview.CartonCategoryTabAdapter;
import com.bravonex.pridavio.ui.fragment.tools.carton.CartonAdapter;
import com.bravonex.pridavio.widget.recycleview.CenterLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import lornenor.pictureeditor.photoeditor.R;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * 卡通化 Fragment 基类
 */
public abstract class CartonFragmentBase extends ToolsBaseFragment<FragmentToolsCartonBinding, CartonView, CartonPresenter> implements CartonView, EditorCallback, RewardAdsListener {
    /**
     * Keys shared by onSaveInstanceState and the restore branch of onViewCreated. Both sides must
     * use the same constant, or restored state reads as the defaults.
     */
    private static final String BUNDLE_KEY_IS_SHOW_CARTON_IAP_DIALOG = "isShowCartonIapDialog";
    private static final String BUNDLE_KEY_IS_SHOW_PROGRESS_AI_DIALOG = "isShowProgressAiDialog";
    private static final String BUNDLE_KEY_IS_SHOW_LOCK_MASK = "isShowLockMask";
    private static final String BUNDLE_KEY_SELECTED_POSITION = "selectedPosition";

    /**
     * Kept so the dialog can be dismissed, saved and rebound. After recreation it is taken back
     * from the child FragmentManager by its class-name tag.
     */
    public CartonIapFragment iapDialog;
    public AiProgressDialog progressDialog;
    /**
     * Set by scrollToItem when the adapter does not yet hold this item at pendingScrollPosition. A
     * position of -1 means nothing is pending, and a scroll that succeeds clears both fields.
     */
    public CartonItem pendingScrollItem;
    public int pendingScrollPosition = -1;
    /**
     * The item the user chose that still waits for the face state to allow submission.
     * submitPendingItem clears it, with position -1, before passing it to the presenter.
     */
    public CartonItem pendingItem;
    public int pendingItemPosition = -1;
    /**
     * Item position restored from the bundle, with -1 when the key is missing. setCartonList
     * applies it only when called with selectPosition 0.
     */
    public int selectedPosition = 0;
    public CartonAdapter cartonAdapter;
    public CartonCategoryTabAdapter tabAdapter;
    public CenterLayoutManager cartonLayoutManager;
    public CenterLayoutManager tabLayoutManager;
    public String filePath;
    public ExpandFeedbackHelper feedbackHelper;
    /** Opens the Pro page (the result watermark, CartonClickConsumer). */
    public final ProPageHelper proHelper = new ProPageHelper(this);
    public boolean hasLoaded = false;
    /**
     * Set only in showPickFace. submitPendingItem and applyPreviewRect do nothing until it is
     * true.
     */
    public boolean facePickEnabled = false; // 人脸检测结果是否已就绪
    public boolean faceFlowStarted = false; // 是否已进入人脸流程
    public boolean resultPageReported = false; // 是否已上报结果页
    /**
     * Set by a non-closing AnimaFinishEvent. applyPreviewRect also needs facePickEnabled, so
     * whichever of the two arrives last does the work.
     */
    public boolean previewReady = false; // 预览动画是否就绪
    /**
     * Taken from the submitted item's mEventName in submitPendingItem. It stays unchanged when
     * that name is null.
     */
    public String currentAiType = ""; // 当前 AI 类型
    /**
     * Read from dimension resources in onViewCreated and passed to the item list's
     * ItemSpaceDecoration.
     */
    public int itemMargin;
    public int itemPadding;

    @Override
    public final HasRootView createBinding(@NonNull LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment framework attaches the returned root view
        // itself.
        return FragmentToolsCartonBinding.inflate(inflater, container, false);
    }

    @Override
    public final boolean needsInsets() {
        return true;
    }

    @Override
    public final int getContentHeight() {
        // The float dimension is cast to int, so any fractional pixel is dropped; for example,
        // 134.7 becomes 134.
        return (int) getContext().getResources().getDimension(R.dimen.edit_fragment_rvItem_height_134);
    }

    /**
     * Order matters here. State is restored or first-time setup is done, then the presenter gets
     * the source path, then the lists and listeners are built, then list data is shown or loaded.
     * resumeUnlockedItem comes last, so an unlock restored from a recreation finds the presenter's
     * items in place.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Rebinding hooks this new fragment instance into the dialog the framework restored. If
        // the dialog is no longer found, only the listener registration below still runs.
        if (savedInstanceState != null) {
            if (savedInstanceState.getBoolean(BUNDLE_KEY_IS_SHOW_CARTON_IAP_DIALOG, false)) {
                final CartonIapFragment dialog = (CartonIapFragment) getChildFragmentManager().findFragmentByTag(CartonIapFragment.class.getName());
                if (dialog != null) {
                    iapDialog = dialog;
                    bindIapDialog(dialog);
                }

                toolsActivity.getUnlockStat();
                registerListeners();
            }

            // getProgressDialog finds the restored dialog or creates one, and sets its cancel
            // listener before loadAd is called.
            if (savedInstanceState.getBoolean(BUNDLE_KEY_IS_SHOW_PROGRESS_AI_DIALOG, false)) {
                getProgressDialog().loadAd();
            }

            // A missing key gives -1, which setCartonList passes to selectItem and which leaves no
            // item selected and the top bar hidden.
            selectedPosition = savedInstanceState.getInt(BUNDLE_KEY_SELECTED_POSITION, -1);
            if (savedInstanceState.getBoolean(BUNDLE_KEY_IS_SHOW_LOCK_MASK, false)) {
                setProMaskVisible(true);
            }
        } else {
            // 非会员时预加载 Banner 广告
            if (!BillingHelper.getInstance(getContext()).isPro()) {
                // Load only when no banner is ready yet, so a ready banner is not replaced.
                BannerAdUnitProvider2 bannerAdLoader = BannerAdUnitProvider2.INSTANCE;
                if (!bannerAdLoader.isReady()) {
                    bannerAdLoader.loadAd(toolsActivity);
                }
            }
            registerListeners();

            // On first creation this fragment joins the activity's reward helper, and a reward ad
            // is preloaded only for users who are not Pro.
            final RewardAdsHelper rewardAdsHelper = toolsActivity.unlockStat;
            if (rewardAdsHelper != null) {
                rewardAdsHelper.onRewardListeners.add(this);
                rewardAdsHelper.onFinishListeners.add(this);
                if (!BillingHelper.getInstance(getContext()).isPro()) {
                    rewardAdsHelper.loadAd();
                }
            }
        }

        // Arguments must hold a non-empty path list; otherwise this throws. Only the first path is
        // used.
        final List<String> filePaths = getArguments().getStringArrayList("Key.Edit.File.Paths");
        filePath = filePaths.get(0);

        boolean detectFace = getArguments().getBoolean("Key.Image.Detect.Face", false);
        CartonPresenter presenter = this.presenter;
        // The presenter's sourcePath is set before detection starts, so detection and the later
        // steps work on the same file.
        String path = presenter.sourcePath = filePath;
        // Without face detection, showPickFace is called straight away through the presenter's
        // view, which is this fragment, so items can be submitted at once.
        if (detectFace) {
            presenter.detectFacesAsync(path);
        } else {
            ((CartonFragmentBase) presenter.view).showPickFace();
        }

        // Carton列表RecyclerView
        itemMargin = (int) getContext().getResources().getDimension(R.dimen.default_recycler_margin_item);
        itemPadding = (int) getContext().getResources().getDimension(R.dimen.default_recycler_padding);
        DensityUtils.dpToPx(getContext(), 74F);
        // The adapter gets localeContext, not the plain fragment context.
        cartonAdapter = new CartonAdapter(localeContext);
        // With no item animator, notifyItemChanged from selection and red-point updates redraws a
        // row without a change animation.
        binding.recyclerCarton.setItemAnimator(null);
        binding.recyclerCarton.addItemDecoration(new ItemSpaceDecoration(getContext(), 0, itemMargin, itemPadding, 0));
        cartonLayoutManager = new CenterLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        binding.recyclerCarton.setLayoutManager(cartonLayoutManager);
        binding.recyclerCarton.setAdapter(cartonAdapter);
        binding.topView.setupStyle(4, 4, 0);

        // Tab列表RecyclerView
        tabAdapter = new CartonCategoryTabAdapter(Objects.requireNonNull(getContext()));
        binding.recyclerCartonTab.setItemAnimator(null);
        tabLayoutManager = new CenterLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        binding.recyclerCartonTab.setLayoutManager(tabLayoutManager);
        binding.recyclerCartonTab.setAdapter(tabAdapter);

        // Tab点击事件
        tabAdapter.setOnItemClickListener(new CartonClickHandler(this, 1));

        // Carton 滚动
        binding.recyclerCarton.addOnScrollListener(new ScrollListener(0, this));

        // 顶部栏点击与进度监听
        binding.topView.setOnClickAndProgressChangeListener(new ProgressChangeListener(this, 0));

        // Carton列表点击事件
        cartonAdapter.setOnItemClickListener(new CartonClickHandler(this, 2));

        cartonAdapter.setOnItemChildClickListener(new CartonClickHandler(this, 3));

        // 底部Pro解锁按钮点击事件
        binding.btnProUnlock.setOnClickListener(new ClickDispatcher(3, this));

        // The continue button of the face-pick panel, which showPickFace enables only when
        // faceState.flag is zero or more.
        binding.clPickFace.tvPickFaceContinue.setOnClickListener(new CartonActionListener(this, 0));

        // Starts with the item list visible and the face-pick panel gone; showPickFace may switch
        // back to the panel.
        showCartonViews();
        // 适配底部区域遮罩
        if (binding != null) {
            ViewUtils.adjustMaskLayout(getContext(), binding.aiGuidelineMask.getRoot());
        }

        // A list already held by the presenter is shown at once, and its first entry becomes
        // currentItem when none is set. Otherwise it is loaded on the io scheduler, mapped, and
        // delivered on the main thread.
        CartonPresenter cartonPresenter = presenter;
        ArrayList cartonItems = cartonPresenter.cartonList;
        if (cartonItems != null && !cartonItems.isEmpty()) {
            if (cartonPresenter.currentItem == null) {
                cartonPresenter.currentItem = (CartonItem) cartonPresenter.cartonList.get(0);
            }
            ((CartonFragmentBase) cartonPresenter.view).setCartonList(0, cartonPresenter.cartonList);
        } else {
            // 异步加载列表数据
            TaskCallable loadTask = new TaskCallable(5, cartonPresenter);
            Single source = Single.fromCallable(loadTask);
            CartonPresenterAction mapAction = new CartonPresenterAction(cartonPresenter, 3);
            Single request = source.map(mapAction)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            CartonPresenterAction resultAction = new CartonPresenterAction(cartonPresenter, 4);
            SharedAction errorAction = new SharedAction(22);
            // The observer is added to the presenter's disposables so the load can be disposed
            // with the presenter's other work.
            ConsumerSingleObserver observer = new ConsumerSingleObserver(resultAction, errorAction);
            request.subscribe(observer);
            cartonPresenter.disposables.add(observer);
        }

        // Runs only after recreation, once the list has been shown or its load started.
        if (savedInstanceState != null) {
            resumeUnlockedItem();
        }
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Each dialog flag is written only when that dialog was created; a missing flag reads as
        // false on restore.
        if (iapDialog != null) {
            outState.putBoolean(BUNDLE_KEY_IS_SHOW_CARTON_IAP_DIALOG, iapDialog.isShowing());
        }
        if (progressDialog != null) {
            outState.putBoolean(BUNDLE_KEY_IS_SHOW_PROGRESS_AI_DIALOG, progressDialog.isShowing());
        }

        // The position comes from the adapter, not from the selectedPosition field, so it reflects
        // the latest selection.
        outState.putInt(BUNDLE_KEY_SELECTED_POSITION, cartonAdapter.getSelectedPosition());
        outState.putBoolean(BUNDLE_KEY_IS_SHOW_LOCK_MASK, binding.containerProMask.getVisibility() == View.VISIBLE);
    }

    @Override
    public final void onDestroy() {
        // The reward helper belongs to the activity, so without removal it would keep calling this
        // fragment after destroy. Removal comes before super.onDestroy.
        final ToolsEditActivity activity = toolsActivity;

        final RewardAdsHelper rewardAdsHelper = activity.unlockStat;
        if (rewardAdsHelper != null) {
            rewardAdsHelper.onRewardListeners.remove(this);
            rewardAdsHelper.onFinishListeners.remove(this);
        }

        super.onDestroy();
    }

    @Override
    public boolean onBackPressed() {
        // While the AI progress dialog shows, the base class decides. An open IAP dialog is only
        // dismissed. In every other case handleBack runs, and the press counts as handled.
        if (progressDialog != null && progressDialog.isShowing()) {
            return super.onBackPressed();
        }

        if (iapDialog != null && iapDialog.isShowing()) {
            iapDialog.dismissWithCallback();
            return true;
        }

        handleBack();
        return true;
    }

    /**
     * 恢复已通过激励广告解锁的条目
     */
    public void resumeUnlockedItem() {
        // The presenter's pendingItem is preferred over currentItem. The reward is treated as
        // earned only when the item has an unlock id but no result, and the user is not Pro. Its
        // load state must also match, the helper's unlockId must equal the item's, and billing
        // must report that id as unlocked. The presenter then continues as if the reward callback
        // had come.
        CartonPresenter presenter = this.presenter;
        RewardAdsHelper rewardAdsHelper = toolsActivity.unlockStat;
        ContextWrapper context = localeContext;
        CartonItem item = presenter.pendingItem;
        if (item == null) {
            item = presenter.currentItem;
        }
        if (item != null && !TextUtils.isEmpty(item.mUnlockId) && rewardAdsHelper != null
                && !BillingHelper.getInstance(presenter.context).isPro()) {
            String unlockId = rewardAdsHelper.unlockId;
            if (item.mLoadState == -4 && !item.hasResultPath() && TextUtils.equals(unlockId, item.mUnlockId)
                    && BillingHelper.getInstance(context).isUnlocked(1, 7, unlockId)) {
                presenter.onRewardAdsCompleted(item.mUnlockId);
                getProgressDialog().updateTipVisibility(false);
            }
        }
    }

    /**
     * 注册事件
     */
    public final void registerListeners() {
        // getUnlockStat is called before unlockStat is read. When that field is null, nothing is
        // registered.
        toolsActivity.getUnlockStat();

        final ToolsEditActivity activity = toolsActivity;
        final RewardAdsHelper rewardAdsHelper = activity.unlockStat;
        if (rewardAdsHelper != null) {
            rewardAdsHelper.onRewardListeners.add(this);
            rewardAdsHelper.onFinishListeners.add(this);
        }
    }

    /**
     * 解锁广告条目
     */
    public final void unlockItem(CartonItem item, String unlockId) {
        // The helper's unlockId, itemId and groupId are set before the ad is shown. The reward
        // callbacks and resumeUnlockedItem compare against the helper's unlockId.
        // disableResponseAd is set even when no helper exists.
        registerListeners();

        final ToolsEditActivity activity = toolsActivity;

        final RewardAdsHelper rewardAdsHelper = activity.unlockStat;
        activity.disableResponseAd = true;
        if (rewardAdsHelper != null) {
            final String itemId = item.mItemId;
            final String groupId = item.mGroupId;
            rewardAdsHelper.adType = "ai_art";
            rewardAdsHelper.unlockId = unlockId;
            rewardAdsHelper.itemId = itemId;
            rewardAdsHelper.groupId = groupId;
            RewardAdsHelper.show(rewardAdsHelper, false, 6);
        }
    }

    /**
     * 显示IapFragment
     */
    public final void showProFragment(CartonItem item, String toolName) {
        // The event name is built from the item id; for example, id "a7" logs "ProAICartoon_a7".
        // The identify object carries the item, so the PurchasedEvent handler can start that item
        // after a purchase.
        Analytics.logEvent("ProAICartoon_" + item.mItemId);
        CartonProIdentify identify = new CartonProIdentify();
        identify.item = item;
        ProPageOpenerKt.showProPage(toolsActivity, toolName, identify, true);
    }

    public final void setCartonList(int selectPosition, @Nullable List data) {
        // The tab strip always goes back to its first tab here. scrollToItem can move it to the
        // selected item's tab afterwards.
        cartonAdapter.setNewData(data);
        tabAdapter.setNewData(new ArrayList<>(presenter.categories));
        tabAdapter.setSelectedPosition(0);

        // A nonzero selectPosition means a fresh choice: the first row is selected, the list
        // scrolls to the target, and the target is queued as pendingItem. For example,
        // selectPosition 5 with a row at 5 queues that row, and submitPendingItem sends it only if
        // the face state allows it now. With 0, the saved selectedPosition is selected instead and
        // scrolled into view when above 0.
        if (selectPosition != 0) {
            selectItem(0);
            CartonItem target = cartonAdapter.getItem(selectPosition);
            if (target != null) {
                scrollToItem(target, selectPosition);   // 滚动最新列表到刚选择的位置
                pendingItem = target;
                pendingItemPosition = selectPosition;
                submitPendingItem();
            }
        } else {
            selectItem(selectedPosition);
            if (selectedPosition > 0 && binding != null) {
                CartonItem restoredItem = cartonAdapter.getItem(selectedPosition);
                if (restoredItem != null) {
                    scrollToTab(restoredItem);
                    cartonLayoutManager.scrollToPositionInCenter(binding.recyclerCarton, selectedPosition, getViewLifecycleOwner());
                }
            }
        }
    }

    /**
     * 进行保存的选择
     */
    public final void onSaveCompleted(List saveItems, List<String> selectedImages) {
        // 上报保存success
        if (selectedImages != null && cartonAdapter != null) {
            // Each non-empty selected id is matched to the first adapter item with the same
            // mItemId, and that item is reported once.
            List<CartonItem> items = cartonAdapter.getData();
            if (items != null) {
                for (String itemId : selectedImages) {
                    if (TextUtils.isEmpty(itemId)) {
                        continue;
                    }
                    for (CartonItem item : items) {
                        if (item != null && TextUtils.equals(itemId, item.mItemId)) {
                            reportCartonEvent(item, "AIArtSave");
                            break;
                        }
                    }
                }
            }
        }
        // 人脸流程中首次进入结果页时上报
        if (faceFlowStarted && !resultPageReported) {
            resultPageReported = true;
            Analytics.logEvent(getContext(), "AIArtFlow_ManyFace", "ResultPage");
        }
        Bundle args = new Bundle();
        // A null selection still passes an empty id list to the save view.
        ArrayList<String> cartonIds = selectedImages != null ? new ArrayList<>(selectedImages) : new ArrayList<>();
        args.putStringArrayList("KEY_CARTOON_IDS", cartonIds);
        toolsActivity.openSaveView(saveItems, args, true, 31);
    }

    /**
     * 人脸检测完成后，根据人脸状态显示人脸选择界面或提交待处理条目。
     */
    public final void showPickFace() {
        // Does nothing without a binding, so facePickEnabled stays false and pending items keep
        // waiting.
        if (binding == null) {
            return;
        }
        facePickEnabled = true;
        CartonPresenter presenter = this.presenter;
        // The toast shows only when detection has finished and found no faces; the branch below
        // still runs.
        if (presenter.faceDetectionReady && ((List) presenter.faceState.data).isEmpty()) {
            CommonUtils.showCenterToast(
                    Toast.LENGTH_SHORT, getString(R.string.no_face));
        }
        NalBuffer faceState = presenter.faceState;
        // An empty or writable face state allows normal use: the list returns and any pending item
        // is submitted. Otherwise the face-select panel replaces the list, tabs and Pro bar, and
        // the IAP dialog is dismissed.
        if (faceState.isEmpty() || faceState.writable) {
            showCartonViews();
            submitPendingItem();
        } else {
            faceFlowStarted = true;
            Analytics.logEvent(getContext(), "AIArtFlow_ManyFace", "FaceSelect");
            // 切回原图条目
            CartonPresenter cartonPresenter = presenter;
            ArrayList cartonItems = cartonPresenter.cartonList;
            if (cartonItems != null && !cartonItems.isEmpty()) {
                CartonItem item = (CartonItem) cartonPresenter.cartonList.get(0);
                // The view switches back only when the first entry is the original and not already
                // current, so the result is not applied twice.
                if (item != null && item.isOriginal && cartonPresenter.currentItem != item) {
                    cartonPresenter.currentItem = item;
                    cartonPresenter.applyResult(item);
                    ((CartonFragmentBase) cartonPresenter.view).selectItem(0);
                }
            }
            binding.clPickFace.getRoot().setVisibility(View.VISIBLE);
            dismissIapDialog();
            binding.recyclerCarton.setVisibility(View.INVISIBLE);
            binding.recyclerCartonTab.setVisibility(View.INVISIBLE);
            binding.fragmentTopPro.getRoot().setVisibility(View.INVISIBLE);
            boolean enableBtn = presenter.faceState.flag >= 0;
            binding.clPickFace.tvPickFaceContinue.setEnabled(enableBtn);
        }
        // Runs in both branches; it does nothing until the preview animation has also finished.
        applyPreviewRect();
    }

    /**
     * The top bar's compare button (its check button, the only control the carton page shows
     * there) shows or goes; DelegatingCallback hides it while a result is being made.
     */
    public final void showCompareButton(boolean show) {
        binding.topView.setupStyle(4, 4, show ? 0 : 4);
    }

    /**
     * The selected item while a result is being made (DelegatingCallback's progress callback):
     * the list keeps it in view, as scrollToItem does.
     */
    public final void onItemSelected(@Nullable CartonItem item, int position) {
        scrollToItem(item, position);
    }

    /**
     * 滚动到指定的 Carton 条目。
     */
    public final void scrollToItem(@Nullable CartonItem item, int position) {
        // Scrolls only when the adapter holds an item equal to the given one at that position. For
        // example, position 3 with a two-item adapter or a different item there is stored as
        // pending and no scroll happens.
        if (binding == null || item == null) {
            return;
        }
        // 列表数据与目标条目一致时才滚动，否则先记录下来
        int n = 0;
        final BaseQuickAdapter adapter = cartonAdapter;
        if (adapter != null && position >= 0) {
            List<?> data = adapter.getData();
            if (data != null && position < data.size()) {
                n = item.equals(data.get(position)) ? 1 : 0;
            }
        }
        if (n == 0) {
            pendingScrollItem = item;
            pendingScrollPosition = position;
            return;
        }
        pendingScrollItem = null;
        pendingScrollPosition = -1;
        cartonLayoutManager.scrollToPositionInCenter(
                binding.recyclerCarton, position, getViewLifecycleOwner());
        scrollToTab(item);
    }

    /**
     * 重置选中的条目并通知列表刷新。
     */
    public final void selectItem(int newPosition) {
        // A negative position clears the selection: the top bar hides, and the feedback, if
        // present, hides too.
        CartonItem selectedItem = null;
        if (newPosition >= 0) {
            selectedItem = cartonAdapter.getItem(newPosition);
            if (selectedItem != null) {
                RedPointManager analytics = RedPointManager.instance;
                // Viewing an item removes its red point, and only that row is redrawn.
                if (analytics.isShowRedPoint(selectedItem, "AIGCRedPoint")) {
                    analytics.removeRedPoint(selectedItem, "AIGCRedPoint");
                    cartonAdapter.notifyItemChanged(newPosition);
                }
            }
        }

        cartonAdapter.setSelectedPosition(newPosition);

        if (newPosition >= 0) {
            // The top bar is shown only when the selected item already has a result.
            ViewUtils.setVisible(binding.topView, selectedItem != null && selectedItem.hasResultPath());
        } else {
            ViewUtils.setVisible(binding.topView, false);
        }

        if (feedbackHelper != null) {
            if (selectedItem != null && selectedItem.hasResultPath()) {
                feedbackHelper.showFeedback(selectedItem.mResult);
            } else {
                feedbackHelper.hideFeedback();
            }
            // Violation state is refreshed only when a feedback helper exists.
            refreshViolationState(selectedItem, newPosition);
        }
    }

    public final void refreshViolationState(@Nullable CartonItem item, int position) {
        if (item == null || feedbackHelper == null || cartonAdapter == null) return;

        boolean violation = false;
        // An item counts as violating when its result file has an EXIF UserComment tag or the
        // feedback store lists the path. A failed EXIF read is logged and treated as no tag. Items
        // without a result are reset to not violating.
        if (item.hasResultPath()) {
            ExpandFeedbackHelper helper = feedbackHelper;
            String result = item.mResult;
            if (result != null && result.length() != 0) {
                // 结果图带有 UserComment 或已记录为违规时视为违规
                boolean hasComment = false;
                try {
                    if (new ExifInterface(result).getAttribute("UserComment") != null) {
                        hasComment = true;
                    }
                } catch (Throwable e) {
                    Logger2.error("AiResultFeedbackHelper", "isServerViolation error", e);
                }
                violation = hasComment || helper.getStore().violationPaths.contains(result);
            }
        }
        // The row is redrawn only when the flag actually changes and the position is valid.
        if (item.mViolation == violation) return;

        item.mViolation = violation;
        if (position >= 0) {
            cartonAdapter.notifyItemChanged(position);
        }
    }

    public final void setProMaskVisible(boolean visible) {
        ViewUtils.setVisible(binding.containerProMask, visible);
    }

    public final void handleBack() {
        // 存在已生成结果的条目时，打开结果页
        CartonPresenter presenter = this.presenter;
        if (presenter.cartonList != null) {
            // Index 0 is skipped, so only later entries count. The first entry with a result opens
            // the result page once; when the page is already present, nothing more happens and
            // back stays disabled.
            for (int i = 1; i < presenter.cartonList.size(); i++) {
                if (((CartonItem) presenter.cartonList.get(i)).hasResultPath()) {
                    if (!ClassHelper.hasFragment(toolsActivity, ResultSaveFragment.class)) {
                        try {
                            ResultSaveFragment fragment = (ResultSaveFragment) Fragment.instantiate(getContext(), ResultSaveFragment.class.getName(), null);
                            CartonClickHandler callback = new CartonClickHandler(this, 0);
                            if (fragment.callback == null) {
                                fragment.callback = callback;
                            }
                            FragmentManager manager = toolsActivity.getSupportFragmentManager();
                            FragmentTransaction transaction = manager.beginTransaction();
                            transaction.add(R.id.top_fragment_container, fragment, ResultSaveFragment.class.getName());
                            transaction.addToBackStack(ResultSaveFragment.class.getName());
                            // commitAllowingStateLoss lets the page open even after the activity
                            // has saved its state; a failure is ignored.
                            transaction.commitAllowingStateLoss();
                        } catch (Exception e) {
                            // 打开结果页失败时忽略
                        }
                    }
                    return;
                }
            }
        }
        // 未有任何处理，退回主页
        toolsActivity.setBackEnabled(true);
    }

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The view may already be gone when the configuration changes.
        if (binding == null) return;

        // 配置变化后重新适配遮罩
        ViewUtils.adjustMaskLayout(getContext(), binding.aiGuidelineMask.getRoot());
    }

    /**
     * 滚动到指定的分组条目。
     */
    public final void scrollToTab(@Nullable CartonItem item) {
        final BaseQuickAdapter adapter = tabAdapter;
        if (adapter == null || item == null) {
            return;
        }
        // The item's mTabPosition must index the current tab data; for example, with 4 tabs a
        // value of 4 or -1 leaves the tab selection alone.
        int n = 0;
        List<?> data = adapter.getData();
        final int tabPosition = item.mTabPosition;
        if (data != null && tabPosition >= 0 && tabPosition < data.size()) {
            n = 1;
        }
        if (n == 0) {
            return;
        }
        tabAdapter.setSelectedPosition(tabPosition);
        if (tabLayoutManager != null) {
            tabLayoutManager.scrollToPositionInCenter(
                    binding.recyclerCartonTab, tabPosition, getViewLifecycleOwner());
        }
    }

    public final void reportCartonEvent(@Nullable CartonItem item, @NonNull String eventName) {
        // Original and unnamed items are not reported. The prefix depends on the item kind; for
        // example, a photoshoot item named "Sky" logs "Photoshoot_Sky".
        if (item == null || item.isOriginal || TextUtils.isEmpty(item.mItemName)) {
            return;
        }
        final String prefix = item.isPhotoshoot() ? "Photoshoot_" : "Cartoon_";
        Analytics.logEvent(getContext(), eventName, prefix + item.mItemName);
    }

    @Override
    public String getFragmentTag() {
        return "CartonFragment";
    }

    @Override
    public void onRewardAdsCompleted(String id, String itemId, String unitId) {
        // The IAP dialog is closed first, then the presenter unlocks by id, and the progress tip
        // is hidden.
        if (iapDialog != null && iapDialog.isShowing()) {
            iapDialog.dismissWithCallback();
        }
        presenter.onRewardAdsCompleted(id);
        getProgressDialog().updateTipVisibility(false);
    }

    @Override
    public void onRewardAdsShow(String id, String itemId, String unitId) {
        CartonPresenter presenter = this.presenter;
        // awaitingReward makes the pending item start once while an ad is on screen, even if this
        // callback fires again.
        if (!presenter.awaitingReward) {
            presenter.awaitingReward = true;
            presenter.startItemFunction(presenter.pendingItem);
        }
        getProgressDialog().updateTipVisibility(false);
    }

    @Override
    public void onRewardAdsRefuse(String id, String itemId, String unitId) {
        // After closing the dialog, the presenter decides what a refused ad means for this id.
        if (iapDialog != null && iapDialog.isShowing()) {
            iapDialog.dismissWithCallback();
        }
        CartonPresenter presenter = this.presenter;
        Logger2.log(3, "CartonPresenter", "onRewardAdsRefuse: ");
        if (presenter.adLoadTimes[1] >= 0L) {
            String adEvent = presenter.currentItem.mItemId + "_Ad";
            TextUtils.isEmpty(adEvent);
        }
        presenter.onAdRefused(id);
    }

    /**
     * 关闭 IAP 弹窗
     */
    public final void dismissIapDialog() {
        // Does nothing when the dialog was never created; it does not check whether the dialog is
        // showing.
        if (iapDialog != null) {
            iapDialog.dismissWithCallback();
        }
    }

    public final CartonIapFragment getIapDialog() {
        // Looks for a dialog the child FragmentManager already holds before creating one, so a
        // restored instance is reused. The dialog is not shown here.
        if (iapDialog == null) {
            iapDialog = (CartonIapFragment) getChildFragmentManager().findFragmentByTag(CartonIapFragment.class.getName());
            if (iapDialog == null) {
                iapDialog = new CartonIapFragment();
            }
        }
        return iapDialog;
    }

    public final AiProgressDialog getProgressDialog() {
        // The cancel listener is set only when the field is first filled, including when a
        // restored dialog is found.
        if (progressDialog == null) {
            progressDialog = (AiProgressDialog) getChildFragmentManager().findFragmentByTag(AiProgressDialog.class.getName());
            if (progressDialog == null) {
                progressDialog = new AiProgressDialog();
            }
            progressDialog.cancelListener = new CartonActionListener(this, 1);
        }
        return progressDialog;
    }

    public final void showCartonViews() {
        // The reverse of the face-select branch of showPickFace; it needs a live binding.
        binding.clPickFace.getRoot().setVisibility(View.GONE);
        binding.recyclerCarton.setVisibility(View.VISIBLE);
        binding.recyclerCartonTab.setVisibility(View.VISIBLE);
        binding.fragmentTopPro.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * 人脸状态就绪后提交待处理的条目。
     */
    public final void submitPendingItem() {
        // Both a pending item and a finished face pick are needed, and the face state must be
        // empty or writable. The pending fields are cleared before the presenter is called, so a
        // call made during selection does not submit the same item again.
        if (pendingItem != null && facePickEnabled) {
            NalBuffer faceState = presenter.faceState;
            if (faceState.isEmpty() || faceState.writable) {
                CartonItem item = pendingItem;
                int pos = pendingItemPosition;
                pendingItem = null;
                pendingItemPosition = -1;
                String aiType = item.mEventName;
                if (aiType != null) {
                    // The event carries the item's event name; for example, "x" logs "Click_x".
                    Analytics.logEvent(getContext(), "UpdatePopup", "Click_".concat(aiType));
                    currentAiType = aiType;
                }
                reportCartonEvent(item, "AIArtClick");
                presenter.selectItem(item, pos);
            }
        }
    }

    /**
     * 预览动画与人脸检测均就绪后，设置人脸选择区域。
     */
    public final void applyPreviewRect() {
        // Called from showPickFace and from the animation-finish event; only the later of the two
        // gets past this check. A FacePickHandler is created and its listener registered the first
        // time; later calls only update its preview rectangle.
        if (facePickEnabled && previewReady) {
            CartonPresenter presenter = this.presenter;
            Rect previewRect = touchControlView.getPreviewRect();
            NalBuffer faceState = presenter.faceState;
            if (presenter.graphicItem != null && !faceState.isEmpty() && !faceState.writable) {
                FacePickHandler handler = presenter.facePickHandler;
                if (handler == null) {
                    FacePickHandler newHandler = new FacePickHandler(presenter.context, faceState);
                    presenter.facePickHandler = newHandler;
                    newHandler.previewRect = previewRect;
                    newHandler.targetView = presenter.graphicItem;
                    ListenerRegistry2.getInstance().addListener(presenter.faceChangeListener);
                } else {
                    handler.previewRect = previewRect;
                }
                presenter.graphicItem.setRenderer(presenter.facePickHandler);
                ((ToolsBaseFragment) presenter.view).refreshSurface();
            }

            // 只有一张人脸时自动缩放到该人脸
            CartonPresenter cartonPresenter = presenter;
            Rect currentPreviewRect = touchControlView.getPreviewRect();
            NalBuffer currentFaceState = cartonPresenter.faceState;
            // faceZoomed makes the single-face zoom happen once. It needs a preview rectangle and
            // exactly one detected face.
            if (!cartonPresenter.faceZoomed && currentPreviewRect != null && ((List) currentFaceState.data).size() == 1) {
                cartonPresenter.faceZoomed = true;
                cartonPresenter.updateFaceFraming(currentPreviewRect, (Rect) ((List) currentFaceState.data).get(0), false);
            }
        }
    }

    /**
     * 绑定 IAP 弹窗的回调。
     */
    public final void bindIapDialog(@NonNull CartonIapFragment dialog) {
        // The background view hides while the IAP dialog is bound. The lifecycle observer and the
        // three callbacks route the dialog's state back to this fragment.
        binding.viewBg.setVisibility(View.INVISIBLE);
        dialog.getLifecycle().addObserver(new IapStateObserver(0, this, dialog));
        dialog.onDismissCallback = new CartonClickConsumer(this, 1);
        dialog.onLoadCallback = new CartonClickConsumer(this, 2);
        dialog.onFinishCallback = new CartonClickConsumer(this, 3);
    }

    /**
     * 分类数据变化后，同步保持列表与分组的选中状态。
     */
    public final void refreshCategories(ArrayList list) {
        // The old selection is found in the new list by equals; for example, an item selected at 2
        // that now sits at 5 stays selected at 5, and a missing item gives -1.
        int oldPosition = cartonAdapter.getSelectedPosition();
        List<CartonItem> oldData = cartonAdapter.getData();
        int tabIndex = -1;
        int newPosition;
        if (oldPosition >= 0 && oldPosition < oldData.size()) {
            newPosition = list.indexOf(oldData.get(oldPosition));
        } else {
            newPosition = -1;
        }
        cartonAdapter.setSelectedPosition(newPosition);
        String groupIds = null;
        BaseItemElement element;
        if (newPosition >= 0 && newPosition < list.size()) {
            element = (CartonItem) list.get(newPosition);
        } else {
            element = null;
        }
        XBaseAdapter adapter = tabAdapter;
        if (adapter != null) {
            int tabSelected = adapter.getSelectedPosition();
            // The current tab's groupIDs are kept so the same group stays selected even when tab
            // positions change.
            List<CartonCategory> categories = (List) tabAdapter.getData();
            if (categories != null && tabSelected >= 0 && tabSelected < categories.size()) {
                CartonCategory category = categories.get(tabSelected);
                if (category != null) {
                    groupIds = category.groupIDs;
                }
            }
            ArrayList newCategories = new ArrayList<>(presenter.categories);
            tabAdapter.setNewData(newCategories);
            if (newCategories.isEmpty()) {
                tabAdapter.setSelectedPosition(-1);
            } else {
                if (!TextUtils.isEmpty(groupIds)) {
                    for (int i = 0; i < newCategories.size(); i++) {
                        CartonCategory category = (CartonCategory) newCategories.get(i);
                        if (category != null && TextUtils.equals(category.groupIDs, groupIds)) {
                            tabIndex = i;
                            break;
                        }
                    }
                }
                // Without a group match, the selected item's tab is used, and any result out of
                // range falls back to the first tab.
                if (tabIndex < 0 && element != null) {
                    tabIndex = element.mTabPosition;
                }
                if (tabIndex < 0 || tabIndex >= newCategories.size()) {
                    tabIndex = 0;
                }
                tabAdapter.setSelectedPosition(tabIndex);
                CenterLayoutManager manager = tabLayoutManager;
                if (manager != null) {
                    RecyclerView recyclerCartonTab = binding.recyclerCartonTab;
                    manager.scrollToPositionInCenter(recyclerCartonTab, tabIndex, getViewLifecycleOwner());
                }
            }
        }
        // The selection was already set against the new list above; the diff then moves the
        // adapter from the old data to the new, and CartonScrollTask runs when it finishes.
        ListDiffUpdater updater = new ListDiffUpdater(cartonAdapter);
        updater.onFinished = new CartonScrollTask(this, 1);
        updater.dispatch(new List[]{oldData, list});
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PurchasedEvent event) {
        CartonPresenter presenter = this.presenter;
        CartonView view = (CartonView) presenter.view;
        // Only a Pro user gets the mask and surface lock lifted. When the purchase came from this
        // tool's Pro page for an item without a result, that item starts automatically. The Pro
        // image container is removed either way.
        if (BillingHelper.getInstance(presenter.context).isPro()) {
            presenter.refreshUnlockState();
            ((CartonFragmentBase) view).setProMaskVisible(false);
            UnlockState unlockState = presenter.unlockState;
            if (unlockState != null) {
                unlockState.showMask = false;
                ((ToolsBaseFragment) view).refreshSurface();
            }
            ProFromIdentify identify = event.mProFromIdentify;
            if (identify instanceof CartonProIdentify) {
                CartonItem item = ((CartonProIdentify) identify).item;
                if (!item.isOriginal && !item.hasResultPath()) {
                    presenter.autoProcess = true;
                    presenter.startItemFunction(item);
                }
            }
        }
        AppUtils3.removeFragmentByClass(toolsActivity, ProImageContainerFragment.class);
    }

    @Subscribe
    public void onFragmentSaveClosed(SaveFragmentCloseEvent event) {
        // Scrolling is deferred until the screen resumes when the activity has already saved its
        // state.
        if (toolsActivity.getSupportFragmentManager().isStateSaved()) {
            postWhenReady(new CartonScrollTask(this, 0));
            return;
        }
        cartonLayoutManager.smoothScrollToPosition(binding.recyclerCarton, new RecyclerView.State(), cartonAdapter.getSelectedPosition());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProCloseEvent event) {
        // The list is redrawn on every close. A Pro user gets unlock state and data reloaded;
        // otherwise, a Pro page opened for an ad unlock goes on to show the reward ad for that
        // item.
        cartonAdapter.notifyDataSetChanged();
        if (BillingHelper.getInstance(getContext()).isPro()) {
            presenter.refreshUnlockState();
            presenter.reloadData();
            return;
        }
        ProFromIdentify identify = event.mProFromIdentify;
        if (identify instanceof CartonAdIdentify) {
            CartonItem item = ((CartonAdIdentify) identify).item;
            unlockItem(item, item.mUnlockId);
        }
    }

    @Subscribe
    public void onEvent(AnimaFinishEvent event) {
        // A closing animation is ignored; otherwise the preview counts as ready.
        if (event.mClose) {
            return;
        }
        previewReady = true;
        applyPreviewRect();
    }

    /** Whether the shown result carries the watermark (non-Pro result of unlock type 2). */
    public boolean watermarkVisible;

    public final void setWatermarkVisible(boolean visible) {
        // The surface is redrawn only when the value changes.
        if (watermarkVisible == visible) return;
        watermarkVisible = visible;
        refreshSurface();
    }

    /**
     * Runs action once the screen is resumed again (at once when it already is), e.g. after a
     * fragment transaction that came while the state was saved.
     */
    public final void postWhenReady(final Runnable action) {
        // The observer removes itself on the first resume so the action runs once, and on destroy
        // it is dropped without running the action.
        final androidx.lifecycle.Lifecycle lifecycle = getLifecycle();
        if (lifecycle.getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) {
            action.run();
            return;
        }
        lifecycle.addObserver(new androidx.lifecycle.LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull androidx.lifecycle.LifecycleOwner source,
                    @NonNull androidx.lifecycle.Lifecycle.Event event) {
                if (event == androidx.lifecycle.Lifecycle.Event.ON_RESUME) {
                    lifecycle.removeObserver(this);
                    action.run();
                } else if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) {
                    lifecycle.removeObserver(this);
                }
            }
        });
    }
}
