/*
 * Runs the photo editor's bottom-bar tools and loads the edited pictures into the graphics
 * context. A bottom-bar tap goes to onBottomFunctionClick. It checks preconditions such as a
 * supported photo ratio, the network and model presence, and switches item picking on or off. Some
 * tool types are then handed to the subclass's openFunction; the rest go to openBottomFunction,
 * which maps the type to a fragment class and opens it full screen. onPathSelected and
 * restoreInstanceState start loading: single images go straight to GraphicsContextManager, while
 * collage and scene containers first lay out their cells from an aspect ratio and seed the shared
 * Solver cache with textures worth reusing, and only then start a background load task. Capture
 * callbacks, history snapshots and back handling share the BackForwardManager keyed "default", and
 * destroy and onRelease detach listeners and drop queued work.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.AiModelChecker;
import com.bravonex.pridavio.data.ImageBottomFunctionData;
import com.bravonex.pridavio.data.event.OnMenuStateChangeEvent;
import com.bravonex.pridavio.data.itembean.base.BaseItemElement;
import com.bravonex.pridavio.data.itembean.downloadItem.MattingModeItem;
import com.bravonex.pridavio.data.itembean.downloadItem.RemoveModeItem;
import com.bravonex.pridavio.data.itembean.toolsconfig.HairColorConfig;
import com.bravonex.pridavio.data.itembean.toolsconfig.ToolsConfig;
import com.bravonex.pridavio.databinding.ActivityEditBinding;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;
import com.bravonex.pridavio.widget.editcontrol.TouchControlView;

import lornenor.pictureeditor.photoeditor.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadPoolExecutor;
import io.reactivex.subjects.PublishSubject;

/**
 * Most methods cast view to ImageEditActivity without checking, so the activity passed to the
 * constructor must be one at run time. Subclasses supply openFunction for the tool types that skip
 * openBottomFunction: 30, 33, 46, 48 and 50.
 */
public abstract class BaseEditFunctionPresenter extends BaseEditComponent implements EditStateListener, BackForwardListener, ItemOperationCallback {
    /**
     * Tag used for this presenter's debug logs and returned by getLogTag.
     */
    public String logTag;
    /**
     * Copy of the item list from the last fresh collage load (loadCollageTextures with z false).
     * While it is non-null, getCurrentItems returns a copy of it instead of the container's live
     * mItems.
     */
    public ArrayList cachedItems;
    /**
     * Incremented once per fresh collage load; restore loads (z true) leave it alone.
     */
    public int loadCount;
    /**
     * Set in onPathSelected from the container's needsBitmapRefresh before a collage reload.
     */
    public boolean hasPendingRestore;
    /**
     * SystemClock.elapsedRealtime of the last fresh collage load, so it is not affected by
     * wall-clock changes.
     */
    public long lastLoadTime;
    /**
     * Pending capture command set by onCaptureChanged; onCaptureSaved and onCaptureFailed set it
     * back to null.
     */
    public ApplyCommand captureItem;
    /**
     * Type code of the most recent capture event, whichever of the three capture callbacks
     * delivered it.
     */
    public int captureType;
    public boolean ready;
    /**
     * Set to null in destroy so a queued reference is not kept past the presenter's life.
     */
    public Runnable pendingTask;
    public boolean restored;
    /**
     * Composite of load subscriptions; cancelLoading takes disposable out of it and then disposes
     * the whole container.
     */
    public DisposableContainer loadTask;
    /**
     * Cleared in destroy; it is expected to be non-null by then.
     */
    public DisposableContainer executorTask;
    /**
     * Observer of the current load; cancelLoading removes it from loadTask before disposing both.
     */
    public ConsumerSingleObserver disposable;
    /**
     * Subscription from subscribeEvents to the portrait matting model check; destroy disposes it
     * so no callback arrives after teardown.
     */
    private ConsumerSingleObserver modelCheckObserver;
    public PublishSubject sharedState;
    /**
     * Queue that StateRunnable and PurchaseRunnable are posted to. onRelease removes all of its
     * callbacks and messages so none of them runs after release.
     */
    public MessageDispatcher handler;
    /** Set to restore the saved collage background (BgType and its preferences) once the next load finishes (PurchaseRunnable kind 1). */
    public boolean restoreBackground;
    /** Set to restore the stickers' positions once the next load finishes (PurchaseRunnable kind 1). */
    public boolean restoreStickers;

    /** A load finished well (PurchaseRunnable kind 1): the main view takes over, so its pictures and stickers can be picked again. */
    public final void onLoadSucceeded() {
        setItemEditable(true);
    }

    @Override
    public final void onCaptureSaved(int i, ApplyCommand applyCommand) {
        this.captureType = i;
        // The capture is complete, so the pending command from onCaptureChanged no longer applies.
        this.captureItem = null;
        Logger2.debug("GLGraphicsManager", "onSavCaptureSuccessItem");
        // Adds the finished capture to the "default" history. Undo and redo read that history, and
        // handleBack checks its undoStack.
        BackForwardManager.getOrCreateInstance(this.context, "default").addOperation(i, applyCommand);
        // A history jump (ImageEditActivity.restoreHistoryTo) showed the loading state.
        ((ImageEditActivity) this.view).setLoadingState(false);
        ((ImageEditActivity) this.view).updateUndoRedoState();
    }

    /**
     * Reloads the current container after a path is chosen, using the process-wide ServiceState
     * instance rather than this.serviceState. Each container kind takes its own loader.
     */
    @Override
    public final void onPathSelected(String str) {
        ContainerItem containerItem = (ContainerItem) ServiceState.getInstance(this.context).primary;
        GraphicsContextManager instance = GraphicsContextManager.getInstance(this.context);
        if (containerItem.isCollageMode()) {
            this.hasPendingRestore = containerItem.needsBitmapRefresh();
            // Restore-style reload (z true): it keeps the container's stored mDealContainer size,
            // leaves cachedItems and loadCount alone, and passes z2 true to notifyListenersOnce.
            loadCollageTextures(containerItem.mItems, true, true);
            return;
        }
        if (containerItem.isSceneMode()) {
            // Scene mode reloads the background stickers in mBgItems, again at the stored
            // container size.
            loadGridTextures(containerItem.mBgItems, true);
            return;
        }
        // Single-image mode loads the texture for the chosen path directly. hasSavedState is set
        // in restoreInstanceState, so the call tells the manager whether a saved bundle existed.
        instance.loadTexture(containerItem, str, this.hasSavedState);
    }

    public final void tryRunEdit(int i) {
        // z is true only for codes 10, 15 and 20.
        boolean z;
        // Only move, zoom and rotate count as transform operations below.
        // (the codes EditTouchCallback.onItemAdded records them under: 10 text, 15 sticker, 20 custom sticker).
        if (i != 10 && i != 15 && i != 20) {
            z = false;
        } else {
            z = true;
        }
        ImageEditActivity activity = (ImageEditActivity) this.view;
        // Default when none of the four fragments checked below is on top: any code is recorded.
        boolean z2 = true;
        // Only record the operation when no text or sticker fragment is on top
        if (AppUtils3.findActiveFragment(activity, TextFragment.class) == null && AppUtils3.findActiveFragment(activity, StickerFragment.class) == null) {
            // With StickerEditFragment2 open, only codes 10, 15 and 20 are recorded. With
            // TimeEditFragment open, those codes are recorded only when the container has no time
            // item. For example, code 15 while a time item exists is not recorded.
            if (AppUtils3.findActiveFragment(activity, StickerEditFragment2.class) != null) {
                z2 = z;
            } else if (AppUtils3.findActiveFragment(activity, TimeEditFragment.class) != null) {
                if (z) {
                    z2 = !((ContainerItem) ((AiImagePresenter) activity.presenter).serviceState.primary).hasTimeItem();
                } else {
                    z2 = false;
                }
            }
        } else {
            z2 = false;
        }
        if (z2) {
            try {
                // The history gets a clone of the container rather than the live object, so later
                // edits to the primary container do not change the entry. If cloning throws, the
                // step is silently not recorded.
                ApplyCommand applyCommand = new ApplyCommand(i, ((ContainerItem) this.serviceState.primary).clone());
                BackForwardManager.getOrCreateInstance(this.context, "default").replay(applyCommand);
            } catch (CloneNotSupportedException unused) {
            }
        }
    }

    /**
     * Set while the matting-model download this presenter started (checkAndDownloadModel) runs;
     * a failure clears it (onItemFailed), as does the saved file (onFileSaved of the subclass).
     */
    public boolean modelDownloading;

    /**
     * Reflects only downloads started by checkAndDownloadModel; the downloads started in
     * onBottomFunctionClick and restoreInstanceState do not set the flag.
     */
    public final boolean isDownloading() {
        return this.modelDownloading;
    }

    /**
     * Whether the edit view lets the user pick and move the pictures and stickers: off while a
     * tool screen opens (the picked item is let go), on again when the main view takes over.
     */
    public final void setItemEditable(boolean editable) {
        ContainerItem containerItem = (ContainerItem) this.serviceState.primary;
        if (!editable && containerItem != null) {
            // Turning editing off also clears the selected bound index, so no item stays selected
            // while a tool screen is open. Turning it on leaves the selection as it is.
            containerItem.resetSelectedBoundIndex();
        }
        // Reaches the touch view through the activity's binding; a null touch view just skips the
        // toggle, but a null binding would throw here.
        TouchControlView touchControlView = ((ActivityEditBinding) ((ImageEditActivity) this.view).binding).layoutControl.touchControlView;
        if (touchControlView != null) {
            touchControlView.setCanHandleContainer(editable);
        }
    }

    /**
     * Does nothing while a tracked download runs. When offline it shows a toast and returns before
     * touching the loading state. Otherwise it starts the matting download with this presenter as
     * callback, so failures come back to onItemFailed, and then shows loading plus a toast.
     */
    public final void checkAndDownloadModel() {
        if (!isDownloading()) {
            if (!StringUtils.isNetworkAvailable(this.context)) {
                CommonUtils.showCenterToast(0, this.context.getString(R.string.network_error));
                return;
            }
            if (!isDownloading()) {
                DownloadManager2.getInstance(this.context).download(true, new MattingModeItem(), this, 2, false, false);
                // The flag is set only after the download call returns, so an exception thrown
                // from download leaves it false.
                this.modelDownloading = true;
            }
            ((ImageEditActivity) this.view).setLoading(true);
            CommonUtils.showCenterToast(0, this.context.getString(R.string.model_downloading));
        }
    }

    /**
     * Always returns a new list, so callers may change it without touching cachedItems or the
     * container. Without a container and without cached items, the result is empty.
     */
    public final ArrayList getCurrentItems() {
        if (this.cachedItems != null) {
            return new ArrayList<>(this.cachedItems);
        }
        ContainerItem containerItem = (ContainerItem) this.serviceState.primary;
        if (containerItem == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(containerItem.mItems);
    }

    public final ImageSize getContainerSize() {
        // Size available for the edit canvas: screen width by screen height minus the bottom bar.
        // For example, a 1080x2340 screen with a 168px bar gives 1080x2172; the cast drops any
        // fraction of the dimension.
        int[] screenSize = ObjectsUtil.getScreenSize(this.context);
        int bottomBarHeight = (int) this.context.getResources().getDimension(R.dimen.bottom_bar_height);
        return new ImageSize(screenSize[0], screenSize[1] - bottomBarHeight);
    }

    /**
     * Maps a bottom type to a full-screen fragment and opens it with auto-jump extras. Types 2 and
     * 45 both open AdjustFragment, and 46 and 48 both open HairContainerFragment.
     */
    public final void openBottomFunction(ImageBottomFunctionData imageBottomFunctionData) {
        Class cls;
        int mBottomType = imageBottomFunctionData.getMBottomType();
        if (mBottomType == 46 || mBottomType == 48) {
            cls = HairContainerFragment.class;
        } else if (mBottomType == 50) {
            cls = SkinToneFragment.class;
        } else if (mBottomType == 33) {
            cls = FaceAdjustFragment.class;
        } else if (mBottomType == 34) {
            cls = BlurEraserFragment.class;
        } else if (mBottomType == 39) {
            cls = BodyAdjustFragment.class;
        } else if (mBottomType == 40) {
            cls = TattooContainerFragment.class;
        } else if (mBottomType == 45) {
            cls = AdjustFragment.class;
        } else if (mBottomType == 30) {
            cls = AiBeautyFragment.class;
        } else {
            switch (mBottomType) {
                case 0:
                    cls = CropFragment.class;
                    break;
                case 1:
                    cls = FilterFragment.class;
                    break;
                case 2:
                    cls = AdjustFragment.class;
                    break;
                case 3:
                    cls = EffectFragment.class;
                    break;
                // Background type 5 opens the single-image background screen, unless the container
                // is a collage or freestyle, which get the collage background screen.
                case 5:
                    if (!isCollageMode() && !isFreestyle()) {
                        cls = BackgroundFragment2.class;
                    } else {
                        cls = BgCollageFragment.class;
                    }
                    break;
                case 6:
                    cls = TextFragment.class;
                    break;
                case 7:
                    cls = StickerFragment.class;
                    break;
                case 9:
                    cls = DoodleFragment.class;
                    break;
                case 10:
                    cls = FrameFragment.class;
                    break;
                case 11:
                    cls = CutoutFragment.class;
                    break;
                case 12:
                    cls = PipFragment.class;
                    break;
                case 26:
                    cls = RemoveFragment.class;
                    break;
                case 27:
                    // Layout tools turn item picking off here as well as in onBottomFunctionClick,
                    // so direct callers of this method get the same state.
                    setItemEditable(false);
                    cls = CollageFreeStyleFrameFragment.class;
                    break;
                case 28:
                    setItemEditable(false);
                    cls = CollageLayoutFragment.class;
                    break;
                // Unmapped types leave cls null, so the method returns below without opening
                // anything or changing visibility.
                default:
                    Logger2.debug(this.logTag, "No event msgType");
                    cls = null;
                    break;
            }
        }
        if (cls == null) {
            return;
        }
        Bundle bundle = new Bundle();
        String mGroupId = imageBottomFunctionData.getMGroupId();
        // The jump key is written when a group id is present, or always for type 45. For example,
        // type 45 with an empty group id and sub tab -1 gives a bundle holding only
        // Key.Image.Auto.Jump = 45.
        if (!TextUtils.isEmpty(mGroupId) || mBottomType == 45) {
            bundle.putInt("Key.Image.Auto.Jump", mBottomType);
        }
        if (!TextUtils.isEmpty(mGroupId)) {
            bundle.putString("Key.Image.Auto.Jump.GroupId", mGroupId);
        }
        // A negative sub tab means none is requested, so the key is left out.
        if (imageBottomFunctionData.getMSubTab() >= 0) {
            bundle.putInt("Key.Image.Auto.Jump.SubTab", imageBottomFunctionData.getMSubTab());
        }
        ImageEditActivity imageEditActivity = (ImageEditActivity) this.view;
        // In collage mode, removes the touch view's queued delayedAction before the fragment
        // opens, so it does not run over the new screen.
        if (imageEditActivity.binding != null && ((AiImagePresenter) imageEditActivity.presenter).isCollageMode()) {
            TouchControlView touchControlView = ((ActivityEditBinding) imageEditActivity.binding).layoutControl.touchControlView;
            if (touchControlView != null) {
                touchControlView.removeCallbacks(touchControlView.delayedAction);
            }
        }
        // Hides the container buttons before opening the fragment.
        imageEditActivity.setContainerBtnVisible(false);
        imageEditActivity.openFullFragment(cls, bundle);
    }

    /**
     * A capture has started: it is stored as pending and loading is shown until onCaptureSaved or
     * onCaptureFailed arrives.
     */
    @Override
    public final void onCaptureChanged(int i, ApplyCommand applyCommand) {
        this.captureType = i;
        this.captureItem = applyCommand;
        ((ImageEditActivity) this.view).setLoading(true);
    }

    /**
     * Lays out collage cells and loads their textures. z true reuses the stored container size and
     * the default grid for the item count; z false computes the size from an aspect ratio and may
     * keep the current cell outlines. z2 is only passed on to notifyListenersOnce.
     */
    public final void loadCollageTextures(List list, boolean z, boolean z2) {
        if (!z) {
            this.cachedItems = new ArrayList<>(list);
            this.loadCount++;
            // Part of the fresh-load bookkeeping read through getCurrentItems and the public
            // fields.
            this.lastLoadTime = SystemClock.elapsedRealtime();
        }
        ContainerItem containerItem = (ContainerItem) ServiceState.getInstance(this.context).primary;
        GraphicsContextManager instance = GraphicsContextManager.getInstance(this.context);
        ImageSize imageSize;
        if (z) {
            imageSize = new ImageSize(containerItem.mDealContainerWidth, containerItem.mDealContainerHeight);
        } else {
            ImageSize containerSize = getContainerSize();
            float ratio;
            // A positive mStyle.angle is taken as the ratio already chosen, so a reload keeps it
            // and only refreshes the editor layout.
            if (containerItem.mStyle.angle > 0.0f) {
                ((ImageEditActivity) this.view).refreshEditorLayout();
                ratio = containerItem.mStyle.angle;
            } else {
                // Otherwise the ratio type comes from preferences, defaulting to 2, which is 1.0.
                // For example, type 6 gives 1.3333334. Any unlisted type, such as 3, gives 0.8.
                int ratioType = Preferences.getInt("BG_RATIO_Type_52", 2);
                switch (ratioType) {
                    case 2:
                        ratio = 1.0f;
                        break;
                    case 4:
                        ratio = 1.25f;
                        break;
                    case 5:
                        ratio = 0.75f;
                        break;
                    case 6:
                        ratio = 1.3333334f;
                        break;
                    case 7:
                        ratio = 0.5625f;
                        break;
                    case 8:
                        ratio = 1.7777778f;
                        break;
                    case 9:
                        ratio = 0.6666667f;
                        break;
                    case 10:
                        ratio = 1.5f;
                        break;
                    default:
                        ratio = 0.8f;
                        break;
                }
                SelfBackground style = containerItem.mStyle;
                // Writes the ratio and its type back into the style, so the next load takes the
                // stored-ratio branch above.
                style.angle = ratio;
                style.blurLevel = ratioType;
                containerItem.updateTextureSizeForRatio(ratio);
                SelfBackground currentStyle = containerItem.mStyle;
                // A gradient type of 0 is raised to 1 whenever a ratio is picked here.
                if (currentStyle.gradientType == 0) {
                    currentStyle.gradientType = 1;
                }
            }
            // Fits the largest rectangle of the given ratio inside the free canvas area; its width
            // and height size every cell below.
            imageSize = AudioUtils.fitSize(containerSize, ratio);
        }
        // With an empty or null list the method stops here. Any style and ratio changes made above
        // stay in place.
        if (list == null || list.size() <= 0) {
            return;
        }
        // A released graphics context cannot load textures, so listeners are told false and
        // nothing else runs.
        if (instance.released) {
            instance.notifyAllListeners(false);
            return;
        }
        Logger2.log(3, "GLGraphicsContext", "loadCollageModeTexutre");
        instance.notifyListenersOnce(z2);
        int i3 = imageSize.width;
        int i4 = imageSize.height;
        PointF[][] pointFArr;
        boolean z3;
        if (z) {
            // Restore path: default grid points for the item count, and the single-visible-item
            // flag taken from the container.
            pointFArr = IconGridRegistry.getGridPointsForCount(list.size());
            z3 = containerItem.hasSingleVisibleItem();
        } else {
            ArrayList items = new ArrayList<>(containerItem.getItemNames());
            // Same item count and an existing layout tag means the user kept the layout, so each
            // cell's current outline points are reused. Items without a gridLayout add no row.
            if (list.size() == items.size() && !TextUtils.isEmpty(containerItem.mTagString)) {
                // Same layout as before: reuse the current cell outlines
                CopyOnWriteArrayList arrayList = containerItem.mItems;
                ArrayList arrayList2 = new ArrayList<>();
                for (int i5 = 0; i5 < arrayList.size(); i5++) {
                    GridImageItem gridImageItem = (GridImageItem) arrayList.get(i5);
                    if (gridImageItem != null) {
                        ItemPath gridLayout = gridImageItem.gridLayout;
                        if (gridLayout != null) {
                            List points = gridLayout.getPoints();
                            arrayList2.add((PointF[]) points.toArray(new PointF[points.size()]));
                        }
                    }
                }
                pointFArr = (PointF[][]) arrayList2.toArray(new PointF[arrayList2.size()][]);
                z3 = containerItem.hasSingleVisibleItem();
                // When mText is set, crop settings are copied index for index from the current
                // items onto the incoming ones. A missing crop rect is first replaced by the full
                // rect {0, 0, 1, 1}.
                if (!TextUtils.isEmpty(containerItem.mText)) {
                    for (int i6 = 0; i6 < list.size(); i6++) {
                        GridImageItem gridImageItem2 = (GridImageItem) list.get(i6);
                        GridImageItem gridImageItem3 = (GridImageItem) containerItem.mItems.get(i6);
                        if (gridImageItem3.cropRectParams == null) {
                            gridImageItem3.cropRectParams = new float[]{0.0f, 0.0f, 1.0f, 1.0f};
                            Logger2.debug("GLGraphicsContext", "loadCollageModeTexutre limitPosition error ");
                        }
                        gridImageItem2.containerWidth = gridImageItem3.containerWidth;
                        gridImageItem2.containerHeight = gridImageItem3.containerHeight;
                        gridImageItem2.cropFreeMode = gridImageItem3.cropFreeMode;
                        gridImageItem2.mContainerRatio = gridImageItem3.mContainerRatio;
                        gridImageItem2.cropRectParams = gridImageItem3.cropRectParams;
                    }
                }
            } else {
                // New layout. A lone image in selection mode 0 gets border scale 0.9 and anything
                // else 1.0, but only when not previewing. Spacing resets to 1.5 unless a capture
                // is running.
                if (!containerItem.mIsPreviewing) {
                    if (list.size() == 1 && containerItem.mSelectionMode == 0) {
                        containerItem.mBorderScale = 0.9f;
                    } else {
                        containerItem.mBorderScale = 1.0f;
                    }
                }
                if (!containerItem.mIsCapturing) {
                    containerItem.mSpacing = 1.5f;
                }
                // Selection mode becomes 2 for a single image and 0 for several. The grid name
                // then replaces the tag, and mText is cleared so the next load does not copy crop
                // settings.
                containerItem.mSelectionMode = list.size() != 1 ? 0 : 2;
                pointFArr = IconGridRegistry.getGridPointsForCount(list.size());
                containerItem.mTagString = IconGridRegistry.getGridNameForCount(list.size());
                containerItem.mText = "";
                z3 = false;
            }
            // Grid points are percentages of the container. Each cell's preview size is its
            // outline's bounding box scaled to pixels: a cell spanning x 0..50 on a 1080-wide
            // container gets mPreviewPortWidth 540.
            for (int i7 = 0; i7 < list.size(); i7++) {
                List asList = Arrays.asList(pointFArr[i7]);
                Path path = new Path();
                RectF rectF = new RectF();
                for (int i8 = 0; i8 < asList.size(); i8++) {
                    PointF pointF = (PointF) asList.get(i8);
                    if (i8 == 0) {
                        path.moveTo(pointF.x, pointF.y);
                    } else {
                        path.lineTo(pointF.x, pointF.y);
                    }
                }
                // The outline is closed before measuring, and computeBounds with true gives exact
                // bounds from the points.
                path.close();
                path.computeBounds(rectF, true);
                GridImageItem gridImageItem4 = (GridImageItem) list.get(i7);
                gridImageItem4.mPreviewPortWidth = (int) (rectF.width() / 100.0f * i3);
                gridImageItem4.mPreviewPortHeight = (int) (rectF.height() / 100.0f * i4);
                gridImageItem4.containerScale = containerItem.mBorderScale;
                // Rebuilds the cell's geometry from its outline, spacing, padding and container
                // size; the border scale was copied onto the item just before.
                gridImageItem4.rebuildLayout(asList, containerItem.mSpacing, containerItem.mPadding, i3, i4, z3);
            }
        }
        Solver solver = Solver.getInstance(instance.context);
        ThreadPoolExecutor threadPoolExecutor = instance.executor;
        CopyOnWriteArrayList arrayList3 = containerItem.mItems;
        CollageTextureCallback callback = new CollageTextureCallback(instance, containerItem, list, z, pointFArr, i3, i4, z3);
        HashMap cache = solver.cache;
        // The shared Solver cache is emptied, so only textures picked for reuse in this call are
        // offered to the load task.
        cache.clear();
        ArrayList arrayList4 = new ArrayList<>();
        // Image paths of the incoming items; existing items whose path is absent are set aside.
        for (int i9 = 0; i9 < list.size(); i9++) {
            arrayList4.add(((GridImageItem) list.get(i9)).imagePath);
        }
        ArrayList arrayList5 = new ArrayList<>();
        // Existing items whose image is no longer used are collected and handed to BatchRunnable
        // kind 1 on the executor.
        for (GridImageItem gridImageItem5 : (CopyOnWriteArrayList<GridImageItem>) arrayList3) {
            if (!arrayList4.contains(gridImageItem5.imagePath)) {
                arrayList5.add(gridImageItem5);
                continue;
            }
            // Reuse a loaded texture when its size is close enough to the new preview size
            for (GridImageItem gridImageItem6 : (List<GridImageItem>) list) {
                if (TextUtils.equals(gridImageItem5.imagePath, gridImageItem6.imagePath) && ModelUtils.isReady(gridImageItem5.currentTexture)) {
                    TextureInfo textureInfo = gridImageItem5.currentTexture;
                    if (!ModelUtils.isReady(textureInfo)) {
                        continue;
                    }
                    float previewWidth = gridImageItem6.mPreviewPortWidth;
                    float previewHeight = gridImageItem6.mPreviewPortHeight;
                    float textureWidth = textureInfo.width * 1.0f;
                    float textureHeight = textureInfo.height;
                    if (previewWidth * 1.0f / previewHeight > textureWidth / textureHeight) {
                        float scale = textureWidth / previewWidth;
                        if (scale > 1.5f || scale < 0.7f) {
                            continue;
                        }
                    } else {
                        float scale = textureHeight * 1.0f / previewHeight;
                        if (scale > 1.5f || scale < 0.7f) {
                            continue;
                        }
                    }
                    // The first matching texture for a path wins, so duplicate paths share one
                    // cached texture.
                    if (cache.get(gridImageItem6.imagePath) != null) {
                        continue;
                    }
                    cache.put(gridImageItem6.imagePath, gridImageItem5.currentTexture);
                }
            }
        }
        if (arrayList5.size() > 0) {
            threadPoolExecutor.execute(new BatchRunnable(1, arrayList5));
        }
        // The callback is set before the task starts, so its results go to this load's
        // CollageTextureCallback, which holds the layout computed here.
        solver.callback = callback;
        Logger2.log(3, "GridItemImageLoader", "loadTextureId");
        // The load runs on the graphics context's executor, the same one the batch of unused items
        // went to.
        new GridImageLoadTask(solver, list, false).executeOnExecutor(threadPoolExecutor, new Void[0]);
    }

    /**
     * Scene-mode counterpart of loadCollageTextures for background stickers. It uses the same
     * ratio table and container fitting, and posts the ratio type as an OnMenuStateChangeEvent
     * with code 28 so listeners on the bus can show it.
     */
    public final void loadGridTextures(List list, boolean z) {
        ContainerItem containerItem = (ContainerItem) ServiceState.getInstance(this.context).primary;
        GraphicsContextManager graphicsManager = GraphicsContextManager.getInstance(this.context);
        ImageSize imageSize;
        if (z) {
            imageSize = new ImageSize(containerItem.mDealContainerWidth, containerItem.mDealContainerHeight);
        } else {
            ImageSize containerSize = getContainerSize();
            BaseView view = this.view;
            float ratio2;
            if (containerItem.mStyle.angle > 0.0f) {
                ((ImageEditActivity) view).refreshEditorLayout();
                EventBus.getDefault();
                // With a stored ratio, the posted value is the type saved in blurLevel, not the
                // ratio itself.
                EventBus.getDefault().post(new OnMenuStateChangeEvent(containerItem.mStyle.blurLevel, 28));
                ratio2 = containerItem.mStyle.angle;
            } else {
                int i = Preferences.getInt("BG_RATIO_Type_52", 2);
                EventBus.getDefault();
                EventBus.getDefault().post(new OnMenuStateChangeEvent(i, 28));
                switch (i) {
                    case 2:
                        ratio2 = 1.0f;
                        break;
                    case 4:
                        ratio2 = 1.25f;
                        break;
                    case 5:
                        ratio2 = 0.75f;
                        break;
                    case 6:
                        ratio2 = 1.3333334f;
                        break;
                    case 7:
                        ratio2 = 0.5625f;
                        break;
                    case 8:
                        ratio2 = 1.7777778f;
                        break;
                    case 9:
                        ratio2 = 0.6666667f;
                        break;
                    case 10:
                        ratio2 = 1.5f;
                        break;
                    default:
                        ratio2 = 0.8f;
                        break;
                }
                SelfBackground style = containerItem.mStyle;
                style.angle = ratio2;
                style.blurLevel = i;
                // After the new ratio resizes the texture, the editor layout is refreshed so the
                // view matches it.
                containerItem.updateTextureSizeForRatio(ratio2);
                ((ImageEditActivity) view).refreshEditorLayout();
            }
            imageSize = AudioUtils.fitSize(containerSize, ratio2);
        }
        if (list == null || list.size() <= 0) {
            return;
        }
        if (graphicsManager.released) {
            graphicsManager.notifyAllListeners(false);
            return;
        }
        Logger2.log(3, "GLGraphicsContext", "loadCollageModeTexutre");
        // Unlike the collage loader, this loader always passes true to notifyListenersOnce.
        graphicsManager.notifyListenersOnce(true);
        int i2 = imageSize.width;
        int i3 = imageSize.height;
        GridIconLayout[] gridIcons;
        if (z) {
            // Both branches use the icon layout for the item count; only a fresh load also renames
            // the layout tag.
            gridIcons = GridIconRegistry.getGridIcons(list.size());
        } else {
            gridIcons = GridIconRegistry.getGridIcons(list.size());
            containerItem.mTagString = IconGridRegistry.getGridNameForCount(list.size());
        }
        // Every sticker is marked local type 2, and the full fitted container size is used as both
        // its source and preview size. It also gets the icon layout for its index and the
        // container's style index.
        for (int i4 = 0; i4 < list.size(); i4++) {
            GridIconLayout gridIconLayout = gridIcons[i4];
            EditableSticker editableSticker = (EditableSticker) list.get(i4);
            editableSticker.mLocalType = 2;
            editableSticker.mSrcPortWidth = i2;
            editableSticker.mSrcPortHeight = i3;
            editableSticker.mPreviewPortWidth = i2;
            editableSticker.mPreviewPortHeight = i3;
            editableSticker.gridIconLayout = gridIconLayout;
            editableSticker.styleIndex = containerItem.mStyleIndex;
        }
        Solver solver = Solver.getInstance(graphicsManager.context);
        ThreadPoolExecutor threadPoolExecutor = graphicsManager.executor;
        List<EditableSticker> bgItems = containerItem.mBgItems;
        GridTextureCallback callback = new GridTextureCallback(graphicsManager, containerItem, list, z, i2, i3, gridIcons);
        HashMap cache = solver.cache;
        cache.clear();
        ArrayList arrayList2 = new ArrayList<>();
        for (int i5 = 0; i5 < list.size(); i5++) {
            arrayList2.add(((EditableSticker) list.get(i5)).name);
        }
        ArrayList arrayList3 = new ArrayList<>();
        // Old stickers no longer named in the list go to BatchRunnable kind 2. A matching ready
        // dealTexture is reused by name, with no size check, and the first match wins.
        for (EditableSticker editableSticker2 : bgItems) {
            if (!arrayList2.contains(editableSticker2.name)) {
                arrayList3.add(editableSticker2);
                continue;
            }
            for (EditableSticker editableSticker3 : (List<EditableSticker>) list) {
                if (TextUtils.equals(editableSticker2.name, editableSticker3.name) && ModelUtils.isReady(editableSticker2.dealTexture) && cache.get(editableSticker3.name) == null) {
                    cache.put(editableSticker3.name, editableSticker2.dealTexture);
                }
            }
        }
        if (arrayList3.size() > 0) {
            threadPoolExecutor.execute(new BatchRunnable(2, arrayList3));
        }
        // The callback is set before the task starts so results reach this call's
        // GridTextureCallback.
        solver.callback = callback;
        Logger2.log(3, "GridItemImageLoader", "loadTextureId");
        new GridImageLoadTask2(solver, list).executeOnExecutor(threadPoolExecutor, new Void[0]);
    }

    /**
     * Stops a running load. The current observer is taken out of the composite and disposed, then
     * the composite itself is disposed. The render surface is refreshed even when nothing was
     * running.
     */
    public final void cancelLoading() {
        DisposableContainer disposableContainer = this.loadTask;
        if (disposableContainer != null && !disposableContainer.disposed) {
            ConsumerSingleObserver callbackPairObserver = this.disposable;
            if (callbackPairObserver != null) {
                this.loadTask.removeAndDispose(callbackPairObserver);
                this.disposable.dispose();
            }
            this.loadTask.dispose();
        }
        ((ImageEditActivity) this.view).refreshRenderSurface();
    }

    /**
     * Entry for a bottom-bar tap. It logs the feature, checks tool preconditions, decides whether
     * items stay pickable, and routes either to openFunction or to openBottomFunction.
     */
    public final void onBottomFunctionClick(ImageBottomFunctionData imageBottomFunctionData) {
        int mBottomType = imageBottomFunctionData.getMBottomType();
        CohortAnalytics.logFeatureById(this.context, mBottomType);
        if (mBottomType == 46 || mBottomType == 48) {
            // Hair tools need an item being edited whose ratio is in the hair config's supported
            // list. With no item, or a ratio outside the list, a toast is shown and nothing opens.
            ToolsConfig hairColorConfig = HairColorConfig.INSTANCE;
            BaseItem d = ((ContainerItem) this.serviceState.primary).getEditingGridItem();
            boolean supported;
            if (d == null) {
                supported = false;
            } else {
                float ratio = d.getRatio();
                supported = hairColorConfig.getSupportImageRatio().contains(Float.valueOf(ratio));
            }
            if (!supported) {
                CommonUtils.showCenterToast(0, this.context.getString(R.string.stitch_photo_ratio_tip));
                return;
            }
        }
        // Text (6) and sticker (7) keep the current touch state; every other tool resets it first.
        if (mBottomType != 6 && mBottomType != 7) {
            ((ImageEditActivity) this.view).resetTouchControl();
        }
        if (mBottomType != 1 && mBottomType != 2 && mBottomType != 5) {
            // Types 30, 33 and 50 go to openFunction with item picking left unchanged; 46 and 48
            // turn picking off first.
            if (mBottomType == 30 || mBottomType == 33) {
                openFunction(imageBottomFunctionData);
                return;
            }
            if (mBottomType == 48) {
                setItemEditable(false);
                openFunction(imageBottomFunctionData);
                return;
            }
            if (mBottomType == 50) {
                openFunction(imageBottomFunctionData);
                return;
            }
            if (mBottomType == 45) {
                setItemEditable(false);
            } else {
                if (mBottomType == 46) {
                    setItemEditable(false);
                    openFunction(imageBottomFunctionData);
                    return;
                }
                switch (mBottomType) {
                    case 26:
                        // blockingGet waits on the calling thread until the inpaint model check
                        // returns. If the model is missing and the device is online, its download
                        // starts without a callback and the remove screen still opens. Offline, a
                        // toast is shown and the method returns.
                        if (!(Boolean) ModelUtils.inpaintModel(this.context).blockingGet()) {
                            boolean connected = StringUtils.isNetworkAvailable(this.context);
                            Context context = this.context;
                            if (!connected) {
                                CommonUtils.showCenterToast(0, context.getString(R.string.network_error));
                                return;
                            }
                            DownloadManager2.getInstance(context).download(false, new RemoveModeItem(), null, 2, false, false);
                        }
                        break;
                    case 27:
                    case 28:
                        setItemEditable(false);
                        break;
                    // Other types, such as 0, 3, 6 or 7, only log here and still reach
                    // openBottomFunction, which maps them.
                    default:
                        Logger2.debug(this.logTag, "No event msgType");
                        break;
                }
            }
        } else {
            // Types 1, 2 and 5 turn item picking off before their fragment opens.
            setItemEditable(false);
        }
        openBottomFunction(imageBottomFunctionData);
    }

    @Override
    public final void onLoadingChanged(boolean z) {
        // The loading change is handled through the handler queue as StateRunnable kind 5 instead
        // of inline, and onRelease can drop it.
        this.handler.post(new StateRunnable(this, z, 5));
    }

    @Override
    public final void onProgressUpdate(long j, long j2, BaseItemElement baseItemElement) {
        // Progress is shown only for items AiModelChecker reports on, and only while the current
        // loading fragment is still loading. Other updates are dropped.
        if (AiModelChecker.isProgressReportItem(baseItemElement)) {
            ImageEditActivity imageEditActivity = (ImageEditActivity) this.view;
            LoadingFragment fragment = imageEditActivity.currentFragment;
            if (fragment != null && fragment.isStillLoading()) {
                imageEditActivity.currentFragment.updateProgress(j, baseItemElement);
            }
        }
    }

    @Override
    public final void restoreInstanceState(Intent intent, Bundle bundle, Bundle bundle2) {
        // A restore after the process lost the store has no container: the activity goes home.
        if (this.serviceState.primary == null) {
            return;
        }
        // Registers for graphics callbacks such as onRenderResult and onLoadingChanged before any
        // loading starts.
        GraphicsContextManager.getInstance(this.context).addListener(this);
        ServiceState serviceState = this.serviceState;
        ContainerItem containerItem = (ContainerItem) serviceState.primary;
        // Scene containers fetch the matting model in the background with no callback, so
        // modelDownloading stays false for this download.
        if (containerItem.isSceneMode() && !isDownloading() && !isDownloading()) {
            DownloadManager2.getInstance(this.context).download(false, new MattingModeItem(), null, 2, false, false);
        }
        // A non-null saved bundle marks this as a recreation; onPathSelected and startSaveTask
        // both receive the flag.
        this.hasSavedState = bundle2 != null;
        BaseView view = this.view;
        ImageEditActivity imageEditActivity = (ImageEditActivity) view;
        boolean z;
        // z is true only for a collage opened fresh, with no saved bundle: its container buttons
        // are hidden and the gallery opens below.
        if (containerItem.hasCollageMode() && bundle2 == null) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            imageEditActivity.setContainerBtnVisible(false);
        }
        ((RecommendState) imageEditActivity.viewModel.getValue()).observeReady(imageEditActivity, new StateRunnable(imageEditActivity, z, 4));
        // Paths come from the container's item names, or else from the launching intent's
        // Key.Edit.File.Paths extra.
        ArrayList paths = ((ContainerItem) serviceState.primary).getItemNames();
        String tag = this.logTag;
        Logger2.debug(tag, "restore file paths:" + paths);
        if (paths.size() <= 0) {
            paths = intent.getStringArrayListExtra("Key.Edit.File.Paths");
            Logger2.debug(tag, "from checkPaths=" + paths);
        }
        if (containerItem.hasCollageMode()) {
            imageEditActivity.setLoading(false);
            // A fresh collage starts on its own gallery, the page its apply lays out from and its
            // back returns to (exitEditor).
            if (z) {
                imageEditActivity.openGallery(false);
            }
        } else {
            // A non-collage edit without paths has nothing to load, so it leaves for the main
            // gallery. It returns before registering with the history.
            if (paths == null || paths.isEmpty()) {
                ((ImageBaseEditActivity) view).saveAndOpenMainGallery(true);
                return;
            }
            imageEditActivity.setLoading(true);
        }
        // Registers this presenter with the "default" history before the save task starts with the
        // paths and saved-state flag.
        BackForwardManager.getOrCreateInstance(this.context, "default").register(this);
        imageEditActivity.startSaveTask(paths, this.hasSavedState, containerItem);
    }

    /**
     * State changes of downloadable items are ignored here; failures and progress arrive through
     * onItemFailed and onProgressUpdate.
     */
    @Override
    public final void onItemStateChanged(int i, BaseItemElement baseItemElement, String str) {
    }

    @Override
    public final void destroy() {
        // Teardown order: base class, billing client, active load, model check, queued task,
        // executor work, and then release. Last, the shared MultiRoleHolder's third slot is set to
        // null.
        super.destroy();
        BillingManager.instance.destroyClient(this);
        cancelLoading();
        if (this.modelCheckObserver != null) {
            this.modelCheckObserver.dispose();
        }
        this.pendingTask = null;
        this.executorTask.clear();
        onRelease();
        MultiRoleHolder.getInstance(this.context).third = null;
    }

    @Override
    public final void subscribeEvents() {
        // Checks for the portrait matting model on the io scheduler and delivers the result on the
        // main thread. PresenterCallback kind 0 handles success and kind 5 the error.
        Single task = ModelUtils.portraitMattingModel(this.context).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        PresenterCallback onSuccess = new PresenterCallback(this, 0);
        PresenterCallback onError = new PresenterCallback(this, 5);
        this.modelCheckObserver = new ConsumerSingleObserver(onSuccess, onError);
        task.subscribe(this.modelCheckObserver);
    }

    @Override
    public final void handleBack() {
        // With nothing to undo, back leaves for the main activity.
        boolean empty = (BackForwardManager.getOrCreateInstance(this.context, "default").undoStack).isEmpty();
        BaseView view = this.view;
        if (empty) {
            ((ImageEditActivity) view).openMainActivity(0, true);
            return;
        }
        ImageEditActivity imageEditActivity = (ImageEditActivity) view;
        imageEditActivity.setLoading(false);
        // Otherwise it clears loading, then syncs the layout, undo/redo buttons and the
        // container's render size with the touch view.
        imageEditActivity.refreshEditorLayout();
        imageEditActivity.updateUndoRedoState();
        ServiceState serviceState = this.serviceState;
        ((ContainerItem) serviceState.primary)
                .onRenderSizeChange(((ActivityEditBinding) imageEditActivity.binding).layoutControl.touchControlView.getContainerSize(),
                ((ActivityEditBinding) imageEditActivity.binding).layoutControl.touchControlView.getPreviewRect());
        // A non-null preview transform is animated back to identity (no shift, scale 1), with the
        // surface refresh left to that path. Without one, the surface is refreshed at once.
        Transform2D transform = ((ContainerItem) serviceState.primary).getPreviewTransform();
        if (transform != null) {
            MediaMetadataUtils.startTransformAnimator((ContainerItem) ((AiImagePresenter) imageEditActivity.presenter).serviceState.primary, transform,
                    new Transform2D(0.0f, 0.0f, 1.0f), imageEditActivity);
            return;
        }
        imageEditActivity.refreshRenderSurface();
    }

    @Override
    public final void onCaptureFailed(int i) {
        // A failed capture adds no history entry; it only clears the pending command, hides
        // loading and refreshes undo/redo.
        this.captureType = i;
        this.captureItem = null;
        ImageEditActivity imageEditActivity = (ImageEditActivity) this.view;
        imageEditActivity.setLoading(false);
        imageEditActivity.updateUndoRedoState();
    }

    @Override
    public final void onRenderResult(boolean z) {
        // The render result is handled later through the handler as PurchaseRunnable kind 1, which
        // onRelease can cancel.
        this.handler.post(new PurchaseRunnable(this, z, 1));
    }

    @Override
    public final void onItemFailed(Throwable th, String str, int i, BaseItemElement baseItemElement) {
        ImageEditActivity imageEditActivity = (ImageEditActivity) this.view;
        imageEditActivity.setLoading(false);
        if (baseItemElement instanceof MattingModeItem) {
            // Clearing the flag after a matting failure lets checkAndDownloadModel start a new
            // download.
            this.modelDownloading = false;
        }
        if (AiModelChecker.isProgressReportItem(baseItemElement)) {
            // For items AiModelChecker reports progress on, the activity is told the
            // bottom-function download did not succeed.
            imageEditActivity.downloadBottomFunction(false);
        }
    }

    @Override
    public final String getLogTag() {
        return this.logTag;
    }

    @Override
    public void onRelease() {
        // Returns at once when finished is already set, so destroy after an earlier release does
        // not repeat the cleanup.
        if (this.finished) {
            return;
        }
        Handler handler = this.handler;
        if (handler != null) {
            // Drops every queued runnable and message, so StateRunnable and PurchaseRunnable posts
            // cannot reach a released presenter.
            handler.removeCallbacksAndMessages(null);
        }
        BackForwardManager.getOrCreateInstance(this.context, "default").removeListener(this);
        // Clears the EventBusHelper sticky and pending event collections so queued events are not
        // delivered after release.
        EventBusHelper.stickyEvents.clear();
        EventBusHelper.pendingEvents.clear();
        super.onRelease();
    }

    /**
     * Opens the tools that onBottomFunctionClick routes away from openBottomFunction: types 30,
     * 33, 46, 48 and 50.
     */
    public abstract void openFunction(ImageBottomFunctionData imageBottomFunctionData);

    public BaseEditFunctionPresenter(ImageBaseEditActivity imageBaseEditActivity) {
        super(imageBaseEditActivity);
    }
}
