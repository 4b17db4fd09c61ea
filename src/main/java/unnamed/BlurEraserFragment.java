/*
 * A blur-effect editing screen. The user picks an effect from a horizontal list and tunes it with
 * the top seek bars, or opens an eraser panel where brush strokes on the touch view build a mask.
 * onViewCreated wires every view and listener, then runs a presenter task in the background.
 * applyEffectItem copies the chosen item into the presenter's config, and applyBlur closes the
 * eraser panel by committing or restoring the mask for the current ground type. The fragment and
 * the presenter share state: config, imageItem, maskBitmap/effectBitmap, preSelectedGroupId and
 * the pending maskDisposable.
 */
package unnamed;

import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Single;

import io.reactivex.functions.Consumer;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bramerel.baseutils.utils.ImageUtils;
import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.event.PurchasedEvent;
import com.bravonex.pridavio.data.itembean.base.BaseItemElement;
import com.bravonex.pridavio.data.itembean.effect.BlendEffectRvItem;
import com.bravonex.pridavio.data.itembean.effect.EffectRvItem;
import com.bravonex.pridavio.data.itembean.effect.FaculaEffectRvItem;
import com.bravonex.pridavio.data.itembean.effect.OverlayEffectRvItem;
import com.bravonex.pridavio.databinding.ActivityEditBinding;
import com.bravonex.pridavio.databinding.FragmentBlurBinding;
import com.bravonex.pridavio.ui.adapter.recyclerview.ImageBlurAdapter;
import com.bravonex.pridavio.widget.editcontrol.DefaultBottomTablView;
import com.bravonex.pridavio.widget.normal.NewFeatureHintView;
import com.bravonex.pridavio.widget.recycleview.CenterLayoutManager;

import lornenor.pictureeditor.photoeditor.R;

import java.util.ArrayList;
import androidx.constraintlayout.widget.ConstraintLayout;
import org.greenrobot.eventbus.Subscribe;
import jp.co.cyberagent.android.gpuimage.compat.matting.MattingHelper;

public class BlurEraserFragment extends BaseEditFragment<FragmentBlurBinding, OutlineHost, BlurEffectPresenter> implements ObserverMarkerInterface, View.OnClickListener {
    public CenterLayoutManager layoutManager;
    public ImageBlurAdapter blurAdapter;
    public RoundedCornerDrawable eraserBackground;
    public BrushTouchHandler blurEditor;
    public FrameLayout cursorContainer;
    public BrushRingHolder brushCursor;
    /**
     * List position last passed to applyEffectItem, whether or not that item was applied.
     */
    public int editPropertyIndex;
    /**
     * Analytics action of the last chosen item, or null when none was chosen. A save is logged
     * only when this is non-empty.
     */
    public String analyticsAction;
    public EffectRvItem selectedEffectItem;
    /**
     * 16 dp converted to pixels in onViewCreated.
     */
    public int edgeMargin;
    /** Where the unlock view sits: the panel's bottom height, plus one seek-bar row per visible row. */
    public int startOffset;
    /**
     * Height of one seek-bar row (the custom_seek_bar_max dimension), multiplied by the number of
     * visible rows in applyItemElement.
     */
    public int itemSpacing;
    /** The edit view (the touch control view) under the presenter's name for it: its preview rect places the centre point. */
    public com.bravonex.pridavio.widget.editcontrol.TouchControlView editorState;

    /**
     * Binds the presenter to the host and starts it with an empty preSelectedGroupId, so the first
     * item picked uses its own default ground type. config is set to the editing item's
     * mosaicSettings object itself, so every config write below changes that item's settings.
     */
    @Override
    public final BasePresenter createPresenter(BaseMvpFragment mvpFragment) {
        BlurEffectPresenter presenter = new BlurEffectPresenter((OutlineHost) mvpFragment);
        presenter.preSelectedGroupId = "";
        presenter.itemListener = new BlurPresenterListener(presenter, 4);
        presenter.imageItem = ((ContainerItem) ServiceState.getInstance(presenter.context).primary).getEditingGridItem();
        presenter.config = presenter.imageItem.mosaicSettings;
        return presenter;
    }

    @Override
    public final void onDestroyView() {
        // Dismisses the eraser hint before the base class handles view destruction.
        binding.remindBlurEraser.dismissHint();
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Converted to pixels once, because the density stays fixed for the view's life.
        edgeMargin = DensityUtils.dpToPx(this.localeContext, 16);
        // Translucent white (alpha 0x33, about 20%) used as the highlight behind whichever
        // eraser-mode button is active.
        eraserBackground = new RoundedCornerDrawable(0x33FFFFFF);
        float dp = DensityUtils.dpToPx(this.host, 8);
        eraserBackground.setCornerRadii(dp, dp, dp, dp);
        // The brush handler and the presenter-facing editorState both wrap the same touch control
        // view.
        this.blurEditor = new BrushTouchHandler(this.host, this.touchControlView);
        this.editorState = this.touchControlView;

        cursorContainer = new FrameLayout(localeContext);
        ((ConstraintLayout) controlRootView).addView(cursorContainer, -1, -1);
        this.brushCursor = new BrushRingHolder(cursorContainer, false);
        // The effect controls stay hidden until applyEffectItem shows them for a downloaded item.
        setControlsVisible(false);

        this.touchControlView.setTouchType(1);
        blurAdapter = new ImageBlurAdapter(localeContext);
        // With no item animator, changing the selection redraws rows at once without animating
        // them.
        binding.rvBlur.setItemAnimator(null);
        // Orientation 0 is horizontal and false means not reversed.
        layoutManager = new CenterLayoutManager(this.localeContext, 0, false);
        binding.rvBlur.setLayoutManager(layoutManager);
        binding.rvBlur.setAdapter(blurAdapter);

        binding.topContainer.setSeekBarProgress(100, 0);
        binding.topContainer.setControlVisibilities(0, 0, 0);
        setTopBarVisible(3, false);

        DefaultBottomTablView bottomTabView = binding.fcEraserContainer.lceApplyCancelCantainer.bottomTab;
        bottomTabView.updateTabVisibility(1);
        bottomTabView.hideIndicator();
        bottomTabView.setTabText(0, this.localeContext.getString(R.string.bottom_navigation_edit_eraser));

        // List taps go through EraserControlListener; the shown code applies a row through
        // applyEffectItem.
        blurAdapter.setOnItemClickListener(new EraserControlListener(this, 0));

        ViewUtils.setVisible(binding.applyCancelCantainer.groundContral, true);
        binding.applyCancelCantainer.groundContral.showFirstTabOnly();
        binding.applyCancelCantainer.groundContral.hideTabIcon();
        binding.applyCancelCantainer.groundContral.hideIndicator();
        binding.applyCancelCantainer.groundContral.setHelpIconVisible(true);
        binding.applyCancelCantainer.groundContral.setFirstTabText(this.localeContext.getString(R.string.blur));
        binding.applyCancelCantainer.groundContral.setOnTabSelectedChangeListener(new ActionDispatcher(7, this));
        binding.groundContralTop.setOnTabSelectedChangeListener(new EraserControlListener(this, 1));

        binding.topContainer.binding.ivTopviewLeft.setImageResource(R.drawable.icon_eraser);
        binding.topContainer.setOnClickAndProgressChangeListener(new MultiTypeHolder2(7, this));
        binding.fcEraserContainer.progressFeatheringWidth.setGradientColorPair(this.localeContext.getColor(R.color.white), this.localeContext.getColor(R.color.white));
        binding.fcEraserContainer.progressFeatheringWidth.setProgressBackgroundColorRes(R.color.translucent_white);
        binding.fcEraserContainer.progressBrushWidth.setGradientColorPair(this.localeContext.getColor(R.color.white), this.localeContext.getColor(R.color.white));
        binding.fcEraserContainer.progressBrushWidth.setProgressBackgroundColorRes(R.color.translucent_white);
        binding.fcEraserContainer.progressFeatheringWidth.setNeedShowShadow(false);
        binding.fcEraserContainer.progressBrushWidth.setNeedShowShadow(false);
        binding.fcEraserContainer.progressBrushWidth.setDownActionListener(new EraserControlListener(this, 2));
        binding.fcEraserContainer.progressBrushWidth.setUpActionListener(new EraserControlListener(this, 3));
        binding.fcEraserContainer.progressFeatheringWidth.setDownActionListener(new EraserControlListener(this, 4));
        binding.fcEraserContainer.progressFeatheringWidth.setUpActionListener(new EraserControlListener(this, 5));
        binding.fcEraserContainer.progressBrushWidth.setOnSeekBarChangeListener(new EraserControlListener(this, 6));
        binding.fcEraserContainer.progressFeatheringWidth.setOnSeekBarChangeListener(new EraserControlListener(this, 7));
        // Both sliders start at 30 before the first brush width is computed from the size slider.
        binding.fcEraserContainer.progressBrushWidth.setProgress(30);
        binding.fcEraserContainer.progressFeatheringWidth.setProgress(30);
        this.brushCursor.setPercent(0.85f);
        // Must run before applyItemElement, which reads startOffset and itemSpacing to place the
        // unlock view.
        setupEditViews();
        BrushTouchHandler blurEdit = this.blurEditor;
        // Copies the touch view's current limit rect into the stroke state.
        blurEdit.strokeState.limitRect = blurEdit.touchView.getLimitRect();
        binding.applyCancelCantainer.ivBtnCancel.setOnClickListener(this);
        binding.applyCancelCantainer.ivBtnApply.setOnClickListener(this);
        binding.fcEraserContainer.imgUndo.setOnClickListener(this);
        binding.fcEraserContainer.imgRedo.setOnClickListener(this);
        binding.fcEraserContainer.imgEraser.setOnClickListener(this);
        binding.fcEraserContainer.imgReverse.setOnClickListener(this);
        binding.fcEraserContainer.imgEraser.setOnClickListener(this);
        // The eraser panel's own apply and cancel buttons use EraserButtonListener rather than
        // onClick.
        binding.fcEraserContainer.lceApplyCancelCantainer.ivBtnApply.setOnClickListener(new EraserButtonListener(this, 0));
        binding.fcEraserContainer.lceApplyCancelCantainer.ivBtnCancel.setOnClickListener(new EraserButtonListener(this, 1));
        this.touchControlView.setEditPropertyChangeListener(new EditGestureListener(this, 0));
        // Run the presenter's start-up task in the background and deliver the result on the main thread
        Observable.fromCallable(new PresenterCallable(16, this.presenter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LambdaObserver(new PresenterConsumer(this.presenter, 0), (Consumer<Throwable>) e -> Logger2.error(e, "BlurEraserFragment"), Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }

    /**
     * Each time the preview is shown, the brush width is computed again from the size slider and
     * the item's current scale.
     */
    @Override
    public final void setPreviewVisible(boolean z) {
        super.setPreviewVisible(z);
        if (z) {
            updateBlurRadius(binding.fcEraserContainer.progressBrushWidth.getProgress());
        }
    }


    @Override
    public final String getFragmentTag() {
        return "EffectFragment";
    }

    /**
     * Clears the edit-property listener so the touch view stops calling back into this fragment
     * once it is removed.
     */
    @Override
    public final void onFragmentRemoved(Class cls) {
        super.onFragmentRemoved(cls);
        this.touchControlView.setEditPropertyChangeListener(null);
    }


    /**
     * Sizes the views the edit panels place: the unlock view starts above the panel's bottom
     * height and moves up one seek-bar row (the top container's seek bar) for each row shown.
     */
    public final void setupEditViews() {
        this.startOffset = (int) this.localeContext.getResources().getDimension(R.dimen.default_fragment_bottomheight);
        this.itemSpacing = (int) this.localeContext.getResources().getDimension(R.dimen.custom_seek_bar_max);
    }

    /**
     * Counts the visible seek-bar rows, with the third bar taking precedence over the second.
     * Example: startOffset 200 px, itemSpacing 40 px and a visible third bar give 200 + 40·3 = 320
     * px; with neither extra bar it is 240 px.
     */
    @Override
    public final void applyItemElement(int i, BaseItemElement baseItemElement) {
        EffectRvItem effectRvItem = (EffectRvItem) baseItemElement;
        int i2 = 1;
        if (effectRvItem.mThridSbVisibility) {
            i2 = 3;
        } else if (effectRvItem.mSecondSbVisibility) {
            i2 = 2;
        }
        this.hostActivity.showUnlockView(baseItemElement, i, this.startOffset + (this.itemSpacing * i2));
    }

    /**
     * true highlights the eraser button and sets stroke style 1, false highlights the reverse
     * button and sets style 2. A tint of -1 is opaque white, and 0 is a fully transparent tint.
     */
    public final void setEraserMode(boolean z) {
        binding.fcEraserContainer.imgEraser.setBackground(z ? this.eraserBackground : null);
        binding.fcEraserContainer.imgEraser.setColorFilter(z ? -1 : 0);
        binding.fcEraserContainer.imgReverse.setBackground(!z ? this.eraserBackground : null);
        binding.fcEraserContainer.imgReverse.setColorFilter(!z ? -1 : 0);
        this.blurEditor.strokeState.style = z ? 1 : 2;
        ((BaseEditFragment) this.presenter.view).refreshView();
    }

    @Override
    public final void onClick(View view) {
        // Clicks are ignored while a mask is being made or the animator is busy, so neither the
        // edit nor the mask can change mid-task.
        if (!this.presenter.mMaskInProgress && !Animator2.getInstance().isBusy()) {
            int id = view.getId();
            // Cancel skips every branch and falls through to the clear-and-cancel steps at the
            // bottom.
            if (id != R.id.iv_btn_cancel) {
                if (id == R.id.iv_btn_apply) {
                    boolean hasUnlockView = this.hostActivity.isUnlockShowing();
                    // While the unlock view is shown, apply only bounces it and the edit stays
                    // open.
                    if (hasUnlockView) {
                        this.hostActivity.playBounceAnimation();
                        return;
                    }
                    this.presenter.applyEdit(34);
                    if (!TextUtils.isEmpty(analyticsAction)) {
                        Analytics.logEvent(localeContext, "BlurSave", analyticsAction);
                        return;
                    }
                    return;
                } else if (id == R.id.iv_delete) {
                    resetBlur();
                    return;
                } else if (id == R.id.imgEraser) {
                    setEraserMode(true);
                    return;
                } else if (id == R.id.imgReverse) {
                    setEraserMode(false);
                    return;
                } else if (id == R.id.imgRedo) {
                    this.blurEditor.redo();
                    return;
                } else if (id == R.id.imgUndo) {
                    this.blurEditor.undo();
                    return;
                } else {
                    return;
                }
            }
            this.hostActivity.clearUnlockView();
            this.presenter.cancelEdit(34);
        }
    }

    /**
     * After a purchase, every row is rebound, but only while the view is ready and the adapter
     * exists.
     */
    @Subscribe
    public void onEvent(PurchasedEvent purchasedEvent) {
        if (isViewReady() && this.blurAdapter != null) {
            this.blurAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Leaves the eraser panel. true keeps the brushed mask, false restores the mask saved for the
     * current ground type. Either way the brush editor is released, the config is reapplied and
     * the view is redrawn.
     */
    public final void applyBlur(boolean z) {
        // Shows the unlock container again (4 is INVISIBLE) only for a non-pro user with a pending
        // unlock type.
        if (!BillingHelper.getInstance(this.hostActivity).isPro() && this.hostActivity.currentUnlockType != 0
                && ((ActivityEditBinding) this.hostActivity.binding).unlockContainer.getVisibility() == 4) {
            ((ActivityEditBinding) this.hostActivity.binding).unlockContainer.setVisibility(View.VISIBLE);
        }
        this.setPanelVisible(false);
        this.touchControlView.setTouchType(1);
        int currentGroundType = binding.groundContralTop.getCurrentGroundType();
        if (z) {
            MaskHistory strokeRenderer = this.blurEditor.strokeRenderer;
            // Clears the committed strokes, so nothing from this session stays in the history
            // after leaving.
            ArrayList strokes = (ArrayList) strokeRenderer.committed;
            if (strokes != null) {
                strokes.clear();
            }
            Bitmap maskBitmap = strokeRenderer.resultBitmap;
            if (ImageUtils.isBitmapValid(maskBitmap)) {
                // copy() returns a new mutable ARGB_8888 bitmap, so the saved mask no longer
                // shares pixels with the renderer's bitmap.
                final Bitmap copy = maskBitmap.copy(android.graphics.Bitmap.Config.ARGB_8888, true);
                if (ImageUtils.isBitmapValid(copy)) {
                    this.presenter.imageItem.setMask(copy);
                    ((BaseEditFragment) this.presenter.view).refreshView();
                }
                // Keep the brushed mask for the ground type it was drawn on
                if (currentGroundType == 0) {
                    this.presenter.maskBitmap = copy;
                } else {
                    this.presenter.effectBitmap = copy;
                }
                // Combines the image key, "aiMask" and the ground type; for example, ground type 1
                // gives a key ending in "aiMask1".
                this.presenter.maskCacheKey = ImageKeyUtils.getImageKey(this.presenter.context) + "aiMask" + currentGroundType;
                // A mask task still running from an earlier apply is disposed first, so only the
                // newest mask result reaches PresenterConsumer.
                if (this.presenter.maskDisposable != null && !this.presenter.maskDisposable.isDisposed()) {
                    DisposableHelper.dispose(this.presenter.maskDisposable);
                }
                this.presenter.maskDisposable = null;
                ConsumerSingleObserver maskCallback = new ConsumerSingleObserver(new PresenterConsumer(this.presenter, 1), (Consumer<Throwable>) t -> Logger2.error(t, "BlurEraserFragment"));
                Single.fromCallable( new BitmapTask(10, this.presenter, copy))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(maskCallback);
                // Stores the observer as the disposable, so the next apply can cancel this task.
                this.presenter.maskDisposable = maskCallback;
            }
        } else if (currentGroundType == 0) {
            if (ImageUtils.isBitmapValid(this.presenter.maskBitmap)) {
                this.presenter.imageItem.setMask(this.presenter.maskBitmap);
                ((BaseEditFragment) this.presenter.view).refreshView();
            }
        } else if (ImageUtils.isBitmapValid(this.presenter.effectBitmap)) {
            this.presenter.imageItem.setMask(this.presenter.effectBitmap);
        }
        this.blurEditor.release();

        // Reapplies the config only when it exists and is enabled.
        if (this.presenter.config != null && this.presenter.config.isEnabled()) {
            this.presenter.applyProperty(this.presenter.config);
        }
        this.presenter.graphicItem.resetMatrixAndProperty();
        ((BaseEditFragment) this.presenter.view).refreshView();
        // The matrix was just reset, so the brush width is computed again against the new scale.
        updateBlurRadius(binding.fcEraserContainer.progressBrushWidth.getProgress());
    }

    /**
     * Back is always consumed. With the eraser panel visible (0 is VISIBLE), it closes the panel
     * and drops the strokes; otherwise it cancels the whole edit.
     */
    @Override
    public final boolean onBackPressed() {
        if (binding.fcEraserContainer.getRoot().getVisibility() == 0) {
            applyBlur(false);
            return true;
        }
        this.hostActivity.clearUnlockView();
        this.presenter.cancelEdit(34);
        return true;
    }

    /**
     * Returns to no effect. The hint is hidden unless it is set to keep showing, the first row is
     * selected and the controls are hidden. The renderer, item id and group id are cleared, so the
     * next pick uses its default ground type.
     */
    public final void resetBlur() {
        this.hostActivity.clearUnlockView();
        NewFeatureHintView remindBlurEraser = binding.remindBlurEraser;
        if (!remindBlurEraser.keepShowing) {
            View hintView = remindBlurEraser.hintView;
            if (hintView != null) {
                hintView.setVisibility(View.INVISIBLE);
            }
        }
        blurAdapter.setSelectedPosition(0);
        setControlsVisible(false);
        this.presenter.graphicItem.setRenderer(null);
        this.presenter.config.itemId = "";
        this.presenter.preSelectedGroupId = "";
        this.presenter.config.reset();
        ((BaseEditFragment) this.presenter.view).refreshView();
    }

    /**
     * A null item only moves the selection and clears analyticsAction. An item that is not loaded
     * starts a download and leaves the config alone. A loaded item writes all its settings into
     * config and then redraws.
     */
    public final void applyEffectItem(EffectRvItem effectRvItem, int i) {
        BlurEffectPresenter blurPresenter = this.presenter;
        if (effectRvItem != null) {
            if (!effectRvItem.isLoadStateSuccess()) {
                DownloadManager2.getInstance(blurPresenter.context).download(true, effectRvItem, blurPresenter, 0, false, false);
            } else {
                ((BlurEraserFragment) blurPresenter.view).applyItemElement(34, effectRvItem);
                blurPresenter.config.itemId = effectRvItem.mItemId;
                blurPresenter.config.localType = effectRvItem.mLocalType;
                blurPresenter.config.groupId = effectRvItem.mGroupId;
                // Translation starts at zero for each newly applied item.
                blurPresenter.config.translateX = 0.0F;
                blurPresenter.config.translateY = 0.0F;
                blurPresenter.applyProperty(blurPresenter.config);
                blurPresenter.config.effectFilterName = effectRvItem.mEffectFilterName;
                ((BlurEraserFragment) blurPresenter.view).setControlsVisible(true);
                int currentGroundType = ((BlurEraserFragment) blurPresenter.view).binding.groundContralTop.getCurrentGroundType();
                boolean mattingAvailable = MattingHelper.getInstance(blurPresenter.context).ready;
                // Keep the current ground type only while staying in the same group and if the item supports it
                if (mattingAvailable) {
                    blurPresenter.config.groundType = !TextUtils.equals(blurPresenter.preSelectedGroupId, effectRvItem.mGroupId)
                            || !effectRvItem.containCurrentType(currentGroundType)
                            ? effectRvItem.mDefaultGroundType : currentGroundType;
                } else {
                    blurPresenter.config.groundType = 0;
                }
                // The preview is loaded only after the ground type is settled, and the group is
                // recorded only after the comparison above.
                blurPresenter.loadPreviewBitmap(blurPresenter.config.groundType);
                blurPresenter.preSelectedGroupId = effectRvItem.mGroupId;
                blurPresenter.config.progress = effectRvItem.mDefaultProgress;
                blurPresenter.config.effectType = effectRvItem.mEffectType;
                // Blend and overlay items resolve their source paths and load source info with
                // their encryption flag. The source rect is then sized from the image ratio and
                // full mode; facula items copy their mode, paths, brightness thresholds and blend
                // colour instead.
                if (effectRvItem instanceof BlendEffectRvItem) {
                    BlendEffectRvItem blendItem = (BlendEffectRvItem) effectRvItem;
                    blurPresenter.config.sourcePath = blendItem.getSourcePath(blurPresenter.context, blendItem.mSourcePath);
                    blurPresenter.config.alignMode = blendItem.mAlignMode;
                    blurPresenter.config.blendType = blendItem.mBlendType;
                    blurPresenter.config.fullMode = blendItem.mIsFullMode;
                    blurPresenter.config.sourceInfo = CommonUtils.loadSourceInfo(blurPresenter.config.localType,
                            blurPresenter.context, blurPresenter.config.sourcePath, blendItem.mEncry);
                    blurPresenter.config.updateSourceRect(blurPresenter.imageItem.getRatio(),
                            blurPresenter.config.sourceInfo, blurPresenter.config.fullMode);
                } else if (effectRvItem instanceof OverlayEffectRvItem) {
                    OverlayEffectRvItem overlayItem = (OverlayEffectRvItem) effectRvItem;
                    blurPresenter.config.sourcePath = overlayItem.getSourcePath(blurPresenter.context, overlayItem.mSourcePath);
                    blurPresenter.config.backSourcePath = overlayItem.getSourcePath(blurPresenter.context, overlayItem.mBackSourcePath);
                    blurPresenter.config.fullMode = overlayItem.mIsFullMode;
                    blurPresenter.config.sourceInfo = CommonUtils.loadSourceInfo(blurPresenter.config.localType,
                            blurPresenter.context, blurPresenter.config.sourcePath, overlayItem.mEncry);
                    blurPresenter.config.updateSourceRect(blurPresenter.imageItem.getRatio(),
                            blurPresenter.config.sourceInfo, overlayItem.mIsFullMode);
                } else if (effectRvItem instanceof FaculaEffectRvItem) {
                    FaculaEffectRvItem faculaItem = (FaculaEffectRvItem) effectRvItem;
                    blurPresenter.config.effectModeIndex = faculaItem.mEffectModeIndex;
                    blurPresenter.config.filterImgPath = faculaItem.getSourcePath(blurPresenter.context, faculaItem.mFilterImgPath);
                    blurPresenter.config.sourcePath = faculaItem.getSourcePath(blurPresenter.context, faculaItem.mSourcePath);
                    blurPresenter.config.lowerBrightnessThreshold = faculaItem.mLowerBrightnessThreshold;
                    blurPresenter.config.higherBrightnessThreshold = faculaItem.mHigherBrightnessThreshold;
                    blurPresenter.config.blendColor = faculaItem.mBlendColor;
                }
                // -1 marks a seek bar the item does not use
                if (effectRvItem.mSecondSbVisibility) {
                    blurPresenter.config.secondProgress = effectRvItem.mDefaultSecondProgress;
                } else {
                    blurPresenter.config.secondProgress = -1;
                }
                if (effectRvItem.mThridSbVisibility) {
                    blurPresenter.config.thirdProgress = effectRvItem.mDefaultThirdProgress;
                } else {
                    blurPresenter.config.thirdProgress = -1;
                }
                blurPresenter.onEffectItemApplied(effectRvItem);
                ((BaseEditFragment) blurPresenter.view).refreshView();
            }
        }
        // Selection and analytics update for every call, even while a download is still pending.
        blurAdapter.setSelectedPosition(i);
        // Kept for the person's mask, whose arrival applies the item again (setMaskBitmap).
        this.selectedEffectItem = effectRvItem;
        this.editPropertyIndex = i;
        this.analyticsAction = effectRvItem != null ? effectRvItem.getAnalyticsAction() : null;
        if (effectRvItem != null) {
            Analytics.logEvent(this.localeContext, "BlurClick", this.analyticsAction);
        }
    }

    @Override
    public final HasRootView createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return FragmentBlurBinding.inflate(layoutInflater, viewGroup, false);
    }

    /** The eraser brush follows the size slider's progress (= updateBlurRadius), as the edit view asks after a touch. */
    public final void setSeekBarProgress(int progress) {
        updateBlurRadius(progress);
    }

    /** Whether the screen is still attached, so a mask may still be made for it. */
    public final boolean isFragmentAdded() {
        return isAdded() && !isRemoving();
    }

    /**
     * The brush width is divided by the item's scale so that strokes keep their on-screen size
     * when zoomed, while the ring uses the unscaled value. For example, a mapped value of 60 at
     * scale 2 gives a width of 30 and a ring radius width of 60.
     */
    public final void updateBlurRadius(int i) {
        float zoomRatio = this.presenter.graphicItem.mScale;
        int ratioPadding = HashUtils2.mapRange(330, i, 100, 20);
        blurEditor.setBrushWidth((int) ((float) ratioPadding / zoomRatio));
        ((CircleRingView) this.brushCursor.ringView).setRadiusWidth((float) ratioPadding);
    }

    public final void setTopBarVisible(int index, boolean visible) {
        // 8 is GONE, so a hidden row takes no space.
        this.binding.topContainer.setSeekBarVisibility(visible ? View.VISIBLE : 8, index);
    }

    /**
     * The eraser panel and the effect-picking views are shown exclusively: opening the panel hides
     * the top container, apply/cancel bar, list and ground tabs, and closing it does the reverse
     * (4 is INVISIBLE).
     */
    public final void setPanelVisible(boolean z) {
        this.binding.fcEraserContainer.getRoot().setVisibility(z ? View.VISIBLE : 4);
        this.binding.topContainer.setVisibility(z ? View.INVISIBLE : View.VISIBLE);
        this.binding.applyCancelCantainer.getRoot().setVisibility(z ? View.INVISIBLE : View.VISIBLE);
        this.binding.rvBlur.setVisibility(z ? View.INVISIBLE : View.VISIBLE);
        this.binding.groundContralTop.setVisibility(!z ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public final boolean isViewReady() {
        // Ready only when the fragment is added, not removing, not hidden, and its view is
        // attached to a window.
        return !isRemoving() && !isHidden() && isAdded() && getView() != null && getView().isAttachedToWindow();
    }

    public final void setControlsVisible(boolean visible) {
        ViewUtils.setVisible(this.binding.topContainer, visible);
        ViewUtils.setVisible(this.binding.groundContralTop, visible);
        ConstraintLayout.LayoutParams bgLp = (ConstraintLayout.LayoutParams) this.binding.bgView.getLayoutParams();
        // With the controls hidden, bgView is pulled up by 20 dp to fill the space they leave.
        bgLp.topMargin = visible ? 0 : -DensityUtils.dpToPx(localeContext, 20);
        this.binding.bgView.setLayoutParams(bgLp);
    }

    /**
     * Gives the row at index progress and min as its value, then max as its progress.
     */
    public final void setTopContainerValues(int progress, int min, int max, int index) {
        this.binding.topContainer.setSeekBarValue(progress, min, index);
        this.binding.topContainer.setSeekBarProgress(max, index);
    }
}
