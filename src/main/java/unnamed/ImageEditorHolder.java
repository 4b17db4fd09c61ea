/*
 * Routes many unrelated editor callbacks through one object. The constructor fixes mode, and each
 * callback either switches on mode or ignores it. It then casts target to the fragment, presenter,
 * view or layout that branch expects and forwards the event there, often ending in a presenter
 * update and a render request. No method checks the type before casting, so a target that does not
 * match the mode throws ClassCastException on the first callback that reads it. The enhance flow
 * runs in order: onSubscribe registers the Disposable with the presenter, then onSuccess or
 * onError finishes the task, and onSuccess falls back to onError when there is no editing item.
 */
package unnamed;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.webkit.WebView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.bramerel.baseutils.utils.ImageUtils;
import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.AppApplication;
import com.bravonex.pridavio.data.itembean.adjust.AdjustRvItem;
import com.bravonex.pridavio.data.itembean.generic.ColorRvItem;
import com.bravonex.pridavio.databinding.FragmentAdjustBinding;
import com.bravonex.pridavio.databinding.FragmentCurveBinding;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;
import com.bravonex.pridavio.ui.adapter.recyclerview.ColorAdapter;
import com.bravonex.pridavio.widget.editcontrol.EditTopView;
import com.bravonex.pridavio.widget.seekbar.CustomSeekBar;

import lornenor.pictureeditor.photoeditor.R;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import androidx.lifecycle.Lifecycle;
import io.reactivex.Observable;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import io.reactivex.disposables.Disposable;

// Multi-purpose callback: `mode` selects the behaviour and `target` holds the object it acts on.
public final class ImageEditorHolder implements ClickAndProgressListener, SingleObserver, Consumer, OnApplyWindowInsetsListener, CollagePanel, PlaybackListener, OnColorChangedListener, SeekBarChangeListener, ResultObserver, FontListListener, TouchDelegateListener, FrameListener {
    /**
     * Read by every switch below, and each switch picks its own target type from it; for example,
     * 3 means an AdjustFragment in onAdjustValueChanged, onTouch and onResetClick.
     */
    public final int mode;
    /**
     * The int-only constructor leaves this null for mode 8.
     */
    public Object target;

    private final void onFrameUpdated(int layerCount, int allocatedTextures, boolean isPlaying) {
    }

    private final void reset() {
    }

    // Creates a holder whose target is built from the mode alone.
    public ImageEditorHolder(int mode) {
        this.mode = mode;
        // Mode 17 starts from a state flow holding UninitializedState.INSTANCE, and every mode
        // other than 8 and 17 gets an empty CopyOnWriteArrayList, which allows iteration while
        // other threads modify it.
        switch (mode) {
            case 8:
                return;
            case 17:
                this.target = CommonUtils.createStateFlow(UninitializedState.INSTANCE);
                return;
            default:
                this.target = new CopyOnWriteArrayList<>();
                return;
        }
    }

    // Creates a new instance of the holder with a specified mode and a wrapped delegate object.
    public ImageEditorHolder(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    // Secondary constructor for mode 21, initializing the target with a `CloudAiTaskOperator`.
    public ImageEditorHolder(Lifecycle lifecycle) {
        this.mode = 21;
        // The auth library is loaded with the application context before CloudAiTaskOperator is
        // created with the lifecycle.
        AppUtils5.loadAuthLibrary(AppApplication.getAppContext());
        this.target = new CloudAiTaskOperator(lifecycle);
    }

    // Factory method to create an `ImageEditorHolder` wrapping an `AccessibilityNodeInfo.CollectionItemInfo`.
    public static ImageEditorHolder ofCollectionItem(int rowIndex, int rowSpan, int colIndex, int colSpan, boolean isHeading) {
        // The holder gets mode 2, and the last obtain argument marks the item as not selected.
        return new ImageEditorHolder(2, AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, colIndex, colSpan, isHeading, false));
    }

    @Override
    public void onColorChanged(int index) {
        // Mode 16 hands the value to the cutout outline presenter; all other modes treat target as
        // a CollageBgColorFragment and rewrite its background state.
        switch (this.mode) {
            case 16:
                ((CutoutOutlinePresenter) ((CutoutOutlineFragment) this.target).presenter).updateColor(index);
                break;
            default:
                CollageBgColorFragment collageBgColorFragment = (CollageBgColorFragment) this.target;
                ImageBgStylePresenter imageBgStylePresenter = (ImageBgStylePresenter) collageBgColorFragment.presenter;
                SelfBackground selfBackground = imageBgStylePresenter.state;
                // The same value fills both colors entries, so the type 1 gradient has identical
                // ends; alpha and shape are set to 0 and -1 in the same step, before the render
                // request.
                int[] iArr = {index, index};
                selfBackground.gradientType = 1;
                selfBackground.colors = iArr;
                selfBackground.alpha = 0;
                selfBackground.shape = -1;
                ((BaseEditFragment) imageBgStylePresenter.view).requestRender();
                // After the render request, applyItemElement is called with 5 and an opaque black
                // ColorRvItem.
                collageBgColorFragment.applyItemElement(5, new ColorRvItem("#ff000000"));
                break;
        }
    }

    @Override
    public final void accept(Object obj) {
        // No mode switch here: obj must be a List and target a TaskDispatcher2, and the whole list
        // is dispatched in one call.
        List list = (List) obj;
        ((TaskDispatcher2) this.target).dispatch(list);
    }

    @Override
    public void onAdjustValueChanged(int progress, boolean fromUser, int type) {
        switch (this.mode) {
            case 3:
                AdjustFragment adjustFragment = (AdjustFragment) this.target;
                if (fromUser) {
                    // Programmatic progress is ignored; a user change is applied only with a
                    // non-negative selected position and a non-null item at it.
                    int position = adjustFragment.colorAdapter.getSelectedPosition();
                    if (position >= 0) {
                        AdjustRvItem adjustRvItem = (AdjustRvItem) adjustFragment.colorAdapter.getItem(position);
                        if (adjustRvItem != null) {
                            // Type 0 writes progress under the selected item's own adjust type and
                            // type 1 always under 13; any other type writes nothing but still
                            // refreshes the icon below.
                            if (type == 0) {
                                ((ImageAdjustPresenter) adjustFragment.presenter).setAdjustValue(adjustRvItem.mAdjustType, progress);
                            } else if (type == 1) {
                                ((ImageAdjustPresenter) adjustFragment.presenter).setAdjustValue(13, progress);
                            }
                            EditTopView editTopView = ((FragmentAdjustBinding) adjustFragment.binding).topContainer;
                            // The top-right icon gets visibility 0 when hasChanges() is true and 8
                            // otherwise, recomputed after each accepted user change.
                            int i = 8;
                            if (((ImageAdjustPresenter) adjustFragment.presenter).hasChanges()) {
                                i = 0;
                            }
                            editTopView.binding.ivTopviewRight.setVisibility(i);
                        }
                    }
                }
                break;
            // Mode 14 takes no action on adjust values.
            case 14:
                break;
            default:
                BackgroundFragment backgroundFragment = (BackgroundFragment) this.target;
                // selectedTabIndex holds the last progress applied here, and a new value renders
                // only if it differs by more than 1.5, that is by 2 or more: from 10, a move to 11
                // is skipped while 12 is applied and stored.
                if (Math.abs(progress - backgroundFragment.selectedTabIndex) > 1.5f) {
                    ((ImageBackgroundPresenter) backgroundFragment.presenter).bgProperty.progress = progress;
                    backgroundFragment.requestRender();
                    backgroundFragment.selectedTabIndex = progress;
                }
                // A user change sets mProgressChangedByUser even when the step was too small to
                // render; programmatic changes leave the flag untouched.
                if (fromUser) {
                    backgroundFragment.mProgressChangedByUser = true;
                    break;
                }
                break;
        }
    }

    @Override
    public void onBackPressed(boolean z) {
        ImageEditActivity imageEditActivity = (ImageEditActivity) this.target;
        int requestCode = ImageEditActivity.sRequestCode;
        // While the activity is loading, the back press is only logged and the editor stays open;
        // otherwise z is forwarded to exitEditor.
        if (imageEditActivity.isLoading()) {
            Logger2.log("ImageEditActivity", "onBackPressed isLoading ");
        } else {
            imageEditActivity.exitEditor(z);
        }
    }

    @Override
    public void onError(Throwable th) {
        // Only a non-null throwable is reported to Analytics.recordException; in both cases the
        // user then gets the localized failed toast, and the enhance view gets
        // updateProgress(false).
        if (th == null) {
            ArrayList pendingReports = Analytics.resumedPages;
        } else {
            Analytics.recordException(th, null, "");
        }
        EnhancePresenter enhancePresenter = (EnhancePresenter) this.target;
        CommonUtils.showCenterToast(0, enhancePresenter.context.getString(R.string.failed));
        ((EnhanceFragment) enhancePresenter.view).updateProgress(false);
    }

    /**
     * The index is ignored, and any change makes the cutout background presenter apply its default
     * cutout.
     */
    @Override
    public void onIndexChanged(int index) {
        ((CutoutBgPresenter) ((CutoutBgFragment2) this.target).presenter).applyDefaultCutout();
    }

    /**
     * needReloadItemsOnChange is set before refreshCollageSelection runs, and fromCutoutList fills
     * both of its flag arguments.
     */
    public void onItemsLoaded(List collageItems, boolean fromCutoutList) {
        GalleryTypeFragment galleryTypeFragment = (GalleryTypeFragment) this.target;
        galleryTypeFragment.needReloadItemsOnChange = true;
        galleryTypeFragment.refreshCollageSelection(collageItems, fromCutoutList, fromCutoutList);
    }

    public void onPermissionsResult(Object resultMap) {
        Map map = (Map) resultMap;
        FragmentManager fragmentManager = (FragmentManager) this.target;
        // Keys and values come from the same unmodified map, so index i of both arrays refers to
        // one entry. true maps to 0 and false to -1, so {a=true, b=false} gives [0, -1], and a
        // null value throws on unboxing.
        String[] strArr = (String[]) map.keySet().toArray(new String[0]);
        ArrayList arrayList = new ArrayList(map.values());
        int[] iArr = new int[arrayList.size()];
        for (int i = 0; i < arrayList.size(); i++) {
            iArr[i] = ((Boolean) arrayList.get(i)).booleanValue() ? 0 : -1;
        }
        // This consumes the oldest pending launch. With none pending, or if its fragment is no
        // longer in the store, the result is dropped.
        // androidx.fragment internals, not reachable from outside it; nothing in the app creates this kind.
    }

    @Override
    public void onProgressChanged(CustomSeekBar customSeekBar, int progress, boolean fromUser) {
        switch (this.mode) {
            case 19:
                // Mode 19 relays the progress as adjust type 2 to the EditTopView's own listener
                // and does nothing when none is set.
                ClickAndProgressListener listener = ((EditTopView) this.target).clickAndProgressListener;
                if (listener != null) {
                    listener.onAdjustValueChanged(progress, fromUser, 2);
                }
                break;
            default:
                // The frame border's corners change only for user drags, not for programmatic
                // progress.
                if (fromUser) {
                    // The raw progress is stored as frameBorderCorner without scaling, then the
                    // presenter's view re-renders.
                    FreeStyleFramePresenter freeStyleFramePresenter = (FreeStyleFramePresenter) ((CollageFreeStyleFrameFragment) this.target).presenter;
                    freeStyleFramePresenter.graphicsItem.frameBorderCorner = progress;
                    ((BaseEditFragment) freeStyleFramePresenter.view).requestRender();
                }
                break;
        }
    }

    /**
     * No mode switch here: target must be a View; it is hidden on onStart and made visible on
     * onStop, whatever its visibility was before onStart.
     */
    @Override
    public void onStart() {
        ((View) this.target).setVisibility(View.GONE);
    }

    @Override
    public void onStop() {
        ((View) this.target).setVisibility(View.VISIBLE);
    }

    /**
     * Under the SingleObserver contract this runs before onSuccess or onError, so the task sits in
     * the enhance presenter's taskTracker while it is pending.
     */
    @Override
    public void onSubscribe(Disposable disposable) {
        ((EnhancePresenter) this.target).taskTracker.add(disposable);
    }

    @Override
    public void onSuccess(Object obj) {
        Long result = (Long) obj;
        EnhancePresenter enhancePresenter = (EnhancePresenter) this.target;
        // graphicItem is re-read from serviceState.primary on each success; its editing item then
        // supplies toolsProperty, and runPendingAction receives the negation of timingStarted.
        enhancePresenter.graphicItem = (ContainerItem) enhancePresenter.serviceState.primary;
        GridImageItem editingGridItem = enhancePresenter.graphicItem.getEditingGridItem();
        if (editingGridItem != null) {
            enhancePresenter.toolsProperty = editingGridItem.drawParams;
            enhancePresenter.runPendingAction(!enhancePresenter.timingStarted);
        } else {
            onError(new NullPointerException("onFinishCreateTexture: editingGridItem is null"));
        }
    }

    public void onTypefaceLoaded(Typeface typeface) {
        com.google.android.material.internal.a_2 textHelper = (com.google.android.material.internal.a_2) this.target;
        if (textHelper.n(typeface)) {
            textHelper.j(false);
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        int i = this.mode;
        boolean z = true;
        int i2 = 0;
        // Every branch returns insets unchanged; only the target's draw flag and layout are
        // touched.
        switch (i) {
            case 4:
                AppBarLayout collapsingToolbarLayout = (AppBarLayout) this.target;
                WeakHashMap weakHashMap = AppearanceHelper.viewPropertyAnimatorMap;
                WindowInsetsCompat newInsets;
                if (collapsingToolbarLayout.getFitsSystemWindows()) {
                    newInsets = insets;
                } else {
                    newInsets = null;
                }
                // Drawing and layout are updated only when the stored insets actually change.
                // material AppBarLayout internals, not reachable from outside it; nothing in the app creates this kind.
                    // The layout draws only when it has a status-bar foreground and a positive top
                    // inset.
                    collapsingToolbarLayout.setWillNotDraw(z ^ true);
                    collapsingToolbarLayout.requestLayout();
                break;
            default:
                WindowInsetsCompat mImpl = insets;
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
                // Insets equal to the layout's last recorded ones, compared with Objects.equals,
                // skip all work below.
                if (!Objects.equals(coordinatorLayout.getLastWindowInsets(), insets)) {
                    // androidx.coordinatorlayout internals, not reachable from outside it; nothing in the app creates this kind.
                    // The status-bar background is drawn only when there is a top inset.
                    boolean z2 = insets.getSystemWindowInsetTop() > 0;
                    // willNotDraw becomes true only with no top inset and no background: a top of
                    // 0 with a null background gives true, while a top of 24 gives false.
                    if (z2 || coordinatorLayout.getBackground() != null) {
                        z = false;
                    }
                    coordinatorLayout.setWillNotDraw(z);
                    if (!mImpl.isConsumed()) {
                        int childCount = coordinatorLayout.getChildCount();
                        while (true) {
                            if (i2 >= childCount) {
                                break;
                            }
                            View childAt = coordinatorLayout.getChildAt(i2);
                            WeakHashMap weakHashMap2 = AppearanceHelper.viewPropertyAnimatorMap;
                            if (childAt.getFitsSystemWindows()) {
                                if (((androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams) childAt.getLayoutParams()).getBehavior() != null && mImpl.isConsumed()) {
                                    break;
                                }
                                i2++;
                            } else {
                                i2++;
                            }
                        }
                    }
                    // A layout pass is requested only when the insets changed.
                    coordinatorLayout.requestLayout();
                    break;
                }
                break;
        }
        return insets;
    }

    public void saveBodyAdjustBitmap(Bitmap bitmap) {
        BodyAdjustPresenter bodyAdjustPresenter = (BodyAdjustPresenter) this.target;
        // An invalid bitmap skips saving and posts TaskRunner2(6, this) to the presenter's handler
        // instead.
        if (ImageUtils.isBitmapValid(bitmap)) {
            // The target path is the out dir plus /.temp/body/bodyAdjust followed by the current
            // millis, and recreateDirectory is called on the folder before the name is appended.
            String str = "bodyAdjust" + System.currentTimeMillis();
            String outFileDir = AppFileUtils.getOutFileDir(bodyAdjustPresenter.context);
            String str2 = outFileDir + "/.temp/body/";
            CommonUtilsKt.recreateDirectory(str2);
            String concat = str2.concat(str);
            // The editing item takes the new path and bitmap at once, before SaveBitmapTask writes
            // the file on the io scheduler. The outcome arrives on the main thread, with
            // TaggedCallback as onNext, DelegatingCallback as onError and sLibraryLoader as
            // onComplete.
            GridImageItem editingGridItem = bodyAdjustPresenter.graphicItem.getEditingGridItem();
            editingGridItem.imagePath = concat;
            editingGridItem.currentTexture.setBitmap(bitmap);
            Observable.fromCallable(new SaveBitmapTask(1, this, bitmap, concat)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LambdaObserver(new TaggedCallback(3, this, bitmap, concat), new DelegatingCallback(5, this), ImageLoadUtils.sLibraryLoader, Functions.emptyConsumer()));
            return;
        }
        bodyAdjustPresenter.handler.post(new TaskRunner2(6, this));
    }

    @Override
    public void onFinished2() {
        CutoutBgFragment2 cutoutBgFragment = (CutoutBgFragment2) this.target;
        // Nothing happens without a cutoutConfig. Otherwise an opaque black item is applied as
        // element 11, orderIndex is reset to 0, and the adapter selection moves to the position
        // indexOfColor finds for the config's first channel in the current color list.
        if (((CutoutBgPresenter) cutoutBgFragment.presenter).cutoutConfig != null) {
            cutoutBgFragment.applyItemElement(11, new ColorRvItem("#ff000000"));
            TransformState2 transformState = ((CutoutBgPresenter) cutoutBgFragment.presenter).cutoutConfig;
            if (transformState != null) {
                transformState.orderIndex = 0;
            }
            ColorAdapter colorAdapter = cutoutBgFragment.colorAdapter;
            List<ColorRvItem> data = colorAdapter.getData();
            colorAdapter.setSelectedPosition(AppUtils2.indexOfColor(((CutoutBgPresenter) cutoutBgFragment.presenter).cutoutConfig.getFirstChannel(), data, true));
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The chosen presenter's boolean is returned as is, so it decides whether the touch is
        // consumed: mode 3 uses the adjust presenter, 14 the curve presenter, and other modes the
        // BackgroundFragment's mask handler.
        switch (this.mode) {
            case 3:
                return ((ImageAdjustPresenter) ((AdjustFragment) this.target).presenter).handleTouch(event, view);
            case 14:
                return ((CurveAdjustPresenter) ((CurveFragment) this.target).presenter).handleTouch(event, view);
            default:
                return (((BackgroundFragment) this.target).presenter).onMaskTouch(event, view);
        }
    }

    // Forwards to the wrapped listener, if any.
    @Override
    public String getSelectedFont() {
        // target must be a BillingCallbackHandler whose callback, when set, implements
        // FontListListener; a null callback yields null.
        FontListListener fontListListener = (FontListListener) ((BillingCallbackHandler) this.target).callback;
        if (fontListListener != null) {
            return fontListListener.getSelectedFont();
        }
        return null;
    }

    // Forwards to the wrapped listener, if any.
    @Override
    public void onFontListLoaded(List list) {
        FontListListener fontListListener = (FontListListener) ((BillingCallbackHandler) this.target).callback;
        if (fontListListener != null) {
            fontListListener.onFontListLoaded(list);
        }
    }

    @Override
    public void onResetClick() {
        switch (this.mode) {
            case 3:
                AdjustFragment adjustFragment = (AdjustFragment) this.target;
                try {
                    // The reset dialog toggles: a shown one is removed, otherwise a new one is
                    // shown with ActionDispatcher(3, adjustFragment) as presenter. Any exception
                    // is swallowed, so the analytics event still logs on every click.
                    if (ClassHelper.isFragmentShown(adjustFragment.activity, ResetRgbFragment.class)) {
                        AppUtils3.removeFragmentByClass(adjustFragment.activity, ResetRgbFragment.class);
                    } else {
                        ((ResetRgbFragment) adjustFragment.showDialogFragment(ResetRgbFragment.class, null, true)).presenter = new ActionDispatcher(3, adjustFragment);
                    }
                } catch (Exception unused) {
                }
                Analytics.logEvent(adjustFragment.context, "AdjustClick", "Reset");
                break;
            case 14:
                CurveFragment curveFragment = (CurveFragment) this.target;
                try {
                    if (ClassHelper.isFragmentShown(curveFragment.activity, ResetRgbFragment2.class)) {
                        AppUtils3.removeFragmentByClass(curveFragment.activity, ResetRgbFragment2.class);
                    } else {
                        // PropertyChanged is true only when the current curve changed and editMode
                        // is not 1. The bundle also carries Reset_Type 0 and the current ground
                        // type, and the new dialog gets MultiTypeHolder2(15, curveFragment) as
                        // resetCallback.
                        boolean z = ((CurveAdjustPresenter) curveFragment.presenter).isCurrentCurveChanged() && curveFragment.editMode != 1;
                        Bundle bundle = new Bundle();
                        bundle.putInt("Reset_Type", 0);
                        bundle.putInt("Ground_Type", ((FragmentCurveBinding) curveFragment.binding).fcApplyCancelCantainer.groundContral.getCurrentGroundType());
                        bundle.putBoolean("PropertyChanged", z);
                        ((ResetRgbFragment2) curveFragment.showDialogFragment(ResetRgbFragment2.class, bundle, true)).resetCallback = new MultiTypeHolder2(15, curveFragment);
                    }
                } catch (Exception unused2) {
                }
                Analytics.logEvent(curveFragment.context, "AdjustClick", "Reset");
                break;
            // Other modes ignore reset clicks and log no event.
            default:
                return;
        }
    }

}
