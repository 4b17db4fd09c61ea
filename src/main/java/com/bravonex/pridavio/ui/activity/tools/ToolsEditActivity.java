/*
 * Editing screen for the single-image tools that restores or starts an edit session and wires back
 * handling, clicks and touch control. It hands work to ToolsEditPresenter, which holds the preview
 * bitmap and the shared ServiceState. On a back press, a fragment may consume it, or it is ignored
 * while loading, or the screen leaves for the main gallery when nothing can be undone; otherwise a
 * FullScreenFragment is added. Rewarded-ad unlock state lives in unlockStat and survives
 * recreation through onSaveInstanceState and onCreate. onResume sends the user back to the gallery
 * when storage permission is gone or the edited image file no longer exists.
 */
package com.bravonex.pridavio.ui.activity.tools;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.event.PurchasedEvent;
import com.bravonex.pridavio.data.itembean.base.BaseItemElement;
import com.bravonex.pridavio.databinding.ActivityEditBinding;

import lornenor.pictureeditor.photoeditor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityHolder;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import unnamed.AppUtils3;
import unnamed.BackForwardManager;
import unnamed.Animator2;
import unnamed.ClassHelper;
import unnamed.CohortAnalytics;
import unnamed.CommonUtils;
import unnamed.DelegatingHolder2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import unnamed.Analytics;
import org.greenrobot.eventbus.Subscribe;
import androidx.fragment.app.FragmentManager;
import unnamed.FullScreenFragment;
import unnamed.GridImageItem;
import unnamed.GestureSurface;
import unnamed.HasRootView;
import unnamed.ImageBaseEditActivity;
import unnamed.ImageSaveFragment;
import unnamed.Logger2;
import unnamed.MultiRoleHolder;
import androidx.activity.OnBackPressedDispatcher;
import unnamed.PermissionUtils;
import unnamed.RewardAdsHelper;
import unnamed.RewardedAdManager;
import unnamed.RunnableTask;
import unnamed.ToolsEditViewModel;
import unnamed.ServiceState;
import unnamed.StringUtils;
import unnamed.ToolsBackPressedCallback;
import unnamed.ToolsEditPresenter;
import unnamed.ViewRef;
import unnamed.ViewUtils;

public class ToolsEditActivity extends ImageBaseEditActivity implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;
    /**
     * When true, onRewardAdsCompleted leaves the unlock view in place. showUnlockView resets it to
     * false, and it is carried across recreation in the saved bundle.
     */
    public boolean disableResponseAd;
    public final ViewModelLazy viewModel;
    /**
     * The touch handler of the tool page shown (its getControlHandler, DispatchRunnable5 kind 26):
     * pageHandler is the page's own, activeHandler the one in use; both start as the page's.
     */
    public GestureSurface activeHandler;
    public GestureSurface pageHandler;

    /**
     * viewModel yields the ToolsEditViewModel that updateEditorState reads through getValue.
     */
    public ToolsEditActivity() {
        // Both the factory and the store are passed as method references. ViewModelLazy therefore
        // creates nothing until viewModel.getValue is first called.
        Function0<ViewModelProvider.Factory> activityLazyInitializer = this::getDefaultViewModelProviderFactory;
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ToolsEditViewModel.class),
                this::getViewModelStore, activityLazyInitializer);
    }

    /**
     * Ignores the request while Animator2 blocks clicks, while the loading view is visible, or
     * while unlockStat exists and is loading. Otherwise it hides the unlock-remove view if it is
     * shown, then runs handleBack.
     */
    public static void handleBackRequest(ToolsEditActivity activity) {
        if (Animator2.getInstance().canNotClick()) {
            Logger2.debug("ToolsEditActivity", "InstanceHelper.getInstance().canNotClick() ");
        } else if (activity.isLoadingVisible() || (activity.unlockStat != null && activity.unlockStat.isLoading())) {
            Logger2.debug("ToolsEditActivity", "onBackPressed isLoading ");
        } else {
            if (activity.isUnlockRemoveShown()) {
                activity.hideUnlockRemove();
            }
            activity.handleBack();
        }
    }

    @Override
    public final ActivityHolder createPresenter(ViewRef iView) {
        ToolsEditActivity activity = (ToolsEditActivity) iView;
        ToolsEditPresenter toolsEditPresenter = new ToolsEditPresenter(this);
        toolsEditPresenter.filePath = "ToolsEditPresenter";

        return toolsEditPresenter;
    }

    /**
     * The AI tool pages' way out to the main page, under the names their callers use:
     * CartonPresenter.onRenderResult(false) (the picture failed to load, as ToolsEditPresenter
     * closes the editor then) and CartonFragmentBase.handleBack with no result ("back to home").
     */
    public final void exitFaceMode(boolean autoShowGallery) {
        openMainActivity(0, autoShowGallery);
    }

    /**
     * Does not change back handling. It leaves for the main activity exactly as exitFaceMode does,
     * passing 0 and the given flag to openMainActivity.
     */
    public final void setBackEnabled(boolean autoShowGallery) {
        openMainActivity(0, autoShowGallery);
    }

    @Override
    public final void setupEditorViews() {
        // The only editor view set up here is the top pro container, which is made visible.
        ViewUtils.setVisible(((ActivityEditBinding) binding).topProContainer, true);
    }

    @Override
    public final void showUnlockView(BaseItemElement data, int xValue, int yValue) {
        super.showUnlockView(data, xValue, yValue);
        this.disableResponseAd = false;
    }

    /**
     * Checks run in order. First, a fragment may consume the press through
     * StringUtils.handleBackPress. Next, a visible loading view makes it do nothing. Then an empty
     * undo history in the default BackForwardManager calls saveAndOpenMainGallery(true). Otherwise
     * a FullScreenFragment is added. Because of this order, a fragment on top always gets the
     * press before the undo check.
     */
    public final void handleBack() {
        if (StringUtils.handleBackPress(getSupportFragmentManager())) {
            Logger2.debug("ToolsEditActivity", "onClickBack handleBackPress ");
        } else if (isLoadingVisible()) {
            Logger2.debug("ToolsEditActivity", "onBackPressed isLoading ");
        } else if (!BackForwardManager.getOrCreateInstance(this, "default").canUndo()) {
            saveAndOpenMainGallery(true);
        } else {
            int traceId = ClassHelper.initFlag;
            if (AppUtils3.findActiveFragment(this, FullScreenFragment.class) == null) {
                try {
                    FullScreenFragment fullScreenFragment = (FullScreenFragment) Fragment.instantiate(this,
                            FullScreenFragment.class.getName(), null);
                    // The DelegatingHolder2 (kind 21, wrapping this activity) becomes the dismiss
                    // listener only if the freshly created fragment has none yet.
                    DelegatingHolder2 dismissListener = new DelegatingHolder2(21, this);
                    if (fullScreenFragment.dismissListener == null) {
                        fullScreenFragment.dismissListener = dismissListener;
                    }
                    FragmentManager supportFragmentManager = getSupportFragmentManager();
                    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    transaction.add(R.id.full_fragment_container, fullScreenFragment, FullScreenFragment.class.getName());
                    transaction.addToBackStack(FullScreenFragment.class.getName());
                    // commitAllowingStateLoss lets the add proceed even after onSaveInstanceState.
                    // The back-stack entry lets a later pop remove it, as onResume does through
                    // popBackStackToFragment.
                    transaction.commitAllowingStateLoss();
                } catch (Exception e2) {
                }
            }
        }
    }

    /**
     * Does nothing while the progress bar shows. Otherwise it resets touch control and builds
     * arguments for ImageSaveFragment: the paths when the list is non-empty, then the from value
     * i2. The caller's bundle is merged next, so its keys override those two. showEdit is added
     * last and only when true. The fragment goes on top_fragment_container with top_in/top_out
     * animations and receives the presenter's preview bitmap.
     */
    public final void openSaveView(List<String> strings, Bundle bundle, boolean bool, int i2) {
        if (!isProgressBarShown()) {
            resetTouchControl();
            Bundle bundle2 = new Bundle();
            if (!(strings == null || strings.isEmpty())) {
                bundle2.putStringArrayList("Key.savePaths", new ArrayList(strings));
            }
            bundle2.putInt("Key.saveView.from", i2);
            if (bundle != null) {
                bundle2.putAll(bundle);
            }
            if (bool) {
                bundle2.putBoolean("Key.saveView.showEdit", bool);
            }
            ((ImageSaveFragment) AppUtils3.addFragmentWithAnim(this, ImageSaveFragment.class, R.id.top_fragment_container, R.anim.top_in, R.anim.top_out, R.anim.top_in, R.anim.top_out, bundle2, false)).setBackgroundBitmap(((ToolsEditPresenter) this.presenter).previewBitmap);
        }
    }

    @Override
    public final void applyEditorMode(int mode, boolean isCheckOverLap) {
        // mode is used as an alpha byte. Shifting it left 24 bits yields black with that alpha, so
        // 51 gives 0x33000000, about 20% opaque black over appAdLayout. Only the low 8 bits
        // survive the shift, so 256 gives fully transparent.
        View touchReceiver = ((ActivityEditBinding) binding).appAdLayout;

        if (touchReceiver == null) {
            return;
        }
        if (isCheckOverLap) {
            // The value is remembered in mCurGLViewBGColor only when isCheckOverLap is set. The
            // color is applied either way.
            mCurGLViewBGColor = mode;
        }
        touchReceiver.setBackgroundColor(mode << 24);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // On finger-down while activeUiFlags is positive or an animation runs, the event is
        // consumed and never reaches the views. RunnableTask kind 26 is posted on mainHandler 400
        // ms later. Otherwise a shown unlock-remove view is hidden after 50 ms, and the event
        // still goes to super.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (activeUiFlags > 0 || animating) {
                mainHandler.postDelayed(new RunnableTask(26, this), 400);
                Logger2.log(3, "ToolsEditActivity", "interceptEvent ");
                return true;
            } else if (isUnlockRemoveShown()) {
                ((ActivityEditBinding) binding).unlockRemove.postDelayed(hideUnlockRunnable, 50);
            }
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public final HasRootView inflateBinding(LayoutInflater inflater) {
        return ActivityEditBinding.inflate(inflater);
    }

    @Override
    @SuppressLint({"NonConstantResourceId"})
    public void onClick(View view) {
        // Clicks are ignored while Animator2 blocks them or animating is set. Save additionally
        // requires the loading view to be hidden; back does not.
        if (!Animator2.getInstance().canNotClick() && !animating) {
            if (view.getId() == R.id.btn_back) {
                handleBack();
            } else if (!isLoadingVisible() && view.getId() == R.id.iv_save) {
                Analytics.logUserAction(this, "SaveClick");
                // Opens the save view with no paths and no extra bundle, showEdit off, and -1 as
                // the from value.
                openSaveView(null, null, false, -1);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Intent intent = getIntent();
        // If a rewarded ad was showing when state was saved, unlockStat gets its ad parameters
        // back from the saved ids. It is then reattached as RewardedAdManager's static callback
        // and preloader before this activity is added as its finish listener.
        if (bundle != null) {
            if (bundle.getBoolean("mRewardedAdShowing", false)) {
                getUnlockStat();
                RewardAdsHelper adsHelper = this.unlockStat;
                adsHelper.setAdParams("", bundle.getString("mUnlockId"), bundle.getString("mItemId"),
                        bundle.getString("mGroupId"));
                RewardedAdManager.callback = adsHelper;
                RewardedAdManager.adPreloader = adsHelper;
                try {
                    // onAction runs only when RewardedAdManager reports the ad already prepared.
                    // An exception from it is swallowed.
                    if (RewardedAdManager.isPrepared) {
                        adsHelper.onAction();
                    }
                } catch (Exception e2) {
                }
                RewardAdsHelper listenerHelper = this.unlockStat;
                listenerHelper.addOnFinishListener(this);
            }
            this.disableResponseAd = bundle.getBoolean("disableResponseAd", false);
            this.autoJumpIndex = bundle.getInt("mAutomaticallyEnterTheModule", 0);
            // A restored screen needs images still in ServiceState's primary ContainerItem. If
            // that item is null or empty, super.onCreate runs with no state and the activity
            // leaves at once for the main activity.
            ContainerItem containerItem = (ContainerItem) ServiceState.getInstance(getApplicationContext()).primary;
            if (containerItem == null || containerItem.mItems == null || containerItem.mItems.isEmpty()) {
                super.onCreate(null);
                openMainActivity(0, false);
                return;
            } else {
                this.savedIndex = bundle.getInt("mSelectedBottomType");
                super.onCreate(bundle);
            }
        } else {
            super.onCreate(null);
        }
        OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
        ToolsBackPressedCallback backPressedCallback = new ToolsBackPressedCallback(this, DEFAULT_VALUE);

        // The dispatcher tries the most recently added enabled callback first. So kind 1, bound to
        // this activity's lifecycle, sees back presses before kind 0, which has no lifecycle
        // owner.
        onBackPressedDispatcher.addCallback(backPressedCallback);
        onBackPressedDispatcher.addCallback(this, new ToolsBackPressedCallback(this, 1));
        // The Key.IsSample extra is false when absent. It is copied into mIsRendering of the
        // presenter's session ContainerItem.
        boolean booleanExtra = intent.getBooleanExtra("Key.IsSample", false);

        ((ContainerItem) ((ToolsEditPresenter) this.presenter).serviceState.primary).mIsRendering = booleanExtra;
        // On a fresh start only, the auto-jump index (-1 when absent) and group id come from the
        // intent and the feature is logged. On recreation autoJumpIndex was already restored from
        // the bundle, so nothing is logged again.
        if (bundle == null) {
            this.autoJumpIndex = intent.getIntExtra("Key.Image.Auto.Jump", -1);
            this.autoJumpGroupId = intent.getStringExtra("Key.Image.Auto.Jump.GroupId");
        }
        if (bundle == null) {
            CohortAnalytics.logFeatureById(this, this.autoJumpIndex);
        }
        setContainerBtnVisible(false);
        // getDimension returns pixels as a float, and the cast truncates any fraction.
        this.baseBottomHeight = (int) getResources().getDimension(R.dimen.edit_fragment_rvItem_height_134);

        super.initViews();

        // Auto-jump index 31 starts with applyEditorMode(51, true), giving the 0x33000000 overlay
        // traced in applyEditorMode, which is also stored as mCurGLViewBGColor.
        if (this.autoJumpIndex == 31) {
            applyEditorMode(51, true);
        }
        bindClickListeners();
        setupTouchControl();
    }

    @Subscribe
    public void onEvent(PurchasedEvent event) {
        clearUnlockView();

        releaseAdResources();
        updateSystemBarsInset(true);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Missing storage permission sends the user to the gallery before any other check runs.
        if (!PermissionUtils.hasAnyStoragePermission(this)) {
            saveAndOpenMainGallery(false);
            return;
        }
        try {
            // A FullScreenFragment left open is popped, along with its back-stack entry, when the
            // screen resumes.
            FullScreenFragment mFullScreenFragment = (FullScreenFragment) getSupportFragmentManager().findFragmentByTag(FullScreenFragment.class.getName());
            if (mFullScreenFragment != null) {
                AppUtils3.popBackStackToFragment(this, FullScreenFragment.class);
            }
        } catch (Exception e2) {
        }
        ContainerItem containerItem = (ContainerItem) ServiceState.getInstance(this).primary;
        // An empty session stops the checks. Otherwise, if the editing grid item's file is gone
        // from disk, a centered toast is shown and the editor leaves for the gallery.
        if (containerItem.mItems.size() == 0) {
            return;
        }
        GridImageItem gridItem = containerItem.getEditingGridItem();
        if (gridItem != null) {
            if (new File(gridItem.imagePath).exists()) {
                return;
            }
            CommonUtils.showCenterToast(0, getString(R.string.original_image_not_found));
            saveAndOpenMainGallery(false);
        }
    }

    @Override
    public final void onRewardAdsCompleted(String str, String str1, String str2) {
        // The unlock view is cleared only when ad responses are not disabled and a view is shown.
        if (this.disableResponseAd || this.adUnlockView == null) {
            return;
        }
        clearUnlockView();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // These keys match the ones onCreate reads back. unlockStat, when it exists, writes its
        // own state through saveState.
        bundle.putInt("mSelectedBottomType", this.savedIndex);
        bundle.putInt("mAutomaticallyEnterTheModule", this.autoJumpIndex);
        bundle.putBoolean("disableResponseAd", this.disableResponseAd);
        RewardAdsHelper adsHelper = this.unlockStat;
        if (adsHelper != null) {
            adsHelper.saveState(bundle);
        }
    }

    /**
     * postValue may be called from any thread, and observers receive true later on the main
     * thread. The first call here creates the ViewModel through viewModel.
     */
    @Override
    public final void updateEditorState() {
        ((ToolsEditViewModel) this.viewModel.getValue()).mSetRendererFinishEvent.postValue(true);
    }
}
