/*
 * Runs the object-removal editing screen. A brush drawn on the shared touch view marks areas, and
 * the presenter (ImageRemovePresenter) turns them into remove, AI-remove or recovery operations
 * kept in its BackForwardManager history. The fragment owns the surrounding views: a full-size
 * container holding the ring-shaped brush preview and, in recovery, a mask overlay built from the
 * presenter's undo stack; the brush-width slider; three mode tabs whose choice sets the
 * presenter's stage; and the apply, cancel, undo, redo and AI buttons. The fragment writes the
 * presenter's stage, pending and cache fields directly. onViewCreated must build the brush handler
 * before updateBrushSize runs, because sizing writes to the handler and the preview.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bravonex.pridavio.data.event.PurchasedEvent;
import com.bravonex.pridavio.data.itembean.remove.RemoveOpDada;
import com.bravonex.pridavio.databinding.FragmentRemoveBinding;
import com.bravonex.pridavio.widget.editcontrol.DefaultBottomTablView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Stack;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import lornenor.pictureeditor.photoeditor.R;

public class RemoveFragment extends BaseEditFragment<FragmentRemoveBinding, RemoveFragment, ImageRemovePresenter>
        implements View.OnClickListener {

    /**
     * Full-size layer added to controlRootView in onViewCreated and removed in onReleaseEditing;
     * it holds the brush preview and, in recovery, the mask overlay.
     */
    public FrameLayout container;
    /**
     * Centred ring preview of the brush; its radius is the screen-pixel size from updateBrushSize,
     * and it starts hidden (GONE).
     */
    public CircleRingView brushView;
    /**
     * Created on first entry to the recovery tab, and moved into container if it sits in another
     * parent.
     */
    public MaskOverlayView maskView;
    /**
     * Cached by getTipDialog; while it is added, back cancels the presenter's cloud tasks instead
     * of the edit.
     */
    public ProgressAiDialog tipDialog;
    /**
     * On-screen image bounds; the recovery overlay appears only when this is set with positive
     * width and height, and the overlay gets its own copy.
     */
    public Rect imageRect;
    public BrushTouchHandler removeController;

    /**
     * Set together with shakeRunnable by setAiRemoveVisible(true) and cleared by cancelAnimations,
     * so the delayed shake task can be removed.
     */
    public Handler shakeHandler;
    public RunnableTask shakeRunnable;

    /**
     * Running shake animation, kept so cancelAnimations can stop it before resetting the button's
     * translation.
     */
    public ObjectAnimator aiRemoveAnimator;
    public LottieAnimationView lottieView;

    /**
     * Main-thread handler for the overlay's delayed hide; it is created once, on first recovery
     * entry.
     */
    public Handler maskHandler;
    /**
     * Pending auto-hide of the overlay; replaced on each recovery entry and removed by hideMask.
     */
    public HideMaskRunnable hideMaskRunnable;
    /**
     * Saved under "isDrawn" and restored in onViewCreated.
     */
    public boolean hasDrawn = false;

    @Override
    public final ImageRemovePresenter createPresenter(BaseMvpFragment view) {
        // The view argument is ignored; the presenter is bound to this fragment.
        return new ImageRemovePresenter(this);
    }

    @Override
    public final String getFragmentTag() {
        return "RemoveFragment";
    }

    @Override
    public final int getContentHeight() {
        // Panel height: 176 dp converted to pixels for the current display density.
        return DensityUtils.dpToPx(localeContext, 176.0f);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The brush handler is registered with touchControlView under key 2; onExit resets the touch
        // type to 0 when leaving.
        removeController = new BrushTouchHandler(host, touchControlView);
        removeController.limitEnabled = true;
        // The brush's strokes and mask come back through the gesture listener's remove kind (set
        // before the handler, which takes it; onReleaseEditing clears it).
        touchControlView.setEditPropertyChangeListener(new EditGestureListener(this, 9));
        touchControlView.addHandler(2, removeController);
        removeController.setBrushOpacity(0.9f);
        if (savedInstanceState != null) {
            savedInstanceState.getBoolean("preIsLock");
            hasDrawn = savedInstanceState.getBoolean("isDrawn");
        }
        // This container and the ring below both use -1 (MATCH_PARENT) for width and height, so
        // the ring's centre gravity puts it in the middle of the control area.
        container = new FrameLayout(localeContext);
        ((ConstraintLayout) controlRootView).addView(container, -1, -1);
        brushView = new CircleRingView(localeContext, true);
        container.addView(brushView, -1, -1);
        FrameLayout.LayoutParams paramsCircle = (FrameLayout.LayoutParams) brushView.getLayoutParams();
        paramsCircle.gravity = Gravity.CENTER;
        brushView.setLayoutParams(paramsCircle);
        brushView.setVisibility(View.GONE);
        // Slider range is 5 to 100, starting at 60; updateBrushSize maps these to 30, 220 and 140
        // screen pixels.
        binding.progressBrushWidth.setRange(5, 100);
        binding.progressBrushWidth.setProgress(60);
        DefaultBottomTablView bottomTabs = binding.layoutApplyCancel.bottomTab;
        bottomTabs.updateTabVisibility(1);
        bottomTabs.hideIndicator();
        bottomTabs.setTabText(0, localeContext.getString(R.string.bottom_navigation_edit_remove));
        updateButtonStates();
        binding.layoutApplyCancel.ivBtnApply.setOnClickListener(this);
        binding.layoutApplyCancel.ivBtnCancel.setOnClickListener(this);
        binding.imgRedo.setOnClickListener(this);
        binding.imgUndo.setOnClickListener(this);
        binding.aiRemove.setOnClickListener(this);
        // The AI action and its mask toggle stay hidden until setAiRemoveVisible(true); the toggle
        // starts unselected, matching stroke mode 2 set below.
        binding.aiRemove.setVisibility(View.GONE);
        binding.aiRemoveMask.setOnClickListener(this);
        binding.aiRemoveMask.setVisibility(View.GONE);
        binding.aiRemoveMask.setSelected(false);
        binding.progressBrushWidth.setThumbColors(localeContext.getColor(R.color.white),
                localeContext.getColor(R.color.white));
        binding.progressBrushWidth.setProgressBackgroundColorRes(R.color.translucent_white);
        binding.progressBrushWidth.setNeedShowShadow(false);
        // One listener class serves the slider's press, release and progress changes.
        binding.progressBrushWidth.setUpActionListener(new BrushWidthListener(this));
        binding.progressBrushWidth.setDownActionListener(new BrushWidthListener(this));
        binding.progressBrushWidth.setOnSeekBarChangeListener(new BrushWidthListener(this));
        binding.topContainer.setOnClickAndProgressChangeListener(new ProgressChangeListener(this, 3));
        // Stroke mode 2 is the default; the AI mask toggle switches it to 1 while selected.
        removeController.pathData.strokeMode = 2;
        // Each tab gets the shared option listener with its own kind (0, 1, 2); kinds 3 to 5 serve
        // the tip dialog.
        binding.rbAiRemove.setOnClickListener(new RemoveOptionClickListener(this, 0));
        binding.rbRemove.setOnClickListener(new RemoveOptionClickListener(this, 1));
        binding.rbRecovery.setOnClickListener(new RemoveOptionClickListener(this, 2));
        binding.rbRecovery.setEnabled(false);
        // Opens on the manual remove tab. If the presenter's stage was different, selectTab also
        // clears pending mask work and logs the switch.
        selectTab(R.id.rbRemove);
        // The brush handler gets the presenter's alpha bitmap as its source image.
        removeController.setSourceBitmap(((ImageRemovePresenter) presenter).alphaBitmap);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sizes the brush from the slider once the view is built; the width depends on
        // graphicItem's scale at this moment.
        updateBrushSize(binding.progressBrushWidth.getProgress());
    }

    @Override
    public final void setPreviewVisible(boolean isVisible) {
        super.setPreviewVisible(isVisible);
        if (isVisible) {
            // Recomputed on showing, since the brush's image-space width uses graphicItem's
            // current scale.
            updateBrushSize(binding.progressBrushWidth.getProgress());
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the drawn flag is saved; onViewCreated always resets the slider to 60 and the tab
        // to remove.
        outState.putBoolean("isDrawn", hasDrawn);
    }

    @Override
    public final HasRootView createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentRemoveBinding.inflate(inflater, container, false);
    }

    @Override
    public final void onReleaseEditing(Class nextFragmentClass) {
        // Teardown order: the touch view stops routing to the brush handler (type 0), the
        // container and the processing overlay go, the gesture listener is dropped, and only then
        // does the base class release editing.
        touchControlView.setTouchType(0);
        ((ConstraintLayout) controlRootView).removeView(container);
        setItemVisible(4, false);
        touchControlView.setEditPropertyChangeListener(null);
        super.onReleaseEditing(nextFragmentClass);
    }

    @Override
    public final void onClick(View view) {
        // Every button below acts only while Animator2's isPro() is false. Apply tries three
        // routes in turn: a purchase demanded by the helper; then the pro badge, which routes to
        // the purchase dialog with a source tag; otherwise the presenter applies (code 26) and the
        // save is logged.
        if (view.getId() == R.id.iv_btn_apply) {
            if (!Animator2.getInstance().isPro()) {
                if (purchaseHelper.needsPurchase()) {
                    purchaseHelper.showPurchaseDialog();
                } else if (binding.layoutApplyCancel.ivApplyPro.getVisibility() == View.VISIBLE) {
                    Analytics.logEvent("AIRemove_ApplyButton");
                    purchaseHelper.showPurchaseDialog("AIRemove_ApplyButton");
                } else {
                    ((ImageRemovePresenter) presenter).onItemSelected(26);
                    // Logs "AiRemove" at most once if any history entry is an AI remove, and logs
                    // "Remove" below if any entry is neither the origin nor AI; an undo stack of
                    // [origin, AI, manual] logs both.
                    for (RemoveOpDada op : (Stack<RemoveOpDada>) ((ImageRemovePresenter) presenter).removeManager.undoStack) {
                        if (op != null && op.isAiRemove) {
                            Analytics.logEvent(localeContext, "RemoveSave", "AiRemove");
                            break;
                        }
                    }
                    boolean hasManualRemove = false;
                    for (RemoveOpDada op : (Stack<RemoveOpDada>) ((ImageRemovePresenter) presenter).removeManager.undoStack) {
                        if (op != null && !op.isOrigin && !op.isAiRemove) {
                            hasManualRemove = true;
                            break;
                        }
                    }
                    if (hasManualRemove) {
                        Analytics.logEvent(localeContext, "RemoveSave", "Remove");
                    }
                }
            }
        } else if (view.getId() == R.id.iv_btn_cancel) {
            if (!Animator2.getInstance().isPro()) {
                onBackPressed();
            }
        } else if (view.getId() == R.id.imgRedo) {
            // Redo is ignored while the host shows its progress bar. A cached result for the same
            // image path takes precedence over history redo and is restored instead of popping
            // redoStack.
            if (!Animator2.getInstance().isPro() && !hostActivity.isProgressBarShown()) {
                ImageRemovePresenter removePresenter = (ImageRemovePresenter) presenter;
                BackForwardManager history = removePresenter.removeManager;
                if (removePresenter.cachedItems != null
                        && TextUtils.equals(removePresenter.cachedPath, removePresenter.imageItem.imagePath)) {
                    removePresenter.restoreCachedResult();
                    ((RemoveFragment) removePresenter.view).updateButtonStates();
                } else if (history.canRedo()) {
                    // History redo clears pending work, shows the processing overlay, hides the AI
                    // buttons and marks history as changed. It then dispatches the popped entry
                    // with direction code 1.
                    removePresenter.resetPendingState();
                    RemoveFragment removeView = (RemoveFragment) removePresenter.view;
                    removeView.setItemVisible(4, true);
                    removeView.setAiRemoveVisible(false);
                    removePresenter.historyChanged = true;
                    history.dispatchOperation(1, history.redoStack.pop());
                }
            }
        } else if (view.getId() == R.id.imgUndo) {
            if (!Animator2.getInstance().isPro() && !hostActivity.isProgressBarShown()) {
                ImageRemovePresenter removePresenter = (ImageRemovePresenter) presenter;
                BackForwardManager history = removePresenter.removeManager;
                // In the AI stage, undo first discards unconfirmed pending items without touching
                // history.
                if (removePresenter.stage == 0 && !removePresenter.pendingItems.isEmpty()) {
                    removePresenter.resetPendingState();
                    RemoveFragment removeView = (RemoveFragment) removePresenter.view;
                    removeView.setAiRemoveVisible(false);
                    removeView.updateButtonStates();
                } else if (history.canUndo()) {
                    removePresenter.resetPendingState();
                    RemoveFragment removeView = (RemoveFragment) removePresenter.view;
                    removeView.setItemVisible(4, true);
                    removeView.setAiRemoveVisible(false);
                    removePresenter.historyChanged = true;
                    // Undo moves the top entry to redoStack, then dispatches code 0 with the entry
                    // now on top, which is the state to return to: undo [A, B, C] pushes C onto
                    // redoStack and dispatches (0, B).
                    Stack undoStack = (Stack) history.undoStack;
                    if (history.canUndo()) {
                        ((Stack) history.redoStack).push(undoStack.pop());
                    }
                    history.dispatchOperation(0, undoStack.lastElement());
                }
            }
        } else if (view.getId() == R.id.ai_remove) {
            if (!Animator2.getInstance().isPro() && !hostActivity.isProgressBarShown()) {
                // 点击后停止振动动画
                cancelAnimations();
                ImageRemovePresenter removePresenter = (ImageRemovePresenter) presenter;
                ((RemoveFragment) removePresenter.view).setAiRemoveVisible(false);
                // AI remove starts only when a mask has been drawn; otherwise the click just hides
                // the buttons.
                if (removePresenter.removeState.maskBitmap != null) {
                    removePresenter.startAiRemove();
                }
            }
        } else if (view.getId() == R.id.ai_remove_mask) {
            if (!Animator2.getInstance().isPro() && !hostActivity.isProgressBarShown()) {
                if (removeController != null) {
                    // isEraseMode holds the state before the toggle: unselected becomes selected
                    // with stroke mode 1, and selected becomes unselected with mode 2.
                    boolean isEraseMode = binding.aiRemoveMask.isSelected();
                    binding.aiRemoveMask.setSelected(!isEraseMode);
                    removeController.pathData.strokeMode = isEraseMode ? 2 : 1;
                }
            }
        }
    }

    /** The gesture listener's name for updateBrushSize: the brush follows the width slider. */
    public final void updateBrushWidth(int progress) {
        updateBrushSize(progress);
    }

    public final void updateBrushSize(int progress) {
        float mScale = presenter.graphicItem.mScale;
        // Screen size is progress × 2 + 20. The handler gets that size divided by the image scale,
        // so strokes keep their on-screen size at any zoom: progress 60 at scale 2 gives a 140 px
        // ring and a brush width of 70.
        float brushSize = progress * 2.0f + 20.0f;
        brushView.setRadiusWidth((int) brushSize);
        removeController.setBrushWidth((int) (brushSize / mScale));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PurchasedEvent event) {
        // Runs on the main thread and is skipped when the binding is gone; once billing reports
        // pro, the apply button loses its pro tint and badge.
        if (this.binding != null && BillingHelper.getInstance(localeContext).isPro()) {
            this.binding.layoutApplyCancel.ivBtnApply.setColorFilter(localeContext.getColor(R.color.white));
            this.binding.layoutApplyCancel.ivApplyPro.setVisibility(View.GONE);
        }
    }

    public final void updateAiMaskVisibility() {
        boolean isAiVisible = binding.aiRemoveMask.getVisibility() == View.VISIBLE;
        boolean hasUndoableOperation = ((ImageRemovePresenter) presenter).canUndo();

        // The top-right control shows only when the AI mask button is hidden and the presenter can
        // undo; the other two top controls stay invisible.
        int rightVisibility = View.INVISIBLE;
        if (isAiVisible) {
            rightVisibility = View.INVISIBLE;
        } else if (hasUndoableOperation) {
            rightVisibility = View.VISIBLE;
        } else {
            rightVisibility = View.INVISIBLE;
        }

        binding.topContainer.setControlVisibilities(View.INVISIBLE, View.INVISIBLE, rightVisibility);
    }

    public final void updateButtonStates() {
        // Redo is enabled by history redo or by a cached result for the current image path,
        // matching the two redo routes in onClick.
        boolean hasRemoveCache = ((ImageRemovePresenter) presenter).removeManager.canRedo() ||
                (((ImageRemovePresenter) presenter).cachedItems != null &&
                        TextUtils.equals(presenter.cachedPath, presenter.imageItem.imagePath));
        binding.imgRedo.setEnabled(hasRemoveCache);
        binding.imgUndo.setEnabled(((ImageRemovePresenter) presenter).canUndo());
        // 仅当 undo 栈不为空时启用恢复
        boolean canUndo = ((ImageRemovePresenter) presenter).canUndo();
        // Recovery needs an undo entry. If undo becomes unavailable while recovery is selected,
        // the remove tab is selected instead, which also moves the stage.
        binding.rbRecovery.setEnabled(canUndo);
        if (!canUndo && binding.rbRecovery.isSelected()) {
            selectTab(R.id.rbRemove);
        }
        updateAiMaskVisibility();
        // When billing is not pro, any AI remove in the undo stack puts the apply button in its
        // pro state (tint and badge); onClick then routes apply to purchase.
        boolean hasAiRemove = false;
        for (RemoveOpDada op : (Stack<RemoveOpDada>) ((ImageRemovePresenter) presenter).removeManager.undoStack) {
            if (op != null && op.isAiRemove) {
                hasAiRemove = true;
                break;
            }
        }
        if (binding != null && !BillingHelper.getInstance(localeContext).isPro()) {
            int iconLockColor = hasAiRemove ? R.color.btn_pro : R.color.white;
            binding.layoutApplyCancel.ivBtnApply.setColorFilter(localeContext.getColor(iconLockColor));
            binding.layoutApplyCancel.ivApplyPro.setVisibility(hasAiRemove ? View.VISIBLE : View.GONE);
        }
    }

    public final void selectTab(int checkId) {
        // Exactly one tab is marked selected; an unknown id deselects all three but keeps the
        // stage.
        binding.rbAiRemove.setSelected(checkId == R.id.rbAiRemove);
        binding.rbRemove.setSelected(checkId == R.id.rbRemove);
        binding.rbRecovery.setSelected(checkId == R.id.rbRecovery);

        ImageRemovePresenter removePresenter = (ImageRemovePresenter) presenter;
        int oldStage = removePresenter.stage;
        // Stages: 0 = AI remove, 1 = manual remove, 2 = recovery
        int newStage;
        String event;
        if (checkId == R.id.rbAiRemove) {
            newStage = 0;
            event = "AiRemove";
        } else if (checkId == R.id.rbRemove) {
            newStage = 1;
            event = "Remove";
        } else if (checkId == R.id.rbRecovery) {
            newStage = 2;
            event = "Recovery";
        } else {
            newStage = oldStage;
            event = "";
        }
        // A stage change discards in-progress work: pending flag and items, drawn mask paths, the
        // AI buttons, the processing overlay and any cached redo result. It also takes a new mask
        // id from nanoTime and logs the chosen tab.
        if (oldStage != newStage) {
            // 切换按钮前把pendingChanges清空
            removePresenter.hasPendingChanges = false;
            removePresenter.removeState.maskId = System.nanoTime();
            removePresenter.pendingItems.clear();
            RemoveFragment removeView = (RemoveFragment) removePresenter.view;
            removeView.clearMaskData();
            removeView.setAiRemoveVisible(false);
            removeView.hideProgress();
            removePresenter.cachedBitmap = null;
            removePresenter.cachedItems = null;
            removePresenter.cachedPath = null;

            if (!TextUtils.isEmpty(event)) {
                Analytics.logEvent(localeContext, "RemoveClick", event);
            }
        }

        removePresenter.stage = newStage;

        // The AI buttons belong to stage 0 only.
        if (newStage != 0) {
            ((RemoveFragment) removePresenter.view).setAiRemoveVisible(false);
        }

        // Recovery draws its mask fully transparent (colour 0); the other stages use a
        // semi-transparent tint.
        removePresenter.removeState.maskColor = (newStage == 2) ?
                0 :
                Color.parseColor("#B3FBE35F"); // 恢复工具隐藏污点

        // Entering recovery flashes an overlay of past operations, built from a copy of the
        // presenter's undo stack at the bitmap size. It needs a non-empty stack, a positive bitmap
        // size, the container and a non-empty imageRect; otherwise nothing is shown.
        if (oldStage != newStage && newStage == 2) {
            if (removePresenter.view != null) {
                RemoveFragment removeView = (RemoveFragment) removePresenter.view;
                ArrayList list = new ArrayList<>(removePresenter.undoStack);
                int width = removePresenter.bitmapWidth;
                int height = removePresenter.bitmapHeight;
                if (!list.isEmpty() && width > 0 && height > 0 && removeView.container != null) {
                    Rect bounds = removeView.imageRect;
                    if (bounds != null && bounds.width() > 0 && removeView.imageRect.height() > 0) {
                        if (removeView.maskView == null) {
                            removeView.maskView = new MaskOverlayView(removeView.localeContext);
                        }
                        MaskOverlayView overlay = removeView.maskView;
                        overlay.layers = list;
                        overlay.contentWidth = width;
                        overlay.contentHeight = height;
                        overlay.invalidate();
                        // Extra shapes are emptied so only history layers are drawn.
                        removeView.maskView.extraShapes = Collections.EMPTY_LIST;
                        removeView.maskView.invalidate();
                        MaskOverlayView boundsOverlay = removeView.maskView;
                        Rect contentRect = null;
                        Rect sourceRect = removeView.imageRect;
                        if (sourceRect != null) {
                            contentRect = new Rect(sourceRect);
                        }
                        boundsOverlay.contentBounds = contentRect;
                        boundsOverlay.invalidate();
                        // Aligns the overlay with the image's current zoom and offset before it is
                        // shown.
                        removeView.syncMaskTransform();
                        // The overlay is attached to container, leaving any other parent first,
                        // since a view can have only one parent.
                        if (removeView.maskView.getParent() == null) {
                            removeView.container.addView(removeView.maskView, -1, -1);
                        } else if (removeView.maskView.getParent() != removeView.container) {
                            ((ViewGroup) removeView.maskView.getParent()).removeView(removeView.maskView);
                            removeView.container.addView(removeView.maskView, -1, -1);
                        }
                        removeView.maskView.setVisibility(View.VISIBLE);
                        // Any running fade is cancelled and alpha reset to 0, so each entry fades
                        // in over 200 ms.
                        removeView.maskView.animate().cancel();
                        removeView.maskView.setAlpha(0f);
                        removeView.maskView.animate().alpha(1f).setDuration(200).start();
                        if (removeView.maskHandler == null) {
                            removeView.maskHandler = new Handler(Looper.getMainLooper());
                        }
                        // 先移除旧的 Runnable，防止重复计时
                        if (removeView.hideMaskRunnable != null) {
                            // Removing the old hide task keeps two timers from running at once.
                            removeView.maskHandler.removeCallbacks(removeView.hideMaskRunnable);
                        }
                        removeView.hideMaskRunnable = new HideMaskRunnable(removeView, 2);
                        // HideMaskRunnable kind 2 hides the overlay 1700 ms after entry.
                        removeView.maskHandler.postDelayed(removeView.hideMaskRunnable, 1700);
                    }
                }
            }
        }
    }

    /**
     * Does nothing without a brush handler. Otherwise it empties the drawn paths, the erase paths
     * and the renderer's paths, then passes the renderer's mask bitmap to the listener so the
     * preview matches the empty mask.
     */
    public final void clearMaskData() {
        if (removeController != null) {
            BrushPathData pathData = removeController.pathData;
            ArrayList linePaths = pathData.linePaths;
            if (linePaths != null) {
                linePaths.clear();
            }
            ArrayList erasePaths = pathData.erasePaths;
            if (erasePaths != null) {
                erasePaths.clear();
            }
            MaskRenderer renderer = removeController.maskRenderer;
            if (renderer != null) {
                renderer.setPaths(Collections.EMPTY_LIST);
                Bitmap maskBitmap = renderer.getMaskBitmap();
                MaskPreviewListener listener = removeController.maskListener;
                if (listener != null) {
                    listener.onMaskChanged(maskBitmap);
                }
            }
        }
    }

    public final void setAiRemoveVisible(boolean visible) {
        if (binding == null) return;
        // Showing restarts the hint: the old shake is cancelled, one shake plays at once, and
        // RunnableTask kind 16 is posted for 1000 ms later. The top-right control is hidden while
        // the AI buttons show.
        if (visible) {
            binding.aiRemove.setVisibility(View.VISIBLE);
            binding.aiRemoveMask.setVisibility(View.VISIBLE);
            binding.topContainer.includedBinding.ivTopviewRight.setVisibility(View.INVISIBLE);
            cancelAnimations();
            shakeHandler = new Handler(Looper.getMainLooper());
            shakeRunnable = new RunnableTask(16, this);
            playShakeAnimation();
            shakeHandler.postDelayed(shakeRunnable, 1000L);
        } else {
            cancelAnimations();
            binding.aiRemove.setVisibility(View.GONE);
            binding.aiRemoveMask.setVisibility(View.GONE);
            // Hiding also deselects the mask toggle and restores stroke mode 2, so the brush does
            // not stay in mode 1 once the toggle is gone.
            if (binding.aiRemoveMask.isSelected()) {
                binding.aiRemoveMask.setSelected(false);
                if (removeController != null) {
                    removeController.pathData.strokeMode = 2;
                }
            }
            // The top-right control may return once the AI buttons are gone.
            updateAiMaskVisibility();
        }
    }

    public final void cancelAnimations() {
        if (aiRemoveAnimator != null) {
            aiRemoveAnimator.cancel();
            aiRemoveAnimator = null;
        }
        // Can be called repeatedly: it stops the animator, removes a queued shake task, clears
        // both handles and puts the button back at translation 0.
        if (shakeHandler != null && shakeRunnable != null) {
            shakeHandler.removeCallbacks(shakeRunnable);
        }
        shakeHandler = null;
        shakeRunnable = null;

        if (binding != null) {
            binding.aiRemove.setTranslationX(0);
        }

    }

    public final ProgressAiDialog getTipDialog() {
        // Reuses the cached dialog first, then one the fragment manager holds under the class-name
        // tag. Only then does it build a new dialog, with its arguments and three progress tips,
        // starting at tip index -1.
        if (tipDialog == null) {
            // 先尝试查找已有
            tipDialog = (ProgressAiDialog) getFragmentManager().findFragmentByTag(ProgressAiDialog.class.getName());
            if (tipDialog == null) {
                tipDialog = new ProgressAiDialog();
                Bundle arguments = new Bundle();
                arguments.putString("ARGUMENTS_FUNCTION", "ai_remove");
                arguments.putBoolean("ARGUMENTS_NEED_BACK", false);
                tipDialog.setArguments(arguments);
                ArrayList<Integer> tips = new ArrayList<>();
                tips.add(R.string.remove_process_tip2);
                tips.add(R.string.enhance_process_tip3);
                tips.add(R.string.enhance_process_tip4);
                tipDialog.tipList.clear();
                tipDialog.tipList.addAll(tips);
                tipDialog.tipIndex = -1;
            }
        }
        // Listeners are attached once per dialog instance, checked through backCancelListener;
        // kinds 3, 4 and 5 go to cancel, back-cancel and purchase.
        if (tipDialog.backCancelListener == null) {
            tipDialog.cancelListener = new RemoveOptionClickListener(this, 3);
            tipDialog.backCancelListener = new RemoveOptionClickListener(this, 4);
            tipDialog.purchaseListener = new RemoveOptionClickListener(this, 5);
        }
        return tipDialog;
    }

    @Override
    public final void onDestroyView() {
        cancelAnimations();
        // The Lottie view is cancelled and removed only while it is still animating.
        if (lottieView != null && lottieView.isAnimating()) {
            lottieView.cancelAnimation();
            ((ConstraintLayout) controlRootView).removeView(lottieView);
        }
        // The overlay is hidden at once, without a fade, because the view is being destroyed.
        hideMask(false);
        super.onDestroyView();
    }

    @Override
    public final boolean onBackPressed() {
        // While the tip dialog is added, back stops the AI task: the presenter's update time
        // resets to 0, its cloud tasks are cancelled and the remove is finished.
        ProgressAiDialog currentTipDialog = tipDialog;
        if (currentTipDialog != null && currentTipDialog.isAdded()) {
            ImageRemovePresenter presenter = (ImageRemovePresenter) this.presenter;
            presenter.lastUpdateTime = 0;
            CloudAiTaskOperator op = presenter.lifecycleMonitor;
            if (op != null) {
                op.cancelTasks();
            }
            presenter.finishRemove();
            return true;
        } else {
            // Otherwise back is swallowed while the progress bar shows with pending changes; in
            // every other case the edit is cancelled (code 26). Back is always consumed (returns
            // true).
            if (hostActivity.isProgressBarShown()) {
                if (hasPendingChanges()) {
                    return true;
                }
            }
            ((ImageRemovePresenter) presenter).cancelEdit(26);
        }
        return true;
    }

    public final void playShakeAnimation() {
        // Does nothing without a binding; the animator is kept in aiRemoveAnimator so
        // cancelAnimations can stop it.
        if (binding == null) return;
        // 使用 ObjectAnimator 创建抖动动画
        aiRemoveAnimator = ObjectAnimator.ofFloat(
                binding.aiRemove,
                "translationX",
                0f, -10f, 10f, -8f, 8f, -5f, 5f, 0f // 快速左右摆动
        );
        aiRemoveAnimator.setDuration(300); // 300ms 快速抖动
        aiRemoveAnimator.setInterpolator(new AccelerateDecelerateInterpolator()); // 加速-减速插值
        aiRemoveAnimator.start();
    }

    public final void hideMask(boolean withAnimator) {
        // The scheduled auto-hide is cancelled first so it cannot run after this hide.
        if (maskHandler != null && hideMaskRunnable != null){
            maskHandler.removeCallbacks(hideMaskRunnable);
            hideMaskRunnable = null;
        }
        if (maskView == null) return;
        // A running fade-in is stopped first. HideMaskRunnable kind 3 then does the hide, either
        // at once or after a 300 ms fade to alpha 0.
        maskView.animate().cancel();

        Runnable run = new HideMaskRunnable(this, 3);

        if (!withAnimator) {
            run.run();
        } else {
            maskView.animate().alpha(0f).setDuration(300).withEndAction(run).start();
        }
    }

    public final void syncMaskTransform() {
        if (maskView == null) return;
        // Copies graphicItem's scale and translation so the overlay draws past layers over the
        // image as displayed; does nothing before the overlay exists.
        float zoom = presenter.graphicItem.mScale;
        float offsetX = presenter.graphicItem.mTranslateX;
        float offsetY = presenter.graphicItem.mTranslateY;
        maskView.zoom = zoom;
        maskView.offsetX = offsetX;
        maskView.offsetY = offsetY;
        maskView.invalidate();
    }


    /** The apply button's purchase step (billing unpaid). */
    public final RemovePurchaseHelper purchaseHelper = new RemovePurchaseHelper(this);

    /** Hides the processing overlay (item 4), as the remove steps do when they end. */
    public final void hideProgress() {
        setItemVisible(4, false);
    }

    /** The lifecycle the presenter's cloud-task operator follows (this fragment's own). */
    public final androidx.lifecycle.Lifecycle lifecycleRegistry = getLifecycle();

    /**
     * The page's picture is loaded (TaskRunnable kind 23, on the loading thread): a new frame is
     * asked for, which draws it.
     */
    public final void onImageLoaded() {
        requestRender();
    }

    /** Called from the presenter's constructor, before the view exists: nothing to set up yet. */
    public final void initRemoveMode() {
    }

    /** Runs the runnable once the given view has been laid out (posted to it); at once without a view. */
    public final void runAfterLayout(View layoutView, Runnable runnable) {
        if (layoutView == null) {
            runnable.run();
        } else {
            layoutView.post(runnable);
        }
    }
}
