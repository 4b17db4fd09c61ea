/*
 * Runs the photo-enhance tool page. The user picks a function in a horizontal menu,
 * EnhancePresenter runs it on the first file path passed in, and an EnhanceCompareView laid over
 * the page shows the result. A user without pro must first unlock the current function, either
 * through a reward ad from the activity's unlockStat helper, which calls back here, or through a
 * carton dialog. EventBus events for the pro page closing or for a purchase then resume the
 * pending work. Unlock keys, the ad-on-resume flag and compare view visibility survive recreation
 * through the saved Bundle.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.event.ProCloseEvent;
import com.bravonex.pridavio.data.event.PurchasedEvent;
import com.bravonex.pridavio.data.itembean.enhance.EnhanceMenuItem;
import com.bravonex.pridavio.data.itembean.tools.CartonItem;
import com.bravonex.pridavio.data.video.VideoFileInfo;
import com.bravonex.pridavio.databinding.ActivityEditBinding;
import com.bravonex.pridavio.databinding.FragmentToolsEnhanceBinding;
import com.bravonex.pridavio.ui.activity.tools.ToolsEditActivity;
import com.bravonex.pridavio.ui.adapter.recyclerview.EnhanceMenuAdapter;

import lornenor.pictureeditor.photoeditor.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment adds itself to unlockStat's finish and reward listener lists, so onDestroy must
 * take it out again.
 */
public class EnhanceFragment extends ToolsBaseFragment<FragmentToolsEnhanceBinding,
        EnhanceView, EnhancePresenter> implements EnhanceView,
        EditorCallback, RewardAdsListener, BoundsListener {
    /**
     * Null until getProgressFragment creates it or finds it by tag. handleBackPress treats a null
     * field as no run on screen.
     */
    public ProgressAiDialog progressFragment;
    /**
     * After recreation it is found again by its class-name tag and then rebound, so that its
     * callbacks reach this instance.
     */
    public CartonIapDialog adFragment;
    public EnhanceMenuAdapter enhanceMenuAdapter;

    /**
     * Built in code in onViewCreated rather than from the layout. It is null before that, which
     * onDestroyView and onBoundsChanged check for.
     */
    public EnhanceCompareView compareView;

    /**
     * Holds one key per function category, looked up through getEnhanceInfo. It is saved as a
     * Serializable, and on restore its available keys refill the presenter's supportedFunctions.
     */
    public ArrayList<CacheKey2> idGenerators = new ArrayList<>(4);

    /**
     * Set by showEnhanceDialog when the function was locked. On a ProCloseEvent for a non-pro user
     * it decides whether a reward ad follows.
     */
    public boolean resumeShowAd;
    /**
     * The menu position that applySelectedMenu returns to. Any value outside the adapter's range
     * falls back to 0.
     */
    public int selectedIndex = 0;
    /**
     * Read from the GalleryType argument, with 0 as the default, and passed to saveAndOpenGallery
     * when the page is left.
     */
    public int galleryType = 0;

    /**
     * The menu item that is waiting on an unlock. While it is set, closing the pro page as a
     * non-pro user reopens the carton dialog for it. Every pro branch of the ProCloseEvent handler
     * clears it.
     */
    public EnhanceMenuItem selectedMenuItem;


    private static final String ARG_GALLERY_TYPE = "GalleryType";

    @Override
    public final HasRootView createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        // attachToRoot is false because the fragment framework adds the returned view itself.
        return FragmentToolsEnhanceBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public final View getTopView() {
        // Returns null once the binding has been released.
        return binding == null ? null : ((FragmentToolsEnhanceBinding) binding).btnBack;
    }

    @Override
    public final PresenterView createPresenter(BaseMvpFragment toolsResultUtil) {
        return new EnhancePresenter(this);
    }

    @Override
    public final String getFragmentTag() {
        return "EnhanceFragment";
    }

    /**
     * Undoes the listener registration done in onViewCreated and showRewardAd. Without it, the
     * activity's helper would keep calling back into a destroyed fragment.
     */
    @Override
    public final void onDestroy() {
        if (toolsActivity.unlockStat != null) {
            toolsActivity.unlockStat.onFinishListeners.remove(this);
            toolsActivity.unlockStat.onRewardListeners.remove(this);
        }
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        ListenerRegistry2.getInstance().removeListener(this);
        if (compareView != null) {
            // Clears the shared ContainerItem's renderer only when it is still the compare view's
            // photoListener, so a renderer installed by another page is left alone.
            ContainerItem handle = (ContainerItem) ServiceState.getInstance(compareView.context).primary;
            if (compareView.photoListener != null && handle != null && handle.mRenderer == compareView.photoListener) {
                handle.setRenderer(null);
            }
        }
        super.onDestroyView();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written only when a dialog exists. The restore reads it with false as the default.
        if (progressFragment != null) {
            outState.putBoolean("isShowProgressDialog", progressFragment.isAdded());
        }
        outState.putSerializable("mIdGenerators", idGenerators);
        outState.putBoolean("mResumeShowAd", resumeShowAd);
        // Read back in onViewCreated and handed to PostAction.
        outState.putBoolean("EnhanceCompareViewVisible", compareView != null && compareView.getVisibility() == View.VISIBLE);
    }

    @Override
    public final int getContentHeight() {
        return (int) localeContext.getResources().getDimension(R.dimen.edit_fragment_rvItem_height_134);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        boolean savedCompareViewVisible = false;
        if (savedInstanceState != null) {
            // A progress dialog restored by the fragment manager is found by tag and closed, not
            // shown again. onActivityCreated may restart the run instead.
            if (savedInstanceState.getBoolean("isShowProgressDialog", false)) {
                progressFragment = getProgressFragment();
                progressFragment.dismissDialog();
            }
            resumeShowAd = savedInstanceState.getBoolean("mResumeShowAd");
            // Unchecked cast of the list saved in onSaveInstanceState. When it is absent, the
            // fresh empty list is kept.
            ArrayList<CacheKey2> ids = (ArrayList<CacheKey2>) savedInstanceState.getSerializable("mIdGenerators");
            if (ids != null) {
                idGenerators = ids;
            }
            savedCompareViewVisible = savedInstanceState.getBoolean("EnhanceCompareViewVisible");
        }

        Bundle args = getArguments();
        if (args != null) {
            galleryType = args.getInt(ARG_GALLERY_TYPE, 0);
        }

        compareView = new EnhanceCompareView(view.getContext());
        compareView.setId(R.id.addedView);

        compareView.setOnEnhanceViewPercentChangeListener(new ViewEventAdapter(this));
        compareView.setOnViewChange(new DispatchRunnable(2, this));

        contentLayout = (ViewGroup) view;
        // The two -1 values are MATCH_PARENT, so the compare view covers the whole root. This cast
        // needs the root to be a ViewGroup.
        contentLayout.addView(compareView, -1, -1);

        boolean finalSavedCompareViewVisible = savedCompareViewVisible;
        // Posted so that it runs after the compare view is laid out, carrying the restored
        // visibility in.
        compareView.post(new PostAction(this, finalSavedCompareViewVisible, 2));

        // The pro badge and its top background show only for non-pro users. The marquee also needs
        // the promotion config to allow it.
        ViewUtils.setVisible(((FragmentToolsEnhanceBinding) binding).imgPro, !BillingHelper.getInstance(localeContext).isPro());
        ViewUtils.setVisible(((FragmentToolsEnhanceBinding) binding).bgProTop, !BillingHelper.getInstance(localeContext).isPro());
        if (!BillingHelper.getInstance(localeContext).isPro()) {
            if (binding != null && PromotionConfigHolder.isPromotionEnabled() && PromotionConfigHolder.canShowMarquee(binding.marqueeTextview)) {
                ViewUtils.setVisible(((FragmentToolsEnhanceBinding) binding).marqueeTextview, true);
            }
        }

        // requireArguments throws when there are no arguments, and get(0) throws on a null or
        // empty list, so the page needs at least one path. Only the first path becomes the
        // presenter's request.
        List<String> arguments = requireArguments().getStringArrayList("Key.Edit.File.Paths");
        final EnhancePresenter enhancePresenter = (EnhancePresenter) presenter;
        enhancePresenter.lastRequest = arguments.get(0);

        binding.ivCompareOrigin.setOnTouchListener(new TouchDispatcher(2, this));

        ((FragmentToolsEnhanceBinding) binding).ivEyes.setOnClickListener(new ClickDispatcher(10, this));

        ((FragmentToolsEnhanceBinding) binding).btnBack.setOnClickListener(new EnhanceMenuClickListener(this, 1));

        ((FragmentToolsEnhanceBinding) binding).ivSave.setOnClickListener(new EnhanceMenuClickListener(this, 2));

        ((FragmentToolsEnhanceBinding) binding).imgPro.setOnClickListener(new EnhanceMenuClickListener(this, 3));

        EnhanceMenuAdapter adapter = new EnhanceMenuAdapter(Objects.requireNonNull(localeContext));
        // -1 means that no menu item is marked for retry at the start.
        adapter.setRetryPosition(-1);
        enhanceMenuAdapter = adapter;

        List list = EnhanceMenuItem.defaultList();
        enhanceMenuAdapter.setNewData(list);
        // Position 0 is selected first, matching the default selectedIndex.
        enhanceMenuAdapter.setSelectedPosition(0);

        ((FragmentToolsEnhanceBinding) binding).rvEnhanceMenu.setLayoutManager(new LinearLayoutManager(localeContext, LinearLayoutManager.HORIZONTAL, false));
        ((FragmentToolsEnhanceBinding) binding).rvEnhanceMenu.setAdapter(enhanceMenuAdapter);
        enhanceMenuAdapter.setOnItemClickListener(new ViewEventAdapter(this));
        enhanceMenuAdapter.setOnItemChildClickListener(new ViewEventAdapter(this));

        // For a non-pro user the fragment joins the helper's listener lists and preloads a reward
        // ad for the default function tag before any click.
        if (!BillingHelper.getInstance(localeContext).isPro()) {
            toolsActivity.getUnlockStat();
            if (toolsActivity.unlockStat != null) {
                toolsActivity.unlockStat.onFinishListeners.add(this);
                toolsActivity.unlockStat.onRewardListeners.add(this);
            }
            // disableResponseAd is set to true before each ad call in this class.
            toolsActivity.disableResponseAd = true;
            if (toolsActivity.unlockStat != null) {
                toolsActivity.unlockStat.setAdParams("", "gfpgan", "gfpgan", null);
                toolsActivity.unlockStat.loadAd();
            }
        }
    }

    @Override
    public final boolean needsInsets() {
        return true;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // On a fresh start the compare buttons stay hidden until updateCompareView shows them.
        if (savedInstanceState == null) {
            ViewUtils.setVisible(((FragmentToolsEnhanceBinding) binding).ivCompareOrigin, false);
            ViewUtils.setVisible(((FragmentToolsEnhanceBinding) binding).ivEyes, false);
            VideoFileInfo videoInfo = (VideoFileInfo) requireArguments().getParcelable("GallerySelectVideo");
            if (videoInfo != null && videoInfo.getDuration() > 1000) {
                setVideoEnabled(false);
            }
        }

        if (savedInstanceState != null) {
            adFragment = (CartonIapDialog) getChildFragmentManager().findFragmentByTag(CartonIapDialog.class.getName());
            bindAdFragment(adFragment);
            // Skipped when there is no helper or the presenter's status is 1. Each available saved
            // key puts its category back into supportedFunctions; for example, an available key
            // for the default tag re-adds that tag. If the current function's key is available,
            // the run restarts on lastRequest with the tips hidden.
            if (toolsActivity.unlockStat != null && ((EnhancePresenter) presenter).status != 1) {
                for (CacheKey2 generator : idGenerators) {
                    if (generator.isAvailable()) {
                        String category = generator.category;
                        HashSet<String> tags = presenter.supportedFunctions;
                        if (!TextUtils.isEmpty(category)) {
                            tags.add(category);
                        }
                    }
                }
                CacheKey2 enhanceInfo = getEnhanceInfo();
                if (enhanceInfo.isAvailable()) {
                    getProgressFragment().setTipVisible(false);
                    ((EnhancePresenter) presenter).startEnhance(((EnhancePresenter) presenter).lastRequest);
                }
            }
        }
    }


    /**
     * When the current function is locked, this records whether an ad should follow the pro page
     * and cancels the pending reward ad. The pro page opens in either case.
     */
    public final void showEnhanceDialog(boolean showAdOnResume, boolean immediate) {
        if (!((EnhancePresenter) presenter).canUseFunction(((EnhancePresenter) presenter).currentFunction)) {
            resumeShowAd = showAdOnResume;
            toolsActivity.disableResponseAd = true;
            if (toolsActivity.unlockStat != null) {
                toolsActivity.unlockStat.cancelAd();
            }
        }
        ProPageOpenerKt.showProPage(toolsActivity, "enhance dialog", null, immediate);
    }


    /**
     * Lookup order: first the field, then an instance restored by the fragment manager under the
     * class-name tag, and only then a new dialog. A new dialog gets the default function argument,
     * four tip strings and a tipIndex of -1.
     */
    public final ProgressAiDialog getProgressFragment() {
        if (progressFragment == null) {
            progressFragment = (ProgressAiDialog) getChildFragmentManager().findFragmentByTag(ProgressAiDialog.class.getName());
            if (progressFragment == null) {
                progressFragment = new ProgressAiDialog();

                Bundle bundle = new Bundle();
                bundle.putString("ARGUMENTS_FUNCTION", "gfpgan");
                bundle.putBoolean("ARGUMENTS_NEED_BACK", false);
                progressFragment.setArguments(bundle);

                ArrayList<Integer> tips = new ArrayList<>();
                tips.add(R.string.ai_processing);
                tips.add(R.string.enhance_process_tip2);
                tips.add(R.string.enhance_process_tip3);
                tips.add(R.string.enhance_process_tip4);
                progressFragment.tipList.clear();
                progressFragment.tipList.addAll(tips);
                progressFragment.tipIndex = -1;
            }
        }

        // The listeners are set whenever backClickListener is missing, which covers both a new
        // dialog and a restored one. All three are set together, so this one null check stands for
        // all of them.
        if (progressFragment.backClickListener == null) {
            progressFragment.cancelListener = new EnhanceMenuClickListener(this, 0);
            progressFragment.purchaseListener = new EnhanceMenuClickListener(this, 4);
            progressFragment.backClickListener = new EnhanceMenuClickListener(this, 5);
        }

        return progressFragment;
    }


    @Override
    public final boolean onBackPressed() {
        handleBackPress();
        return true;
    }

    public final void handleBackPress() {
        // While processing, back only closes the progress dialog and cancels the task
        if (progressFragment != null && progressFragment.isAdded()) {
            progressFragment.dismissDialog();
            ((EnhancePresenter) presenter).onCancelClicked(false);
        } else {
            // With no run on screen, back saves the work and opens the gallery of galleryType.
            toolsActivity.saveAndOpenGallery(galleryType);
        }
    }

    /**
     * Shows or hides the compare buttons, redraws the photo, and picks the eye icon from whether
     * the compare line is on.
     */
    public final void updateCompareView(boolean showCompair) {
        ViewUtils.setVisible(((FragmentToolsEnhanceBinding) binding).ivCompareOrigin, showCompair);
        ViewUtils.setVisible(((FragmentToolsEnhanceBinding) binding).ivEyes, showCompair);
        boolean showEyes = compareView.getShowCompaireLine();
        compareView.setShowCompairLine(showEyes);

        refreshSurface();

        ((FragmentToolsEnhanceBinding) binding).ivEyes.setImageResource(showEyes ? R.drawable.icon_eyes_on : R.drawable.icon_eyes_off);
    }

    /**
     * Registers again for the helper's callbacks, then fills the helper from the current
     * function's key: unlockId is the key's uniqueKey and itemId is its category. Without a
     * helper, no ad is shown.
     */
    public final void showRewardAd() {
        Logger2.log(3, "EnhanceFragment", "showAd: ");
        toolsActivity.getUnlockStat();
        if (toolsActivity.unlockStat != null) {
            toolsActivity.unlockStat.onFinishListeners.add(this);
            toolsActivity.unlockStat.onRewardListeners.add(this);
        }
        RewardAdsHelper helper = toolsActivity.unlockStat;
        toolsActivity.disableResponseAd = true;
        if (helper != null) {
            CacheKey2 enhanceInfo = getEnhanceInfo();
            helper.adType = "enhance";
            helper.unlockId = enhanceInfo.uniqueKey;
            helper.itemId = enhanceInfo.category;
            helper.groupId = null;
            RewardAdsHelper.show(helper, false, 6);
        }
    }

    /**
     * Reapplies selectedIndex; for example, 5 with 3 menu items becomes 0. A none item resets
     * intensity to 1.0 and hides the compare view and its buttons. Any other item only sets
     * currentFunction and starts no run.
     */
    public final void applySelectedMenu() {
        if (enhanceMenuAdapter != null) {

            int selectedPos = selectedIndex;
            if (selectedPos < 0 || selectedPos >= enhanceMenuAdapter.getItemCount()) {
                selectedPos = 0;
            }
            EnhanceMenuItem item = (EnhanceMenuItem) enhanceMenuAdapter.getItem(selectedPos);
            if (item == null) return;

            enhanceMenuAdapter.setSelectedPosition(selectedPos);
            if (item.isNone()) {
                ((EnhancePresenter) presenter).setIntensity(1.0f);
                ViewUtils.setVisible(compareView, false);
                ViewUtils.setVisible(((FragmentToolsEnhanceBinding) binding).ivCompareOrigin, false);
                ViewUtils.setVisible(((FragmentToolsEnhanceBinding) binding).ivEyes, false);
            } else {
                ((EnhancePresenter) presenter).currentFunction = item.getFunctionTag();
            }
        }
    }

    /**
     * Showing the dialog first reapplies its stored progress, then adds it to the child fragment
     * manager.
     */
    public final void updateProgress(boolean show) {
        ProgressAiDialog fragment = getProgressFragment();
        if (show) {
            fragment.setProgress(fragment.progress);
            fragment.addProgressDialog(getChildFragmentManager());
        } else {
            fragment.dismissDialog();
        }
    }

    /** The page's loading is its progress page: a run's success (TaskRunnable 15) hides it. */
    @Override
    public void showLoading(boolean show) {
        updateProgress(show);
    }

    /**
     * Pro user with a function selected: a result already cached for the tag is applied at once;
     * with no network a toast is shown; otherwise a run starts on lastRequest. Non-pro user: a
     * pending item reopens the carton dialog; otherwise a reward ad may follow, and then the menu
     * selection is reapplied.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProCloseEvent event) {
        if (BillingHelper.getInstance(localeContext).isPro()) {
            EnhanceMenuItem menuItem = null;
            if (enhanceMenuAdapter != null) {
                menuItem = (EnhanceMenuItem) enhanceMenuAdapter.getItem(enhanceMenuAdapter.getSelectedPosition());
            }
            if (menuItem != null && !menuItem.isNone()) {
                EnhancePresenter enhancePresenter = (EnhancePresenter) presenter;
                String functionTag = menuItem.getFunctionTag();
                if (!TextUtils.isEmpty(functionTag)) {
                    // Reuse a result already produced for this function
                    String resultPath = (String) enhancePresenter.resultsByFunction.get(functionTag);
                    if (!TextUtils.isEmpty(resultPath)) {
                        enhancePresenter.currentFunction = functionTag;
                        enhancePresenter.applyResult(resultPath);
                        selectedMenuItem = null;
                        return;
                    }
                }
                if (!StringUtils.isNetworkAvailable(localeContext)) {
                    CommonUtils.showToast(0, localeContext.getString(R.string.hair_loading_failed));
                    selectedMenuItem = null;
                    return;
                }
                ((EnhancePresenter) presenter).currentFunction = menuItem.getFunctionTag();
                EnhancePresenter enhancePresenter2 = (EnhancePresenter) presenter;
                enhancePresenter2.startEnhance(enhancePresenter2.lastRequest);
            }
            selectedMenuItem = null;
            return;
        }

        if (selectedMenuItem != null) {
            startEnhanceAd(selectedMenuItem);
        } else {
            final EnhancePresenter enhancePresenter = (EnhancePresenter) presenter;
            int status = enhancePresenter.status;
            // Example: resumeShowAd true, status 1 and the function still locked leads to
            // showRewardAd. A status of 0, -1 or -2 never shows an ad here.
            if (resumeShowAd && status != 0 && status != -1 && status != -2 && !enhancePresenter.canUseFunction(enhancePresenter.currentFunction)) {
                showRewardAd();
            }
            applySelectedMenu();
        }
    }

    /**
     * After a purchase this resumes the presenter's pending action, hides the pro UI, dismisses
     * the carton dialog, rebinds every menu item, cancels the reward ad and reapplies the
     * selection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PurchasedEvent event) {
        EnhancePresenter enhancePresenter = (EnhancePresenter) presenter;
        // The flag passed is true when the presenter's timing has not started.
        enhancePresenter.runPendingAction(!enhancePresenter.timingStarted);
        if (binding != null) {
            ((FragmentToolsEnhanceBinding) binding).imgPro.setVisibility(View.GONE);
            ((FragmentToolsEnhanceBinding) binding).bgProTop.setVisibility(View.GONE);
        }

        if (adFragment != null) {
            // The event may arrive after the fragment's state was saved, when a plain dismiss
            // would throw.
            adFragment.dismissAllowingStateLoss();
        }

        if (enhanceMenuAdapter != null) {
            enhanceMenuAdapter.notifyDataSetChanged();
        }

        toolsActivity.disableResponseAd = true;
        if (toolsActivity.unlockStat != null) {
            toolsActivity.unlockStat.cancelAd();
        }

        applySelectedMenu();
    }


    @Override
    public final void onBoundsChanged(ImageSize photoSize, Rect outRect) {
        if (compareView != null) {
            compareView.setViewport(outRect);
        }
    }

    @Override
    public final void onRewardAdsShow(String s, String s1, String s2) {
        // Callbacks are ignored while the fragment is being removed or is detached.
        if (!isRemoving() && !isDetached()) {
            getProgressFragment().setTipVisible(false);
        }
    }

    /**
     * When a reward is earned, the category reported by the helper goes into supportedFunctions,
     * and then the pending action resumes as it does after a purchase.
     */
    @Override
    public final void onRewardAdsCompleted(String s, String category, String s2) {
        if (isRemoving() || isDetached()) return;
        getProgressFragment().setTipVisible(false);
        EnhancePresenter enhancePresenter = (EnhancePresenter) presenter;
        Logger2.log(3, "EnhancePresenter", "onRewardAdsCompleted: tag=" + category);
        if (!TextUtils.isEmpty(category)) {
            enhancePresenter.supportedFunctions.add(category);
        }
        enhancePresenter.runPendingAction(!enhancePresenter.timingStarted);
    }

    /**
     * When the ad is declined, the presenter's enhance state is reset with true.
     */
    @Override
    public final void onRewardAdsRefuse(String adType, String category, String id) {
        EnhancePresenter enhancePresenter = (EnhancePresenter) presenter;
        Logger2.log(3, "EnhancePresenter", "onRewardAdsRefuse: ");
        if (enhancePresenter.timings[1] >= 0L) {
            ArrayList events = Analytics.resumedPages;
            TextUtils.isEmpty("_Ad");
        }
        enhancePresenter.resetEnhance(true);
    }

    /**
     * States -1 and -2 hide the compare view. If selectedIndex is 0 and the selected item is a
     * real function, its position becomes the menu's retry mark; for example, a function at
     * position 2 gives a retry position of 2. Otherwise the mark is cleared and the menu is
     * reapplied. State 1 shows the compare view. Any other state hides it. Both of these last
     * cases clear the mark.
     */
    public final void onAdStateChange(int state) {
        if (state == -2 || state == -1) {
            // The host must be a ToolsEditActivity. Every branch sets the same background colour
            // on its ad layout.
            HasRootView activityBinding = ((ToolsEditActivity) host).binding;
            if (activityBinding != null) {
                ((ActivityEditBinding) activityBinding).appAdLayout.setBackgroundColor(855638016);
            }
            ViewUtils.setVisible(compareView, false);
            if (enhanceMenuAdapter != null) {
                int selectedPos = enhanceMenuAdapter.getSelectedPosition();
                EnhanceMenuItem selectItem = null;
                if (selectedPos >= 0) {
                    selectItem = (EnhanceMenuItem) enhanceMenuAdapter.getItem(selectedPos);
                }
                if (selectedIndex != 0 || selectItem == null || selectItem.isNone()) {
                    enhanceMenuAdapter.setRetryPosition(-1);
                    applySelectedMenu();
                } else {
                    enhanceMenuAdapter.setRetryPosition(selectedPos);
                }
            }
        } else if (state == 1) {
            HasRootView activityBinding = ((ToolsEditActivity) host).binding;
            if (activityBinding != null) {
                ((ActivityEditBinding) activityBinding).appAdLayout.setBackgroundColor(855638016);
            }
            ViewUtils.setVisible(compareView, true);
            if (enhanceMenuAdapter != null) {
                enhanceMenuAdapter.setRetryPosition(-1);
            }
        } else {
            HasRootView activityBinding = ((ToolsEditActivity) host).binding;
            if (activityBinding != null) {
                ((ActivityEditBinding) activityBinding).appAdLayout.setBackgroundColor(855638016);
            }
            ViewUtils.setVisible(compareView, false);
            if (enhanceMenuAdapter != null) {
                enhanceMenuAdapter.setRetryPosition(-1);
            }
        }
    }

    /**
     * Falls back to the default tag when there is no presenter or its currentFunction is null or
     * empty. The category fills both name arguments, and idGenerators is the list that is saved
     * with the page.
     */
    public final CacheKey2 getEnhanceInfo() {
        String category = "gfpgan";
        if (presenter != null) {
            category = ((EnhancePresenter) presenter).currentFunction;
        }
        if (TextUtils.isEmpty(category)) {
            category = "gfpgan";
        }
        return CacheKeyCompanion.getOrCreate(category, category, idGenerators);
    }

    /**
     * Ignores null. The two CartonCallbacks, numbered 0 and 1, and the close consumer capture this
     * fragment and the dialog.
     */
    public final void bindAdFragment(CartonIapDialog dialog) {
        if (dialog == null) return;
        dialog.getPresenter().onLoadCallback = new CartonCallback(this, dialog, 0);
        dialog.getPresenter().onFinishCallback = new CartonCallback(this, dialog, 1);
        dialog.getPresenter().onCloseCallback = new ActionConsumer(3, this);
    }

    /**
     * Remembers the item for the ProCloseEvent handler, builds a carton item keyed by the current
     * function's uniqueKey with the item's animation, and shows the dialog. proEnabled and the
     * callbacks are set only when the field was null.
     */
    public final void startEnhanceAd(EnhanceMenuItem menuItem) {
        selectedMenuItem = menuItem;

        CartonItem item = new CartonItem();
        item.mLocalType = 1;
        item.mUnlockType = 1;
        item.mUnlockId = getEnhanceInfo().uniqueKey;
        item.mIconPath = "ad_enhance_photo";
        item.mAnimationPath = menuItem.getAnimationPath();
        item.mImageAssetFolder = "enhance/images";
        item.mDimensionRatio = "1:1";
        item.waitForAd = true;
        if (adFragment == null) {
            adFragment = (CartonIapDialog) getChildFragmentManager().findFragmentByTag(CartonIapDialog.class.getName());
            if (adFragment == null) {
                adFragment = new CartonIapDialog();
            }
            adFragment.getPresenter().proEnabled = true;
            bindAdFragment(adFragment);
        }
        adFragment.showCartonIapDialog(item, getChildFragmentManager());
    }

    /**
     * The lock check reads the presenter's currentFunction, not the clicked item's tag. If the
     * function is unlocked and the device is online, a run starts on lastRequest. Offline, a toast
     * is shown and the menu is reapplied so the selection snaps back.
     */
    public final void onMenuItemClick(EnhanceMenuItem menuItem) {
        EnhancePresenter enhancePresenter = ((EnhancePresenter) presenter);
        if (!enhancePresenter.canUseFunction(enhancePresenter.currentFunction)) {
            startEnhanceAd(menuItem);
        } else {
            EnhancePresenter enhancePresenter2 = ((EnhancePresenter) presenter);
            if (StringUtils.isNetworkAvailable(enhancePresenter2.context)) {
                enhancePresenter2.startEnhance(enhancePresenter2.lastRequest);
            } else {
                CommonUtils.showToast(0, enhancePresenter2.context.getString(R.string.hair_loading_failed));
                ((EnhanceFragment) (EnhanceView) enhancePresenter2.view).applySelectedMenu();
            }
        }
    }


    /** The page's root: the compare view is laid over it. */
    public ViewGroup contentLayout;

    /** False for a picked video longer than a second: the page then works on its first frame only. */
    public boolean videoEnabled = true;

    public final void setVideoEnabled(boolean enabled) {
        this.videoEnabled = enabled;
    }

    /** The run's state as the page shows it (onAdStateChange): 1 done, -1 failed, -2 cancelled. */
    public final void setProcessState(int state) {
        onAdStateChange(state);
    }

    /** After the compare line was switched on or off: the compare view and the photo are drawn again. */
    public final void updateUi() {
        if (compareView != null) {
            compareView.invalidate();
        }
        refreshSurface();
    }

    /** The compare divider moved (the intensity follows it): the photo is drawn again. */
    public final void applyEnhance() {
        refreshSurface();
    }
}
