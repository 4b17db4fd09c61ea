/*
 * Runs the editor screen around a GL preview. It sizes the preview, the touch overlay and the
 * renderer viewport to the space left above the bottom panel and the ad banner, shows and clears
 * the unlock prompt for locked materials, and sends work to the GL render thread. Layout changes
 * enter through refreshEditorLayout or updateSystemBarsInset and end in applyLayout, which gives
 * one size and fit rectangle to the viewport, the touch view, the container item and the bounds
 * listeners, then asks for a redraw. Each exit to the main screen, camera or a new editor first
 * releases shared graphics state, then either navigates at once when there is no renderer or hands
 * the renderer a callback and requests one more render. EventBus subscribers drive the panel
 * open/close animations and purchase refreshes.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;

import com.bravonex.pridavio.AppApplication;
import com.bravonex.pridavio.data.event.AnimaFinishEvent;
import com.bravonex.pridavio.data.event.OpenCloseFragmentEvent;
import com.bravonex.pridavio.data.event.ProCloseEvent;
import com.bravonex.pridavio.data.event.QueryPurchaseEvent;
import com.bravonex.pridavio.data.event.RestoreFragmentEvent;
import com.bravonex.pridavio.data.itembean.base.BaseItemElement;
import com.bravonex.pridavio.data.itembean.billing.ProPurchaseBean;
import com.bravonex.pridavio.databinding.ActivityEditBinding;
import com.bravonex.pridavio.opengl.AppGLSurfaceView;
import com.bravonex.pridavio.opengl.GlCoroutineScope;
import com.bravonex.pridavio.ui.activity.CameraActivity;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;
import com.bravonex.pridavio.ui.activity.MainActivity;
import com.bravonex.pridavio.widget.editcontrol.TouchControlView;
import com.bravonex.pridavio.widget.unlock.AdUnlockView;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;

import lornenor.pictureeditor.photoeditor.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses supply setupEditorViews, applyEditorMode and updateEditorState; every view access
 * casts binding to ActivityEditBinding, so a subclass layout of any other binding type fails with
 * a ClassCastException.
 */
public abstract class ImageBaseEditActivity extends BaseMvpActivity
        implements View.OnClickListener, EditorCallback, BooleanListener, RenderHost {

    /**
     * Copied into the touch control view by setAnimating, so this field and the view's flag are
     * always set together.
     */
    public boolean animating;
    /**
     * Read from R.dimen.toolbar_height in initViews; onAnimationFinished uses its negative as the
     * Y translation that hides the container buttons.
     */
    public int toolbarHeight;
    /**
     * Height kept clear under the preview; applyLayout subtracts it together with bottomInset. It
     * is seeded from baseBottomHeight in initViews and replaced by RestoreFragmentEvent.
     */
    public int bottomPanelHeight;
    /**
     * Category id of the material last passed to showUnlockView.
     */
    public int currentEditType;

    /**
     * The presenter cast once in onCreate; refreshEditorLayout reads the render ratio from it.
     */
    public ToolCapability imagePresenter;
    public AdUnlockView adUnlockView;
    public RewardAdsHelper unlockStat;
    public ObjectAnimator unlockBounceAnimator;
    /**
     * Passed to MainActivity as "Key.Image.Auto.Jump"; -1 unless a subclass sets it.
     */
    public int autoJumpIndex = -1;
    public String autoJumpGroupId;
    public int baseBottomHeight;
    /**
     * Pixel size seen at the last configuration change; the banner is reloaded only when the new
     * size differs from this pair.
     */
    public int lastScreenHeight;
    public int lastScreenWidth;
    /**
     * Unlock type whose AdUnlockView is in the container; clearUnlockView resets it to 0 so the
     * next showUnlockView builds a new view.
     */
    public int currentUnlockType;
    public ImageTextureRender mRenderer;
    public MultiRoleDelegate refreshProvider;
    /**
     * Banner height while ads are shown, otherwise 0; added to every bottom offset and unlock
     * margin.
     */
    public int bottomInset;
    /**
     * Bitmask of busy states changed by setUiFlag; this class uses bits 1 and 4.
     */
    public int activeUiFlags = 0;

    public int savedState = -1;
    public int savedIndex = -1;
    public boolean pendingRefresh = false;
    public boolean isPermissionsOK;
    /**
     * The adType last given to showUnlockView, kept so updateSystemBarsInset can rebuild the
     * margin as unlockExtraBottom + bottomInset.
     */
    public int unlockExtraBottom = 0;
    public boolean mEnabled = true;
    public int mCurGLViewBGColor = 0x33;
    /**
     * True while the bars of type 2 are hidden; adjustInset then returns 0 in place of the
     * caller's inset.
     */
    public boolean immersiveMode = false;

    /**
     * Taken off unlockRemove's callback queue by hideUnlockRemove before that view is animated
     * away.
     */
    public final EditActivityRunnable hideUnlockRunnable;
    /**
     * Main-looper handler passed to the renderer with every capture or pending-exit callback.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ImageBaseEditActivity() {
        new EditActivityRunnable(this, 0);
        hideUnlockRunnable = new EditActivityRunnable(this, 1);
    }

    /**
     * Called last in initViews, after the surface, toolbar height, panel height and system-bar
     * inset are set.
     */
    public abstract void setupEditorViews();

    public abstract void applyEditorMode(int mode, boolean animate);

    public abstract void updateEditorState();

    @Override
    public final void setLoading(boolean loading) {
        ViewUtils.setVisible(
                ((ActivityEditBinding) binding).layoutControl.progressbarLoading,
                loading);
    }

    /**
     * Does nothing until editRoot has been measured and the presenter reports a positive ratio.
     * For example, before the first layout pass the width is 0 and the call returns, so it is safe
     * to call early.
     */
    public final void refreshEditorLayout() {
        int containerWidth = ((ActivityEditBinding) binding).editRoot.getWidth();
        int containerHeight = ((ActivityEditBinding) binding).editRoot.getHeight();
        float renderRatio = imagePresenter.getRenderRatio();

        if (containerWidth <= 0 || containerHeight <= 0 || renderRatio <= 0) {
            return;
        }
        applyLayout(renderRatio, containerWidth, containerHeight);
    }

    public void initViews() {
        ((ActivityEditBinding) binding).surfaceview.setZOrderOnTop(true);
        ((ActivityEditBinding) binding).surfaceview.setZOrderMediaOverlay(true);
        // The toolbar height must be known before any animation end uses -toolbarHeight.
        toolbarHeight = (int) getResources().getDimension(R.dimen.toolbar_height);
        // Set before updateSystemBarsInset, because an inset change there calls
        // refreshEditorLayout, which subtracts bottomPanelHeight.
        bottomPanelHeight = baseBottomHeight;

        ((ActivityEditBinding) binding).unlockRemove.clearAnimation();
        ((ActivityEditBinding) binding).unlockRemove.setVisibility(View.GONE);

        // Sets bottomInset and immersive mode from whether ads are hidden; the unlock-remove view
        // has already been hidden just above.
        updateSystemBarsInset(AdUtils.shouldHideAds(this));

        setupEditorViews();
    }

    /**
     * Sends each top-bar button to onClick, which is empty here and handled by subclasses; the
     * history button starts disabled.
     */
    public void bindClickListeners() {
        ((ActivityEditBinding) binding).btnBack.setOnClickListener(this);
        ((ActivityEditBinding) binding).imgRedo.setOnClickListener(this);
        ((ActivityEditBinding) binding).imgUndo.setOnClickListener(this);
        ((ActivityEditBinding) binding).ivSave.setOnClickListener(this);
        ((ActivityEditBinding) binding).topProContainer.setOnClickListener(this);
        ((ActivityEditBinding) binding).btnHistory.setOnClickListener(this);
        ((ActivityEditBinding) binding).btnHistory.setEnabled(false);
    }

    /**
     * Hook called by the ProCloseEvent handler with the best purchase found, which may be null.
     */
    public void onProPurchased(ProPurchaseBean pPurchaseBean) {}

    public void onBottomPanelChanged(boolean isExpanded) {}

    /**
     * Creates the refresh provider only once and reuses it across calls, then sets the touch view
     * to type 0 with container handling, guide and swapping enabled.
     */
    public void setupTouchControl() {
        if (refreshProvider == null) {
            refreshProvider = new MultiRoleDelegate(21, this);
        }

        ((ActivityEditBinding) binding).layoutControl.touchControlView.setTouchType(0);

        ((ActivityEditBinding) binding)
                .layoutControl
                .touchControlView
                .setCanHandleContainer(true);

        ((ActivityEditBinding) binding)
                .layoutControl
                .touchControlView
                .setShowGuide(true);

        ((ActivityEditBinding) binding)
                .layoutControl
                .touchControlView
                .setSwapEnable(true);

        ((ActivityEditBinding) binding).layoutControl.touchControlView.setRefreshProvider(refreshProvider);
    }

    public final void resetTouchControl() {
        ((ActivityEditBinding) binding).layoutControl.touchControlView.reset();
    }

    public final RewardAdsHelper getUnlockStat() {
        if (unlockStat == null) {
            unlockStat = new RewardAdsHelper(this);
        }
        return unlockStat;
    }

    /**
     * Shows the unlock prompt for a locked material, or clears it when the material is null or
     * already unlocked. Example: category 6 or 2 checks unlock level 1 and any other category
     * checks level 7; category 1 tags the reward "filter", 34 tags it "blur", and any other
     * category leaves the tag empty. With adType 120 and a 150 px banner, the container's bottom
     * margin becomes 270.
     */
    public void showUnlockView(BaseItemElement material, int analyticCategoryId, int adType) {
        if (material == null) {
            clearUnlockView();
            return;
        }

        int unlockType = material.mUnlockType;
        // Only categories 6 and 2 use level 1; every other category uses 7.
        int unlockLevel = (analyticCategoryId == 6 || analyticCategoryId == 2) ? 1 : 7;

        // An unlocked material removes any prompt that is still shown, so a stale offer does not
        // stay on screen.
        if (BillingHelper.getInstance(this).isUnlocked(unlockType, unlockLevel, material.mUnlockId)) {
            clearUnlockView();
            return;
        }

        ((ActivityEditBinding) binding).unlockContainer.setVisibility(View.VISIBLE);
        // Makes sure unlockStat is non-null before the next lines write to the field directly.
        getUnlockStat();

        String adKey = "";
        if (analyticCategoryId == 1) {
            adKey = "filter";
        } else if (analyticCategoryId == 34) {
            adKey = "blur";
        }

        // The reward helper records which material the ad would unlock, so it is updated on every
        // call, even when the view is reused.
        RewardAdsHelper stat = unlockStat;
        stat.adType = adKey;
        stat.unlockId = material.mUnlockId;
        stat.itemId = material.mItemId;
        stat.groupId = material.mGroupId;

        this.currentEditType = analyticCategoryId;

        // A new view is built only when the unlock type changes; a material of the same type keeps
        // the existing view and only refreshes the stats and margin.
        if (unlockType != currentUnlockType) {
            clearUnlockView();
            currentUnlockType = unlockType;
            adUnlockView = new AdUnlockView(AppApplication.getAppContext(), null);
            ((ActivityEditBinding) binding).unlockContainer.addView(adUnlockView);

            BaseUnlockView unlockView = adUnlockView;
            // Close and watch-ad buttons are wired only if the view provides them; either button
            // may be null.
            ClickDispatcher4 closeListener = new ClickDispatcher4(10, this);
            View closeButton = unlockView.unlockButton;
            if (closeButton != null) {
                closeButton.setOnClickListener(closeListener);
            }
            ItemClickListener watchAdListener = new ItemClickListener(analyticCategoryId, 1, this);
            View watchAdButton = unlockView.proButton;
            if (watchAdButton != null) {
                watchAdButton.setOnClickListener(watchAdListener);
            }
            unlockView.setUnlockType(unlockType);
        }

        // Returns without a margin or screen flag when no unlock view has been created yet.
        if (adUnlockView == null) {
            return;
        }

        // Block screenshots while the unlock offer is on screen
        if (ObjectsUtil.screenProtectEnabled || Preferences.getBoolean("ScreenShotProtect")) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        // Remembered so a later banner change can reapply this extra offset above the new inset.
        unlockExtraBottom = adType;

        ConstraintLayout.LayoutParams params =
                (ConstraintLayout.LayoutParams) ((ActivityEditBinding) binding).unlockContainer.getLayoutParams();
        params.bottomMargin = adType + bottomInset;
        ((ActivityEditBinding) binding).unlockContainer.setLayoutParams(params);

        // The view's content is chosen by category, after the container has its final margin.
        adUnlockView.showForCategory(analyticCategoryId);
    }

    /** Locked content is on the picture: the panels' apply shows the unlock prompt instead (= isUnlockShowing). */
    public final boolean hasPendingChanges() {
        return isUnlockShowing();
    }

    /** The panels' apply with locked content: the unlock view bounces (= playBounceAnimation). */
    public final void showUnsavedDialog() {
        playBounceAnimation();
    }

    /** The panels' cancel and back: the unlock view of the panel's locked content goes (= clearUnlockView). */
    public final void closeEditing() {
        clearUnlockView();
    }

    /** As closeEditing, for the background panel. */
    public final void dismissPanel() {
        clearUnlockView();
    }

    /** Locked content is on the picture, so the panels' apply is held (= isUnlockShowing). */
    public final boolean isSaving() {
        return isUnlockShowing();
    }

    /** Locked content waits for the Pro page (the collage layout panel's apply opens it) (= isUnlockShowing). */
    public final boolean isPagePending() {
        return isUnlockShowing();
    }

    /** The held apply: the unlock view bounces (= playBounceAnimation). */
    public final void showSavingTip() {
        playBounceAnimation();
    }

    /** As showSavingTip, for the background panel. */
    public final void showPendingChangesDialog() {
        playBounceAnimation();
    }

    /**
     * Opens the Pro page over the editor for the locked content; source is its "Key_Pro_From"
     * (args, when given, are passed on). Nothing happens while a Pro page is already shown.
     */
    public final void openPage(String source, Bundle args, boolean animate) {
        // Checks for an active ProImageContainerFragment so repeated taps do not stack Pro pages.
        if (AppUtils3.findActiveFragment(this, ProImageContainerFragment.class) != null) {
            return;
        }
        // Copies args so the added "Key_Pro_From" entry does not change the caller's bundle.
        Bundle bundle = args != null ? new Bundle(args) : new Bundle();
        bundle.putString("Key_Pro_From", source);
        AppUtils3.addFragmentWithAnim(this, ProImageContainerFragment.class, R.id.top_fragment_container, R.anim.top_in, R.anim.top_out, R.anim.top_in, R.anim.top_out, bundle, false);
    }

    /** The panels' cancel/reset: the unlock view of the panel's locked content goes (= clearUnlockView). */
    public final void resetEditingState() {
        clearUnlockView();
    }

    /**
     * Emptying the container makes isUnlockShowing false, which releases the held apply of every
     * panel alias above; FLAG_SECURE is cleared under the same condition that set it.
     */
    public final void clearUnlockView() {
        currentUnlockType = 0;
        ((ActivityEditBinding) binding).unlockContainer.removeAllViews();
        if (ObjectsUtil.screenProtectEnabled || Preferences.getBoolean("ScreenShotProtect")) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    /**
     * Adds the fragment to the full-screen container with bottom slide animations and returns the
     * fragment that AppUtils3 gives back.
     */
    public final Fragment openFullFragment(Class<?> cls, Bundle args) {
        return AppUtils3.addFragmentWithAnim(
                this,
                cls,
                R.id.full_fragment_container,
                R.anim.bottom_in_percent_10,
                R.anim.bottom_out_percent_10,
                R.anim.pop_enter_bottom_in,
                R.anim.pop_exit_bottom_out_replacetype,
                args,
                true);
    }

    /**
     * Any exception while adding is swallowed, so a failed add leaves the screen unchanged; the
     * exit and pop-enter animations are passed as 0.
     */
    public final void openFragmentWithAnim(Class<?> cls, Bundle bundle, int enterAnim, int exitAnim) {
        try {
            AppUtils3.addFragmentWithAnim(this, cls, R.id.full_fragment_container, enterAnim, 0, 0, exitAnim, bundle, false);
        } catch (Exception ignored) {}
    }

    public final boolean hasFragment(Class<?> cls) {
        return AppUtils3.findFragment(this, cls) != null;
    }

    @Override
    public final void closeFragment(Class<?> cls) {
        AppUtils3.popBackStackToFragment(this, cls);
    }

    /**
     * While a value is running, the container is locked and a render task is queued; when it
     * stops, the container is unlocked and one plain render is requested. Animating is set to the
     * opposite of running.
     */
    @Override
    public final void onValueChanged(boolean running) {
        if (running) {
            refreshRenderSurface();
        } else {
            requestSurfaceRender();
        }
        setAnimating(!running);
    }

    @Override
    public final int adjustInset(int lr) {
        return immersiveMode ? 0 : lr;
    }

    /**
     * Records flag 4 in activeUiFlags; in both branches the progress bar ends up visible exactly
     * when show is true.
     */
    public final void setLoadingState(boolean show) {
        setUiFlag(4, show);

        if (!hasUiFlags() && !show) {
            setLoading(false);
        } else {
            setLoading(show);
        }
    }

    public final boolean isLoadingVisible() {
        return ((ActivityEditBinding) binding).layoutControl.progressbarLoading.getVisibility() == View.VISIBLE;
    }

    /**
     * Does nothing once the binding is gone or the activity is finishing or destroyed, so late
     * tasks cannot reach a dead surface.
     */
    @Override
    public final void runOnRenderThread(Runnable task) {
        if (binding == null) {
            return;
        }
        if (isFinishing() || isDestroyed()) {
            return;
        }

        View surface = ((ActivityEditBinding) binding).surfaceview;

        // The surface counts as GL ready only when it is visible and its tag is Boolean.TRUE.
        boolean glReady = surface.getVisibility() == View.VISIBLE
                && Boolean.TRUE.equals(surface.getTag());

        if (glReady) {
            ((ActivityEditBinding) binding).surfaceview.queueEvent(task);
        } else {
            // When the surface is not ready, the task is wrapped, registered as an observer of
            // this lifecycle, and posted to the surface after 100 ms.
            LifecycleDelayedRunnable delayedTask =
                    new LifecycleDelayedRunnable(new DispatchRunnable8(15, this, task));
            Lifecycle lifecycle = getLifecycle();
            delayedTask.targetView = surface;
            delayedTask.lifecycle = lifecycle;
            if (lifecycle != null) {
                lifecycle.addObserver(delayedTask);
            }
            surface.postDelayed(delayedTask, 100L);
        }
    }

    /**
     * progress runs from 0 to 100 and becomes the button alpha, so 50 gives 0.5. The viewport
     * height shrinks by value + bottomInset; for example, surfaceHeight 2000, value 600 and inset
     * 150 give a screen height of 1250 and a bottomOffset of 750.
     */
    public void updateBottomOffset(float progress, float value) {
        ((ActivityEditBinding) binding).containerBtn.setAlpha(progress / 100);

        ImageTextureRender renderer = mRenderer;
        if (renderer != null) {
            float adjustedOffset = value + bottomInset;
            ScreenRenderer viewport = renderer.screenRenderer;
            if (viewport != null) {
                viewport.screenSize = new ImageSize(viewport.surfaceWidth, (int) (viewport.surfaceHeight - adjustedOffset));
                viewport.bottomOffset = (int) adjustedOffset;
            }
        }

        requestSurfaceRender();
    }

    /**
     * Ends a panel animation. With showAd true the buttons sit at translation 0 and are shown if
     * containerVisible; with showAd false they move up by toolbarHeight and hide. The layout is
     * then redone and AnimaFinishEvent is posted.
     */
    public void onAnimationFinished(boolean showAd, boolean containerVisible) {
        setAnimating(false);
        ((ActivityEditBinding) binding).containerBtn.setTranslationY(showAd ? 0 : -toolbarHeight);
        setContainerBtnVisible(showAd && containerVisible);
        refreshEditorLayout();

        EventBus.getDefault().post(new AnimaFinishEvent(showAd, false));
    }

    /** A panel's edit mode (the picture-in-picture page): while editing, the container buttons hide; leaving it shows them. */
    public final void setEditMode(boolean editing) {
        setContainerBtnVisible(!editing);
    }

    /**
     * Guards calls that arrive after the binding is gone.
     */
    public final void setContainerBtnVisible(boolean visible) {
        if (binding == null) {
            return;
        }
        ViewUtils.setVisible(((ActivityEditBinding) binding).containerBtn, visible);
    }

    /**
     * The unlock prompt counts as showing exactly when the container has any child; the
     * apply-blocking aliases above depend on this.
     */
    public final boolean isUnlockShowing() {
        return ((ActivityEditBinding) binding).unlockContainer != null
                && ((ActivityEditBinding) binding).unlockContainer.getChildCount() > 0;
    }

    /**
     * Only a visible view is hidden. Its pending hide runnable is removed first so it does not run
     * again, then the view slides up 60 dp over 300 ms and the listener handles the end.
     */
    public final void hideUnlockRemove() {
        if (((ActivityEditBinding) binding).unlockRemove.getVisibility() != View.VISIBLE) return;

        ((ActivityEditBinding) binding).unlockRemove.removeCallbacks(hideUnlockRunnable);

        ViewPropertyAnimator animator = ((ActivityEditBinding) binding).unlockRemove.animate();
        animator.translationY(-DensityUtils.dpToPx(this, 60.0F));
        animator.setDuration(300);
        animator.setListener(new TargetAnimatorListener(8, this));
    }

    public final boolean isProgressBarShown() {
        View progressView =
                ((ActivityEditBinding) binding).layoutControl.progressbarLoading;
        return ViewUtils.isVisible(progressView);
    }

    public final void setAnimating(boolean animating) {
        this.animating = animating;
        ((ActivityEditBinding) binding).layoutControl.touchControlView.setAnimating(animating);
    }

    /**
     * Returns without saving when the surface tag is Boolean.TRUE, the same marker
     * runOnRenderThread treats as GL ready. The listener is assigned before prepareTask is
     * submitted to the executor, so it is already set when the task runs.
     */
    public final void startSaveTask(
            ArrayList list,
            boolean autoExit,
            ContainerItem graphicsItem) {

        if (Boolean.TRUE.equals(((ActivityEditBinding) binding).surfaceview.getTag())) {
            return;
        }

        GraphicsContextManager manager = GraphicsContextManager.getInstance(this);
        manager.listener = new SaveImageListener(this, graphicsItem, list, autoExit);
        manager.executor.execute(manager.prepareTask);
    }

    /**
     * The container is unlocked only when a render can actually be requested; when GL is not
     * ready, nothing changes.
     */
    public final void requestSurfaceRender() {
        boolean glReady = ((ActivityEditBinding) binding).surfaceview.getVisibility() == View.VISIBLE
                && Boolean.TRUE.equals(((ActivityEditBinding) binding).surfaceview.getTag());
        if (glReady) {
            ((ContainerItem) ((BaseEditComponent) presenter).serviceState.primary).setLocked(false);
            ((ActivityEditBinding) binding).surfaceview.requestRender();
        }
    }

    @Override
    public final void refreshRenderSurface() {
        // A restore without a container (the process lost the store) leaves at once: nothing to lock.
        if (((BaseEditComponent) presenter).serviceState.primary == null) {
            return;
        }
        ((ContainerItem) ((BaseEditComponent) presenter).serviceState.primary).setLocked(true);
        boolean glReady = ((ActivityEditBinding) binding).surfaceview.getVisibility() == View.VISIBLE
                && Boolean.TRUE.equals(((ActivityEditBinding) binding).surfaceview.getTag());
        // When GL is ready, the renderer is marked for redraw and a render task is queued;
        // otherwise the same refresh is retried later through a lifecycle-bound delayed runnable
        // on the surface.
        if (glReady) {
            ImageTextureRender renderer = mRenderer;
            if (renderer != null) {
                renderer.needsRedraw = true;
            }
            ((ActivityEditBinding) binding).surfaceview.queueRenderTask("");
        } else {
            View surface = ((ActivityEditBinding) binding).surfaceview;
            LifecycleDelayedRunnable delayedTask = new LifecycleDelayedRunnable(new EditActivityRunnable(this, 0));
            delayedTask.start(surface, getLifecycle());
        }
    }

    /**
     * Fits the preview into the space left above the panel and banner. Example: width 1080, height
     * 2200, bottomPanelHeight 500 and bottomInset 150 give a render size of 1080x1550 and a
     * viewport bottomOffset of 650; fitRect is what AudioUtils.centerCropRect returns for that
     * size and ratio.
     */
    public final void applyLayout(float ratio, int width, int height) {
        int usableHeight = height - bottomPanelHeight - bottomInset;

        ImageSize renderSize = new ImageSize(width, usableHeight);
        Rect fitRect = AudioUtils.centerCropRect(renderSize, ratio);

        ImageTextureRender renderer = mRenderer;
        if (renderer != null) {
            int bottomOffset = bottomPanelHeight + bottomInset;
            ScreenRenderer viewport = renderer.screenRenderer;
            if (viewport != null) {
                viewport.screenSize = renderSize;
                viewport.bottomOffset = bottomOffset;
            }
        }

        TouchControlView touchView =
                ((ActivityEditBinding) this.binding).layoutControl.touchControlView;

        // The touch view gets the same rectangle and size as the renderer, so touches line up with
        // the drawn picture.
        touchView.previewRect = fitRect;
        touchView.containerSize = renderSize;
        touchView.currentHandler.getVisibleRect(fitRect, renderSize);

        ViewGroup.LayoutParams viewParams = touchView.getLayoutParams();
        viewParams.width = width;
        viewParams.height = usableHeight;

        touchView.viewWidth = width;
        touchView.viewHeight = usableHeight;

        touchView.setLayoutParams(viewParams);

        ((ActivityEditBinding) this.binding)
                .layoutControl
                .controlRoot
                .getLayoutParams()
                .height = usableHeight;

        ToolCapability editPresenter = (BaseEditComponent) this.presenter;
        // The container and every bounds listener are updated inside one RenderLock.LOCK block, so
        // other holders of the lock never see them half updated.
        synchronized (RenderLock.LOCK) {
            ((ContainerItem) editPresenter.serviceState.primary).onRenderSizeChange(renderSize, fitRect);

            ArrayList listeners =
                    ListenerRegistry2.getInstance().listeners;

            // Walking backwards by index means a listener that removes itself during its callback
            // does not cause another listener to be skipped.
            for (int i = listeners.size() - 1; i >= 0; i--) {
                BoundsListener listener = (BoundsListener) listeners.get(i);
                if (listener != null) {
                    listener.onBoundsChanged(renderSize, fitRect);
                }
            }
        }

        // A redraw is requested after the new size is set, and it uses the locking render path.
        refreshRenderSurface();
    }

    /**
     * Runs the action directly only when called on the GL thread and its coroutine scope is still
     * active; otherwise it is wrapped and routed through runOnRenderThread.
     */
    @Override
    public final void runOnGlThread(Function action) {
        if (binding == null) {
            return;
        }

        AppGLSurfaceView glSurfaceView =
                ((ActivityEditBinding) binding).surfaceview;

        if (Thread.currentThread() == glSurfaceView.glThread) {
            GlCoroutineScope glScope =
                    ((ActivityEditBinding) binding).surfaceview.getMGlCoroutineScope();

            if (glScope != null && kotlinx.coroutines.CoroutineScopeKt.isActive(glScope)) {
                action.apply(glScope);
                return;
            }
        }

        runOnRenderThread(
                new DispatchRunnable8(13, this, action));
    }

    @Override
    public final ImageTextureRender getEditRenderer() {
        return mRenderer;
    }

    /**
     * With no renderer, the consumer gets null at once. Otherwise the callback is registered with
     * mainHandler before the render that is meant to produce the result is requested.
     */
    public final void requestRenderResult(ResultConsumer consumer) {
        ImageTextureRender renderer = mRenderer;
        if (renderer == null) {
            consumer.accept(null);
            return;
        }
        renderer.setCaptureCallback(consumer::accept, mainHandler);
        requestSurfaceRender();
    }

    /**
     * Example: with flags 1|4 = 5, clearing 4 leaves 1, so hasUiFlags stays true.
     */
    public final void setUiFlag(int flag, boolean enable) {
        if (enable) {
            activeUiFlags |= flag;
        } else {
            activeUiFlags &= ~flag;
        }
    }

    public final boolean hasUiFlags() {
        return activeUiFlags > 0;
    }

    /**
     * The shared graphics manager is released before the base onCreate runs, and imagePresenter is
     * taken from presenter after it; storage permission is checked once, at creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        GraphicsContextManager.getInstance(this).release();
        super.onCreate(savedInstanceState);
        imagePresenter = (ToolCapability) presenter;
        isPermissionsOK = PermissionUtils.hasAnyStoragePermission(this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, ArrayList perms) {
        super.onPermissionsGranted(requestCode, perms);
        Logger2.debug("ImageBaseEditActivity", "onPermissionsGranted");
        // Request code 1 is the camera request; once it is granted, the editor exits to the
        // camera.
        if (requestCode == 1) {
            exitToCamera();
        }
    }

    /**
     * Each exit follows one pattern: release shared state, then navigate at once if there is no
     * renderer; otherwise hand the renderer a callback plus the manager's renderer and request a
     * render.
     */
    public final void saveAndOpenMainGallery(boolean isShowPro) {
        releaseResources();
        if (mRenderer == null) {
            GraphicsContextManager.getInstance(this).release();
            openMainActivity(0, isShowPro);
            return;
        }

        mRenderer.setPendingRequest(
                new MainGalleryExitCallback(this, isShowPro),
                GraphicsContextManager.getInstance(this).renderer,
                mainHandler);
        requestSurfaceRender();
    }

    @Override
    public void onPermissionsDenied(int requestCode, ArrayList perms) {
        super.onPermissionsDenied(requestCode, perms);
        // If AudioUtils reports that every camera permission is granted, a non-cancelable dialog
        // with an "Allow" button is shown; otherwise the permission rationale for request 1 is
        // shown.
        if (requestCode == 1) {
            if (AudioUtils.allPermissionsGranted(this, PermissionUtils.cameraPermissions)) {
                CommonDialogBuilder dialogBuilder = new CommonDialogBuilder(this, R.style.BaseDialog);
                dialogBuilder.cancelable = false;
                dialogBuilder.cancelOnTouchOutside = false;
                dialogBuilder.setTitle(R.string.allow_camera_access_hint);
                dialogBuilder.positiveText = StringUtils.toTitleCase(getString(R.string.allow));
                dialogBuilder.positiveListener = new ClickDispatcher(11, this);
                dialogBuilder.build().show();
            } else {
                AppHelpers.showPermissionRationale(
                        this,
                        1);
            }
        }
    }

    public final void exitToCamera() {
        releaseResources();
        if (mRenderer == null) {
            GraphicsContextManager.getInstance(this).release();
            openCameraActivity();
            return;
        }
        mRenderer.setPendingRequest(
                new ActionConsumer(5, this),
                GraphicsContextManager.getInstance(this).renderer,
                mainHandler);
        requestSurfaceRender();
    }

    /**
     * Uses CLEAR_TOP; finish runs only if startActivity does not throw, so a failed launch keeps
     * the editor open.
     */
    public final void openCameraActivity() {
        Intent intent = new Intent();
        intent.setClass(this, CameraActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try {
            startActivity(intent);
            finish();
        } catch (Exception e) {
            Logger2.error("ImageBaseEditActivity", "CameraActivity not found Exception", e);
        }
    }

    @Override
    public void onClick(View view) {}

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (binding != null) {
            // The new screen size is converted from dp to pixels before it is compared with the
            // stored pair.
            int widthDp = DensityUtils.dpToPx(this, newConfig.screenWidthDp);
            int heightDp = DensityUtils.dpToPx(this, newConfig.screenHeightDp);

            // Insets and the banner are redone only when the size actually changed, so
            // configuration changes that keep the same size do not reload the ad.
            if (!(lastScreenWidth == widthDp && lastScreenHeight == heightDp)) {
                lastScreenWidth = widthDp;
                lastScreenHeight = heightDp;
                updateSystemBarsInset(AdUtils.shouldHideAds(this));
                AdUtils.loadEditBanner(this);
            }
        }
    }

    public final void saveAndOpenGallery(int mode) {
        releaseResources();
        if (mRenderer == null) {
            GraphicsContextManager.getInstance(this).release();
            openMainActivity(mode, true);
            return;
        }
        mRenderer.setPendingRequest(
                new GalleryExitCallback(this, mode),
                GraphicsContextManager.getInstance(this).renderer,
                mainHandler);
        requestSurfaceRender();
    }

    public final void saveAndOpenImageEditor(int editMode, List images) {
        releaseResources();
        if (mRenderer == null) {
            GraphicsContextManager.getInstance(this).release();
            openImageEditor(editMode, images);
            return;
        }
        mRenderer.setPendingRequest(
                new ImageEditorExitCallback(this, images, editMode),
                GraphicsContextManager.getInstance(this).renderer,
                mainHandler);
        requestSurfaceRender();
    }

    public final void openImageEditor(int editMode, List images) {
        // The "default" undo/redo history is cleared so the next editor does not inherit this
        // session's steps.
        BackForwardManager.getOrCreateInstance(getApplicationContext(), "default").clear();

        Intent intent = new Intent();
        intent.setClass(this, ImageEditActivity.class);

        ArrayList bitmapList = new ArrayList<>();

        // Only mode 0 carries the given images; other modes send an empty list and an auto-jump of
        // -1.
        if (editMode == 0) {
            bitmapList.addAll(images);
        }

        intent.putExtra("Key.Edit.File.Paths", bitmapList);
        intent.putExtra("Key.editBack.gallery", true);

        if (editMode != 0) {
            intent.putExtra("Key.Image.Auto.Jump", -1);
        }

        // A fresh ContainerItem in the requested mode becomes the shared primary item before the
        // next editor starts.
        ContainerItem graphicsItem =
                new ContainerItem(getApplicationContext());

        graphicsItem.setMode(editMode);

        ServiceState.getInstance(
                        getApplicationContext())
                .primary = graphicsItem;

        startActivity(intent);

        overridePendingTransition(R.anim.anim_default, R.anim.anim_default);

        finish();
    }

    /**
     * CLEAR_TOP with SINGLE_TOP returns to an existing MainActivity, passing the gallery flag,
     * mode and auto-jump index and group.
     */
    public final void openMainActivity(int mode, boolean autoShowGallery) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        intent.putExtra("Key.Auto.Show.Gallery", autoShowGallery);
        intent.putExtra("GalleryType", mode);
        intent.putExtra("Key.Image.Auto.Jump", autoJumpIndex);
        intent.putExtra("Key.Image.Auto.Jump.GroupId", autoJumpGroupId);
        intent.setClass(this, MainActivity.class);

        startActivity(intent);
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * The save listener is dropped first, so the manager keeps no listener that points back to
     * this activity. The presenter, the manager's listeners (cleared under their own lock),
     * matting and auto-adjust state are then released.
     */
    public final void releaseResources() {
        GraphicsContextManager.getInstance(this).listener = null;
        ((BaseEditComponent) presenter).release();
        GraphicsContextManager manager = GraphicsContextManager.getInstance(this);
        synchronized (manager.listeners) {
            manager.listeners.clear();
        }
        jp.co.cyberagent.android.gpuimage.compat.matting.MattingHelper
                .getInstance(this)
                .release();
        AutoAdjustHolder.instance.release();
    }

    /**
     * Any pending reward ad is cancelled on every pause, but the presenter is released only when
     * the activity is finishing.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (unlockStat != null) {
            unlockStat.cancelAd();
        }

        if (isFinishing()) {
            Logger2.debug("ImageBaseEditActivity", "release   onPause ");
            ((BaseEditComponent) this.presenter).release();
        }
    }

    /**
     * Runs on the posting thread and asks billing to refresh purchases with this presenter as the
     * target.
     */
    @Subscribe
    public void onEvent(QueryPurchaseEvent event) {
        BillingManager.instance.refreshPurchases(false, false, (BaseEditComponent) presenter);
    }

    /**
     * Pro users are skipped. When no purchase is found, subscriptions are queried; either way the
     * presenter's view is told, with a bean that may be null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProCloseEvent event) {
        if (BillingHelper.getInstance(this).isPro()) {
            return;
        }

        ProPurchaseBean bean =
                ProManager.getInstance().purchaseManager.getBestPurchase();

        BaseEditComponent component = (BaseEditComponent) presenter;
        if (bean == null) {
            BillingManager.instance.querySubscriptions(component);
        }

        ((ImageBaseEditActivity) component.view).onProPurchased(bean);
    }

    @Subscribe
    public void onEvent(OpenCloseFragmentEvent editFragmentClickEvent) {
        Logger2.debug("ImageBaseEditActivity", "UpdateOpUIEvent ");
        // Touches are marked as animating until the panel animation ends.
        setAnimating(true);

        // This local value is the event's new panel height; the field this.bottomPanelHeight is
        // passed next to it as the current height.
        int bottomPanelHeight =
                editFragmentClickEvent.mBottomHeight;

        // Opening uses the event's background colour and its reset-matrix flag; closing always
        // passes true for reset and the event's toolbar flag.
        if (editFragmentClickEvent.mOpen) {
            mCurGLViewBGColor =
                    editFragmentClickEvent.mCurrentBgColor;

            boolean forceReset =
                    editFragmentClickEvent.mNeedResetMatrix;

            Logger2.debug("anima ", "doOpenFragmentAnima ");

            ContainerItem graphicsItem =
                    (ContainerItem) ((BaseEditComponent) presenter).serviceState.primary;

            Transform2D previewTransform =
                    graphicsItem != null ? graphicsItem.getPreviewTransform() : null;

            ValueAnimator anim =
                    ValueAnimator.ofFloat(0, 100);

            MediaMetadataUtils.startPanelAnimation(
                    anim,
                    graphicsItem,
                    bottomPanelHeight,
                    this.bottomPanelHeight,
                    this,
                    previewTransform,
                    true,
                    false,
                    forceReset);

        } else {

            boolean showToolbarAfterClose =
                    editFragmentClickEvent.mShowToolbar;

            ContainerItem graphicsItem =
                    (ContainerItem) ((BaseEditComponent) presenter).serviceState.primary;

            Transform2D previewTransform =
                    graphicsItem != null ? graphicsItem.getPreviewTransform() : null;

            ValueAnimator anim =
                    ValueAnimator.ofFloat(0, 100);

            MediaMetadataUtils.startPanelAnimation(
                    anim,
                    graphicsItem,
                    bottomPanelHeight,
                    this.bottomPanelHeight,
                    this,
                    previewTransform,
                    false,
                    showToolbarAfterClose,
                    true);
        }
    }

    @Subscribe
    public void onEvent(RestoreFragmentEvent event) {
        setAnimating(true);

        int bottomPanelHeight =
                event.mBottomHeight;

        // At the start, the offset jumps straight to the new height at full alpha; at the end, the
        // height is stored, the animation is finished with ads hidden, and UI flag 1 is cleared.
        if (event.start) {
            updateBottomOffset(100, bottomPanelHeight);
        } else {
            this.bottomPanelHeight = bottomPanelHeight;
            onAnimationFinished(false, false);
            setUiFlag(1, false);
        }
    }

    public final void updateSystemBarsInset(boolean adHidden) {
        int previousInset = bottomInset;

        try {
            View decor = getWindow().getDecorView();
            DelegatingHolder2 insets = new DelegatingHolder2(decor);

            WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(getWindow(), decor);

            // Immersive mode is used only when ads are shown on API 30 or later; bars of type 2
            // are hidden then and shown otherwise.
            boolean useImmersive = !adHidden && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;

            if (useImmersive) {
                controller.hide(2);
            } else {
                controller.show(2);
            }

            immersiveMode = useImmersive;

            ViewUtils.setVisible(((ActivityEditBinding) binding).appAdLayout, !adHidden);
            // Any exception during the setup falls back to no banner, no inset and no immersive
            // mode.
            bottomInset = adHidden ? 0 : AdUtils.getBannerHeight(this);

        } catch (Exception ignored) {
            ViewUtils.setVisible(((ActivityEditBinding) binding).appAdLayout, false);
            bottomInset = 0;
            immersiveMode = false;
        }

        // Layout and the unlock margin are redone only when the inset actually changed; for
        // example, adType 120 with a new 150 px inset gives a margin of 270.
        if (previousInset != bottomInset) {
            refreshEditorLayout();

            if (
                    binding != null
                            && ((ActivityEditBinding) binding).unlockContainer.getChildCount() != 0) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ((ActivityEditBinding) binding).unlockContainer.getLayoutParams();
                int targetMargin = unlockExtraBottom + bottomInset;
                if (params.bottomMargin != targetMargin) {
                    params.bottomMargin = targetMargin;
                    ((ActivityEditBinding) binding).unlockContainer.setLayoutParams(params);
                }
            }
        }
    }

    /**
     * Counts as shown only when the view is visible and has moved more than 48 dp down.
     */
    public final boolean isUnlockRemoveShown() {
        return ((ActivityEditBinding) binding).unlockRemove.getVisibility() == View.VISIBLE
                && ((ActivityEditBinding) binding).unlockRemove.getTranslationY()
                        > DensityUtils.dpToPx(this, 48.0F);
    }

    /**
     * The animator is built once and reused; each call moves the container 0, -20, 20, 0 px over
     * 200 ms with a bounce interpolator.
     */
    public final void playBounceAnimation() {
        if (unlockBounceAnimator == null) {
            unlockBounceAnimator = ObjectAnimator.ofFloat(((ActivityEditBinding) binding).unlockContainer, "translationY", 0f, -20f, 20f, 0f);
            unlockBounceAnimator.setInterpolator(new BounceInterpolator());
            unlockBounceAnimator.setDuration(200);
        }
        unlockBounceAnimator.start();
    }

    /** The save page's Pro buttons (ImageSaveFragment): the Pro page with that source (= openPage; the second argument, always null there, is not used). */
    public final void showProPage(String source, Object from, boolean animate) {
        openPage(source, null, animate);
    }

    /** The save page's edit/new buttons: the editor again in that mode with those pictures (= saveAndOpenImageEditor). */
    public final void startFunction(int editMode, List images) {
        saveAndOpenImageEditor(editMode, images);
    }

    /** The save page's home (false) and "new" (true: the gallery opens) buttons (= saveAndOpenMainGallery). */
    public final void backToHome(boolean showGallery) {
        saveAndOpenMainGallery(showGallery);
    }

    /** The pro page opened from a source name only (ToolsEditActivity's AIGC result dialog). */
    public final void showProPage(String source) {
        showProPage(source, null, false);
    }
}
