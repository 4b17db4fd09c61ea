/*
 * Runs a cutout editing page that picks a presenter from the cutoutFrom argument, fills a
 * horizontal list of cutout shapes, and lets the user pick a shape or enter an eraser mode that
 * paints the mask through a BrushTouchHandler, then apply or cancel it. The presenter calls back
 * into the fragment (setShapeList, setMaskEnabled, setProgressDialogVisible, updateProgressStage,
 * setToolState) to refresh the list, the eraser entry and a progress dialog. selectedPosition is
 * shared by saved state, the adapter and these callbacks. onViewCreated builds maskController,
 * brushController and shapeAdapter, so it must run before any click, slider or event handler here,
 * and removeFragment undoes its event-bus registration and added layout.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.baseutils.utils.ImageUtils;
import com.bravonex.pridavio.data.event.CutoutEditCloseEvent;
import com.bravonex.pridavio.data.event.PurchasedEvent;
import com.bravonex.pridavio.data.itembean.cutout.CutoutShapeItem;
import com.bravonex.pridavio.databinding.FragmentCutoutBinding;
import com.bravonex.pridavio.ui.adapter.recyclerview.cutout.CutoutShapeAdapter;
import com.bravonex.pridavio.widget.editcontrol.DefaultBottomTablView;
import com.bravonex.pridavio.widget.normal.NewFeatureHintView;
import com.bravonex.pridavio.widget.recycleview.CenterLayoutManager;

import lornenor.pictureeditor.photoeditor.R;

import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;
import androidx.fragment.app.Fragment;

public class CutoutFragment extends BaseEditFragment<FragmentCutoutBinding, Marker, BaseCutoutPresenter> implements Marker, View.OnClickListener, FragmentExitListener, ProgressView {
    /**
     * True while the eraser reminder (RemindEraserFragment) is shown over this page.
     */
    public boolean remindShowing;
    private static final String TAG = "CutoutFragment";
    private static final String REMIND_ERASER = "RemindEraser";

    public CutoutShapeAdapter shapeAdapter;
    public CenterLayoutManager layoutManager;
    /**
     * Last dialog made by setProgressDialogVisible; it is kept after hiding, so checks also ask
     * isAdded().
     */
    public ProgressDialogFragment progressDialog;
    /**
     * Read from the arguments: 1 builds the AI presenter, 2 the pip presenter (and makes
     * isFromTemplate true), anything else the image presenter.
     */
    public int cutoutFrom;
    /**
     * Brush ring overlay living in layoutContainer; its radius tracks the brush slider through
     * updateBrushSize.
     */
    public BrushRingHolder brushController;
    /**
     * Eraser touch handler holding the stroke style, limit rect and mask history used by
     * finishErase, undo and redo.
     */
    public BrushTouchHandler maskController;
    public FrameLayout layoutContainer;
    /**
     * Gate for the one-time eraser reminder in setEraserHintVisible; reset to false when the
     * progress dialog closes or the pro page opens.
     */
    public boolean eraserHintShown;
    /**
     * Set just before the eraser reminder is shown and cleared again if showing it throws.
     */
    public boolean eraserHintPending;
    /**
     * Index into the shape adapter's data; saved as "position" and restored in onViewCreated.
     */
    public int selectedPosition;
    public RoundedCornerDrawable selectedBackground;
    /**
     * Set in setShapeList when the presenter reports a non-empty path; one of the conditions in
     * shouldShowPrecise.
     */
    public boolean preciseEnabled;

    @Override
    public final String getFragmentTag() {
        return TAG;
    }

    @Override
    public final HasRootView createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentCutoutBinding.inflate(inflater, container, false);
    }

    @Override
    public final PresenterView createPresenter(BaseMvpFragment baseMvpFragment) {
        PresenterView presenter;
        // Without arguments cutoutFrom stays 0, which selects the image presenter.
        Bundle args = getArguments();
        cutoutFrom = 0;
        if (args != null) {
            cutoutFrom = args.getInt("cutoutFrom");
        }
        if (cutoutFrom == 1) {
            AiCutoutPresenter aiPresenter = new AiCutoutPresenter(this);
            aiPresenter.isSelectedAi = true;
            presenter = aiPresenter;
        } else if (cutoutFrom == 2) {
            PipCutoutPresenter pipPresenter = new PipCutoutPresenter(this);
            // The pip presenter gets two separate new ColorCloneable objects, one for its property
            // and one for its controller.
            pipPresenter.cutoutProperty = new ColorCloneable();
            pipPresenter.cutoutController = new ColorCloneable();
            pipPresenter.aiSelected = true;
            presenter = pipPresenter;
        } else {
            presenter = new ImageCutoutPresenter(this);
        }
        return presenter;
    }

    @Override
    public final boolean isFromTemplate() {
        return cutoutFrom == 2;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppEventBus.register(this);
        // On restore the saved position comes back, and if the progress dialog was up when state
        // was saved, DragStateMachine code 2 is queued to run once the fragment resumes.
        if (savedInstanceState != null) {
            selectedPosition = savedInstanceState.getInt("position");
            boolean isShowProgressDialog = savedInstanceState.getBoolean("isShowProgressDialog", false);
            if (isShowProgressDialog) {
                runWhenResumed(new DragStateMachine(this, 2));
            }
            presenter.requestRender();
        } else {
            // Fresh start: for cutoutFrom 0 the second item (index 1) is selected, for any other
            // source the first.
            selectedPosition = cutoutFrom == 0 ? 1 : 0;
        }
        // These controllers must exist before the listeners below are attached, since those
        // listeners and the click handlers use them.
        maskController = new BrushTouchHandler(host, touchControlView);
        layoutContainer = new FrameLayout(localeContext);
        ((ViewGroup) controlRootView).addView(layoutContainer, -1, -1);
        // The container fills the control root (-1 is MATCH_PARENT for both sizes) and hosts the
        // brush ring; removeFragment takes it out again.
        brushController = new BrushRingHolder(layoutContainer, false);
        shapeAdapter = new CutoutShapeAdapter(null);
        shapeAdapter.registerItemType(0, R.layout.item_cutout_shape);
        shapeAdapter.registerItemType(1, R.layout.item_cutout_precise);
        shapeAdapter.selectedColor = localeContext.getColor(R.color.colorAccent);
        shapeAdapter.normalColor = localeContext.getColor(R.color.white);

        binding.rvCutout.setItemAnimator(null);
        layoutManager = new CenterLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        binding.rvCutout.setLayoutManager(layoutManager);
        int itemSpace = DensityUtils.dpToPx(localeContext, 8.0f);
        int interval = DensityUtils.dpToPx(localeContext, 8.0f);
        binding.rvCutout.addItemDecoration(new ItemSpaceDecoration(localeContext, 0, itemSpace, interval, 0));
        binding.rvCutout.setAdapter(shapeAdapter);
        // The highlight follows the restored or default position even before any shape data is
        // set.
        shapeAdapter.setSelectedPosition(selectedPosition);

        // Background drawn behind whichever of the eraser or reverse buttons is active in
        // setEraserMode, with 8dp corners.
        selectedBackground = new RoundedCornerDrawable(872415231);
        float cornerRadius = DensityUtils.dpToPx(host, 8.0f);
        selectedBackground.setCornerRadii(cornerRadius, cornerRadius, cornerRadius, cornerRadius);

        DefaultBottomTablView tabView = binding.fcEraserContainer.lceApplyCancelCantainer.bottomTab;
        tabView.updateTabVisibility(1);
        tabView.hideIndicator();
        tabView.setTabText(0, localeContext.getString(R.string.bottom_navigation_edit_eraser));

        binding.ivEraser.setOnClickListener(this);
        binding.fcIvBtnCancel.setOnClickListener(this);
        binding.fcIvBtnNext.setOnClickListener(this);

        binding.fcEraserContainer.imgEraser.setOnClickListener(this);
        binding.fcEraserContainer.imgReverse.setOnClickListener(this);
        binding.fcEraserContainer.lceApplyCancelCantainer.ivBtnApply.setOnClickListener(this);
        binding.fcEraserContainer.lceApplyCancelCantainer.ivBtnCancel.setOnClickListener(this);
        binding.fcEraserContainer.imgRedo.setOnClickListener(this);
        binding.fcEraserContainer.imgUndo.setOnClickListener(this);

        binding.fcEraserContainer.progressFeatheringWidth.setGradientColorPair(
                localeContext.getColor(R.color.white),
                localeContext.getColor(R.color.white)
        );
        binding.fcEraserContainer.progressFeatheringWidth.setProgressBackgroundColorRes(R.color.translucent_white);
        binding.fcEraserContainer.progressBrushWidth.setGradientColorPair(
                localeContext.getColor(R.color.white),
                localeContext.getColor(R.color.white)
        );
        binding.fcEraserContainer.progressBrushWidth.setProgressBackgroundColorRes(R.color.translucent_white);
        binding.fcEraserContainer.progressFeatheringWidth.setNeedShowShadow(false);
        binding.fcEraserContainer.progressBrushWidth.setNeedShowShadow(false);

        // Each CutoutClickListener code routes one callback: 1 shape click, 2 and 3 brush slider
        // down and up, 4 and 5 feathering slider down and up, 6 and 0 the brush and feathering
        // value changes.
        shapeAdapter.setOnItemClickListener(new CutoutClickListener(this,1));
        binding.rvCutout.addOnScrollListener(new ScrollListener(1, this));
        binding.fcEraserContainer.progressBrushWidth.setDownActionListener(new CutoutClickListener(this,2));
        binding.fcEraserContainer.progressBrushWidth.setUpActionListener(new CutoutClickListener(this,3));
        binding.fcEraserContainer.progressFeatheringWidth.setDownActionListener(new CutoutClickListener(this,4));
        binding.fcEraserContainer.progressFeatheringWidth.setUpActionListener(new CutoutClickListener(this,5));
        binding.fcEraserContainer.progressBrushWidth.setOnSeekBarChangeListener(new CutoutClickListener(this,6));
        binding.fcEraserContainer.progressFeatheringWidth.setOnSeekBarChangeListener(new CutoutClickListener(this,0));
        // Touch type 1 with EditGestureListener code 2 is the normal shape-editing setup;
        // onFragmentExit and finishErase return to type 1.
        touchControlView.setTouchType(1);
        touchControlView.setEditPropertyChangeListener(new EditGestureListener(this, 2));

        // An AllowUpdatePreciseDialog restored into the child manager is dismissed when the view
        // is rebuilt.
        Fragment updateDialog = getChildFragmentManager().findFragmentByTag(AllowUpdatePreciseDialog.class.getName());
        if (updateDialog instanceof AllowUpdatePreciseDialog) {
            ((AllowUpdatePreciseDialog) updateDialog).dismissSafely();
        }
        // Only the pip source skips resetting the eraser sliders before loading shapes.
        if (cutoutFrom == 2) {
            presenter.loadShapes();
        } else {
            resetEraserProgress();
            presenter.loadShapes();
        }
    }

    @Override
    public final void removeFragment(Class<?> newFragmentClass) {
        // Undoes what onViewCreated added (event bus, gesture listener, brush container) before
        // the base class removes the fragment.
        AppEventBus.unregister(this);
        touchControlView.setEditPropertyChangeListener(null);
        ((ViewGroup) controlRootView).removeView(layoutContainer);
        super.removeFragment(newFragmentClass);
    }

    /**
     * Without a restore the work is posted on the list view as DragStateMachine code 1; on restore
     * the list scrolls to the saved item (not for index 0), the presenter reselects it with false
     * and the click is logged.
     */
    public final void scrollToSelected(boolean fragmentFromRestore) {
        if (!fragmentFromRestore) {
            postWithLifecycle(binding.rvCutout, new DragStateMachine(this, 1));
        } else {
            if (selectedPosition != 0) {
                layoutManager.smoothScrollToPosition(binding.rvCutout, new RecyclerView.State(), selectedPosition);
            }
            CutoutShapeItem item = shapeAdapter.getItem(selectedPosition);
            if (item != null) {
                presenter.selectShape(item, false);
                trackItemClick(item);
            }
        }
    }

    @Override
    public final boolean hasUnsavedChanges() {
        return presenter.isEdited();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The dialog flag is written only when a dialog was ever made; onViewCreated reads it with
        // a false default.
        if (progressDialog != null) {
            outState.putBoolean("isShowProgressDialog", progressDialog.isAdded());
        }
        outState.putInt("position", selectedPosition);
    }

    @Override
    public final int getBottomHeight() {
        return (int) localeContext.getResources().getDimension(R.dimen.default_fragment_bottomheight);
    }

    @Override
    public final void onStart() {
        // Only the framework call is made; the start is logged.
        super.onStart();
        Logger2.log(3, TAG, "onStart");
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            AppUtils3.restoreTopFragment(host, this);
        }
    }

    @Override
    public final boolean onBackPressed() {
        presenter.onExit();
        return super.onBackPressed();
    }

    @Override
    public final void onClick(View v) {
        // Rapid repeat taps are dropped before anything else, including dismissing the precise
        // hint.
        if (Animator2.getInstance().isFrequentClick()) {
            return;
        }
        binding.remindPrecise.dismissHint();
        int id = v.getId();
        if (id == R.id.fc_iv_btn_next) {
            // Next and the eraser entry are ignored while the host's progress bar is shown.
            if (!hostActivity.isProgressBarShown()) {
                presenter.saveResult(true);
            }
        } else if (id == R.id.fc_iv_btn_cancel) {
            handleBackPress();
        } else if (id == R.id.iv_eraser) {
            if (!hostActivity.isProgressBarShown()) {
                // Entering the eraser shows the panel, disables undo and redo, switches the
                // presenter, routes touches to maskController as handler 2, selects erase style
                // and hands the mask the current cutout bitmap.
                setEraserLayout(true);
                binding.fcEraserContainer.imgUndo.setEnabled(false);
                binding.fcEraserContainer.imgRedo.setEnabled(false);
                presenter.startEraser();
                touchControlView.switchHandler(2, maskController);
                setEraserMode(true);
                maskController.setSourceBitmap(presenter.getCutoutBitmap());
            }
        } else if (id == R.id.imgEraser) {
            // Eraser and reverse only swap the brush style; they stay inside eraser mode.
            setEraserMode(true);
        } else if (id == R.id.imgReverse) {
            setEraserMode(false);
        } else if (id == R.id.iv_btn_apply) {
            finishErase(true);
        } else if (id == R.id.iv_btn_cancel) {
            finishErase(false);
        } else if (id == R.id.imgRedo) {
            maskController.redo();
        } else if (id == R.id.imgUndo) {
            maskController.undo();
        }
    }

    @Override
    public final boolean handleBackPress() {
        // Order matters: an open progress dialog goes to the base class; a shown progress bar with
        // pending changes swallows back; an open eraser panel is cancelled; only then is the edit
        // cancelled, action 11 sent and the page exited. Every path after the first returns true.
        if (progressDialog != null && progressDialog.isAdded()) {
            return super.handleBackPress();
        }
        if (hostActivity.isProgressBarShown()) {
            if (hasPendingChanges()) {
                return true;
            }
        }
        if (binding.fcEraserContainer.getRoot().getVisibility() == View.VISIBLE) {
            finishErase(false);
            return true;
        }
        presenter.cancelEdit();
        binding.remindPrecise.dismissHint();
        presenter.dispatchAction(11);
        presenter.onExit();
        return true;
    }

    @Override
    public final boolean onFragmentExit(String fromFragmentName) {
        // Only a return from CutoutEditFragment is handled here; any other name returns false.
        if (!TextUtils.equals(fromFragmentName, "CutoutEditFragment")) {
            Logger2.log(TAG, "onFragmentExitStart not equals");
            return false;
        }
        // FragmentManager rejects ordinary commits after state is saved, so in that case the work
        // is deferred to resume as DragStateMachine code 0; otherwise fragments of this class are
        // removed at once.
        if (host.getSupportFragmentManager().isStateSaved()) {
            runWhenResumed(new DragStateMachine(this, 0));
        } else {
            AppUtils3.removeFragmentByClass(host, getClass());
        }
        if (hostActivity != null) {
            hostActivity.applyEditorMode(51, false);
        }
        // While visible, normal touch handling is restored and the list is scrolled so the
        // selected item sits centred.
        if (!isHidden()) {
            touchControlView.setTouchType(1);
            touchControlView.setEditPropertyChangeListener(new EditGestureListener(this, 2));

            presenter.resumeEditing();
            CutoutShapeItem item = shapeAdapter.getItem(shapeAdapter.selectedPosition);
            int selectedPos = shapeAdapter.selectedPosition;
            if (selectedPos > -1) {
                // Centres a 58dp item: a 1080px list with no padding at density 3 gives 540 -
                // 174/2 = 453px.
                int offset = binding.rvCutout.getMeasuredWidth() / 2 - DensityUtils.dpToPx(localeContext, 58.0f) / 2 - binding.rvCutout.getPaddingLeft();
                layoutManager.scrollToPositionWithOffset(selectedPos, offset);
            }
            // Eraser entry visibility depends on the shape type: type 1 needs a ready cutout, type
            // 2 a precise result; other types leave it unchanged.
            if (item != null) {
                if (item.getType() == 1) {
                    binding.ivEraser.setVisibility(presenter.isCutoutReady() ? View.VISIBLE : View.INVISIBLE);
                } else if (item.getType() == 2) {
                    binding.ivEraser.setVisibility(presenter.hasPreciseResult() ? View.VISIBLE : View.INVISIBLE);
                }
            }
        }
        return true;
    }

    @Override
    public final void setPreviewVisible(boolean visible) {
        super.setPreviewVisible(visible);
        // The brush size depends on the presenter's current rotation, so it is re-applied from the
        // slider whenever the preview returns.
        if (visible && binding != null && binding.fcEraserContainer != null) {
            updateBrushSize(binding.fcEraserContainer.progressBrushWidth.getProgress());
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Hint and loading indicator are cleared so neither outlives the view.
        binding.remindPrecise.dismissHint();
        showLoading(false);
    }

    @Subscribe
    public void onEvent(CutoutEditCloseEvent evt) {
        // The subscriber has no thread mode, so EventBus runs it on the posting thread; the
        // handling is moved to the UI thread as TaskRunner code 27.
        host.runOnUiThread(new TaskRunner(27, this, evt));
    }

    @Subscribe
    public void onEvent(PurchasedEvent purchasedEvent) {
        // After a purchase the first item is refreshed so its pro-trial badge matches
        // shouldShowPrecise; nothing happens before the view and adapter exist or while the list
        // is empty.
        if (isViewReady()) {
            if (shapeAdapter == null) {
                return;
            }
            List<CutoutShapeItem> data = shapeAdapter.getData();
            if (data != null && !data.isEmpty()) {
                boolean showPrecise = shouldShowPrecise();
                if (shapeAdapter.showProTry != showPrecise) {
                    shapeAdapter.showProTry = showPrecise;
                    shapeAdapter.notifyItemChanged(0);
                }
                shapeAdapter.notifyItemChanged(0);
            }
        }
    }

    /**
     * Pro users always get false; otherwise true if a precise path was seen, the trial preference
     * (default true) is still set, or a precise result exists.
     */
    public final boolean shouldShowPrecise() {
        return (preciseEnabled
                || Preferences.getBoolean("TryPreciseCutou", true)
                || presenter.hasPreciseResult())
                && !BillingHelper.getInstance(localeContext).isPro();
    }

    public final void setShapeList(List shapeList) {
        shapeAdapter.setNewData(shapeList);
        // Expects a non-empty list when not null, since only the first item is inspected: a
        // precise shape (type 2) there shows the precise hint once, unless it is already showing
        // or suppressed, and recomputes the badge.
        if (shapeList != null) {
            CutoutShapeItem item = (CutoutShapeItem) shapeList.get(0);
            if (item.getType() == 2) {
                if (!binding.remindPrecise.isHintShowing() && !presenter.isHintSuppressed()) {
                    binding.remindPrecise.bindHint("remindPreciseCutout");
                    binding.remindPrecise.showHint();
                }
                // preciseEnabled has to be set before shouldShowPrecise reads it on the next line.
                preciseEnabled = !TextUtils.isEmpty(presenter.getPath());
                boolean showPrecise = shouldShowPrecise();
                if (shapeAdapter.showProTry != showPrecise) {
                    shapeAdapter.showProTry = showPrecise;
                    shapeAdapter.notifyItemChanged(0);
                }
            }
        }
    }

    /**
     * Precise items are labelled "Precise", others by icon URL; the label is sent as a CutOutClick
     * event and also kept in ShareEventLog.pendingLabel.
     */
    public final void trackItemClick(CutoutShapeItem shapeItem) {
        if (shapeItem == null) {
            return;
        }
        String label;
        if (shapeItem.getType() == 2) {
            label = "Precise";
        } else {
            label = shapeItem.getmIconUrl();
        }
        Analytics.logEvent(localeContext, "CutOutClick", label);
        ShareEventLog.pendingLabel = label;
    }

    public final void selectCurrentItem() {
        // The eraser entry is hidden first; with 3 items only positions 0 to 2 pass the bounds
        // check, so an out-of-range position selects nothing.
        ViewUtils.setVisibility(View.INVISIBLE, binding.ivEraser);
        List<CutoutShapeItem> items = shapeAdapter.getData();
        if (items != null && !items.isEmpty() && selectedPosition >= 0 && selectedPosition <= items.size() - 1) {
            shapeAdapter.setSelectedPosition(selectedPosition);
            CutoutShapeItem item = items.get(selectedPosition);
            presenter.selectShape(item, true);
            if (item != null) {
                String label;
                if (item.getType() == 2) {
                    label = "Precise";
                } else {
                    label = item.getmIconUrl();
                }
                // A null icon URL becomes an empty label here, and unlike trackItemClick no
                // analytics event is sent.
                ShareEventLog.pendingLabel = label != null ? label : "";
            }
        }
    }

    /**
     * Selection goes straight through once a precise result exists, for pro users or while the
     * trial preference is set; otherwise the pro page opens with the material name
     * ProCutBg_Precise.
     */
    public final void onShapeClicked(CutoutShapeItem shapeItem) {
        if (presenter.hasPreciseResult()) {
            presenter.selectShape(shapeItem, true);
            return;
        }
        boolean isPro = BillingHelper.getInstance(localeContext).isPro();
        boolean tryPrecise = Preferences.getBoolean("TryPreciseCutou", true);
        if (isPro || tryPrecise) {
            presenter.selectShape(shapeItem, true);
        } else if (!isPro) {
            Analytics.setMaterialNames("ProCutBg_Precise");
            eraserHintShown = false;
            AdDialogListener.openProPage(this, "PreciseCutout");
        }
    }

    /**
     * true highlights the eraser button and sets stroke style 1, false highlights reverse and
     * style 2; the presenter is told the same mode.
     */
    public final void setEraserMode(boolean erase) {
        binding.fcEraserContainer.imgEraser.setBackground(erase ? selectedBackground : null);
        binding.fcEraserContainer.imgEraser.setColorFilter(erase ? Color.WHITE : 0);
        binding.fcEraserContainer.imgReverse.setBackground(!erase ? selectedBackground : null);
        binding.fcEraserContainer.imgReverse.setColorFilter(!erase ? Color.WHITE : 0);
        maskController.strokeState.style = erase ? 1 : 2;
        presenter.setEraseMode(erase);
    }

    /**
     * Both paths hide the panel and restore touch type 1, then release the mask, leave the eraser
     * in the presenter, request a render and re-apply the brush size.
     */
    public final void finishErase(boolean accept) {
        setEraserLayout(false);
        touchControlView.setTouchType(1);
        if (accept) {
            MaskHistory editor = maskController.strokeRenderer;
            // Apply clears the committed stroke list before handing over the result.
            ArrayList<?> strokes = (ArrayList<?>) editor.committed;
            if (strokes != null) {
                strokes.clear();
            }
            Bitmap bitmap = editor.resultBitmap;
            if (ImageUtils.isBitmapValid(bitmap)) {
                // The presenter gets a mutable ARGB_8888 copy; an invalid result bitmap skips both
                // setting and committing.
                Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                presenter.setEraseBitmap(result);
                presenter.commitErase();
            }
        } else {
            presenter.cancelErase();
        }
        maskController.release();
        presenter.exitEraser();
        presenter.requestRender();
        updateBrushSize(binding.fcEraserContainer.progressBrushWidth.getProgress());
    }

    public final void updateBrushSize(int i) {
        float rot = presenter.getRotation();
        // The slider value is mapped through HashUtils2.mapRange with 330, 100 and 20 to the
        // ring's width; the mask brush is that width divided by the rotation, so a width of 60 at
        // rotation 2 gives a mask brush of 30.
        int brushWidth = HashUtils2.mapRange(330, i, 100, 20);
        maskController.setBrushWidth((int) (brushWidth / rot));
        ((CircleRingView) brushController.ringView).setRadiusWidth(brushWidth);
    }

    //重置橡皮擦
    public final void resetEraserProgress() {
        // Both sliders go back to 30 and the ring to 0.85 before the editor reset; the mask's
        // limit rect is then copied from its touch view.
        binding.fcEraserContainer.progressBrushWidth.setProgress(30);
        binding.fcEraserContainer.progressFeatheringWidth.setProgress(30);
        brushController.setPercent(0.85f);
        resetEditor();
        BrushTouchHandler handler = maskController;
        Rect limitRect = handler.touchView.getLimitRect();
        handler.strokeState.limitRect = limitRect;
    }

    public final void setEraserHintVisible(boolean visible) {
        // The reminder needs visible, no suppression from the presenter, eraserHintShown false and
        // the RemindEraser preference still true; the preference is cleared after any attempt,
        // even a failed one.
        if (visible
                && !presenter.isHintSuppressed()
                && !eraserHintShown
                && Preferences.getBoolean(REMIND_ERASER, true)) {
            try {
                eraserHintPending = true;
                NewFeatureHintView remindPrecise = binding.remindPrecise;
                // The precise hint view is hidden so the two hints do not show together.
                if (!remindPrecise.dismissed) {
                    View hintView = remindPrecise.hintView;
                    if (hintView != null) {
                        hintView.setVisibility(View.INVISIBLE);
                    }
                }
                // If the reminder is already up it is removed instead of shown again.
                if (ClassHelper.isFragmentShown(host, RemindEraserFragment.class)) {
                    AppUtils3.removeFragmentByClass(host, RemindEraserFragment.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("cutoutFrom", cutoutFrom);
                    RemindEraserFragment fragment = (RemindEraserFragment) showFragment(RemindEraserFragment.class, bundle, true);
                    // The reminder reports back through MultiTypeHandler2 code 13 on this
                    // fragment.
                    fragment.presenter = new MultiTypeHandler2(13, this);
                }
            } catch (Exception ignored) {
                eraserHintPending = false;
            }
            Preferences.putBoolean(REMIND_ERASER, false);
        }
        // Whether or not the reminder shows, the eraser entry follows visible.
        ViewUtils.setVisible(binding.ivEraser, visible);
    }

    /**
     * A mask exists: the eraser (and its first-time reminder) can be offered.
     */
    public final void setMaskEnabled(boolean enabled) {
        setEraserHintVisible(enabled);
    }

    @Override
    public final void showProgressView(boolean show) {
        showLoading(show);
    }

    @Override
    public final void updateViewState(int flag, boolean enable) {
        setItemVisible(flag, enable);
    }

    public final void setEraserLayout(boolean visible) {
        binding.fcEraserContainer.getRoot().setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        binding.ivEraser.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
        binding.fcOperateContainer.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
        binding.fcIvBtnCancel.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
        binding.tvCutout.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
        binding.fcIvBtnNext.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
        binding.rvCutout.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
    }

    public final void setProgressDialogVisible(boolean visible) {
        // Ignored when not attached or without a view binding.
        if (!isAdded() || binding == null) {
            return;
        }
        if (visible) {
            // Showing the dialog first hides the eraser entry, then passes showBack false and a
            // showCancelDelayTime of 3500 ms.
            setEraserHintVisible(false);
            Bundle args = new Bundle();
            args.putBoolean("showBack", false);
            args.putLong("showCancelDelayTime", 3500L);
            progressDialog = (ProgressDialogFragment) showDialogFragment(ProgressDialogFragment.class, args);
            progressDialog.listener = new ProgressDialogListener(this, 1);
        } else {
            // Hiding resets eraserHintShown so the reminder can be considered again, and pops back
            // to the dialog class only if one was made.
            eraserHintShown = false;
            if (progressDialog != null) {
                AppUtils3.popBackStackToFragment(host, ProgressDialogFragment.class);
            }
        }
    }

    /** The precise-cutout task's progress stage (ActionDispatcher): the same steps as handleDialogResult, -1 done. */
    public final void updateProgressStage(int stage) {
        handleDialogResult(stage);
    }

    public final void handleDialogResult(int result) {
        // Stage 4 moves the selection to index 0 even with no dialog; then, while attached with a
        // dialog, -1 selects the current item and any other value becomes the dialog's progress,
        // so 4 ends as position 0 with progress 4.
        if (result == 4) {
            selectedPosition = 0;
            shapeAdapter.setSelectedPosition(selectedPosition);
        }
        if (isAdded() && progressDialog != null) {
            if (result == -1) {
                selectCurrentItem();
            } else {
                progressDialog.setProgress(result);
            }
        }
    }

    /**
     * Whether the presenter's preview differs from the picture the page opened with (the image
     * presenter reports it after each mask change).
     */
    public boolean previewChanged;

    public final void setPreviewChanged(boolean changed) {
        this.previewChanged = changed;
    }

    /**
     * The cutout mode the presenter switched to. Mode 4 is the precise (AI) cutout: the precise
     * shape (type 2) becomes the selected one and the eraser is offered.
     */
    public final void setToolState(int mode) {
        if (mode != 4 || binding == null || shapeAdapter == null) {
            return;
        }
        List<CutoutShapeItem> items = shapeAdapter.getData();
        // Picks the first type-2 item; if none is found the selection stays, but the eraser entry
        // is still shown.
        for (int i = 0; items != null && i < items.size(); i++) {
            if (items.get(i) != null && items.get(i).getType() == 2) {
                selectedPosition = i;
                shapeAdapter.setSelectedPosition(i);
                break;
            }
        }
        binding.ivEraser.setVisibility(View.VISIBLE);
    }

    /**
     * The pip presenter's edit tools: the eraser entry, offered while the AI shape is selected.
     */
    public final void setEditToolsVisible(boolean visible) {
        if (binding != null) {
            binding.ivEraser.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * The name the cutout-edit close event (TaskRunner 27) uses for removeFragment.
     */
    public final void detachFragment(Class newFragmentClass) {
        removeFragment(newFragmentClass);
    }
}
