/*
 * Runs the photo editor screen. It lazily resolves a RecommendState view model, builds an
 * AiImagePresenter in createPresenter, and reads the shared edit container from
 * ServiceState.primary. Clicks, touches, back presses and EventBus events open or pop fragments
 * through AppUtils3, change the container's items, and move commands through the "default"
 * BackForwardManager undo and redo stacks. In collage mode, addCollageImage and the
 * RemoveGridItemEvent handler edit the grid list and reload it with loadCollageTextures. onResume
 * checks that source files still exist and falls back to the gallery or the main activity. For the
 * camera, the container is parked in ServiceState.secondary and is put back in onActivityResult or
 * onCreate.
 */
package com.bravonex.pridavio.ui.activity;

import org.greenrobot.eventbus.EventBus;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bramerel.baseutils.utils.ImageUtils;
import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.ImageBottomFunctionData;
import com.bravonex.pridavio.data.event.CheckPropertyProEvent;
import com.bravonex.pridavio.data.event.CollegePipCutoutChangeEvent;
import com.bravonex.pridavio.data.event.ImageImportEvent;
import com.bravonex.pridavio.data.event.ImageSelectedEvent;
import com.bravonex.pridavio.data.event.InputStringEvent;
import com.bravonex.pridavio.data.event.ProCloseEvent;
import com.bravonex.pridavio.data.event.PurchasedEvent;
import com.bravonex.pridavio.data.event.RemoveGridItemEvent;
import com.bravonex.pridavio.data.event.SaveCaptureEvent;
import com.bravonex.pridavio.data.event.UpdateOpUIEvent;
import com.bravonex.pridavio.data.itembean.SaveImageModel;
import com.bravonex.pridavio.data.itembean.billing.ProPurchaseBean;
import com.bravonex.pridavio.data.itembean.pro.ProDiscountBean;
import com.bravonex.pridavio.databinding.ActivityEditBinding;
import com.bravonex.pridavio.databinding.FragmentCollageMenuBinding;
import com.bravonex.pridavio.databinding.FragmentGalleryBinding;
import com.bravonex.pridavio.ui.fragment.common.SelectImageFragment;
import com.bravonex.pridavio.widget.editcontrol.TouchControlView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import org.greenrobot.eventbus.ThreadMode;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AiImagePresenter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import unnamed.ViewRef;
import unnamed.ImageEditActionRunnable;
import unnamed.ImageButtonFragment;
import unnamed.ObjectsUtil;
import unnamed.GalleryTypeFragment;
import unnamed.BaseItem;
import org.greenrobot.eventbus.Subscribe;
import unnamed.SnapHelper;
import unnamed.CollageLayoutFragment;
import unnamed.MultiTypeHandler2;
import unnamed.HairContainerFragment;
import unnamed.SelectImageFullFragment;
import unnamed.ImageButtonResultListener;
import unnamed.PromotionConfigHolder;
import kotlin.jvm.internal.Reflection;
import unnamed.StickerFragment;
import unnamed.PurchaseCache;
import unnamed.ProManager;
import unnamed.PermissionUtils;
import unnamed.MediaMetadataUtils;
import unnamed.Logger2;
import unnamed.ImageEditBackCallback;
import unnamed.EditorProUtils;
import unnamed.BackForwardManager;
import unnamed.ThicknessCannotUseListener;
import unnamed.RunnableTask;
import unnamed.BitmapHolder;
import androidx.fragment.app.FragmentTransaction;
import unnamed.AudioUtils;
import unnamed.CutoutProgressDialog;
import unnamed.CallbackAdapter;
import unnamed.RecommendState;
import unnamed.GridImageItem;
import unnamed.MultiRoleHolder;
import unnamed.HasRootView;
import unnamed.LoadingFragment;
import unnamed.TextFragment;
import unnamed.RewardAdsHelper;
import unnamed.ViewUtils;
import unnamed.ItemUpdateCallback;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;
import unnamed.HistoryFragment;
import unnamed.BackgroundFragment2;
import unnamed.StringUtils;
import kotlinx.coroutines.BuildersKt;
import unnamed.StickerItem;
import unnamed.PromoFragment;
import kotlinx.coroutines.CoroutineStart;
import unnamed.CommonUtils;
import unnamed.Solver;
import unnamed.CropFragment;
import unnamed.TaskDispatcher2;
import unnamed.AppUtils3;
import unnamed.BgCollageFragment;
import unnamed.PresenterView2;
import androidx.activity.OnBackPressedDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import unnamed.ValueUtils;
import unnamed.CollageMenuFragment;
import unnamed.SelfBackground;
import unnamed.FragmentLifecycleObserver;
import unnamed.Animator2;
import unnamed.ClassHelper;
import unnamed.EditOpTags;
import unnamed.AppUtils4;
import unnamed.GraphicsContextManager;
import unnamed.BillingManager;
import unnamed.EditTouchCallback;
import unnamed.PipFragment;
import unnamed.Analytics;
import unnamed.PipList;
import unnamed.TimeEditFragment;
import unnamed.EventCounter;
import unnamed.ServiceState;
import unnamed.StickerLayout;
import unnamed.ProgressDialogFragment;
import unnamed.RemoteVersionConfig;
import unnamed.CurvedTextItem;
import unnamed.EditableSticker;
import unnamed.MultiRoleDelegate;
import unnamed.Preferences;
import unnamed.DensityUtils;
import unnamed.AppFileUtils;
import unnamed.TextStyleKeyboardFragment;
import unnamed.DirectoryCreatorTask;
import unnamed.ActivityHolder;
import unnamed.ApplyCommand;
import unnamed.CheckAiModelCoroutine;
import unnamed.ImageEditorHolder;
import unnamed.GalleryFragment;
import unnamed.AppHelpers;
import unnamed.ImageBaseEditActivity;
import unnamed.FilterFragment;
import unnamed.AdjustFragment;
import unnamed.CollageGalleryFragment;
import unnamed.CommonUtilsKt;
import unnamed.BillingHelper;
import unnamed.ImageSaveFragment;
import unnamed.StickerEditFragment2;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Touch, click and back handling all run through this activity. Most helpers read the presenter's
 * serviceState.primary without a null check, so they expect a container to be loaded before any UI
 * callback runs.
 */
public class ImageEditActivity extends ImageBaseEditActivity implements View.OnClickListener {

    public static final int DEFAULT_INDEX;

    /**
     * Resolved on the first getValue() call. It holds the history, undo and redo click counters
     * that onClick logs, plus the render-ready and renderer-finish live events that
     * flushPendingUris and updateEditorState set.
     */
    public final ViewModelLazy viewModel;
    /**
     * Filled lazily by getCutoutFragment. onSaveInstanceState reads it to record whether the
     * progress dialog is currently added.
     */
    public CutoutProgressDialog cutoutProgressFragment;
    /** Set while the collage picker is open over the editor; its "start over" clears it (GalleryTypeFragment). */
    public boolean pickerActive;
    /** The request code of the last page the editor opened for a result (read by its back-press listener). */
    public static int sRequestCode;
    /** The editor's edit flags CallbackAdapter's back press reads (nothing in the first commit sets them: 0). */
    public static int sEditFlags;
    /**
     * The bottom function ImageEditActionRunnable's last kind sends to the presenter (type, group id,
     * sub tab, as ImageBottomFunctionData takes them); a fresh start sets them from the auto-jump extras.
     */
    public int selectedFunctionType = -1;
    public String functionParam;
    public int functionExtra = -1;
    /**
     * Holds Uris that addCollageImage receives while urisDeferred is set. flushPendingUris replays
     * them with force once the renderer is ready.
     */
    public final ArrayList pendingUriList = new ArrayList<>();
    /**
     * Created once by getUnlockListener and handed to each new CollageMenuFragment as its
     * imageEditController.
     */
    public TaskDispatcher2 unlockListener;
    /**
     * Built in the constructor so that setupTouchControl registers this same instance with the
     * fragment manager.
     */
    public final FragmentLifecycleObserver backStackListener;
    /**
     * Created on the first setupTouchControl call and reused after that, so the touch control view
     * always gets the same listener object.
     */
    public EditTouchCallback itemChangeListener;
    /**
     * Both handleBackPress and downloadBottomFunction act on this loading fragment only while it
     * is visible. Its bottomFunctionData supplies the function to download.
     */
    public LoadingFragment currentFragment;
    /** The kind of picture the camera page is opened to pick (SelectImageFragment's pickType). */
    public int cameraSelectType;
    /**
     * onPermissionsGranted opens the camera for request 1 only while this is set. openCamera
     * clears it after starting the camera.
     */
    public boolean cameraPending;
    /**
     * Set in onCreate when a collage is restored from saved state, so that Uris arriving before
     * rendering is ready are queued rather than loaded. flushPendingUris clears it.
     */
    public boolean urisDeferred;
    /**
     * Cleared by a gallery opened with CleanGridItemList: the collage is not refreshed from it.
     */
    public boolean refreshCollage = true;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Binds the lazy view model to this activity's ViewModelStore and its default factory. Nothing
     * is created until getValue() is called.
     */
    public ImageEditActivity() {
        Function0<ViewModelProvider.Factory> owner = this::getDefaultViewModelProviderFactory;
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(RecommendState.class), this::getViewModelStore, owner);
        backStackListener = new FragmentLifecycleObserver(1, this);
    }

    /**
     * Returns true only when index is inside the default undo stack and the command stored there
     * reports isRestorable. For example, with three undo entries, index 3 gives false without
     * reading the stack. The index must not be negative.
     */
    public static boolean hasHistoryAt(ImageEditActivity activity, int index) {
        Stack stack = (Stack) BackForwardManager.getOrCreateInstance(activity, "default").undoStack;
        return index <= stack.size() - 1 && ((ApplyCommand) stack.get(index)).isRestorable();
    }

    /**
     * Deselects the picture-in-picture entry of the current container and re-renders. When there
     * is no container, no pip, or nothing selected (index below 0), nothing changes and no render
     * is requested.
     */
    public static void clearSelection(ImageEditActivity activity) {
        ContainerItem container = (ContainerItem) ServiceState.getInstance(activity).primary;
        if (container != null && container.hasPip()) {
            PipList pip = container.getBackground();
            if (pip != null && pip.getSelectedIndex() >= 0) {
                pip.setSelectedIndex(-1);
                activity.requestRender();
            }
        }
    }

    /**
     * Back-press handling runs in a fixed order: a visible loading page first, then the click and
     * animation locks, then a normal back, and finally, while loading, only a progress dialog is
     * dismissed.
     */
    public static void handleBackPress(ImageEditActivity activity) {
        Fragment portrait = activity.currentFragment;
        if (portrait != null && portrait.isVisible()) {
            // A visible loading fragment takes the press. The kind 3 action, which
            // downloadBottomFunction also posts on failure, runs once the activity is resumed.
            activity.runWhenResumed(new ImageEditActionRunnable(activity, 3));
            return;
        }

        // The press is dropped entirely while clicks are locked, an animation runs, or any UI flag
        // is active (activeUiFlags above 0).
        if (Animator2.getInstance().canNotClick() || activity.animating || activity.activeUiFlags > 0) {
            Logger2.debug("ImageEditActivity", "InstanceHelper.getInstance().canNotClick() ");
            return;
        }
        // A normal back happens only when the loading view is hidden and no reward ad is loading.
        // A null unlockStat counts as not loading.
        if (!activity.isLoadingVisible()) {
            RewardAdsHelper reward = activity.unlockStat;
            if (reward == null || !reward.isLoading()) {
                activity.onClickBack();
                return;
            }
        }

        Logger2.debug("ImageEditActivity", "onBackPressed isLoading ");
        // While something is loading, the only response is to pop back to a
        // ProgressDialogFragment, if one exists.
        if (activity.hasFragment(ProgressDialogFragment.class)) {
            AppUtils3.popBackStackToFragment(activity, ProgressDialogFragment.class);
        }
    }

    /**
     * Opens TimeEditFragment at most once. When a TextFragment is present, the argument
     * Key.Sticker.Edit.From is 0 and popBackStackToFragment runs for TextFragment before the full
     * fragment is shown. Otherwise the argument is 1 and openFullFragment is used.
     */
    public static void showStickerEdit(ImageEditActivity activity) {
        int id = ClassHelper.initFlag;
        if (AppUtils3.findFragment(activity, TimeEditFragment.class) != null) {
            return;
        }

        Bundle args = new Bundle();
        if (AppUtils3.findFragment(activity, TextFragment.class) != null) {
            args.putInt("Key.Sticker.Edit.From", 0);
            AppUtils3.popBackStackToFragment(activity, TextFragment.class);
            AppUtils3.showFullFragment(activity, TimeEditFragment.class, args);
            Logger2.log(3, "ImageEditActivity", "addFragmentWithDefaultAnima StickerEditFragment");
        } else {
            args.putInt("Key.Sticker.Edit.From", 1);
            Logger2.log(3, "ImageEditActivity", "replaceFragmentWithDefaultAnima StickerEditFragment");
            activity.openFullFragment(TimeEditFragment.class, args);
        }
    }

    /**
     * Moves commands between the default undo and redo stacks until the entry at index is the top
     * of the undo stack, then notifies listeners with code 2 and that command. Nothing happens and
     * false is returned while UI flags are set. index must be smaller than the undo size plus the
     * redo size. The loading state set here is not cleared in this method.
     */
    public static boolean restoreHistoryTo(ImageEditActivity activity, int index) {
        if (activity.hasUiFlags()) {
            return false;
        }
        activity.setLoadingState(true);
        ((ActivityEditBinding) activity.binding).layoutControl.touchControlView.setSelectedBoundItem(null);

        BackForwardManager manager = BackForwardManager.getOrCreateInstance(activity, "default");
        Stack redoStack = (Stack) manager.redoStack;
        Stack undoStack = (Stack) manager.undoStack;

        // Move operations between the stacks until the entry at index is on top of the undo stack.
        if (index <= undoStack.size() - 1) {
            ApplyCommand target = (ApplyCommand) undoStack.get(index);
            for (int i = undoStack.size() - 1; i > index; i--) {
                ApplyCommand moved = (ApplyCommand) undoStack.pop();
                redoStack.push(moved);
            }
            manager.notifyListeners(2, target);
        } else {
            // Going forward: with 4 undo entries and index 5, steps = 5 + 1 - 4 = 2. Two redo
            // entries move back to undo, and listeners get only the last one moved, which is now
            // the undo top.
            int steps = index + 1 - undoStack.size();
            for (int i = 0; i < steps; i++) {
                ApplyCommand moved = (ApplyCommand) redoStack.pop();
                undoStack.push(moved);
                if (i == steps - 1) {
                    manager.notifyListeners(2, moved);
                }
            }
        }
        return true;
    }

    /**
     * Adds the collage menu, or refreshes it if it is already open. Nothing happens outside
     * collage and freestyle modes, while a filter, background, crop, text, sticker or adjust panel
     * is open, or when the container has no items.
     */
    public static void showCollageMenu(ImageEditActivity activity) {
        AiImagePresenter viewModel = (AiImagePresenter) activity.presenter;
        if (!viewModel.isCollageMode() && !viewModel.isFreestyle()) {
            return;
        }

        int id = ClassHelper.initFlag;
        if (AppUtils3.findFragment(activity, FilterFragment.class) != null) {
            return;
        }
        if (AppUtils3.findFragment(activity, BackgroundFragment2.class) != null
                || AppUtils3.findFragment(activity, BgCollageFragment.class) != null
                || AppUtils3.findFragment(activity, CropFragment.class) != null
                || AppUtils3.findFragment(activity, TextFragment.class) != null
                || AppUtils3.findFragment(activity, StickerFragment.class) != null
                || AppUtils3.findFragment(activity, AdjustFragment.class) != null) {
            return;
        }

        AiImagePresenter presenter = (AiImagePresenter) activity.presenter;
        boolean freestyle = presenter.isFreestyle();
        ServiceState state = presenter.serviceState;
        // Freestyle mode counts background stickers (mBgItems), and collage mode counts grid items
        // (mItems). At least one is needed before the menu appears.
        int itemCount = freestyle ? ((ContainerItem) state.primary).mBgItems.size()
                : ((ContainerItem) state.primary).mItems.size();
        if (itemCount < 1) {
            return;
        }

        CollageMenuFragment menu = (CollageMenuFragment)
                activity.getSupportFragmentManager().findFragmentByTag(CollageMenuFragment.class.getName());
        // A menu that is being removed counts as absent, so a new one is added rather than
        // updating a fragment on its way out.
        if (menu == null || menu.isRemoving()) {
            activity.clearUnlockView();
            Rect previewRect = ((ActivityEditBinding) activity.binding).layoutControl.touchControlView.getPreviewRect();
            // The menu height is the space under the preview plus the bottom inset. For example, a
            // container 1800 px high, a preview bottom at 1500 and an inset of 60 give 360.
            int bottomHeight = ((ActivityEditBinding) activity.binding).layoutControl.touchControlView.getContainerSize().height
                    - previewRect.bottom;
            bottomHeight += activity.bottomInset;

            Bundle args = new Bundle();
            args.putInt("CollageMenuHeight", bottomHeight);
            CollageMenuFragment newMenu = (CollageMenuFragment)
                    AppUtils3.addFragment(activity, CollageMenuFragment.class, R.id.full_fragment_container, args, true, true);
            newMenu.imageEditController = activity.getUnlockListener();
            return;
        }

        AiImagePresenter viewModelRef = (AiImagePresenter) activity.presenter;
        // If the menu already exists in freestyle mode, only its cutout button is refreshed. It is
        // shown and marked selected when the selected background sticker is a cutout. Without a
        // selected sticker the button is left unchanged.
        if (viewModelRef.isFreestyle()) {
            ContainerItem container = menu.collageItem;
            if (container == null || menu.binding == null) {
                return;
            }
            EditableSticker sticker = container.getSelectedBgItem();
            if (sticker != null) {
                ViewUtils.setVisible(((FragmentCollageMenuBinding) menu.binding).collageMenuCutout, true);
                ((FragmentCollageMenuBinding) menu.binding).collageMenuCutout.setSelected(sticker.isCutout());
            }
        }
    }

    /**
     * Opens StickerEditFragment2 at most once. When a StickerFragment is present, it is hidden
     * rather than popped, so it stays in the back stack under the edit page, and the argument is
     * 0. Otherwise the page opens as a full fragment with argument 1.
     */
    public static void showStickerEditFragment(ImageEditActivity activity) {
        int id = ClassHelper.initFlag;
        if (AppUtils3.findFragment(activity, StickerEditFragment2.class) != null) {
            return;
        }

        Bundle args = new Bundle();
        if (AppUtils3.findFragment(activity, StickerFragment.class) != null) {
            args.putInt("Key.Sticker.Edit.From", 0);
            activity.getSupportFragmentManager().beginTransaction().hide(AppUtils3.findFragment(activity, StickerFragment.class)).commitAllowingStateLoss();
            AppUtils3.showFullFragment(activity, StickerEditFragment2.class, args);
            Logger2.log(3, "ImageEditActivity", "addFragmentWithDefaultAnima StickerEditFragment");
        } else {
            args.putInt("Key.Sticker.Edit.From", 1);
            Logger2.log(3, "ImageEditActivity", "replaceFragmentWithDefaultAnima StickerEditFragment");
            activity.openFullFragment(StickerEditFragment2.class, args);
        }
    }

    /**
     * Builds an analytics key by putting a click count into a bucket. Zero or less gives count_0,
     * 1–2 gives count_2, 3–8 gives count_8, 9–20 gives count_20, and anything larger gives
     * count_MT. For example, 5 with "undo" gives "undo_count_8".
     */
    public static String buildHistoryCountKey(int count, String prefix) {
        String bucket;
        if (count <= 0) {
            bucket = "count_0";
        } else if (count <= 2) {
            bucket = "count_2";
        } else if (count <= 8) {
            bucket = "count_8";
        } else if (count <= 20) {
            bucket = "count_20";
        } else {
            bucket = "count_MT";
        }
        return prefix.concat("_" + bucket);
    }

    /**
     * Runs only when the bottom panel becomes visible. In free mode the selection is kept.
     * Otherwise all items are deselected, the selected bound item is cleared in both the container
     * and the touch view, and the collage menu is dismissed without the layout check.
     */
    @Override
    public final void onBottomPanelChanged(boolean visible) {
        if (visible) {
            ContainerItem container = (ContainerItem) ((AiImagePresenter) presenter).serviceState.primary;
            if (container != null && container.isFreeMode()) {
                return;
            }
            ((AiImagePresenter) presenter).deselectAll();
            ((ContainerItem) ((AiImagePresenter) presenter).serviceState.primary).resetSelectedBoundIndex();
            ((ActivityEditBinding) binding).layoutControl.touchControlView.setSelectedBoundItem(null);
            dismissCollageMenu(false);
        }
    }

    /**
     * The viewRef argument is ignored. The activity itself is passed to the presenter as both
     * context and view.
     */
    @Override
    public final ActivityHolder createPresenter(ViewRef viewRef) {
        return new AiImagePresenter(this, this);
    }

    /**
     * Pro users get no top pro badge and no running countdown. Other users see the badge, and the
     * discount marquee is set up from the best purchase known to ProManager.
     */
    @Override
    public final void setupEditorViews() {
        if (BillingHelper.getInstance(this).isPro()) {
            ViewUtils.setVisible(((ActivityEditBinding) binding).topProContainer, false);
            ((ActivityEditBinding) binding).marqueeTextview.stopCountdown();
            return;
        }

        ((AiImagePresenter) presenter).getClass();
        onProPurchased(ProManager.getInstance().purchaseManager.getBestPurchase());
        ViewUtils.setVisible(((ActivityEditBinding) binding).topProContainer, true);
    }

    /**
     * For request 1, the rationale is shown only when AudioUtils still reports
     * PermissionUtils.PERMISSIONS as not granted. Other request codes get only the base handling.
     */
    @Override
    public final void onPermissionsDenied(int requestCode, ArrayList list) {
        super.onPermissionsDenied(requestCode, list);
        if (requestCode == 1) {
            if (!AudioUtils.hasPermissions(this, PermissionUtils.PERMISSIONS)) {
                AppHelpers.showPermissionRationale(this, 1);
            }
        }
    }

    /**
     * The value is shifted into the alpha byte of an otherwise black color. For example, 128 gives
     * 0x80000000, a half-transparent black. updateBase stores the unscaled value so that
     * updateBottomOffset can fade down from it later.
     */
    @Override
    public final void applyEditorMode(int bgAlpha, boolean updateBase) {
        if (updateBase) {
            mCurGLViewBGColor = bgAlpha;
        }
        int alpha = bgAlpha << 24;
        ((ActivityEditBinding) binding).appAdLayout.setBackgroundColor(alpha);
    }

    /**
     * Chooses what the top pro area shows. The checks run in order: the promotion marquee first,
     * then the holiday discount countdown, then the new-user discount countdown, and otherwise the
     * plain badge. Nothing changes if the activity is finishing, not yet inflated, or given a null
     * bean.
     */
    @Override
    public final void onProPurchased(ProPurchaseBean productBean) {
        if (isFinishing() || binding == null || productBean == null) {
            return;
        }
        if (!isFinishing() && binding != null && PromotionConfigHolder.isPromotionEnabled()
                && PromotionConfigHolder.canShowMarquee(((ActivityEditBinding) binding).marqueeTextview)) {
            showDiscountMarquee(true);
            return;
        }

        ProDiscountBean proDiscount = (ProDiscountBean) ProManager.getInstance().purchaseManager.discountBean;
        // A holiday discount needs the discount bean for its colors and end time. Without that
        // bean, the code falls through to the new-user check.
        if (productBean.isHolidayDiscount() && proDiscount != null) {
            ViewUtils.setRoundBackground(this,
                    ((ActivityEditBinding) binding).marqueeTextview,
                    proDiscount.mHomeTimeDownBgColor, 8.0f);
            ((ActivityEditBinding) binding).marqueeTextview.setTextColor(proDiscount.mHomeTimeDownTextColor);
            // The remaining time is the end time minus now, in milliseconds, so an end one hour
            // away gives 3,600,000. The value goes to startCountdown even when it is negative.
            long remaining = proDiscount.mEndTime - System.currentTimeMillis();
            String label = productBean.getDiscountPercent() + " OFF";
            ((ActivityEditBinding) binding).marqueeTextview.startCountdown(remaining, label);
            showDiscountMarquee(true);
            ((ActivityEditBinding) binding).bgProTop.setVisibility(View.GONE);
        } else if (productBean.isNewUserDiscount()) {
            ProManager.getInstance().purchaseManager.getClass();
            long remaining = PurchaseCache.getNewUserDiscountRemaining();
            // A new-user discount with no time left (0 or less) changes nothing, so the marquee
            // keeps whatever state it already had.
            if (remaining > 0) {
                String label = productBean.getDiscountPercent() + " OFF";
                ((ActivityEditBinding) binding).marqueeTextview.startCountdown(remaining, label);
                ((ActivityEditBinding) binding).bgProTop.setVisibility(View.GONE);
                showDiscountMarquee(true);
            }
        } else {
            ((ActivityEditBinding) binding).marqueeTextview.stopCountdown();
            ((ActivityEditBinding) binding).bgProTop.setVisibility(View.VISIBLE);
            showDiscountMarquee(false);
        }
    }

    /**
     * Creates the listener once and returns the same instance after that.
     */
    public final TaskDispatcher2 getUnlockListener() {
        if (unlockListener == null) {
            unlockListener = new TaskDispatcher2(25, this);
        }
        return unlockListener;
    }

    /**
     * Reuses a dialog that the fragment manager restored under the class-name tag before creating
     * a new one. The listener is attached whenever the field is filled, so a restored dialog
     * reports back to this activity.
     */
    public final CutoutProgressDialog getCutoutFragment() {
        if (cutoutProgressFragment == null) {
            cutoutProgressFragment = (CutoutProgressDialog)
                    getSupportFragmentManager().findFragmentByTag(CutoutProgressDialog.class.getName());
            if (cutoutProgressFragment == null) {
                cutoutProgressFragment = new CutoutProgressDialog();
            }
            cutoutProgressFragment.listener = new ImageEditActionRunnable(this, 1);
        }
        return cutoutProgressFragment;
    }

    /**
     * Returns true when any fragment currently in the manager implements PresenterView2.
     */
    public final boolean hasOverlayFragment() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof PresenterView2) {
                return true;
            }
        }
        return false;
    }

    public final boolean isCollageAddVisible() {
        if (binding == null) {
            return false;
        }
        // A visibility of 0 is View.VISIBLE. Before inflation, this method returns false.
        return ((ActivityEditBinding) binding).layoutCollageAdd.getVisibility() == 0;
    }

    /**
     * Appends one picture to the collage and reloads it. Outside collage mode, or with no
     * container, the call is ignored. While deferred, the Uri is only queued. Unless force is set,
     * a call is dropped while the presenter reports loads and its last load was less than 5000 ms
     * ago.
     */
    public final void addCollageImage(Uri uri, boolean force) {
        ContainerItem container = (ContainerItem) ServiceState.getInstance(this).primary;
        if (container == null || !((AiImagePresenter) presenter).isCollageMode()) {
            return;
        }

        if (urisDeferred) {
            pendingUriList.add(uri);
            return;
        }
        if (!force) {
            AiImagePresenter vm = (AiImagePresenter) presenter;
            if (vm.loadCount > 0 && SystemClock.elapsedRealtime() - vm.lastLoadTime < 5000) {
                return;
            }
        }

        String path = MediaMetadataUtils.uriToFilePath(uri);
        // Uris that do not resolve to a file path are dropped silently.
        if (TextUtils.isEmpty(path)) {
            return;
        }

        ArrayList list = ((AiImagePresenter) presenter).getCurrentItems();
        // When the list has already reached maxCollageCount, a toast naming the limit is shown and
        // the picture is not added.
        if (list.size() >= ObjectsUtil.maxCollageCount) {
            CommonUtils.showToast(0, getString(R.string.collage_max_count, ObjectsUtil.maxCollageCount));
            return;
        }

        GridImageItem item = new GridImageItem(this);
        item.imagePath = path;
        // The new item is stamped with elapsed real-time nanoseconds, then added to the
        // presenter's current list before the textures are reloaded.
        item.creationNanos = SystemClock.elapsedRealtimeNanos();
        list.add(item);

        ((AiImagePresenter) presenter).loadCollageTextures(list, false, false);
        // The open collage picker is given the path and the new list so that its selection matches
        // the grid.
        Fragment galleryFragment = AppUtils3.findFragment(this, CollageGalleryFragment.class);
        if (galleryFragment instanceof CollageGalleryFragment) {
            SelectImageFragment selectFragment = ((CollageGalleryFragment) galleryFragment).selectImageFragment;
            if (selectFragment != null) {
                selectFragment.updateAdapterSelection(path, list);
            }
        }
    }

    /**
     * A back press first closes the collage add panel and stops there. Otherwise an unlock view is
     * cleared, and the press goes to the fragment stack. If nothing there consumes it, the editor
     * itself exits.
     */
    public final void onClickBack() {
        if (isCollageAddVisible()) {
            showCollageAdd(false);
            return;
        }
        if (isUnlockShowing()) {
            clearUnlockView();
        }
        // When StringUtils.handleBackPress returns true for the fragment manager, the press ends
        // here and no analytics event is logged.
        if (StringUtils.handleBackPress(getSupportFragmentManager())) {
            Logger2.debug("ImageEditActivity", "onClickBack handleBackPress ");
            return;
        }

        AiImagePresenter vm = (AiImagePresenter) presenter;
        if (vm.isCollageMode() || vm.isFreestyle()) {
            exitEditor(false);
            return;
        }
        // For a single photo, history that can be undone opens the promo page first. Without
        // history, the editor saves and opens the gallery, using the Key.editBack.gallery flag
        // from the intent.
        if (BackForwardManager.getOrCreateInstance(this, "default").canUndo()) {
            showPromoFragment();
        } else {
            saveAndOpenMainGallery(mEnabled);
        }

        Analytics.logEvent(this, "PhotoClick", "Back");
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // Each gesture is checked on ACTION_DOWN.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // While busy, the touch is consumed, and a RunnableTask is posted for 400 ms later.
            if (activeUiFlags > 0 || animating) {
                mainHandler.postDelayed(new RunnableTask(0, this), 400L);
                Logger2.log(3, "ImageEditActivity", "interceptEvent ");
                return true;
            }

            if (isCollageAddVisible()) {
                View addView = ((ActivityEditBinding) binding).layoutCollageAdd;
                int[] pos = new int[2];
                addView.getLocationOnScreen(pos);
                float rawX = event.getRawX();
                float rawY = event.getRawY();
                // Hit test in screen coordinates. For example, with the panel at y 1200 and 400 px
                // high, a touch at y 1000 hides it, while a touch at y 1700 (below 1600) leaves it
                // open.
                boolean inside = rawX >= pos[0] && rawX <= addView.getWidth() + pos[0]
                        && rawY >= pos[1] && rawY <= addView.getHeight() + pos[1];
                // Touches outside the panel hide it, unless they are below it.
                if (!inside && !(rawY > addView.getHeight() + pos[1])) {
                    showCollageAdd(false);
                }
            }

            // The unlock remove view is hidden 50 ms after any touch-down.
            if (isUnlockRemoveShown()) {
                ((ActivityEditBinding) binding).unlockRemove.postDelayed(hideUnlockRunnable, 50L);
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            // On ACTION_UP, the touch view's delayedAction is cancelled so that it cannot fire
            // after the finger lifts.
            HasRootView root = binding;
            if (root != null) {
                TouchControlView touchView = ((ActivityEditBinding) root).layoutControl.touchControlView;
                if (touchView != null) {
                    touchView.removeCallbacks(touchView.delayedAction);
                }
            }
        }

        // Exceptions thrown while the views handle the touch are recorded, and the event is
        // reported as not handled rather than crashing.
        try {
            return super.dispatchTouchEvent(event);
        } catch (Exception ex) {
            Analytics.recordException(ex, null, "");
            return false;
        }
    }

    /**
     * When a GalleryFragment is open, the editor either saves and opens the main gallery, or shows
     * the promo page if a refresh is pending or checkSaved is true. Otherwise it opens the gallery
     * and logs a Back event tagged with the current mode.
     */
    public final void exitEditor(boolean checkSaved) {
        int id = ClassHelper.initFlag;
        if (AppUtils3.findFragment(this, GalleryFragment.class) != null) {
            if (!pendingRefresh && !checkSaved) {
                saveAndOpenMainGallery(false);
            } else {
                showPromoFragment();
            }
            return;
        }

        openGallery(false);
        AiImagePresenter vm = (AiImagePresenter) presenter;
        String tag = "PhotoClick";
        if (vm.isCollageMode()) {
            tag = "CollageClick";
        } else if (vm.isFreestyle()) {
            tag = "FreestyleClick";
        }
        Analytics.logEvent(this, tag, "Back");
    }

    /**
     * Runs when a bottom-function download finishes, but only while the loading fragment is
     * visible. Failure, or a loading fragment without bottomFunctionData, closes it through the
     * kind 3 action, with a network toast on failure. Success starts CheckAiModelCoroutine on a
     * scope built from the presenter's job.
     */
    public final void downloadBottomFunction(boolean success) {
        LoadingFragment current = currentFragment;
        if (current == null || !current.isVisible()) {
            return;
        }

        if (!success) {
            runWhenResumed(new ImageEditActionRunnable(this, 3));
            if (!isFinishing()) {
                CommonUtils.showToast(0, getString(R.string.open_network));
            }
            return;
        }

        ImageBottomFunctionData data = current.bottomFunctionData;
        if (data == null) {
            runWhenResumed(new ImageEditActionRunnable(this, 3));
            return;
        }

        AiImagePresenter viewModel = (AiImagePresenter) presenter;
        viewModel.getClass();
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(viewModel.job), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new CheckAiModelCoroutine(viewModel, data, null));
    }

    /**
     * Adds at most one PromoFragment to the top container, with a back stack entry named after the
     * class. An existing backCallback is kept. Any exception while adding is ignored, so the promo
     * page may simply not appear.
     */
    public final void showPromoFragment() {
        int id = ClassHelper.initFlag;
        if (AppUtils3.findFragment(this, PromoFragment.class) != null) {
            return;
        }

        try {
            PromoFragment fragment = (PromoFragment)
                    Fragment.instantiate(this, PromoFragment.class.getName(), null);
            ImageButtonResultListener callback = new ImageButtonResultListener(this);
            if (fragment.backCallback == null) {
                fragment.backCallback = callback;
            }

            FragmentManager fm = getSupportFragmentManager();
            fm.getClass();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.top_fragment_container, fragment, PromoFragment.class.getName());
            transaction.addToBackStack(PromoFragment.class.getName());
            transaction.commitAllowingStateLoss();
        } catch (Exception ignored) {
        }
    }

    /**
     * Pops back to the collage menu if one exists. With checkLayout in collage mode, and a
     * CollageLayoutFragment open, a CheckPropertyProEvent is posted. Without a menu, nothing
     * happens, including no event.
     */
    public final void dismissCollageMenu(boolean checkLayout) {
        if (!hasFragment(CollageMenuFragment.class)) {
            return;
        }

        AppUtils3.popBackStackToFragment(this, CollageMenuFragment.class);
        if (!checkLayout) {
            return;
        }
        AiImagePresenter vm = (AiImagePresenter) presenter;
        if (!vm.isCollageMode()) {
            return;
        }

        int id = ClassHelper.initFlag;
        if (AppUtils3.findFragment(this, CollageLayoutFragment.class) != null) {
            EventBus bus = EventBus.getDefault();
            CheckPropertyProEvent event = new CheckPropertyProEvent();
            bus.getClass();
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Marks rendering ready and stops deferring. Queued Uris are copied and the field is cleared
     * before each is replayed with force, which skips the 5-second check. The mode, path and
     * maximum-count checks in addCollageImage still apply.
     */
    public final void flushPendingUris() {
        RecommendState value = (RecommendState) viewModel.getValue();
        value.mRenderReadyEvent.setValue(Boolean.TRUE);

        urisDeferred = false;
        ArrayList list = pendingUriList;
        if (!list.isEmpty()) {
            ArrayList saved = new ArrayList<>(list);
            list.clear();
            for (Uri uri : (ArrayList<Uri>) saved) {
                addCollageImage(uri, true);
            }
        }
    }

    /**
     * Applies only when the unlock container holds at least one child. The bottom margin is the
     * truncated argument plus baseBottomHeight, so 40.7 becomes 40 + baseBottomHeight.
     */
    public final void setUnlockContainerMargin(float marginBottom) {
        if (((ActivityEditBinding) binding).unlockContainer == null
                || ((ActivityEditBinding) binding).unlockContainer.getChildCount() <= 0) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)
                ((ActivityEditBinding) binding).unlockContainer.getLayoutParams();
        params.bottomMargin = (int) marginBottom + baseBottomHeight;
        ((ActivityEditBinding) binding).unlockContainer.setLayoutParams(params);
    }

    /**
     * When the presenter flags needRefreshGallery and a GalleryFragment is open, the gallery is
     * given a new media callback bound to this activity.
     */
    public final void refreshGalleryCallback() {
        if (!((AiImagePresenter) presenter).needRefreshGallery) {
            return;
        }
        int id = ClassHelper.initFlag;
        if (AppUtils3.findFragment(this, GalleryFragment.class) != null) {
            GalleryFragment fragment = (GalleryFragment)
                    getSupportFragmentManager().findFragmentByTag(GalleryFragment.class.getName());
            if (fragment != null) {
                fragment.setMediaCallback(new MultiRoleDelegate(23, this));
            }
        }
    }

    @Override
    public final void bindClickListeners() {
        // The collage add panel's two buttons are wired here, in addition to the base buttons, so
        // that onClick can handle them.
        super.bindClickListeners();
        ((ActivityEditBinding) binding).btnAddToGrid.setOnClickListener(this);
        ((ActivityEditBinding) binding).btnPhotoOnPhoto.setOnClickListener(this);
    }

    /**
     * The current container is parked in ServiceState.secondary before the camera starts.
     * onActivityResult for request 5, or onCreate after recreation, moves it back into primary.
     * The select type comes back in the result.
     */
    public final void openCamera() {
        ServiceState state = ServiceState.getInstance(this);
        state.secondary = (ContainerItem) state.primary;
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("Key.Camera.Select.Event.Type", cameraSelectType);
        startActivityForResult(intent, 5);
        cameraPending = false;
    }

    @Override
    public final void setupTouchControl() {
        super.setupTouchControl();
        // The false argument registers the callbacks for this manager's own fragments only, not
        // for child fragment managers.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(backStackListener, false);

        if (itemChangeListener == null) {
            itemChangeListener = new EditTouchCallback(5, this);
        }
        ((ActivityEditBinding) binding).layoutControl.touchControlView.setItemChangeListener(itemChangeListener);
    }

    /**
     * Does nothing before the binding exists. Hidden means GONE, so the panel takes no layout
     * space.
     */
    public final void showCollageAdd(boolean show) {
        if (binding == null) return;
        ((ActivityEditBinding) binding).layoutCollageAdd.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public final HasRootView inflateBinding(LayoutInflater inflater) {
        return ActivityEditBinding.inflate(inflater);
    }

    /**
     * Shows or hides the top toolbar (back, undo/redo, save); a gallery opened with
     * showToolbarLayout shows it again when it closes.
     */
    public final void setToolbarVisible(boolean visible) {
        ViewUtils.setVisible(((ActivityEditBinding) binding).containerBtn, visible);
    }

    /**
     * Opens the photo picker over the editor, at most one at a time. All selection is cleared, pip
     * background items and the separate "pip" history are dropped, and the scene is re-rendered
     * first.
     */
    public final void openGallery(boolean isColorMode) {
        int id = ClassHelper.initFlag;
        if (AppUtils3.findFragment(this, GalleryFragment.class) != null) {
            return;
        }

        ((ContainerItem) ((AiImagePresenter) presenter).serviceState.primary).resetSelectedBoundIndex();
        AiImagePresenter viewModel = (AiImagePresenter) presenter;
        viewModel.deselectAll();
        ContainerItem container = (ContainerItem) viewModel.serviceState.primary;
        // The pip history is cleared only when there were background items to remove.
        if (container != null && !container.getBackground().isEmpty()) {
            container.getBackground().clear();
            BackForwardManager pipHistory = BackForwardManager.getInstanceByKey("pip");
            pipHistory.clear();
        }

        ((ActivityEditBinding) binding).layoutControl.touchControlView.setSelectedBoundItem(null);
        requestRender();

        // When ClassHelper reports GalleryFragment as hidden, it is removed and no new picker is
        // added in this call.
        if (ClassHelper.isFragmentHidden(this, GalleryFragment.class)) {
            AppUtils3.removeFragmentByClass(this, GalleryFragment.class);
            return;
        }

        Bundle args = new Bundle();
        args.putBoolean("CleanGridItemList", false);
        if (((AiImagePresenter) presenter).isFreestyle()) {
            // The pick type is 8 for freestyle and 5 otherwise. onActivityResult sends camera
            // photos with either type back into the open gallery page.
            args.putInt("Key.Pick.Image.Type", 8);
        } else {
            args.putInt("Key.Pick.Image.Type", 5);
        }
        args.putBoolean("showToolbarLayout", isColorMode);

        GalleryFragment gallery = (GalleryFragment)
                AppUtils3.addFragment(this, GalleryFragment.class,
                        R.id.full_fragment_container, args, true, true);
        gallery.setMediaCallback(new ImageEditorHolder(29, this));
    }

    /**
     * With animate set, the cutout dialog is shown once. Pending transactions are executed first
     * so that isAdded also covers a show that is still queued, which prevents a second show.
     * Errors are ignored. Without animate, the dialog is closed through the kind 4 action, but
     * only if one was created.
     */
    public final void showCutoutProgress(boolean animate) {
        if (animate) {
            CutoutProgressDialog dialog = getCutoutFragment();
            FragmentManager fm = getSupportFragmentManager();
            dialog.getClass();
            try {
                fm.executePendingTransactions();
                if (!dialog.isAdded()) {
                    dialog.show(fm, dialog.getClass().getName());
                }
            } catch (Exception ignored) {
            }
            return;
        }
        if (cutoutProgressFragment != null && !isFinishing()) {
            runWhenResumed(new ImageEditActionRunnable(this, 4));
        }
    }

    /**
     * Handles request 5 from the camera and request 4 from a file pick.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For the camera result, the parked container is restored first, whatever the result code,
        // so that a cancelled capture still leaves the editor on its container.
        if (requestCode == 5) {
            ServiceState state = ServiceState.getInstance(this);
            ContainerItem secondary = (ContainerItem) state.secondary;
            if (secondary != null) {
                state.primary = secondary;
                state.secondary = null;
            }

            if (resultCode == Activity.RESULT_OK && data != null) {
                String savePath = data.getStringExtra("Key.Camera.Result.Path");
                int selectType = data.getIntExtra("Key.Camera.Select.Event.Type", 0);
                if (!TextUtils.isEmpty(savePath)) {
                    // Types 5 and 8 come from the gallery, so the photo is added to the gallery
                    // page currently selected in its view pager. If there is no gallery or no
                    // valid page, the photo is dropped.
                    if (selectType == 5 || selectType == 8) {
                        GalleryFragment gallery = (GalleryFragment) AppUtils3.findFragment(this, GalleryFragment.class);
                        if (gallery != null) {
                            GalleryTypeFragment selected = null;
                            ArrayList typeList = gallery.fragments;
                            if (gallery.binding != null && !typeList.isEmpty()) {
                                int pos = ((FragmentGalleryBinding) gallery.binding).viewPager.getCurrentItem();
                                if (pos >= 0 && pos < typeList.size()) {
                                    selected = (GalleryTypeFragment) typeList.get(pos);
                                }
                            }
                            if (selected != null) {
                                selected.addSelectedPhoto(savePath);
                            }
                        }
                    } else {
                        // Type 9 (collage add) keeps the pickers open. Other types close the
                        // collage and full-screen pickers. An ImageSelectedEvent is then posted,
                        // which onEvent(ImageSelectedEvent) handles by type.
                        if (selectType != 9) {
                            AppUtils3.popBackStackToFragment(this, CollageGalleryFragment.class);
                            AppUtils3.popBackStackToFragment(this, SelectImageFullFragment.class);
                        }
                        Uri uriResult = MediaMetadataUtils.pathToUri(savePath);
                        ImageSelectedEvent evt = new ImageSelectedEvent(uriResult, selectType);
                        EventBus.getDefault().getClass();
                        EventBus.getDefault().post(evt);
                    }
                }
            }
        } else {
            if (resultCode == Activity.RESULT_OK && requestCode == 4) {
                if (data == null || data.getData() == null) {
                    Logger2.debug("ImageEditActivity", "onActivityResult failed: data == null");
                    return;
                }

                Uri inputUri = data.getData();
                try {
                    // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION. If the grant throws, the
                    // Uri is normalized instead.
                    grantUriPermission(getPackageName(), inputUri, 1);
                } catch (Exception ex) {
                    inputUri = MediaMetadataUtils.normalizeUri(inputUri);
                }
                try {
                    // The picked file is copied into the cache and imported from there. Any
                    // failure in the copy or the post only logs and shows a load-error toast.
                    Uri contentUri = MediaMetadataUtils.pathToUri(MediaMetadataUtils.copyUriToCache(this, inputUri));
                    ImageImportEvent importEvt = new ImageImportEvent(contentUri);
                    EventBus.getDefault().getClass();
                    EventBus.getDefault().post(importEvt);
                } catch (Exception ignored) {
                    Logger2.log(4, "ImageEditActivity", "selectFile copyFileFromUri error");
                    CommonUtils.showToast(0, getString(R.string.load_file_error));
                }
            }
        }
    }

    /**
     * Clicks are ignored while clicks are locked or an animation runs. Back works even while
     * loading, but other buttons are ignored while the loading view is up.
     */
    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View clicked) {
        if (Animator2.getInstance().canNotClick() || animating) {
            return;
        }
        if (clicked.getId() == R.id.btn_back) {
            onClickBack();
            return;
        }
        if (isLoadingVisible()) {
            return;
        }

        int id = clicked.getId();
        RecommendState data = (RecommendState) viewModel.getValue();
        EventCounter counter = data.counter;

        // Each history, undo and redo click increments a counter in the view model and records it.
        // The save button later reports these counts as bucket keys.
        if (id == R.id.btn_history) {
            data.historyClickCount++;
            counter.record(data.historyClickCount, "mClickHistoryBtnCount");

            HistoryFragment fragment = (HistoryFragment) AppUtils3.addFragmentWithAnim(this, HistoryFragment.class,
                    R.id.full_fragment_container, 0, 0, 0, 0, null, false);
            fragment.historyListener = new MultiTypeHandler2(28, this);
            Analytics.logEvent(this, "PhotoClick", "History");
        } else if (id == R.id.iv_save) {
            String undoKey = buildHistoryCountKey(data.undoClickCount, "undo");
            Analytics.logEvent(undoKey);
            String redoKey = buildHistoryCountKey(data.redoClickCount, "redo");
            Analytics.logEvent(redoKey);
            String histKey = buildHistoryCountKey(data.historyClickCount, "history");
            Analytics.logEvent(histKey);
            Analytics.logUserAction(this, "SaveClick");

            // Saving starts only when no UI flags are set and no save page is open. The current
            // style is first written to preferences as defaults for later edits.
            if (!hasUiFlags()) {
                int sel = ClassHelper.initFlag;
                if (AppUtils3.findFragment(this, ImageSaveFragment.class) != null) {
                    return;
                }

                dismissCollageMenu(false);
                ContainerItem container = (ContainerItem) ((AiImagePresenter) presenter).serviceState.primary;
                SelfBackground bg = container.mStyle;
                if (container.isCollageMode()) {
                    Preferences.putInt("BG_RATIO_Type_52", bg.blurLevel);
                }
                if (container.isSceneMode()) {
                    int borderColor = container.frameBorderColor;
                    // A border color of 0 is stored as -1. Border width and corner radius are
                    // stored only when 0 or more, so negative values leave the earlier preference
                    // unchanged.
                    if (borderColor == 0) {
                        borderColor = -1;
                    }
                    Preferences.putInt("FrameBorderColor", borderColor);

                    int borderWidth = container.frameBorder;
                    if (borderWidth >= 0) {
                        Preferences.putInt("FrameBorder", borderWidth);
                    }
                    int cornerRadius = container.frameBorderCorner;
                    if (cornerRadius >= 0) {
                        Preferences.putInt("FrameBorderCorner", cornerRadius);
                    }

                    Preferences.putInt("BgType", bg.bgType);
                    int bgType = bg.bgType;
                    if (bgType == 1) {
                        // Background type 1 stores its colors comma-joined, so colors {a, b, c}
                        // become "a,b,c", together with the gradient angle. Type 4 stores the
                        // pattern, and type 2 stores the blur level.
                        StringBuilder colors = new StringBuilder();
                        for (int i = 0; i < bg.colors.length; i++) {
                            colors.append(bg.colors[i]);
                            if (i != bg.colors.length - 1) {
                                colors.append(",");
                            }
                        }
                        Preferences.putString("FreeStyleBgColor", colors.toString());
                        float degree = bg.angle;
                        Preferences.getEditor().putFloat("FreeStyleBgDegree", degree);
                    } else if (bgType == 4) {
                        Preferences.putString("FreeStyleBgPatternPath", bg.patternPath);
                        Preferences.putInt("FreeStyleBgPatternLocalType", bg.localType);
                        Preferences.putBoolean("FreeStyleBgIsPattern", bg.isPattern);
                    } else if (bgType == 2) {
                        Preferences.putInt("BgBlurLevel", bg.blurLevel);
                    }
                }

                ((AiImagePresenter) presenter).deselectAll();
                // Selection and touch state are cleared and the scene is re-rendered before the
                // save page opens. The page gets the presenter's preview bitmap as its background.
                resetTouchControl();
                requestRender();
                ImageSaveFragment saveFrag = (ImageSaveFragment) AppUtils3.addFragmentWithAnim(this, ImageSaveFragment.class,
                        R.id.top_fragment_container, R.anim.top_in, R.anim.top_out, R.anim.top_in, R.anim.top_out, null, false);
                saveFrag.setBackgroundBitmap(((AiImagePresenter) presenter).previewBitmap);
            }
        } else if (id == R.id.imgUndo) {
            data.undoClickCount++;
            counter.record(data.undoClickCount, "mClickUndoBtnCount");
            ((ActivityEditBinding) binding).layoutControl.touchControlView.setSelectedBoundItem(null);
            BackForwardManager undo = BackForwardManager
                    .getOrCreateInstance(((AiImagePresenter) presenter).context, "default");
            if (undo.canUndo()) {
                undo.undo();
            }
            Analytics.logEvent(this, "PhotoClick", "Undo");
        } else if (id == R.id.imgRedo) {
            data.redoClickCount++;
            counter.record(data.redoClickCount, "mClickRedoBtnCount");
            ((ActivityEditBinding) binding).layoutControl.touchControlView.setSelectedBoundItem(null);
            BackForwardManager redo = BackForwardManager
                    .getOrCreateInstance(((AiImagePresenter) presenter).context, "default");
            if (redo.canRedo()) {
                redo.redo();
            }
            Analytics.logEvent(this, "PhotoClick", "Redo");
        } else if (id == R.id.btn_add_to_grid) {
            showCollageAdd(false);
            Analytics.logEvent(this, "CollageClick", "add_grid");
            Bundle args = new Bundle();
            // Type 9 comes back as an ImageSelectedEvent that calls addCollageImage. Type 3 in the
            // next branch comes back as one that opens PipFragment.
            args.putInt("Key.Pick.Image.Type", 9);
            openFragmentWithAnim(CollageGalleryFragment.class, args,
                    R.anim.bottom_in_percent_10, R.anim.bottom_out_percent_10);
        } else if (id == R.id.btn_photo_on_photo) {
            showCollageAdd(false);
            Analytics.logEvent(this, "CollageClick", "add_pip");
            Bundle args = new Bundle();
            args.putInt("Key.Pick.Image.Type", 3);
            openFragmentWithAnim(SelectImageFullFragment.class, args,
                    R.anim.bottom_in_percent_100, R.anim.bottom_out_percent_100);
        } else if (id == R.id.top_pro_container) {
            if (hasFragment(HairContainerFragment.class)) {
                Analytics.logEvent("Hair_ProIcon");
            } else {
                Analytics.setMaterialNames("ProIcon", "EditPage_ProIcon" + "_" + Analytics.getEditTypeName());
            }
            Analytics.logUserAction(this, "ImageEdit_TopButton");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The hair working directory is recreated on each create, and again in onDestroy, with
        // DirectoryCreatorTask started on a plain thread.
        String hairPath = AppFileUtils.getStoreDir(getApplicationContext()).concat("/hair");
        CommonUtilsKt.recreateDirectory(hairPath);
        new Thread(new DirectoryCreatorTask(hairPath, 1)).start();

        // A container still parked by openCamera, for example after the process was recreated
        // during capture, is moved back into primary before anything reads it.
        ServiceState state = ServiceState.getInstance(getApplicationContext());
        ContainerItem secondary = (ContainerItem) state.secondary;
        if (secondary != null) {
            state.primary = secondary;
            state.secondary = null;
        }

        // On restore, a missing container sends the user to the main activity. A container that is
        // a collage, or that has at least one item, is restored; any other container also goes to
        // main.
        if (savedInstanceState != null) {
            ServiceState restoredState = ServiceState.getInstance(getApplicationContext());
            ContainerItem container = (ContainerItem) restoredState.primary;
            currentUnlockType = savedInstanceState.getInt("mCurrentUnlockItemType");
            if (container == null) {
                super.onCreate(null);
                openMainActivity(0, false);
                return;
            } else {
                boolean historyEmpty = !container.isCollageMode()
                        && (container.mItems == null || container.mItems.isEmpty());
                if (!historyEmpty) {
                    savedIndex = savedInstanceState.getInt("mSelectedBottomType");
                    runWhenResumed(new ImageEditActionRunnable(this, 4));
                    // A restored collage defers incoming Uris until flushPendingUris runs.
                    urisDeferred = container.isCollageMode();
                    super.onCreate(savedInstanceState);
                } else {
                    super.onCreate(null);
                    openMainActivity(0, false);
                }
            }
        } else {
            super.onCreate(null);
        }

        viewModel.getValue();
        // The dispatcher calls the most recently added enabled callback first, so kind 1 (bound to
        // this activity's lifecycle) gets presses before kind 0 (added without an owner).
        OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
        ImageEditBackCallback backCallback = new ImageEditBackCallback(this, 0);
        dispatcher.getClass();
        dispatcher.addCallback(backCallback);

        FragmentManager fm = getSupportFragmentManager();
        dispatcher.addCallback(this, new ImageEditBackCallback(this, 1));

        // Stored for setUnlockContainerMargin, which adds it to every bottom margin.
        baseBottomHeight = (int) getResources().getDimension(R.dimen.bottom_bar_height);
        super.initViews();

        AiImagePresenter vm = (AiImagePresenter) presenter;
        // Collage and freestyle modes hide the history, undo and redo controls.
        // updateUndoRedoState still sets their enabled state.
        if (vm.isCollageMode() || vm.isFreestyle()) {
            ViewUtils.setVisible(((ActivityEditBinding) binding).btnHistory, false);
            ViewUtils.setVisible(((ActivityEditBinding) binding).imgRedo, false);
            ViewUtils.setVisible(((ActivityEditBinding) binding).imgUndo, false);
            ViewUtils.setVisible(((ActivityEditBinding) binding).viewBgHistory, false);
        }

        bindClickListeners();
        setupTouchControl();
        // The bottom tool list, found by its class name as tag (a restore brings it back itself).
        if (fm.findFragmentByTag(ImageButtonFragment.class.getName()) == null) {
            fm.beginTransaction().add(R.id.image_button_container, new ImageButtonFragment(), ImageButtonFragment.class.getName()).commitNow();
        }

        Intent intent = getIntent();
        // Auto-jump extras are read only on a fresh start. A restored activity takes savedIndex
        // from the bundle instead.
        if (intent != null && savedInstanceState == null) {
            int jumpIdx = intent.getIntExtra("Key.Image.Auto.Jump", -1);
            this.autoJumpIndex = jumpIdx;
            autoJumpGroupId = intent.getStringExtra("Key.Image.Auto.Jump.GroupId");
            int subTab = intent.getIntExtra("Key.Image.Auto.Jump.SubTab", -1);
            savedState = subTab;
            // The function the editor then opens by itself (ImageEditActionRunnable kind 5, once loaded).
            selectedFunctionType = jumpIdx;
            functionParam = autoJumpGroupId;
            functionExtra = subTab;
        }
        if (intent != null) {
            // These two extras are read on every create, restored or not.
            mEnabled = intent.getBooleanExtra("Key.editBack.gallery", true);
            ((AiImagePresenter) presenter).isSample = intent.getBooleanExtra("Key.IsSample", false);
        }

        ContainerItem container = (ContainerItem) ((AiImagePresenter) presenter).serviceState.primary;
        if (container != null && container.isFreeMode()) {
            updateAdSpace(savedInstanceState != null);
        }

        // A history page restored by the fragment manager gets a new listener bound to this
        // activity instance.
        if (savedInstanceState != null && !isFinishing()) {
            Fragment histFrag = getSupportFragmentManager().findFragmentByTag(HistoryFragment.class.getName());
            if (histFrag != null) {
                ((HistoryFragment) histFrag).historyListener = new MultiTypeHandler2(28, this);
            }
        }
        // A restored gallery gets a new media callback, but only in collage mode.
        if (savedInstanceState != null && !isFinishing()) {
            Fragment galleryWrapper = getSupportFragmentManager().findFragmentByTag(GalleryFragment.class.getName());
            if (galleryWrapper != null && ((AiImagePresenter) presenter).isCollageMode()) {
                ((GalleryFragment) galleryWrapper).setMediaCallback(new CallbackAdapter(2, this));
            }
        }
        getSupportFragmentManager().setFragmentResultListener("ImageButtonFragmentResultKey", this, new ImageButtonResultListener(this));
    }

    @Override
    public final void onDestroy() {
        ((AiImagePresenter) presenter).release();
        String cleanupPath = AppFileUtils.getStoreDir(getApplicationContext()).concat("/hair");
        CommonUtilsKt.recreateDirectory(cleanupPath);
        new Thread(new DirectoryCreatorTask(cleanupPath, 1)).start();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImageSelectedEvent event) {
        int type = event.mSelectEventType;
        if (type == 3) {
            int id = ClassHelper.initFlag;
            if (AppUtils3.findFragment(this, PipFragment.class) == null) {
                Bundle args = new Bundle();
                args.putString("Key.Pick.Image.path", MediaMetadataUtils.uriToFilePath(event.uri));
                openFullFragment(PipFragment.class, args);
            }
            return;
        }
        if (type == 9) {
            addCollageImage(event.uri, false);
            return;
        }
        if (type != 4) {
            return;
        }

        // In freestyle mode, the selected background sticker is replaced by a new one that keeps
        // the old container and preview sizes and its 16-value 4×4 matrix. The file path is stored
        // in its name. Solver swaps it in through ItemUpdateCallback, the selection is cleared and
        // a cutout-change event is posted.
        if (((AiImagePresenter) presenter).isFreestyle()) {
            AiImagePresenter vm = (AiImagePresenter) presenter;
            Uri imgUri = event.uri;
            ContainerItem container = (ContainerItem) vm.serviceState.primary;
            EditableSticker sticker = container.getSelectedBgItem();
            if (vm.isFreestyle() && sticker != null) {
                // The old sticker's bitmap is recycled before the replacement is created.
                ImageUtils.recycleBitmap(sticker.bitmap);
                GraphicsContextManager gcm = GraphicsContextManager.getInstance(vm.context);
                int imgIdx = container.getSelectedIndex();
                String imgPath = MediaMetadataUtils.uriToFilePath(imgUri);

                gcm.getClass();
                EditableSticker newSticker = new EditableSticker();
                newSticker.replaced = true;
                EditableSticker oldSticker = container.mBgItems.get(imgIdx);

                SelfBackground bg = container.mStyle;
                oldSticker.mode = 0;
                bg.timestamp = System.currentTimeMillis();
                newSticker.mDealContainerWidth = oldSticker.mDealContainerWidth;
                newSticker.mDealContainerHeight = oldSticker.mDealContainerHeight;
                newSticker.mPreviewPortWidth = oldSticker.mPreviewPortWidth;
                newSticker.mPreviewPortHeight = oldSticker.mPreviewPortHeight;
                System.arraycopy(oldSticker.getMatrix2(), 0, newSticker.getMatrix2(), 0, 16);
                ImageUtils.recycleBitmap(newSticker.mThumbBitmap);
                newSticker.createTime = System.nanoTime();
                newSticker.name = imgPath;

                ArrayList replaceList = new ArrayList<>();
                replaceList.add(newSticker);
                gcm.notifyListenersOnce(false);
                Solver.getInstance(gcm.context).replaceFreestyleItems(gcm.renderer, true, container.mBgItems, replaceList,
                        new ItemUpdateCallback(gcm, oldSticker, newSticker, container, imgIdx, 0));

                container.setSelectedIndex(-1);
                EventBus.getDefault().getClass();
                CollegePipCutoutChangeEvent cpce = new CollegePipCutoutChangeEvent();
                EventBus.getDefault().post(cpce);
            }
            ((ActivityEditBinding) binding).layoutControl.touchControlView.setSelectedBoundItem(null);
        } else {
            AiImagePresenter vm = (AiImagePresenter) presenter;
            Uri imgUri = event.uri;
            ContainerItem container = (ContainerItem) vm.serviceState.primary;
            BaseItem freeItem = container.getSelectedItem();
            // In collage mode, the selected grid item is replaced by a new GridImageItem. The new
            // item copies the sizes and grid layout of the item at the selected index and takes
            // the new image path. Solver swaps it in, and the selection is cleared.
            if (vm.isCollageMode() && freeItem != null) {
                ImageUtils.recycleBitmap(freeItem.mThumbBitmap);
                GraphicsContextManager gcm = GraphicsContextManager.getInstance(vm.context);
                int imgIdx = container.getSelectedIndex();
                String imgPath = MediaMetadataUtils.uriToFilePath(imgUri);

                Context appContext = gcm.context;
                GridImageItem newItem = new GridImageItem(appContext);
                GridImageItem oldItem = (GridImageItem) container.mItems.get(imgIdx);
                newItem.mDealContainerWidth = oldItem.mDealContainerWidth;
                newItem.mDealContainerHeight = oldItem.mDealContainerHeight;
                newItem.mPreviewPortWidth = oldItem.mPreviewPortWidth;
                newItem.mPreviewPortHeight = oldItem.mPreviewPortHeight;
                newItem.gridLayout = oldItem.gridLayout;
                newItem.imagePath = imgPath;

                ArrayList replaceList = new ArrayList<>();
                replaceList.add(newItem);
                gcm.notifyListenersOnce(false);
                Solver.getInstance(appContext).replaceGridItems(gcm.renderer, true, false, container.mItems, replaceList,
                        new ItemUpdateCallback(gcm, oldItem, newItem, container, imgIdx, 1));
                container.setSelectedIndex(-1);
            }
        }
        // The collage menu is closed with the layout check, after both replacement branches. This
        // runs even when nothing was replaced.
        dismissCollageMenu(true);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Without any storage permission, the editor saves and opens the main gallery and skips
        // every check below.
        if (!PermissionUtils.hasAnyStoragePermission(this)) {
            saveAndOpenMainGallery(false);
            return;
        }

        updateUndoRedoState();
        // ServiceState.primary must be set here, because the container is read without a null
        // check.
        ContainerItem container = (ContainerItem) ServiceState.getInstance(this).primary;

        boolean noContent = (!container.isSceneMode() && container.mItems.size() == 0)
                || (container.isSceneMode() && container.mBgItems.size() == 0);
        // An empty container (grid items outside scene mode, background items in scene mode) only
        // refreshes the gallery callback.
        if (noContent) {
            refreshGalleryCallback();
            return;
        }

        if (((AiImagePresenter) presenter).isCollageMode()) {
            int id = ClassHelper.initFlag;
            if (AppUtils3.findFragment(this, GalleryFragment.class) != null) {
                refreshGalleryCallback();
                return;
            }

            // The first collage picture whose file is no longer valid clears the whole back stack,
            // shows a toast, resets the background selection to -1 and reopens the gallery.
            Iterator iterator = container.mItems.iterator();
            while (iterator.hasNext()) {
                if (CommonUtilsKt.isValidFilePath(((GridImageItem) iterator.next()).imagePath)) {
                    ((AiImagePresenter) presenter).getClass();
                    continue;
                }
                FragmentManager fm = getSupportFragmentManager();
                fm.getClass();
                fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                CommonUtils.showToast(0, getString(R.string.original_image_not_found));
                ((ContainerItem) ((AiImagePresenter) presenter).serviceState.primary).mSelectedBgIndex = -1;
                openGallery(false);
                return;
            }
        } else if (((AiImagePresenter) presenter).isFreestyle()) {
            int id = ClassHelper.initFlag;
            if (AppUtils3.findFragment(this, GalleryFragment.class) != null) {
                refreshGalleryCallback();
                return;
            }

            // Freestyle mode does the same for background stickers, keyed by sticker name. It also
            // clears the item selection and sets the background index to 0 before reopening the
            // gallery.
            for (EditableSticker sticker : container.mBgItems) {
                if (CommonUtilsKt.isValidFilePath(sticker.name)) {
                    ((AiImagePresenter) presenter).getClass();
                    continue;
                }
                FragmentManager fm = getSupportFragmentManager();
                fm.getClass();
                fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                CommonUtils.showToast(0, getString(R.string.original_image_not_found));
                ContainerItem current = (ContainerItem) ((AiImagePresenter) presenter).serviceState.primary;
                current.setSelectedIndex(-1);
                current.mSelectedBgIndex = 0;
                openGallery(false);
                break;
            }
        } else {
            GridImageItem gridItem = container.getEditingGridItem();
            if (gridItem != null) {
                // For a single photo, a missing or empty source path shows a toast and returns to
                // the main activity.
                if (TextUtils.isEmpty(gridItem.imagePath) || !new File(gridItem.imagePath).exists()) {
                    CommonUtils.showToast(0, getString(R.string.original_image_not_found));
                    openMainActivity(0, true);
                    return;
                }

                AiImagePresenter vm = (AiImagePresenter) presenter;
                vm.getClass();
            }
        }

        if (container.isCollageMode()) {
            SelfBackground bg = container.mStyle;
            if (bg.bgType == 2 && (bg.selectedIndex == -1 || TextUtils.isEmpty(bg.imagePath))
                    && !CommonUtilsKt.isValidFilePath(bg.imagePath)) {
                AiImagePresenter vm = (AiImagePresenter) presenter;
                bg.getClass();
                vm.getClass();
            }
        }

        // Bound stickers with mLocalType 2 whose source file has gone are removed from the
        // container. A single toast and render follow, however many were removed.
        List<StickerItem> stickers = container.mBoundItems;
        boolean hasRemoved = false;
        if (stickers != null) {
            Iterator<StickerItem> iterator = stickers.iterator();
            while (iterator.hasNext()) {
                StickerItem item = iterator.next();
                if (item == null || !(item instanceof BitmapHolder)
                        || item.mLocalType != 2) {
                    continue;
                }
                BitmapHolder bmpItem = (BitmapHolder) item;
                if (TextUtils.isEmpty(bmpItem.sourcePath)) {
                    continue;
                }
                if (ValueUtils.fileExists(bmpItem.sourcePath)) {
                    ((AiImagePresenter) presenter).getClass();
                } else {
                    iterator.remove();
                    hasRemoved = true;
                }
            }
        }
        if (hasRemoved) {
            CommonUtils.showToast(0, getString(R.string.original_image_not_found));
            requestRender();
        }
    }

    @Override
    public final void onRewardAdsCompleted(String s1, String s2, String s3) {
        // The unlock view is cleared only when one exists.
        if (adUnlockView == null) return;
        clearUnlockView();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onCreate reads back mSelectedBottomType and mCurrentUnlockItemType on restore. The
        // reward helper adds its own state to the bundle.
        outState.putInt("mSelectedBottomType", savedIndex);
        outState.putInt("mCurrentUnlockItemType", currentUnlockType);
        Fragment portrait = cutoutProgressFragment;
        outState.putBoolean("isShowCutoutProgress", portrait != null && portrait.isAdded());
        RewardAdsHelper reward = unlockStat;
        if (reward != null) {
            reward.saveState(outState);
        }
    }

    /**
     * For a fresh, non-pro start, records now as EditInterstitialLastShowTime. With the TestAdTime
     * preference set, a toast shows the time in seconds and the remote InterstitialAdsSpace_57
     * value, or 12 if that value cannot be read.
     */
    public final void updateAdSpace(boolean restored) {
        if (!restored && !BillingHelper.getInstance(this).isPro()) {
            long now = System.currentTimeMillis();
            if (Preferences.getBoolean("TestAdTime")) {
                StringBuilder sb = new StringBuilder();
                sb.append("current space ");
                sb.append(now / 1000);
                sb.append("s cloudSpace : ");
                try {
                    long interval = RemoteVersionConfig.remoteConfig.getLong("InterstitialAdsSpace_57");
                    sb.append(interval);
                } catch (Throwable t) {
                    sb.append(12L);
                }
                CommonUtils.showToast(0, sb.toString());
            }
            Preferences.putLong("EditInterstitialLastShowTime", now);
        }
    }

    /**
     * Opens the text keyboard page at most once, filled with the item's current text.
     */
    public final void showTextInput(CurvedTextItem textItem) {
        int id = ClassHelper.initFlag;
        if (AppUtils3.findFragment(this, TextStyleKeyboardFragment.class) != null) {
            return;
        }

        Bundle args = new Bundle();
        args.putString("Key.Edit.TextString", textItem.mTextString);
        AppUtils3.addFragment(this, TextStyleKeyboardFragment.class,
                R.id.top_fragment_container, args, true, true);
    }

    @Override
    public final void onPermissionsGranted(int requestCode, ArrayList perms) {
        // Request 1 opens the camera only when openCamera was waiting for permission. All other
        // grants go to the base class.
        if (requestCode == 1 && cameraPending) {
            openCamera();
        } else {
            super.onPermissionsGranted(requestCode, perms);
        }
    }

    public final void showDiscountMarquee(boolean isHoliday) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)
                ((ActivityEditBinding) binding).topProContainer.getLayoutParams();
        // Showing the marquee pulls the pro container 8 dp up with a negative top margin. Hiding
        // it resets the margin to 0.
        if (isHoliday) {
            ViewUtils.setVisible(((ActivityEditBinding) binding).marqueeTextview, true);
            params.topMargin = DensityUtils.dpToPx(this, -8.0f);
        } else {
            ViewUtils.setVisible(((ActivityEditBinding) binding).marqueeTextview, false);
            params.topMargin = 0;
        }
        ((ActivityEditBinding) binding).topProContainer.setLayoutParams(params);
    }

    /**
     * Undo and redo are enabled from the default stacks. History is enabled when either action is
     * possible.
     */
    public final void updateUndoRedoState() {
        BackForwardManager undoMgr = BackForwardManager.getOrCreateInstance(((AiImagePresenter) presenter).context, "default");
        ((ActivityEditBinding) binding).imgUndo.setEnabled(undoMgr.canUndo());
        BackForwardManager redoMgr = BackForwardManager.getOrCreateInstance(((AiImagePresenter) presenter).context, "default");
        ((ActivityEditBinding) binding).imgRedo.setEnabled(redoMgr.canRedo());
        BackForwardManager histMgr = BackForwardManager.getOrCreateInstance(((AiImagePresenter) presenter).context, "default");
        BackForwardManager otherMgr = BackForwardManager.getOrCreateInstance(((AiImagePresenter) presenter).context, "default");
        ((ActivityEditBinding) binding).btnHistory.setEnabled(histMgr.canUndo() || otherMgr.canRedo());
    }

    @Override
    public final void updateBottomOffset(float progress, float extra) {
        super.updateBottomOffset(progress, extra);
        // The background alpha is faded in step with the panel. For example, progress 25 and a
        // stored value of 200 give 200 × 0.75 = 150. Passing false keeps the stored value
        // unchanged.
        float fraction = (100.0f - progress) / 100.0f;
        applyEditorMode((int) (mCurGLViewBGColor * fraction), false);
    }

    @Override
    public final void onAnimationFinished(boolean isOpen, boolean forceClose) {
        super.onAnimationFinished(isOpen, forceClose);
        ((ContainerItem) ((AiImagePresenter) presenter).serviceState.primary).setLocked(true);
    }

    @Override
    public final void updateEditorState() {
        RecommendState vm = (RecommendState) viewModel.getValue();

        // Sets the renderer-finish event to TRUE. Observers of the view model react to this.
        vm.mSetRendererFinishEvent.setValue(Boolean.TRUE);
    }

    @Subscribe
    public void onEvent(InputStringEvent event) {
        AiImagePresenter vm = (AiImagePresenter) presenter;
        String inputText = event.mInputString;
        CurvedTextItem textItem = vm.getSelectedTextItem();
        boolean textChanged = textItem != null
                && !TextUtils.equals(inputText, textItem.mTextString);

        if (textChanged) {
            vm = (AiImagePresenter) presenter;
            String newText = event.mInputString;
            int id = ClassHelper.initFlag;
            boolean editMode = AppUtils3.findFragment(this, TextFragment.class) != null;

            ViewRef view = vm.view;
            CurvedTextItem textObj = vm.getSelectedTextItem();
            // The new text is applied and relaid out. If SnapHelper moves the item back inside the
            // preview rectangle, it is laid out once more. Outside the text panel, the container's
            // default text is also reset.
            if (textObj != null) {
                textObj.mTextString = newText;
                StickerLayout.getInstance(vm.context).relayout(textObj);
                SnapHelper snap = new SnapHelper(vm.context);
                ImageEditActivity activity = (ImageEditActivity) view;
                TouchControlView touchView = ((ActivityEditBinding) activity.binding).layoutControl.touchControlView;
                if (snap.keepWithinBounds(touchView.getPreviewRect(), textObj)) {
                    StickerLayout.getInstance(vm.context).layoutItem(textObj, true);
                }
                if (!editMode) {
                    ((ContainerItem) vm.serviceState.primary).setDefaultText(vm.context.getString(R.string.default_textstring));
                }
                activity.requestRender();
            }

            editMode = AppUtils3.findFragment(this, TextFragment.class) != null;
            // Outside the text panel, the edit is recorded as a TEXT command holding a clone of
            // the container. Any exception while recording is ignored, so the edit stays but its
            // history entry is lost.
            if (!editMode) {
                try {
                    resetTouchControl();
                    ContainerItem copy = ((ContainerItem) ServiceState.getInstance(this).primary).clone();
                    ApplyCommand command = new ApplyCommand(EditOpTags.TEXT, copy);
                    BackForwardManager mgr = BackForwardManager.getOrCreateInstance(this, "default");
                    mgr.replay(command);
                } catch (Exception ignored) {
                }
            }
            requestRender();
        } else {
            int id = ClassHelper.initFlag;
            if (AppUtils3.findFragment(this, TextFragment.class) == null) {
                resetTouchControl();
            }
        }
    }

    @Subscribe
    public void onEvent(UpdateOpUIEvent event) {
        // A plain @Subscribe is delivered on the posting thread, so the kind 2 UI refresh is moved
        // to the main thread.
        runOnUiThread(new ImageEditActionRunnable(this, 2));
    }

    @Subscribe
    public void onEvent(PurchasedEvent event) {
        // After a purchase, ad resources are freed, insets are refreshed, the unlock view is
        // cleared and the pro badge is rebuilt. setupEditorViews then hides the badge for pro
        // users.
        releaseAdResources();
        updateSystemBarsInset(true);
        clearUnlockView();
        setupEditorViews();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProCloseEvent event) {
        // Pro users skip this. Otherwise, a missing best purchase starts a subscription query. The
        // pro state and marquee are then updated with whatever purchase is known now, which may be
        // null, in which case onProPurchased changes nothing.
        if (BillingHelper.getInstance(this).isPro()) {
            return;
        }
        ((AiImagePresenter) presenter).getClass();
        ProPurchaseBean purchase = ProManager.getInstance().purchaseManager.getBestPurchase();
        AiImagePresenter vm = (AiImagePresenter) presenter;
        if (purchase == null) {
            vm.getClass();
            BillingManager.instance.querySubscriptions(vm);
        }
        EditorProUtils.updateProState(vm.context, purchase);
        onProPurchased(purchase);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RemoveGridItemEvent event) {
        ContainerItem container = (ContainerItem) ServiceState.getInstance(this).primary;
        if (container == null || !((AiImagePresenter) presenter).isCollageMode()
                || TextUtils.isEmpty(event.mPath)) {
            return;
        }
        AiImagePresenter vm = (AiImagePresenter) presenter;
        if (vm.loadCount > 0 && SystemClock.elapsedRealtime() - vm.lastLoadTime < 5000) {
            return;
        }

        ArrayList list = ((AiImagePresenter) presenter).getCurrentItems();
        if (list.size() <= 1) {
            CommonUtils.showToast(0, getString(R.string.collage_min_count));
            return;
        }

        int targetIdx = -1;
        // The search runs from the end, so with duplicate paths only the last match goes. For
        // example, [a, b, a] minus "a" becomes [a, b].
        int idx = list.size() - 1;
        while (idx >= 0) {
            if (TextUtils.equals(((GridImageItem) list.get(idx)).imagePath, event.mPath)) {
                targetIdx = idx;
                break;
            }
            idx--;
        }
        if (targetIdx < 0) {
            return;
        }

        // After removal, textures are reloaded and the picker's selection is synced, as in
        // addCollageImage.
        list.remove(targetIdx);
        ((AiImagePresenter) presenter).loadCollageTextures(list, false, false);

        String removePath = event.mPath;
        Fragment galleryFragment = AppUtils3.findFragment(this, CollageGalleryFragment.class);
        if (galleryFragment instanceof CollageGalleryFragment) {
            SelectImageFragment selectFragment = ((CollageGalleryFragment) galleryFragment).selectImageFragment;
            if (selectFragment != null) {
                selectFragment.updateAdapterSelection(removePath, list);
            }
        }
    }

    @Subscribe
    public void onEvent(SaveCaptureEvent event) {
        Logger2.debug("ImageEditActivity", "SaveCaptureEvent ");
        AiImagePresenter viewModel = (AiImagePresenter) presenter;
        String path = event.mPath;
        Bitmap bitmap = event.mBitmap;
        ApplyCommand opData = event.mOpData;

        ((ImageEditActivity) viewModel.view).setLoadingState(true);
        MultiRoleHolder msgHolder = MultiRoleHolder.getInstance(viewModel.context);
        msgHolder.third = viewModel;
        MultiRoleHolder sender = MultiRoleHolder.getInstance(viewModel.context);
        sender.getClass();
        Message msg = new Message();
        msg.what = 0;
        msg.obj = new SaveImageModel(bitmap, path, opData);
        ((Handler) sender.second).sendMessage(msg);
    }

    /** Whether the loading view is up (back presses are then only logged). */
    public final boolean isLoading() {
        return isLoadingVisible();
    }

    /**
     * The text input page was cancelled outside the text panel (TextStyleKeyboardFragment, the
     * double-tap text edit): as onEvent(InputStringEvent) with unchanged text, the touch control is
     * reset.
     */
    public void onTextInputCancelled() {
        if (AppUtils3.findFragment(this, TextFragment.class) == null) {
            resetTouchControl();
        }
    }

    /** Whether a tap on a pip may not open the pip page (EditTouchCallback deselects it instead): while the editor loads (a guess). */
    public final boolean isPipEditBlocked() {
        return isLoading();
    }
}
