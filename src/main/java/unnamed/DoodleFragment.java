/*
 * Runs the doodle (freehand drawing) panel of the photo editor. It builds a DoodleView inside a
 * FrameLayout laid over the editor's control root, then wires the brush list, colour list,
 * secondary image list and the width and alpha sliders to that view. Brush state lives in fields
 * that every handler shares: paintType, savedColor, colorPos and currentTextEvent. A brush click
 * goes through onDoodleItemClick, then applyPaintBean and applyPaintParams, and ends at the
 * DoodleView's brush. Undo, redo and clear work on the view's history stacks, and apply crops the
 * drawn pixels and hands them to DoodleImagePresenter. onViewCreated must run first, because it
 * creates doodleModel, which nearly every other method dereferences.
 */
package unnamed;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import org.greenrobot.eventbus.Subscribe;

import io.reactivex.functions.Consumer;

import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.Single;
import io.reactivex.Scheduler;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bramerel.baseutils.utils.ImageUtils;
import com.bravonex.pridavio.data.event.DoodleTextEvent;
import com.bravonex.pridavio.data.itembean.DoodlePaintBean;
import com.bravonex.pridavio.data.itembean.UnlockBean;
import com.bravonex.pridavio.databinding.FragmentDoodleBinding;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;
import com.bravonex.pridavio.ui.adapter.recyclerview.ColorAdapter;
import com.bravonex.pridavio.ui.adapter.recyclerview.doodle.DoodleAdapter;
import com.bravonex.pridavio.ui.adapter.recyclerview.doodle.SecondAdapter;
import com.bravonex.pridavio.widget.recycleview.CenterLayoutManager;

import java.text.Bidi;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class DoodleFragment extends BaseEditFragment<FragmentDoodleBinding, ScopedProvider3, DoodleImagePresenter> implements ScopedProvider3, View.OnClickListener {

    /**
     * Last colour picked for a non-text tool. 0 means nothing has been picked, and
     * applyPaintParams then falls back to the item's default colour.
     */
    public int savedColor = 0x00000000;
    /**
     * A value of -1 means "no override". Any other value replaces the item's default alpha or
     * width in applyPaintParams.
     */
    public int alphaOverride = -1;
    public int brushOverride = -1;
    /**
     * Brush list position. onSaveInstanceState refreshes it from the adapter and stores it under
     * "mPreDoodlePos"; onViewCreated reads it back on restore.
     */
    public int preDoodlePos = 1;
    public DoodleAdapter doodleAdapter;
    public ColorAdapter colorAdapter;
    public SecondAdapter secondAdapter;
    public FrameLayout canvasContainer;
    /**
     * Index of the brush item clicked last. onDownloadResult applies a finished download only
     * while the bean still sits at this index, so a late download does not switch tools after the
     * user has moved on.
     */
    public int currentPosition;
    /**
     * Colour selection for non-text tools. -2 means the default swatch, -1 means no swatch, and 0
     * or more is an index into the colour list. The text tool keeps its own value in
     * currentTextEvent.mTextColorPos.
     */
    public int colorPos = -2;
    public final int defaultSecondPos = 3;
    public boolean isDrawn = false;
    /**
     * Set when the view is rebuilt from saved state. openTextEditor then returns before opening
     * the text editor.
     */
    public boolean isRestored = false;
    public DoodleModel doodleModel;
    /**
     * Built around canvasContainer. setBrushWidth casts its source to CircleRingView and keeps
     * that ring's radius equal to the current paint width.
     */
    public StorageConfigManager eraserPainter;
    /**
     * Created on the first group-item click. It slides the bitmap group panel from 108dp down to
     * 0, and onBackPressed reverses it to close the panel.
     */
    public ObjectAnimator groupAnimator;
    public CenterLayoutManager doodleLayoutManager;
    public CenterLayoutManager colorLayoutManager;
    public CenterLayoutManager bitmapLayoutManager;
    public int recyclerMargin;
    public int recyclerPadding;
    public int iconSize;
    public DoodleTextEvent currentTextEvent;
    /**
     * Ids of the tools used, kept in the order first used and without duplicates. On apply, each
     * id is logged as "DoodleSave", but only while the clear button is enabled.
     */
    public final LinkedHashSet<String> selectedIds = new LinkedHashSet<>();
    /**
     * Active tool kind: 100 is the text tool, 102 is the eraser, and any other value is the item's
     * own paint type. It starts at 0.
     */
    public int paintType = 0;

    public DoodleFragment() {

    }

    /**
     * Sends the colour to the brush and records it in presenter.loadState. For non-text tools the
     * colour is also kept in savedColor so the next tool reuses it; the text tool writes it into
     * the current text event instead. Example: with paintType 100 and red picked, savedColor keeps
     * its old value and mTextColor becomes red.
     */
    public static void onColorSelected(DoodleFragment fragment, int color) {
        if (fragment.paintType != 100) {
            fragment.savedColor = color;
        }
        ((DoodleImagePresenter) fragment.presenter).addLoadingUrl("Color");
        BaseBrush brush = fragment.doodleModel.view.brush;
        if (brush != null) {
            brush.setColor(color);
        }
        if (fragment.paintType == 100) {
            DoodleTextEvent event = fragment.currentTextEvent;
            if (event != null) {
                event.mTextColor = color;
            }
        }
        ((DoodleImagePresenter) fragment.presenter).loadState = color;
    }

    /**
     * Opens the pipette over the picture (ColorPickerFragment2) seeded with color; the colour it
     * picks goes to colorListener, its close to pickerListener. height is the panel height,
     * bannerColor / bannerCloseColor the editor banner's shade while it is open and after.
     */
    public final void openDoodleAreaPanel(int height, int color, int bannerColor, int bannerCloseColor,
                                          OnColorChangedListener colorListener, PlaybackListener pickerListener) {
        Bundle args = new Bundle();
        args.putInt("Key.Fragment.Height", height);
        args.putInt("KEY_COLOR_PICKER", color);
        args.putInt("KEY_BANNERBG_COLOR", bannerColor);
        args.putInt("KEY_BANNERBG_Close_COLOR", bannerCloseColor);
        // openFullFragment may return some other fragment, so the listeners are attached only
        // after the type check.
        androidx.fragment.app.Fragment fragment = hostActivity.openFullFragment(ColorPickerFragment2.class, args);
        if (fragment instanceof ColorPickerFragment2) {
            ((ColorPickerFragment2) fragment).colorListener = colorListener;
            ((ColorPickerFragment2) fragment).callback = pickerListener;
        }
    }

    /**
     * Opens the colour disk (ColorPickerFragment) seeded with color (none: white, or black when
     * defaultBlack); the colour it picks goes to colorListener, its close to pickerListener.
     */
    public final void openDoodleAreaDialog(int height, int color, boolean defaultBlack,
                                           OnColorChangedListener colorListener, PlaybackListener pickerListener) {
        Bundle args = new Bundle();
        args.putInt("KEY_FRAGMENT_HEIGHT", height);
        args.putInt("KEY_COLOR_PICKER", color);
        args.putBoolean("KEY_DEFAULT_BLACK", defaultBlack);
        androidx.fragment.app.Fragment fragment = hostActivity.openFullFragment(ColorPickerFragment.class, args);
        if (fragment instanceof ColorPickerFragment) {
            ((ColorPickerFragment) fragment).colorChangedListener = colorListener;
            ((ColorPickerFragment) fragment).pickerListener = pickerListener;
        }
    }

    /** A colour from the colour list or the colour pickers becomes the brush's (= onColorSelected). */
    public static void applyColor(DoodleFragment fragment, int color) {
        onColorSelected(fragment, color);
    }

    /**
     * -1 marks "no swatch". With the text tool active, currentTextEvent must already exist,
     * because the value is written into it.
     */
    public final void clearColorSelection() {
        if (this.paintType != 100) {
            this.colorPos = -1;
        } else {
            currentTextEvent.mTextColorPos = -1;
        }
        colorAdapter.setSelectedPosition(-1);
        colorLayoutManager.scrollToPosition(0);
    }

    @Override
    public final HasRootView createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDoodleBinding.inflate(inflater, container, false);
    }

    /**
     * Sets up the presenter's load bookkeeping before anything uses it, with loadState starting at
     * -1. requireNonNull fails at once if the presenter was built without a view. A bound index of
     * -1 leaves no bound item selected on the primary item.
     */
    @Override
    public final PresenterView createPresenter(BaseMvpFragment caller) {
        DoodleImagePresenter p = new DoodleImagePresenter(this);
        p.isLoadingDone = false;
        p.loadingUrls = new HashSet<>();
        p.failedUrls = new HashSet<>();
        p.eventBusSubscriber = new EventSubscriber(4, p);
        p.loadState = -1;
        java.util.Objects.requireNonNull(p.view);
        ((ContainerItem) p.serviceState.primary).setSelectedBoundIndex(-1);
        return p;
    }

    @Override
    public final String getFragmentTag() {
        return "DoodleFragment";
    }

    @Override
    public final boolean onBackPressed() {
        // Back is always consumed. A hidden bottom layout means the bitmap group panel is covering
        // it, so the panel's animator is reversed, unless it is still running. Otherwise the edit
        // is cancelled with code 9 and the unlock view is dismissed.
        int visibility = binding.layoutBottom.getVisibility();
        if (visibility != View.VISIBLE) {
            if (groupAnimator != null && !groupAnimator.isRunning()) {
                groupAnimator.reverse();
            }
            return true;
        } else {
            presenter.onCancel(9);
            hostActivity.clearUnlockView();
            return true;
        }
    }

    @Override
    public final int getBottomHeight() {
        Resources res = localeContext.getResources();
        return (int) res.getDimension(lornenor.pictureeditor.photoeditor.R.dimen.second_fragment_height);
    }

    @Override
    public final void setPreviewVisible(boolean visible) {
        // When the preview is shown again, the slider's width is reapplied so the stroke matches
        // the view's current scale.
        super.setPreviewVisible(visible);
        if (visible) {
            setBrushWidth(binding.progressBrushWidth.getProgress());
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Resources res = localeContext.getResources();
        recyclerMargin = (int) res.getDimension(lornenor.pictureeditor.photoeditor.R.dimen.default_recycler_margin_item);
        recyclerPadding = (int) res.getDimension(lornenor.pictureeditor.photoeditor.R.dimen.default_recycler_padding);
        iconSize = DensityUtils.dpToPx(localeContext, 54.0f);
        // Created first: the touch handler, the canvas container, the sliders and both background
        // tasks below all use doodleModel.view.
        doodleModel = new DoodleModel(host, touchControlView, 0);
        // Restore path. A valid BitmapHolder taken from the presenter's bound items becomes the
        // drawing's source bitmap. A copy of it seeds undoStack as the bottom layer, which is why
        // undo requires at least two layers.
        if (savedInstanceState != null) {
            isRestored = true;
            boolean preIsLock = savedInstanceState.getBoolean("preIsLock");
            DoodleImagePresenter presenter = (DoodleImagePresenter) this.presenter;
            if (!presenter.graphicItem.mBoundItems.isEmpty()) {
                StickerItem element = (StickerItem) ArrayHelper.getFromEnd(1, presenter.graphicItem.mBoundItems);
                if (element instanceof BitmapHolder) {

                    BitmapHolder holder = (BitmapHolder) element;
                    if (holder.valid) {

                        presenter.cachedBitmap = holder;

                        Bitmap holderBitmap = holder.bitmap;
                        if (ImageUtils.isBitmapValid(holderBitmap)) {

                            Bitmap previewBitmap = holder.bitmap;
                            DoodleView doodleView = (DoodleView) ((DoodleFragment) presenter.view).doodleModel.view;
                            if (doodleView != null && ImageUtils.isBitmapValid(previewBitmap)) {
                                // The view's old bitmaps are recycled before being replaced, so
                                // their pixel memory is not held until garbage collection.
                                ImageUtils.recycleBitmap(doodleView.sourceBitmap);
                                ImageUtils.recycleBitmap(doodleView.baseBitmap);
                                doodleView.sourceBitmap = previewBitmap;
                                // A mutable copy, so the undo layer stays independent of
                                // sourceBitmap, which later strokes draw into.
                                Bitmap bitmap = previewBitmap.copy(previewBitmap.getConfig(), true);
                                DoodleLayer myLayer = new DoodleLayer(bitmap, false, preIsLock);
                                doodleView.undoStack.add(myLayer);
                                // Two separate canvases: drawCanvas paints into sourceBitmap and
                                // historyCanvas into the copy held in baseBitmap. The clear action
                                // wipes both.
                                doodleView.baseBitmap = doodleView.sourceBitmap.copy(doodleView.sourceBitmap.getConfig(), true);
                                doodleView.drawCanvas = new Canvas();
                                doodleView.drawCanvas.setBitmap(doodleView.sourceBitmap);
                                doodleView.historyCanvas = new Canvas();
                                doodleView.historyCanvas.setBitmap(doodleView.baseBitmap);
                            }
                        }
                    }
                }
            }
            // These keys must match the ones written in onSaveInstanceState.
            preDoodlePos = savedInstanceState.getInt("mPreDoodlePos");
            isDrawn = savedInstanceState.getBoolean("isDrawn");
            currentTextEvent = (DoodleTextEvent) savedInstanceState.getSerializable("mCurrentTextProperty");
            boolean z1 = savedInstanceState.getBoolean("imgClean.isEnabled");
            binding.imgClean.setEnabled(z1);

        } else {
            // A fresh start has nothing drawn, so the clear button is disabled and the eraser is
            // greyed out.
            setEraserEnabled(false);
        }

        // Touch handler 4 sends touches on the control view to doodleModel.
        touchControlView.switchHandler(4, doodleModel);
        touchControlView.setPinkBoundItemType(2);

        // The container is added with match_parent (-1) in both directions, so the drawing covers
        // the control root. onSwitchOut removes it again.
        canvasContainer = new FrameLayout(localeContext);
        ((ConstraintLayout) controlRootView).addView(canvasContainer, -1, -1);

        canvasContainer.addView((DoodleView) doodleModel.view, -1, -1);
        eraserPainter = new StorageConfigManager(canvasContainer, true);

        // Defaults are width 60 and alpha 100. On restore, refreshUndoRedo then sees the seeded
        // layer in undoStack.
        binding.progressBrushWidth.setProgress(60);
        binding.progressAlpha.setProgress(100);
        refreshUndoRedo();

        checkUnlock();

        colorAdapter = new ColorAdapter(false);
        binding.recyclerColor.setItemAnimator(null);
        colorLayoutManager = new CenterLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        binding.recyclerColor.setLayoutManager(colorLayoutManager);
        binding.recyclerColor.addItemDecoration(new ItemSpaceDecoration(localeContext, 0, recyclerMargin, 0, 0));
        binding.recyclerColor.setAdapter(colorAdapter);
        colorAdapter.setOnItemClickListener(new ColorItemClickListener3(this));
        doodleAdapter = new DoodleAdapter(localeContext, iconSize);
        doodleLayoutManager =
                new CenterLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        binding.recyclerDoodle.setLayoutManager(doodleLayoutManager);
        binding.recyclerDoodle.setItemAnimator(null);
        binding.recyclerDoodle.setAdapter(doodleAdapter);
        // One listener class serves several controls, and the int passed in decides which one it
        // handles: 6 is the brush list, 7 the secondary list, 0 to 4 the sliders, and 8 and 9 the
        // redo and undo results.
        doodleAdapter.setOnItemClickListener(new DoodleActionListener(this, 6));
        secondAdapter = new SecondAdapter(localeContext, iconSize);
        // The secondary list starts at position 3. applySecondItem reads the selected position
        // when a group opens.
        secondAdapter.setSelectedPosition(defaultSecondPos);
        bitmapLayoutManager = new CenterLayoutManager(localeContext, RecyclerView.HORIZONTAL, false);
        binding.layoutBitmapGroup.recyclerBitmap.setLayoutManager(bitmapLayoutManager);
        binding.layoutBitmapGroup.recyclerBitmap.addItemDecoration(new ItemSpaceDecoration(localeContext, 0, recyclerPadding, recyclerPadding, 0));
        binding.layoutBitmapGroup.recyclerBitmap.setItemAnimator(null);
        binding.layoutBitmapGroup.recyclerBitmap.setAdapter(secondAdapter);
        secondAdapter.setOnItemClickListener(new DoodleActionListener(this, 7));

        // At start the default swatch is white and selected, which matches colorPos -2.
        binding.colorDefault.setColor(Color.WHITE);
        setColorDefaultSelected(true);

        binding.layoutApplyCancel.ivBtnApply.setOnClickListener(this);
        binding.layoutApplyCancel.ivBtnCancel.setOnClickListener(this);
        binding.imgRedo.setOnClickListener(this);
        binding.imgUndo.setOnClickListener(this);
        binding.imgClean.setOnClickListener(this);

        binding.progressAlpha.setGradientColorPair(
                localeContext.getColor(lornenor.pictureeditor.photoeditor.R.color.white),
                localeContext.getColor(lornenor.pictureeditor.photoeditor.R.color.white));
        binding.progressAlpha.setProgressBackgroundColorRes(lornenor.pictureeditor.photoeditor.R.color.translucent_white);
        // The alpha slider is limited to the range 10 to 100.
        binding.progressAlpha.setRange(10, 100);

        binding.progressBrushWidth.setGradientColorPair(
                localeContext.getColor(lornenor.pictureeditor.photoeditor.R.color.white),
                localeContext.getColor(lornenor.pictureeditor.photoeditor.R.color.white));
        binding.progressBrushWidth.setProgressBackgroundColorRes(lornenor.pictureeditor.photoeditor.R.color.translucent_white);
        binding.progressAlpha.setNeedShowShadow(false);
        binding.progressBrushWidth.setNeedShowShadow(false);

        binding.progressBrushWidth.setUpActionListener(new DoodleActionListener(this, 0));
        binding.progressBrushWidth.setDownActionListener(new DoodleActionListener(this, 1));

        binding.progressAlpha.setUpActionListener(new DoodleActionListener(this, 2));
        binding.progressBrushWidth.setOnSeekBarChangeListener(new DoodleActionListener(this, 3));
        binding.progressAlpha.setOnSeekBarChangeListener(new DoodleActionListener(this, 4));

        binding.layoutEraser.setOnClickListener(new DoodleToolClickListener(this, 0));
        binding.layoutColorDefault.setOnClickListener(new DoodleToolClickListener(this, 1));
        binding.layoutBitmapGroup.imgBack
                .setOnClickListener(new DoodleToolClickListener(this, 2));
        // Disposes a previous load that is still running, so only one load result reaches the
        // presenter.
        DoodleImagePresenter presenter = (DoodleImagePresenter) this.presenter;
        ConsumerSingleObserver s = presenter.loadDisposable;
        if (s != null && !s.isDisposed()) {
            ConsumerSingleObserver s1 = presenter.loadDisposable;
            DisposableHelper.dispose(s1);
        }

        // Task code 1 runs on the io scheduler and delivers its result on the main thread to
        // DoodleResultCallback code 1; errors go to ErrorLogConsumer. The observer is kept in the
        // presenter so the load can be disposed later.
        DoodleTask loadTask = new DoodleTask(presenter, 1);
        Single single = Single.fromCallable(loadTask);
        Scheduler io = Schedulers.io();
        Single scheduled = single.subscribeOn(io).observeOn(AndroidSchedulers.mainThread());
        DoodleResultCallback loadCallback = new DoodleResultCallback(presenter, 1);
        ErrorLogConsumer loadError = new ErrorLogConsumer(5);

        ConsumerSingleObserver m = new ConsumerSingleObserver(loadCallback, loadError);
        scheduled.subscribe(m);

        presenter.loadDisposable = m;
        // A second task, code 0, is started the same way. Nothing here orders it against the load
        // task, so the two may finish in either order.
        DoodleTask saveTask = new DoodleTask(presenter, 0);
        Single single2 = Single.fromCallable(saveTask).subscribeOn(io)
                .observeOn(AndroidSchedulers.mainThread());
        DoodleResultCallback saveCallback = new DoodleResultCallback(presenter, 0);
        ErrorLogConsumer saveError = new ErrorLogConsumer(4);

        ConsumerSingleObserver m1 = new ConsumerSingleObserver(saveCallback, saveError);
        single2.subscribe(m1);

        presenter.saveDisposable = m1;
    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // The slider's progress can be restored after onViewCreated set it to 60, so the brush
        // width is read again from the slider.
        setBrushWidth(binding.progressBrushWidth.getProgress());
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Refreshed from the adapter here, because the field itself is only written on restore.
        preDoodlePos = this.doodleAdapter.getSelectedPosition();
        outState.putInt("mPreDoodlePos", preDoodlePos);
        outState.putBoolean("isDrawn", isDrawn);
        outState.putBoolean("imgClean.isEnabled", binding.imgClean.isEnabled());
        // Saving the lock state lets the restored base layer get the same lock flag when it is
        // rebuilt.
        outState.putBoolean("preIsLock", doodleModel.isLocked());
        outState.putSerializable("mCurrentTextProperty", currentTextEvent);
    }

    @Override
    public final void onSwitchOut(Class fragCls) {
        // Resets the touch type and the bound item type to 0 and detaches the drawing container
        // before the base class switches fragments.
        touchControlView.setTouchType(0);
        touchControlView.setPinkBoundItemType(0);
        ((ConstraintLayout) controlRootView).removeView(canvasContainer);

        touchControlView.setEditPropertyChangeListener(null);

        super.onSwitchOut(fragCls);
    }

    @Override
    public final void onClick(View v) {

        int id = v.getId();
        if (id == lornenor.pictureeditor.photoeditor.R.id.iv_btn_apply) {
            // Each button below acts only while ProManager reports the user as not pro.
            if (!ProManager.getInstance().isPro()) {
                // If the unlock view is showing, a tap on apply only dismisses it.
                if (hostActivity.isUnlockShowing()) {
                    hostActivity.clearUnlockView();
                } else {

                    DoodleView doodleView = (DoodleView) doodleModel.view;

                    PanelResizeListener mPanelHolder = null;

                    Bitmap g = doodleView.sourceBitmap;
                    if (g != null) {

                        // Crop the drawn area and keep its center offset relative to the canvas size
                        int[] r = ImageUtils.findOpaqueBounds(g, true);

                        if (r != null) {
                            int oriRectLeft = r[0];
                            int oriRectTop = r[1];
                            int oriRectRight = r[2];
                            int oriRectBottom = r[3];
                            int oriRectWidth = oriRectRight - oriRectLeft;
                            int oriRectHeight = oriRectBottom - oriRectTop;
                            if (oriRectWidth != 0 && oriRectHeight != 0) {
                                // Centre of the drawn area, cut to whole pixels, then stored as an
                                // offset from the canvas centre in fractions of the canvas size.
                                // Example: on a 1000×800 canvas with bounds (100, 200, 300, 400),
                                // the centre is (200, 300), so a = (200 − 500) / 1000 = −0.3 and b
                                // = (300 − 400) / 800 = −0.125.
                                float x_1 = (int) ((oriRectWidth) / 2.0f + oriRectLeft);
                                float y_1 = (int) ((oriRectHeight) / 2.0f + oriRectTop);

                                float a = (x_1 - doodleView.width / 2f) / doodleView.width;
                                float b = (y_1 - doodleView.height / 2f) / doodleView.height;

                                try {

                                    // Copies only the drawn area. Any Exception here leaves
                                    // mPanelHolder null, and the apply then behaves as if nothing
                                    // was drawn.
                                    Bitmap g1 = Bitmap.createBitmap(doodleView.sourceBitmap, r[0], r[1],
                                            r[2] - r[0], r[3] - r[1], null, false);
                                    PanelResizeListener mPanelHolder1 = new PanelResizeListener();
                                    PanelResizeListener s = mPanelHolder1;

                                    // The holder carries the cropped bitmap and the x and y offset
                                    // fractions to the presenter.
                                    s.owner = g1;
                                    s.baseTranslation = a;
                                    s.maxHeight = b;

                                    mPanelHolder = s;
                                } catch (Exception ignored) {

                                }
                            }  // 图像全透明
                        } // 图像全透明
                    }
                    DoodleImagePresenter presenter = (DoodleImagePresenter) this.presenter;
                    boolean forcePanelUpdate = binding.imgClean.isEnabled();

                    // Nothing is kept, so the panel result is cleared and the cached holder gives
                    // up its bitmap.
                    if (mPanelHolder == null) {
                        presenter.isLoadingDone = false;
                        presenter.panelResult = null;

                        BitmapHolder u = presenter.cachedBitmap;
                        if (u != null) {
                            u.bitmap = null;
                        }
                    } else {
                        // isLoadingDone takes the clear button's enabled state, which is true once
                        // something has been drawn.
                        presenter.isLoadingDone = forcePanelUpdate;
                        presenter.panelResult = mPanelHolder;
                    }
                    if (binding.imgClean.isEnabled()) {
                        Iterator<String> iter = selectedIds.iterator();
                        while (iter.hasNext()) {
                            Analytics.logEvent(localeContext, "DoodleSave", iter.next());
                        }
                    }

                    // Code 9 hands the finished doodle over to the presenter.
                    presenter.onProgressChanged(9);
                }
            }
        } else if (id == lornenor.pictureeditor.photoeditor.R.id.iv_btn_cancel) {
            if (!ProManager.getInstance().isPro()) {
                // Cancel follows the same path as the back button.
                onBackPressed();
            }
        } else if (id == lornenor.pictureeditor.photoeditor.R.id.imgRedo) {
            if (!ProManager.getInstance().isPro()) {
                // Ignored while the progress bar is visible. Item 4 is shown before the work
                // starts, and the listener with code 8 handles the result.
                if (!hostActivity.isProgressBarShown()) {
                    trackClick("Redo");
                    setItemVisible(4, true);
                    DoodleView doodleView = (DoodleView) doodleModel.view;

                    Single single;

                    // With nothing to redo, the code emits true at once, so the same result
                    // callback still runs.
                    if (doodleView.redoStack == null || doodleView.redoStack.isEmpty()) {
                        Boolean b = true;
                        single = Single.just(b);
                    } else {

                        DoodleHistoryTask task = new DoodleHistoryTask(doodleView, 0);

                        // History work runs on the DoodleView's own scheduler, and the result
                        // comes back on the main thread.
                        single = Single.fromCallable(task).subscribeOn(doodleView.scheduler);
                    }

                    Single e = single.observeOn(AndroidSchedulers.mainThread());
                    DoodleActionListener listener = new DoodleActionListener(this, 8);
                    Consumer<Throwable> errorHandler = t -> Logger2.error(t, "DoodleFragment");

                    ConsumerSingleObserver m = new ConsumerSingleObserver(listener, errorHandler);
                    e.subscribe(m);
                }
            }
        } else if (id == lornenor.pictureeditor.photoeditor.R.id.imgUndo) {
            if (!ProManager.getInstance().isPro()) {
                if (!hostActivity.isProgressBarShown()) {
                    trackClick("Undo");
                    setItemVisible(4, true);
                    DoodleView doodleView = (DoodleView) doodleModel.view;
                    Single single;
                    // Undo needs at least two layers because the bottom layer is the base picture,
                    // and it also needs drawCanvas. Otherwise it emits true at once, as redo does.
                    if (doodleView.undoStack == null || doodleView.undoStack.size() < 2) {
                        Boolean b = true;
                        single = Single.just(b);
                    } else if (doodleView.drawCanvas == null) {
                        Boolean b = true;
                        single = Single.just(b);
                    } else {

                        DoodleHistoryTask task = new DoodleHistoryTask(doodleView, 1);

                        single = Single.fromCallable(task).subscribeOn(doodleView.scheduler);
                    }
                    Single e = single.observeOn(AndroidSchedulers.mainThread());
                    DoodleActionListener listener = new DoodleActionListener(this, 9);
                    Consumer<Throwable> errorHandler = t -> Logger2.error(t, "DoodleFragment");
                    ConsumerSingleObserver z = new ConsumerSingleObserver(listener, errorHandler);
                    e.subscribe(z);
                }
            }
        } else if (id == lornenor.pictureeditor.photoeditor.R.id.imgClean) {
            if (!ProManager.getInstance().isPro()) {
                if (!hostActivity.isProgressBarShown()) {
                    ((DoodleImagePresenter) presenter).addLoadingUrl("Reset");
                    DoodleView doodleView = (DoodleView) doodleModel.view;
                    try {
                        if (doodleView.redoStack != null && !doodleView.redoStack.isEmpty()) {
                            doodleView.redoStack.clear();
                        }
                        doodleView.actionState = 2;
                        Canvas drawCanvas = doodleView.drawCanvas;
                        PorterDuff.Mode mode = PorterDuff.Mode.CLEAR;
                        drawCanvas.drawColor(0, mode);
                        doodleView.historyCanvas.drawColor(0, mode);
                        doodleView.addDoodle(true, false);
                        doodleView.postInvalidateOnAnimation();
                    } catch (OutOfMemoryError ignored) {
                    }
                    // After a clear there is nothing left to erase, so the eraser and clear
                    // buttons are disabled. Item 4 is hidden again.
                    setEraserEnabled(false);
                    refreshUndoRedo();
                    checkUnlock();
                    setItemVisible(4, false);
                }
            }
        }
    }

    /**
     * width is slider progress. It is stored on the view and turned into a stroke width by the
     * brush using the view's scale. The eraser ring's radius then follows the resulting paint
     * width, cut to a whole number.
     */
    public final void setBrushWidth(int width) {

        float b = presenter.graphicItem.mScale;
        DoodleView doodleView = (DoodleView) doodleModel.view;

        doodleView.widthProgress = width;
        BaseBrush brush = doodleView.brush;
        if (brush != null) {
            brush.updateStrokeWidth(doodleView.scale, width);
        }
        StorageConfigManager eraser = eraserPainter;
        float f = (int) ((DoodleView) doodleModel.view).getPaintWidth();
        ((CircleRingView) eraser.source).setRadiusWidth(f);
    }

    /**
     * Also enables or disables the clear button, since both depend on something being drawn.
     */
    public final void setEraserEnabled(boolean enabled) {

        binding.imgClean.setEnabled(enabled);

        if (enabled) {
            binding.imgEraser.setColorFilter(Color.WHITE);

            binding.imgEraser.setForeground(
                    localeContext.getDrawable(lornenor.pictureeditor.photoeditor.R.drawable.bg_common_btn_light_r8));

        } else {
            binding.imgEraser.setColorFilter(
                    Color.parseColor("#4DFFFFFF"), PorterDuff.Mode.SRC_IN);

            // A non-zero border means the eraser is the selected tool. On disable, the brush item
            // at position 1 is selected instead and the list scrolls back to its start, so the
            // user is not left on a disabled eraser.
            if (binding.imgEraser.getBorderColor() != 0) {
                onDoodleItemClick(1);
                doodleLayoutManager.scrollToPosition(0);
            }

            binding.imgEraser.setForeground(null);

        }
    }

    public final void setToolsVisible(boolean visible) {
        if (binding != null) {
            ViewUtils.setVisible(binding.groupTools, visible);
        }
    }

    /**
     * Merges an item's defaults with the user's choices and sends the result to the sliders, the
     * DoodleView and the brush.
     */
    public final void applyPaintParams(int paintType, int defaultColor, float bitmapScale, float distancePercent, int alpha, int brushWidth) {

        // Switching to the eraser from another tool clears the brush list selection. Repeating the
        // eraser leaves it as it is.
        if (paintType == 102) {
            if (this.paintType != 102) {
                doodleAdapter.setSelectedPosition(-1);
            }
        }

        this.paintType = paintType;

        // An alpha override applies only while the alpha slider is visible.
        if (ViewUtils.isVisible(binding.progressAlpha)) {

            alpha = (alphaOverride != -1) ? alphaOverride : alpha;

        }

        // Colour choice: savedColor when it is non-zero, otherwise the item's default. The text
        // tool uses its text event's colour, or the default when there is no event. Example: with
        // savedColor 0 and a blue default, the brush gets blue; with red saved, it gets red.
        int c = savedColor != 0 ? savedColor : defaultColor;

        if (this.paintType == 100) {
            DoodleTextEvent k = currentTextEvent;
            if (k == null) {
                c = defaultColor;
            } else {
                c = k.mTextColor;
            }
        }

        int s = brushOverride != -1 ? brushOverride : brushWidth;

        binding.progressAlpha.setProgress(alpha);
        binding.progressBrushWidth.setProgress(s);

        ((DoodleView) doodleModel.view).setPaintAlpha(alpha);
        DoodleView doodleView = (DoodleView) doodleModel.view;

        doodleView.widthProgress = s;

        // A PaintBrush takes both the bitmap scale and the distance percent, while a RainbowBrush
        // takes only the scale. The brush is refreshed before its stroke width is recomputed with
        // the chosen width.
        if (doodleView.brush != null) {
            BaseBrush p = doodleView.brush;
            if (p instanceof PaintBrush) {
                PaintBrush paintBrush = (PaintBrush) p;
                paintBrush.bitmapScale = bitmapScale;
                paintBrush.distancePercent = distancePercent;
            } else if (p instanceof RainbowBrush) {
                ((RainbowBrush) p).sizeScale = bitmapScale;
            }

            p.refresh();
            doodleView.brush.updateStrokeWidth(doodleView.scale, s);
        }

        BaseBrush brush = doodleModel.view.brush;
        if (brush != null) {
            brush.setColor(c);
        }

        if (this.paintType == 100) {
            DoodleTextEvent k1 = currentTextEvent;
            if (k1 != null) {

                k1.mTextColor = c;
            }
        }
        ((DoodleImagePresenter) presenter).loadState = c;

        // The default swatch always shows the item's own default colour, even when another colour
        // is in use.
        binding.colorDefault.setColor(defaultColor);
    }

    /**
     * index comes from the item's mSbState. 0 shows all controls, 1 hides alpha, 2 hides alpha and
     * colours (as the eraser uses), and 3 hides colours. Any other value acts like 0. The width
     * slider stays visible in every case.
     */
    public final void setBrushControlsEnabled(int index) {
        boolean showRecycler = true;
        boolean showLayouts = true;
        if (index != 0) {
            if (index == 1) {
                showRecycler = false;
            } else if (index == 2) {
                showRecycler = false;
                showLayouts = false;
            } else if (index == 3) {
                showLayouts = false;
            }
        }

        ViewUtils.setVisible(binding.tvBrushWidth, true);
        ViewUtils.setVisible(binding.progressBrushWidth, true);

        ViewUtils.setVisible(binding.tvAlpha, showRecycler);
        ViewUtils.setVisible(binding.progressAlpha, showRecycler);

        ViewUtils.setVisible(binding.recyclerColor, showLayouts);
        ViewUtils.setVisible(binding.layoutColorDefault, showLayouts);

    }

    /**
     * Uses the same limits as the click handlers: redo needs a non-empty stack, and undo needs at
     * least two layers.
     */
    public final void refreshUndoRedo() {

        binding.imgRedo.setEnabled(
                ((DoodleView) doodleModel.view).redoStack != null
                        && !((DoodleView) doodleModel.view).redoStack.isEmpty());

        binding.imgUndo.setEnabled(
                ((DoodleView) doodleModel.view).undoStack != null
                        && ((DoodleView) doodleModel.view).undoStack.size() >= 2);
    }

    public final void checkUnlock() {
        // A locked model shows an unlock prompt through element 9. Otherwise any unlock view is
        // dismissed.
        if (doodleModel.isLocked()) {
            applyItemElement(9, new UnlockBean(2));
            return;
        }
        hostActivity.clearUnlockView();
    }

    public final void trackClick(String action) {
        // The event category depends on the editor mode, and collage mode is checked first.
        if (presenter.graphicItem.isCollageMode()) {

            Analytics.logEvent(localeContext, "CollageClick", action);

            return;
        }
        if (presenter.graphicItem.isSceneMode()) {
            Analytics.logEvent(localeContext, "FreestyleClick", action);
        } else {
            Analytics.logEvent(localeContext, "PhotoClick", action);
        }
    }

    /**
     * Applies a text event to the brush only when the brush is a TextBrush. The colour selection
     * and presenter.loadState are updated in every case.
     */
    public final void applyTextEvent(DoodleTextEvent event) {
        DoodleView doodleView = (DoodleView) doodleModel.view;
        String mText = event.mText;
        int c = event.mTextColor;
        String mTextFont = event.mTextFont;

        BaseBrush s = doodleView.brush;
        if (s instanceof TextBrush) {
            TextBrush p = (TextBrush) s;
            // Empty or null text falls back to "love", so the brush always has characters to
            // stamp.
            if (TextUtils.isEmpty(mText)) {
                String mText1;
                mText1 = "love";
                mText = mText1;
            }

            int i1 = mText.length();
            p.chars = new char[i1];
            for (int i = 0; i < i1; i++) {
                char c1 = mText.charAt(i);
                p.chars[i] = c1;
            }

            // Direction is detected with Bidi, defaulting to left-to-right, so text whose base
            // direction is right-to-left sets isRtl.
            Bidi bidi = new Bidi(mText, Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT);
            p.isRtl = !bidi.isLeftToRight();
            doodleView.brush.setColor(c);
            ((TextBrush) doodleView.brush).paint
                    .setTypeface(FontFileUtils.createTypeface(doodleView.context, mTextFont));
        }

        selectColor(event.mTextColorPos);

        ((DoodleImagePresenter) presenter).loadState = event.mTextColor;

    }

    /**
     * cx follows the same codes as colorPos: -2 means the default swatch and -1 means none. For
     * the text tool it is stored in the text event, so currentTextEvent must exist.
     */
    public final void selectColor(int cx) {

        setColorDefaultSelected((cx == -2));

        if (this.paintType != 100) {
            this.colorPos = cx;
        } else {

            currentTextEvent.mTextColorPos = cx;

        }
        colorAdapter.setSelectedPosition(cx);

        if (cx >= 0) {
            // Scrolls a real swatch towards the middle of the list. Example: a list 1000px wide
            // with a 10px margin gives an offset of 500 − 40 = 460.
            int h = (binding.recyclerColor.getWidth() / 2) - (recyclerMargin * 4);

            colorLayoutManager.scrollToPositionWithOffset(cx, h);
        } else {

            colorLayoutManager.scrollToPosition(0);
        }
    }

    public final void setColorDefaultSelected(boolean selected) {

        binding.colorDefault.setSelected(selected);
        binding.viewPoint.setSelected(selected);

    }

    /**
     * Receives text edits through EventBus. If the text tool is not already active, it switches to
     * it with fixed defaults: default colour -1, scale 1, distance 0.52, alpha 100 and width 60.
     */
    @Subscribe
    public void onEvent(DoodleTextEvent event) {

        currentTextEvent = event;

        if (this.paintType != 100) {

            setBrushControlsEnabled(0);
            ((DoodleView) doodleModel.view).setToolType(100, false);

            applyPaintParams(100, -1, 1.0f, 0.52f, 100, 60);

        }
        applyTextEvent(event);

        // The touch hint animation appears only while the stored count is below 3. The count is
        // increased each time it is attempted, even when inflating the hint throws.
        int i = Preferences.getInt("remindDoodleText", 0);
        if (i < 3) {
            try {
                ConstraintLayout constraintLayout = (ConstraintLayout) controlRootView;
                Context cc = constraintLayout.getContext();
                LayoutInflater inflater = LayoutInflater.from(cc);
                View view = inflater.inflate(lornenor.pictureeditor.photoeditor.R.layout.layout_lottie, constraintLayout, false);

                XBaseViewHolder helper = new XBaseViewHolder(view);

                remindLottie =
                        (LottieAnimationView)
                                helper.getView(lornenor.pictureeditor.photoeditor.R.id.lottieDoodle);

                constraintLayout.addView(helper.itemView, -1);

                remindLottie.setVisibility(View.VISIBLE);

                remindLottie.setAnimation("anim_json/doodle/adjust_touch_remind.json");

                remindLottie.getDuration();

                remindLottie.setRepeatCount(1);

                remindLottie.addAnimatorListener(new BottomBarAnimatorListener(this, 1));

            } catch (Exception ignored) {
            }
            Preferences.putInt("remindDoodleText", ++i);
            remindLottie.playAnimation();
        }
    }

    /**
     * Order matters: the eraser border is cleared, the controls are set, the tool type is set so
     * the view has the right brush, that brush loads the item's resources, the parameters are
     * applied, and finally the non-text colour selection is restored from colorPos.
     */
    public final void applyPaintBean(DoodlePaintBean item) {

        setEraserBorderSelected(false);

        setBrushControlsEnabled(item.mSbState);

        DoodleModel dModel = doodleModel;
        int paintType = item.mPaintType;
        boolean c = item.isProType();

        ((DoodleView) dModel.view).setToolType(paintType, c);

        DoodleView doodleView = (DoodleView) doodleModel.view;
        doodleView.brush.loadPaint(doodleView.context, item);

        applyPaintParams(item.mPaintType, item.mDefaultColor, item.mBitmapScale, item.mDistancePercent, item.mDefaultAlpha, item.defaultProgress);
        selectColor(colorPos);
    }

    /**
     * There are three cases: the text item, a group item, and an ordinary brush that may first
     * need downloading.
     */
    public final void onDoodleItemClick(int index) {
        currentPosition = index;

        DoodlePaintBean item = (DoodlePaintBean) this.doodleAdapter.getItem(index);
        int mPaintType = item.mPaintType;
        Set iter = selectedIds;

        if (mPaintType == 100) {
            // Tapping the text tool again while it is active only reopens the editor.
            // openTextEditor runs before applyTextEvent because it creates currentTextEvent when
            // there is none.
            if (this.paintType == 100) {
                openTextEditor();
            } else {
                setBrushControlsEnabled(0);
                ((DoodleView) doodleModel.view).setToolType(100, false);

                applyPaintParams(100, -1, 1.0f, 0.52f, 100, 60);
                doodleAdapter.setSelectedPosition(index);

                openTextEditor();

                applyTextEvent(currentTextEvent);
            }
            iter.add(item.mPaintId);

            Analytics.logEvent(localeContext, "DoodleClick", item.mPaintId);
        } else if (item.mIsGroup) {

            // Ignored while the group panel is still animating, so the panel cannot be restarted
            // mid-slide.
            if (groupAnimator == null || !groupAnimator.isRunning()) {

                setEraserBorderSelected(false);

                setBrushControlsEnabled(item.mSbState);

                DoodleModel dModel = doodleModel;
                int paintType = item.mPaintType;
                boolean c = item.isProType();

                ((DoodleView) dModel.view).setToolType(paintType, c);
                doodleAdapter.setSelectedPosition(index);
                doodleLayoutManager.smoothScrollToPosition(binding.recyclerDoodle, new RecyclerView.State(), index);

                applyPaintParams(item.mPaintType, item.mDefaultColor, item.mBitmapScale, item.mDistancePercent, item.mDefaultAlpha, item.defaultProgress);
                selectColor(colorPos);

                // The animator is created once and reused, sliding the panel from 108dp down to 0
                // over 300ms.
                if (groupAnimator == null) {
                    float h = DensityUtils.dpToPx(localeContext, 108.0f);

                    groupAnimator = ObjectAnimator.ofFloat(binding.layoutBitmapGroup.getRoot(), "translationY",
                            new float[]{h, 0.0f});

                    groupAnimator.setDuration(300L);

                    groupAnimator.addUpdateListener(new AnimatorDispatcher(1, this));

                    groupAnimator.addListener(new BottomBarAnimatorListener(this, 0));

                }

                groupAnimator.start();

                BaseQuickAdapter adapter = secondAdapter;
                String[] mSourcePathList;

                // The secondary list shows the item's source paths, or an empty list when it has
                // none. The selected image is then loaded into the brush.
                if ((mSourcePathList = item.mSourcePathList) != null) {
                    List data = Arrays.asList(mSourcePathList);
                    adapter.setNewData(data);
                } else {

                    List i = new ArrayList();
                    adapter.setNewData(i);

                }
                applySecondItem(secondAdapter.getSelectedPosition());
            }
        } else if (index != doodleAdapter.getSelectedPosition()) {
            if (item.mShowRedPoint && !TextUtils.isEmpty(item.mRedPointString)) {
                String mRedPointString = item.mRedPointString;
                RedPointManager.removeRedPoint(mRedPointString);
                item.mShowRedPoint = false;
            }

            DoodleImagePresenter presenter = (DoodleImagePresenter) this.presenter;

            // If the item's resources are loaded it is applied at once. Otherwise a download
            // starts with the presenter as callback, and the result returns through
            // onDownloadResult.
            boolean c = item.isLoadStateSuccess();
            if (c) {
                doodleAdapter.setSelectedPosition(index);

                CenterLayoutManager centerLayoutManager2 = doodleLayoutManager;
                RecyclerView.State mTAG = new RecyclerView.State();

                centerLayoutManager2.smoothScrollToPosition(binding.recyclerDoodle, mTAG, index);

                applyPaintBean(item);

                iter.add(item.mPaintId);

                Analytics.logEvent(localeContext, "DoodleClick", item.mPaintId);
            } else {

                DownloadManager2.getInstance(presenter.context)
                        .download(true, item, presenter, 0, false, false);
            }
        }
    }

    /**
     * A downloaded bean is applied only if the view is ready and the bean is still at
     * currentPosition. The adapter is refreshed whether or not it is applied, so the list shows
     * the new load state.
     */
    public final void onDownloadResult(boolean load, DoodlePaintBean serverBean) {

        if (load) {
            if (serverBean == null) {

                return;
            }

            int currentDoodleItemPostion = doodleAdapter.getData().indexOf(serverBean);
            if (isViewReady()) {
                if (currentDoodleItemPostion >= 0 && currentDoodleItemPostion == currentPosition) {
                    doodleAdapter.setSelectedPosition(currentDoodleItemPostion);

                    doodleLayoutManager.smoothScrollToPosition(binding.recyclerDoodle, new RecyclerView.State(), currentDoodleItemPostion);

                    applyPaintBean(serverBean);
                }
            }
        }
        doodleAdapter.notifyDataSetChanged();
    }

    public final void openTextEditor() {

        removeRemindTip();
        setEraserBorderSelected(false);
        // With no text yet, a default event is created: the hint string, white, Roboto Medium, and
        // colour position -2 (the default swatch).
        if (currentTextEvent == null) {

            String mText = localeContext.getString(lornenor.pictureeditor.photoeditor.R.string.default_text_hint);
            String mTextFont = "text/font/Roboto-Medium.ttf";
            int mTextColor = Color.WHITE;
            int h = -2;
            currentTextEvent = new DoodleTextEvent(mText, mTextColor, mTextFont, h);
        }

        // After a restore the text editor is not opened, but the default event above is still
        // created.
        if (isRestored) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("key_text", currentTextEvent.mText);
        bundle.putString("key_text_font", currentTextEvent.mTextFont);
        bundle.putInt("key_text_color", currentTextEvent.mTextColor);
        bundle.putInt("key_color_pos", currentTextEvent.mTextColorPos);

        Class cls = TextEditFragment.class;
        openFragment(cls, bundle);
    }

    /**
     * The position is range-checked, so an empty or shorter list loads nothing. Only a PaintBrush
     * takes the single image.
     */
    public final void applySecondItem(int position) {
        List data = secondAdapter.getData();
        if (position >= 0 && position < data.size()) {
            String item = (String) data.get(position);
            String[] imgs = new String[]{item};
            DoodleView doodleView = (DoodleView) doodleModel.view;
            BaseBrush colorListener = doodleView.brush;
            if (colorListener instanceof PaintBrush) {
                ((PaintBrush) colorListener).loadImages(doodleView.context, imgs, 0);
            }
        }
    }

    /**
     * Border colour 0 means the eraser is not the selected tool, as setEraserEnabled checks.
     */
    public final void setEraserBorderSelected(boolean selected) {

        if (selected) {
            binding.imgEraser.setBorderColor(
                    localeContext.getColor(lornenor.pictureeditor.photoeditor.R.color.item_select_border_color));
        } else {

            binding.imgEraser.setBorderColor(0);
        }
    }

    public final void onEraserClick() {
        // The eraser is offered only while the clear button is enabled, that is, while something
        // has been drawn.
        if (!binding.imgClean.isEnabled()) {

            return;
        }

        ((DoodleImagePresenter) presenter).addLoadingUrl("Eraser");
        setEraserBorderSelected(true);

        ((DoodleView) doodleModel.view).setToolType(102, false);
        setBrushControlsEnabled(2);

        // The eraser uses type 102, control set 2 (width only), colour 0 and a default width of
        // 40.
        applyPaintParams(102, 0, 1f, 0.52f, 100, 40);

        selectedIds.add("Eraser");
        Analytics.logEvent(localeContext, "DoodleClick", "Eraser");
    }

    /**
     * The hint is removed only while it is still animating; a finished hint stays attached.
     */
    public final void removeRemindTip() {
        LottieAnimationView view = remindLottie;
        if (view != null && view.isAnimating()) {
            remindLottie.cancelAnimation();
            ((ConstraintLayout) controlRootView).removeView(remindLottie);

        }
    }

    @Override
    public final void onDestroyView() {
        // Removes the hint before the base class tears down the view.
        removeRemindTip();
        super.onDestroyView();
    }

    /**
     * Set in onEvent when the touch hint is inflated, and read by removeRemindTip.
     */
    public LottieAnimationView remindLottie;
}
