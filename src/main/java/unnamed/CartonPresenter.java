/*
 * Drives a screen that turns one photo into AI-generated cartoon styles. It builds the style list
 * from downloaded group JSON and gates each style by Pro status, a reward ad or an in-app purchase
 * before uploading the photo (with face data for photoshoot styles) through the PhotoEditComponent
 * controller. Each result, its watermark state and its size are written into the editing grid
 * item's ToolsProperty, and the preview container is resized to match. Face detection, face
 * selection and a zoom onto the chosen face feed into that start path. The list, the selection,
 * the face choice and the cached image sizes are written to a Bundle and read back after the
 * screen is recreated.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.os.Bundle;
import android.text.TextUtils;

import com.bramerel.baseutils.utils.ImageUtils;
import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.itembean.base.BaseItemElement;
import com.bravonex.pridavio.data.itembean.tools.CartonCategory;
import com.bravonex.pridavio.data.itembean.tools.CartonGroup;
import com.bravonex.pridavio.data.itembean.tools.CartonItem;
import com.bravonex.pridavio.data.itembean.tools.ResultBean;
import com.bravonex.pridavio.databinding.FragmentToolsCartonBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import org.json.JSONArray;
import io.reactivex.android.schedulers.AndroidSchedulers;
import org.greenrobot.eventbus.EventBus;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import com.bravonex.pridavio.ui.activity.tools.ToolsEditActivity;
import io.reactivex.schedulers.Schedulers;
import kotlin.collections.CollectionsKt;

/**
 * Receives item callbacks for the remote JSON download, editor state callbacks and render-mode
 * changes from the screen. All of them act on the shared fields below.
 */
public final class CartonPresenter extends AbstractEditPresenter
        implements ItemOperationCallback,
        EditStateListener,
        EventListener {

    /**
     * Only one animator drives graphicItem at a time: animateToTransform cancels the previous one
     * before it assigns a new one.
     */
    public ValueAnimator transformAnimator;
    /**
     * Set only by updateFaceFraming, and only when firstFace is true and no transform was saved
     * yet, so it keeps the pre-zoom transform across later face changes.
     */
    public Transform2D savedTransform;

    /**
     * Created lazily by updateFaceFraming with (context, 17) and reused for every later face
     * framing.
     */
    public ResourceManager cropCalculator;
    /**
     * Returned by getViewModel, and read by refreshWatermark to check whether the watermark was
     * removed through a reward.
     */
    public final CartonViewModel hostFactory;

    /**
     * The input photo. It is the upload path, the sizeMap key in export mode and the render
     * fallback when a result is empty or flagged.
     */
    public String sourcePath;
    /**
     * reloadFunction zeroes all five slots when a task is cancelled.
     */
    public final long[] durations = new long[5];
    /**
     * Saved and restored under "mHasFirebaseShowWatermark"; onResultSaved clears it after each
     * save.
     */
    public boolean showWatermark = false;

    /** 卡通风格列表 */
    public ArrayList cartonList = null;

    /** 当前选中的卡通项 */
    public CartonItem currentItem;

    /** 待处理项（等待广告/订阅触发） */
    public CartonItem pendingItem;

    /** 待执行操作（激励广告完成或已订阅后执行） */
    public Runnable pendingAction;

    /** 广告是否已放行 */
    public boolean rewardUnlocked = false;
    /** How a finished result task starts for a non-Pro user (TaskRunnable 7). */
    public final CartonTaskOptions taskOptions = new CartonTaskOptions();

    /** 当前网格项的工具属性 */
    public ToolsProperty toolsProperty;

    /** 缓存的卡通结果 */
    public CartonResultState cachedItemState;

    /**
     * Passed into CacheKey2.Companion.create for every built item to derive its mUnlockId; saved
     * with the Bundle as "mItemUnlockIdCacher".
     */
    public ArrayList itemUnlockIds = new ArrayList();
    /**
     * Maps an image path to its pixel size. setMaskEnabled and applyResult read it, and saveState
     * flattens it into three parallel arrays.
     */
    public HashMap sizeMap = new HashMap();

    /** 分类列表 */
    public final ArrayList categories = new ArrayList<>();
    /**
     * Holds the face detection and size loading subscriptions, so destroy cancels any that are
     * still running.
     */
    public final DisposableContainer disposables = new DisposableContainer(0);

    /**
     * Assigned only in restoreInstanceState, so startFunction, saveState, reloadFunction and
     * destroy need that call to have happened first.
     */
    public PhotoEditComponent aigcManager;

    /**
     * Sent with photoshoot uploads. startFunction swaps a null value for an empty array before
     * sending.
     */
    public JSONArray faceDetectionJson = new JSONArray();
    /**
     * selectItem reads this to choose between detecting faces first and starting the face-based
     * item at once.
     */
    public boolean faceDetectionReady = false;
    /** Set once the preview zoomed to the only face found, so that happens once per screen. */
    public boolean faceZoomed;
    /**
     * Face selection state: data is the list of detected faces, flag the chosen index, writable
     * the confirmed flag, and offset and size gate updateFaceFraming.
     */
    public final NalBuffer faceState;
    /**
     * faceIndex and faceConfirmed hold values read from the Bundle until restoreFaceSelection
     * copies them into faceState.
     */
    public int faceIndex = -1;
    public boolean faceConfirmed = false;
    /**
     * Set by restoreInstanceState; restoreFaceSelection acts only while it is true.
     */
    public boolean faceRestorePending = false;
    /**
     * Item parked while faces are being detected; resumePendingItem picks it up again.
     */
    public CartonItem pendingFaceItem;
    /**
     * Set when a start happens before any reward is granted. onRewardAdsCompleted then runs
     * pendingAction instead of starting pendingItem again.
     */
    public boolean awaitingReward = false;

    /** The face picker drawn over the photo while a face is to be chosen (CartonFragmentBase.applyPreviewRect). */
    public FacePickHandler facePickHandler;

    /**
     * Keeps the face picker on the preview: a new preview rect (the editor's bounds listeners,
     * ListenerRegistry2) moves the boxes and the photo is drawn again.
     */
    public final BoundsListener faceChangeListener = (size, rect) -> {
        // With no picker on screen, new bounds are ignored and nothing is redrawn.
        if (this.facePickHandler != null) {
            this.facePickHandler.previewRect = rect;
            ((ToolsBaseFragment) this.view).refreshSurface();
        }
    };

    public CartonPresenter(CartonFragment view, CartonViewModel hostFactory) {
        super(view);
        // faceState starts with no faces, index 0 and writable true, so a fresh screen counts as
        // confirmed until detection or a restore changes it.
        NalBuffer state = new NalBuffer(3);
        state.data = Collections.EMPTY_LIST;
        state.flag = 0;
        state.writable = true;
        this.faceState = state;
        this.hostFactory = hostFactory;
    }

    /** 恢复重建前保存的人脸选择状态 */
    public void restoreFaceSelection() {
        if (!faceRestorePending) {
            return;
        }
        // Clearing the flag first makes every later call a no-op until the next restore sets it
        // again.
        faceRestorePending = false;
        int targetIndex = faceIndex;
        boolean targetConfirmed = faceConfirmed;

        boolean restored = false;
        // The saved index is applied only if it fits the current face list. For example, index 2
        // with only two faces leaves faceState unchanged and logs restored=false.
        if (targetIndex >= 0) {
            NalBuffer s = faceState;
            List faces = (List) s.data;
            if (targetIndex < faces.size()) {
                s.flag = targetIndex;
                s.writable = targetConfirmed;
                restored = true;
            }
        }
        Logger2.log(
                3,
                "CartonPresenter",
                "restoreFaceSelection: index=" + faceIndex
                        + ", confirmed=" + faceConfirmed
                        + ", restored=" + restored);
    }

    @Override
    public int getSourceType() {
        return 0;
    }

    @Override
    public boolean isMattingSupported() {
        return false;
    }

    /** 检查并应用缓存的卡通结果 */
    public boolean restoreCachedResult(CartonItem currentState) {
        // The cache applies only to the same CartonItem instance (reference comparison) and only
        // while that item has no result path yet. It is consumed on use, so it applies at most
        // once.
        if (cachedItemState != null && currentState != null) {
            CartonResultState cache = cachedItemState;
            if (cache.item != currentState) {
                return false;
            }
            if (currentState.hasResultPath()) {
                return false;
            }
            // All five result fields are copied together, so the item shows the cached result,
            // watermark and load state as one set.
            currentState.mResult = cache.result;
            currentState.mWatermarkResult = cache.watermarkResult;
            currentState.mWatermarkPosition = cache.watermarkPosition;
            currentState.mViolation = cache.violation;
            currentState.mLoadState = cache.loadState;
            cachedItemState = null;
            return true;
        }
        return false;
    }

    /** 构建时长分档标签（5/10/15/20/30/45/60/LT 秒） */
    public static String getDurationLabel(long millis) {
        // Integer division truncates to whole seconds, so 5999 ms gives 5 and the label "5", 30500
        // ms gives 30 and "30", and 61000 ms gives "LT".
        long seconds = millis / 1000;
        if (seconds <= 5) {
            return "5";
        } else if (seconds <= 10) {
            return "10";
        } else if (seconds <= 15) {
            return "15";
        } else if (seconds <= 20) {
            return "20";
        } else if (seconds <= 30) {
            return "30";
        } else if (seconds <= 45) {
            return "45";
        } else if (seconds <= 60) {
            return "60";
        } else {
            return "LT";
        }
    }

    /** 构建短时长分档标签（2/4/6/LT 秒） */
    public static String getShortDurationLabel(long millis) {
        // Same truncation with shorter bands: 4500 ms gives 4 and "4", 6999 ms gives "6", and 7000
        // ms gives "LT".
        long seconds = millis / 1000;
        if (seconds <= 2) {
            return "2";
        } else if (seconds <= 4) {
            return "4";
        } else if (seconds <= 6) {
            return "6";
        } else {
            return "LT";
        }
    }

    /**
     * Starts generation for an item: it marks the item selected, shows progress, shows the
     * original first, then uploads the image with a composition built from the item's settings.
     * cartonList and aigcManager must already exist.
     */
    public void startFunction(CartonItem item, String imagePath, boolean needWait) {
        Logger2.log(3, "CartonPresenter", "startFunction: ");
        // 按 mFunction 找到 mCartonList 中的同一对象，保证后续 indexOf 能找到
        CartonItem matched = null;
        // The list's own instance replaces the passed item when their mFunction values match, so
        // the indexOf below and later reference comparisons hit the object the adapter holds.
        for (Object candidate : this.cartonList) {
            if (Objects.equals(((CartonItem) candidate).mFunction, item.mFunction)) {
                matched = (CartonItem) candidate;
                break;
            }
        }
        if (matched != null) {
            item = matched;
        }

        int index = this.cartonList.indexOf(item);
        // The load state is reset before the start, even when the item is not in the list.
        item.mLoadState = 0;
        if (index < 0) {
            // A missing item is only reported; the flow goes on and the view receives index -1.
            Analytics.recordException(
                    new IllegalStateException(
                            "index<0,mCurrentItem="
                                    + item
                                    + "\nmCartonList="
                                    + Arrays.toString(this.cartonList.toArray())),
                    null,
                    "");
        }
        // A start clears any parked item, so a later reward completion cannot start it a second
        // time.
        this.pendingItem = null;
        this.currentItem = item;

        ((CartonFragmentBase) this.view).selectItem(index);
        ((CartonFragment) this.view).showProgressDialog(true, needWait);
        // 列表首项为原图时先应用原图结果
        CartonItem original = (CartonItem) CollectionsKt.getOrNull(this.cartonList, 0);
        // While the new result is generated, the preview shows the original entry at position 0,
        // if that entry is the original.
        if (original != null && original.isOriginal) {
            this.applyResult(original);
        }

        boolean photoshoot = item.isPhotoshoot();
        PhotoEditComponent manager = aigcManager;
        JSONArray faceJson = faceDetectionJson;
        // A negative selected face index is clamped to 0, so the first face is sent when none was
        // chosen.
        int faceDetectIndex = Math.max(faceState.flag, 0);
        // Non-release builds with the "server_environment_carton" preference target the function
        // name plus "-test". reloadFunction applies the same rule, so completeTask names the same
        // task.
        boolean allow = (!ObjectsUtil.isRelease && Preferences.getBoolean("server_environment_carton"));
        String id = item.mFunction;
        boolean fixedSize = item.mFixedSize;
        String job = allow ? ModelPathUtils.concat(id, "-test") : id;
        // Fixed-size items upload with expandMode 2 and all other items with 3.
        int mode = fixedSize ? 2 : 3;
        FaceDetectionResult composition = new FaceDetectionResult();
        composition.extraParam = "";
        composition.extraWeight = 0.0f;
        composition.extraInfo = "";
        composition.function = job;
        composition.expandMode = mode;
        // Only photoshoot items carry face detections and an index. Other items send the
        // composition with those fields left unset.
        if (photoshoot) {
            if (faceJson == null) {
                faceJson = new JSONArray();
            } else if (faceJson.length() != 0 && !TextUtils.isEmpty(imagePath)) {
                // 将人脸坐标映射到输出尺寸
                ImageSize originalSize = ImageUtils.getImageSize(this.context, imagePath);
                ImageSize scaledSize = PhotoEditComponent.clampToMaxSide(originalSize);
                if (scaledSize != null) {
                    int ow = originalSize.width, oh = originalSize.height;
                    int tw = scaledSize.width, th = scaledSize.height;
                    Logger2.log(
                            3,
                            "AigcOpterator",
                            "scaleFaceDetections: "
                                    + ow
                                    + "x"
                                    + oh
                                    + " -> "
                                    + tw
                                    + "x"
                                    + th);
                    // For example, if a 4000x3000 photo is clamped to 2000x1500, every box
                    // coordinate is mapped from the first size to the second.
                    faceJson = MultiLineLayout.scaleFaceDetections(faceJson, ow, oh, tw, th);
                }
            }
            composition.faceDetections = faceJson;
            composition.faceIndex = faceDetectIndex;
        }
        manager.controller.uploadFile(composition, imagePath);
    }

    @Override
    public void saveState(Bundle outState) {
        super.saveState(outState);
        outState.putBoolean("mHasFirebaseShowWatermark", showWatermark);
        outState.putSerializable("mCurrentItem", currentItem);
        outState.putSerializable("mPendingItem", pendingItem);
        outState.putSerializable("mCartonList", this.cartonList);
        outState.putSerializable("mCategories", new ArrayList<>(this.categories));
        outState.putInt("faceIndex", faceState.flag);
        outState.putBoolean("faceConfirmed", faceState.writable);
        outState.putSerializable("mItemUnlockIdCacher", this.itemUnlockIds);
        outState.putBoolean("isTaskMaking", aigcManager.controller.isTaskRunning());
        // sizeMap 序列化到 Bundle
        String[] keys = new String[sizeMap.size()];
        int[] widths = new int[sizeMap.size()];
        int[] heights = new int[sizeMap.size()];

        int i = 0;
        for (Map.Entry entry : (Set<Map.Entry>) sizeMap.entrySet()) {
            keys[i] = (String) entry.getKey();
            widths[i] = ((ImageSize) entry.getValue()).width;
            heights[i] = ((ImageSize) entry.getValue()).height;
            i++;
        }

        outState.putStringArray("size_map_keys", keys);
        outState.putIntArray("size_map_widths", widths);
        outState.putIntArray("size_map_heights", heights);
    }

    /**
     * A null item or one with no function is ignored, which lets onRewardAdsCompleted pass a
     * pendingItem that may be null.
     */
    public void startItemFunction(CartonItem item) {
        if (item == null || TextUtils.isEmpty(item.mFunction)) {
            return;
        }
        startFunction(item, this.sourcePath, false);
    }

    /** 根据 autoJumpGroupId 自动选中并高亮对应风格 */
    public void scrollToPendingItem() {
        // Jumps once to the style named by the start intent. Callers run it again after the list
        // refreshes.
        if (TextUtils.isEmpty(this.autoJumpGroupId)) {
            return;
        }
        ArrayList list = this.cartonList;
        if (list == null) {
            return;
        }
        // 当前已选中非原图项时放弃自动跳转
        if (this.currentItem != null && !this.currentItem.isOriginal) {
            this.autoJumpGroupId = "";
            return;
        }
        int pos = 0;
        String id = this.autoJumpGroupId;
        // pos stays 0 when nothing matches, and 0 is treated as no match. The id is kept, so a
        // later list refresh can still find the style.
        for (int i = 0; i < list.size(); i++) {
            CartonItem item = (CartonItem) list.get(i);
            if (TextUtils.equals(item.mItemId, id)) {
                pos = i;
                break;
            }
        }
        if (pos <= 0) {
            return;
        }
        // The id is cleared before the view checks, so a found style is never jumped to twice even
        // when the binding is gone.
        this.autoJumpGroupId = "";
        CartonItem target = (CartonItem) this.cartonList.get(pos);
        CartonFragmentBase view = (CartonFragmentBase) this.view;
        if (view.binding == null) {
            return;
        }
        if (target == null) {
            return;
        }
        view.scrollToItem(target, pos);
        // The target and its position are handed to the view before submitPendingItem processes
        // them.
        view.pendingItem = target;
        view.pendingItemPosition = pos;
        view.submitPendingItem();
    }

    @Override
    public void onCheckRemoteVersion(boolean isOfficial) {
        // Only an official check fetches the style JSON. The remote version defaults to 1 when the
        // remote config cannot be read, and this presenter is passed as the download listener.
        if (isOfficial) {
            String url = ConfigProvider.getInstance().getLocalPath(5);
            String path = ConfigProvider.getRemoteUrl(5, ObjectsUtil.isRelease);
            DownloadManager2 downloadManager = DownloadManager2.getInstance(this.context);
            long version = 1L;
            try {
                version = RemoteVersionConfig.remoteConfig.getLong("RemoteAigcJsonVersion");
            } catch (Throwable e) {
            }
            downloadManager.downloadIfUpdated(path, url, "LocalAigcJsonVersionLong", version, this);
        }
    }

    @Override
    public void onLoadingChanged(boolean visible) {}

    @Override
    public void onProgressUpdate(long currentSize, long totalSize, BaseItemElement item) {}

    @Override
    public void onItemStateChanged(int state, BaseItemElement item, String path) {
        EventBus.getDefault().unregister(this);
        Logger2.error("EditFragmentPresenter", "loadCloudJsonData onLoadError。filePath = " + path);
    }

    @Override
    public void onFileSaved(File savedFile, String url, int state, BaseItemElement item) {
        EventBus.getDefault().unregister(this);
        try {
            String jsonStr = IoUtils.readText(savedFile);
            ConfigProvider.getInstance();
            // buildItemList also rebuilds this.categories from the parsed groups.
            List<CartonGroup> groups = ConfigProvider.parseList(CartonGroup.class, jsonStr);
            ArrayList newList = buildItemList(this.context, groups);
            if (newList.size() > 0) {
                // Old and new items are paired by mFunction. The new item copies the old one's
                // state through apply, and currentItem moves to the new instance when it matched.
                boolean needReselect = true;
                for (int i = 0; i < this.cartonList.size(); i++) {
                    for (int j = 0; j < newList.size(); j++) {
                        CartonItem oldItem = (CartonItem) this.cartonList.get(i);
                        CartonItem newItem = (CartonItem) newList.get(j);
                        if (TextUtils.equals(oldItem.mFunction, newItem.mFunction)) {
                            newItem.apply(oldItem);
                            if (this.currentItem != null && this.currentItem.equals(oldItem)) {
                                this.currentItem = newItem;
                                needReselect = false;
                            }
                        }
                    }
                }
                // If the current style is missing from the new list, it is marked deleted instead
                // of being dropped.
                if (needReselect && this.currentItem != null) {
                    this.currentItem.isDelete = true;
                }
                // Keep the original item at position 0
                newList.add(0, (CartonItem) this.cartonList.get(0));
                this.cartonList = new ArrayList(newList);
                CartonFragmentBase view = (CartonFragmentBase) this.view;
                view.setCartonList(0, this.cartonList);
                // The jump may now find a style that was missing before the refresh.
                this.scrollToPendingItem();
            }
        } catch (Exception exception) {
        }
    }

    @Override
    public void destroy() {
        // Subscriptions are disposed and controller tasks cancelled before the status listener is
        // detached, so no late result reaches this presenter.
        disposables.clear();
        aigcManager.controller.cancelTasks();
        aigcManager.controller.statusListener = null;
        EventBus.getDefault().unregister(this);
        super.destroy();
        GraphicsContextManager.getInstance(context).removeListener(this);
        ListenerRegistry2.getInstance().removeListener(faceChangeListener);
    }

    /** 平滑过渡到目标 Transform2D */
    public void animateToTransform(Transform2D target) {
        // A change below 0.005 in each of translation x, translation y and scale is skipped. For
        // example, a current scale of 1.000 and a target of 1.003 at the same offset does not
        // animate.
        if (this.graphicItem == null || target == null) {
            return;
        }
        if (Math.abs(target.tx - this.graphicItem.mTranslateX) < 0.005f
                && Math.abs(target.ty - this.graphicItem.mTranslateY) < 0.005f
                && Math.abs(target.scale - this.graphicItem.mScale) < 0.005f) {
            return;
        }
        BaseItem item = (BaseItem) this.graphicItem;
        Transform2D fromTransform = new Transform2D(item.mTranslateX, item.mTranslateY, item.mScale);
        ((ToolsBaseFragment) this.view).toolsActivity.setAnimating(true);
        // A running animation is cancelled so two animators never write graphicItem at once.
        if (transformAnimator != null) {
            transformAnimator.cancel();
        }
        transformAnimator =
                MediaMetadataUtils.createProgressAnimator(
                        this.graphicItem,
                        fromTransform,
                        target,
                        new CartonCallback(this, 2),
                        null);
    }

    /** 人脸模式切换处理 */
    @Override
    public void onRenderResult(boolean inFaceMode) {
        // Leaving face mode only tells the activity to exit it.
        if (!inFaceMode) {
            ((CartonFragmentBase) this.view).toolsActivity.exitFaceMode(true);
            return;
        }
        if (isLocked()) {
            return;
        }
        // graphicItem is re-read from serviceState.primary, so the editing grid item is looked up
        // on the current container.
        ContainerItem containerItem = this.graphicItem =
                                (ContainerItem) serviceState.primary;
        GridImageItem gridItem = containerItem.getEditingGridItem();
        // Once the editing grid item exists, its params are adopted, the watermark state is read
        // back and any start that waited for the params runs.
        if (gridItem != null) {
            this.toolsProperty = gridItem.drawParams;
            this.syncWatermarkFromItems();
            this.runPendingAction();
            return;
        }
        // 编辑中的网格项尚未就绪，300ms 后再处理
        Single hold = Single.timer(300L, TimeUnit.MILLISECONDS);
        hold.observeOn(AndroidSchedulers.mainThread()).subscribe(new MultiTypeHolder2(10, this));
    }

    @Override
    public void setMaskEnabled(boolean flag) {
        ViewRef baseToolsView = this.view;
        if (this.graphicItem == null || this.graphicItem.isEmpty()) {
            return;
        }
        // The current item is re-bound to the style whose id matches the editing params, if one is
        // found.
        CartonItem current = findCurrentItem();
        if (current != null) {
            this.currentItem = current;
        }
        ContainerItem containerItem = this.graphicItem;
        containerItem.mExportMode = flag;
        // Every grid item's textureDirty is set to the mode flag, so each one's texture is marked
        // when the mode changes.
        for (int i = 0; i < containerItem.mItems.size(); i++) {
            GridImageItem gridImageItem = (GridImageItem) containerItem.mItems.get(i);
            gridImageItem.textureDirty = flag;
        }
        ImageSize imageSize;
        // Export mode sizes the container to the source image, and normal mode sizes it to the
        // current item's rendered result. An unknown size only redraws the surface.
        if (flag) {
            imageSize = (ImageSize) this.sizeMap.get(this.sourcePath);
        } else {
            // Normal mode needs a non-null currentItem; its rendered result path is the size key.
            imageSize = (ImageSize) this.sizeMap.get(this.currentItem.getRenderedFileResult());
        }
        if (imageSize != null) {
            applyImageSize(imageSize);
        } else {
            ((ToolsBaseFragment) baseToolsView).refreshSurface();
        }
        // Only a paid style (unlock type 2) with a result, shown to a non-Pro user, changes the
        // watermark: hidden in export mode, shown in normal mode.
        if (this.currentItem != null
                && this.currentItem.mUnlockType == 2
                && this.currentItem.hasResultPath()
                && !BillingHelper.getInstance(this.context).isPro()) {
            if (flag) {
                ((CartonFragmentBase) baseToolsView).setWatermarkVisible(false);
            } else {
                ((CartonFragmentBase) baseToolsView).setWatermarkVisible(true);
            }
        }
    }

    /**
     * The map is replaced only when all three arrays exist and have equal lengths. Otherwise the
     * current map is kept.
     */
    public void restoreSizeMap(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            String[] keys = savedInstanceState.getStringArray("size_map_keys");
            int[] widths = savedInstanceState.getIntArray("size_map_widths");
            int[] heights = savedInstanceState.getIntArray("size_map_heights");

            if (keys != null && widths != null && heights != null
                    && keys.length == widths.length && keys.length == heights.length) {
                HashMap map = new HashMap<>();
                for (int i = 0; i < keys.length; i++) {
                    ImageSize size = new ImageSize(widths[i], heights[i]);
                    map.put(keys[i], size);
                }
                sizeMap = map;
            }
        }
    }

    @Override
    public void restoreInstanceState(Intent intent, Bundle firstState, Bundle savedState) {
        super.restoreInstanceState(intent, firstState, savedState);
        // The auto-jump id is read from the intent only on a fresh start, never after recreation.
        if (intent != null && savedState == null) {
            String jumpGroupId = intent.getStringExtra("Key.Image.Auto.Jump.GroupId");
            this.autoJumpGroupId = jumpGroupId == null ? "" : jumpGroupId;
        }
        Bundle bundle = savedState;
        // Registered here on every call; destroy removes it.
        GraphicsContextManager.getInstance(context).addListener(this);
        if (bundle != null) {
            showWatermark = bundle.getBoolean("mHasFirebaseShowWatermark");
            this.currentItem = (CartonItem) bundle.getSerializable("mCurrentItem");
            this.pendingItem = (CartonItem) bundle.getSerializable("mPendingItem");

            this.itemUnlockIds = (ArrayList) bundle.getSerializable("mItemUnlockIdCacher");
            this.cartonList = (ArrayList) bundle.getSerializable("mCartonList");
            ArrayList serCats = (ArrayList) bundle.getSerializable("mCategories");
            if (serCats != null) {
                ArrayList categories = this.categories;
                categories.clear();
                categories.addAll(serCats);
            }
            // 恢复面部选择状态，由 restoreFaceSelection 应用
            int idx = bundle.getInt("faceIndex", -1);
            boolean conf = bundle.getBoolean("faceConfirmed", false);
            this.faceIndex = idx;
            this.faceConfirmed = conf;
            this.faceRestorePending = true;

            // 确保 mCurrentItem 在 mCartonList 中的引用是同一个对象
            int idx2 = this.cartonList == null ? -1 : this.cartonList.indexOf(this.currentItem);
            if (idx2 >= 0) {
                this.cartonList.remove(idx2);
                this.cartonList.add(idx2, this.currentItem);
            }

            boolean isTaskMaking = bundle.getBoolean("isTaskMaking");
            int selectedPos = bundle.getInt("selectedPosition");

            // A task running at save time marks the current item with -4. Otherwise the selected
            // item, when it is past index 0, is the current one and has no saved result, goes back
            // to -2.
            if (isTaskMaking) {
                this.currentItem.mLoadState = -4;
            } else {
                boolean needsCheck = (selectedPos > 0);
                if (needsCheck) {
                    boolean isSelected = ((CartonItem) this.cartonList.get(selectedPos)).equals(this.currentItem);
                    // 只有当当前风格无保存结果时，才重置加载状态
                    if (isSelected && !this.currentItem.hasResultPath()) {
                        this.currentItem.mLoadState = -2;
                    }
                }
            }
        }
        // aigcManager is created here, bound to the host's lifecycle, and gets the status listener
        // that routes task updates back to this presenter.
        PhotoEditComponent manager =
                (aigcManager = new PhotoEditComponent(((BaseFragment) this.view).host.getLifecycle()));
        ActionDispatcher adapter = new ActionDispatcher(10, this);
        manager.controller.statusListener = adapter;
    }

    /** 保存结果后上报是否带水印并通知界面 */
    public void onResultSaved(ResultBean resultBean) {
        // Whether a watermark was shown is logged by comparing the saved path with the
        // no-watermark path: different paths log true.
        showWatermark = false;
        if (!Objects.equals(resultBean.getPath(), resultBean.getNoWatermarkPath())) {
            Analytics.logEvent("saveAIGCShowWatermark_true");
        } else {
            Analytics.logEvent("saveAIGCShowWatermark_false");
        }
        CartonFragmentBase activity = (CartonFragmentBase) this.view;
        // The view receives one-element lists with the saved path and item id.
        List<String> paths = Collections.singletonList(resultBean.getPath());
        List<String> itemIds = Collections.singletonList(resultBean.getItemId());
        activity.onSaveCompleted(paths, itemIds);
    }

    /** 按结果尺寸更新容器并刷新 */
    public void applyImageSize(ImageSize outputSize) {
        // The container takes the result's size first, and then the editor layout and the surface
        // are refreshed in that order.
        this.graphicItem.updateContainerSize(outputSize.width, outputSize.height);
        ToolsBaseFragment baseToolsFragment = (ToolsBaseFragment) this.view;
        ToolsEditActivity drawActivity = baseToolsFragment.toolsActivity;
        drawActivity.refreshEditorLayout();
        ToolsBaseFragment baseToolsFragment2 = (ToolsBaseFragment) this.view;
        baseToolsFragment2.refreshSurface();
    }

    /** 按解锁类型处理广告/内购后开始生成 */
    public void unlockAndStart(CartonItem item) {
        // Items with no function are ignored before any unlock UI appears.
        if (TextUtils.isEmpty(item.mFunction)) {
            return;
        }
        boolean isPro = BillingHelper.getInstance(this.context).isPro();
        // A non-Pro user whose reward for this item was already granted starts at once, without
        // waiting, and any purchase dialog is closed.
        if (!isPro
                && item.hasGrantedReward) { // 已获得激励奖励
            this.rewardUnlocked = true;
            this.awaitingReward = false;
            ((CartonFragmentBase) this.view).dismissIapDialog();
            startFunction(item, sourcePath, false);
            return;
        }
        this.rewardUnlocked = false;
        int unlockType = item.mUnlockType;
        // For non-Pro users, type 2 opens the Pro screen and type 1 opens the ad or purchase
        // dialog. Either way the item is parked in pendingItem until a reward or purchase arrives.
        if (!isPro && (unlockType == 2 || unlockType == 1)) {
            this.awaitingReward = false;
            this.pendingItem = item;
            CartonFragmentBase fragment = (CartonFragmentBase) this.view;
            if (item.mUnlockType == 2) {
                fragment.dismissIapDialog();
                fragment.showProFragment(item, "AIGC_" + item.mItemId);
            } else {
                CartonIapFragment iapFragment = fragment.getIapDialog();
                fragment.bindIapDialog(iapFragment);
                item.waitForAd = true;
                // A dialog already on screen is rebound to this item, and its item is switched
                // first when it shows a different one. Otherwise the dialog is shown in
                // iap_container.
                if (iapFragment.isAdded()) {
                    if (item == iapFragment.item) {
                        iapFragment.bindItem(item);
                    } else {
                        iapFragment.item = item;
                        iapFragment.bindItem(item);
                    }
                } else {
                    iapFragment.showInFragment(
                            item, fragment.getChildFragmentManager(), lornenor.pictureeditor.photoeditor.R.id.iap_container);
                }
            }
        } else {
            // Pro users and any other unlock type start with the wait flag and unlock the item.
            // awaitingReward makes a later reward completion run pendingAction.
            CartonFragmentBase fragment = (CartonFragmentBase) this.view;
            fragment.dismissIapDialog();
            this.awaitingReward = true;
            startFunction(item, this.sourcePath, true);
            fragment.unlockItem(item, item.mUnlockId);
        }
    }

    /**
     * Runs the parked action once, and only when a reward was granted or the user is Pro and the
     * editing params exist. Without params the action stays parked for onRenderResult or
     * applyToolsProperty.
     */
    public void runPendingAction() {
        if (!this.rewardUnlocked && !BillingHelper.getInstance(this.context).isPro()) {
            return;
        }
        Runnable action = this.pendingAction;
        if (action != null && this.toolsProperty != null) {
            action.run();
            this.pendingAction = null;
        }
    }

    /**
     * Copies the matching style's result path and watermark position into the editing params, then
     * redraws. The surface is redrawn even when no style matches.
     */
    public void syncWatermarkFromItems() {
        if (this.toolsProperty == null) {
            return;
        }
        ArrayList items = this.cartonList;
        if (items == null) {
            return;
        }
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            CartonItem item = (CartonItem) iterator.next();
            if (!Objects.equals(this.toolsProperty.itemId, item.mItemId)) {
                continue;
            }
            this.toolsProperty.resultPath = item.getRenderedFileResult();
            // A required watermark clears the position in the params, and the stored position is
            // used only when none is required.
            if (this.toolsProperty.watermarkRequired) {
                this.toolsProperty.watermarkPosition = null;
            } else {
                this.toolsProperty.watermarkPosition = item.mWatermarkPosition;
            }
            break;
        }
        ToolsBaseFragment baseToolsFragment = (ToolsBaseFragment) this.view;
        baseToolsFragment.refreshSurface();
    }

    /**
     * Continues a face-based selection after detection. The item stays parked while no face is
     * detected and the selection is not confirmed.
     */
    public void resumePendingItem() {
        if (this.pendingFaceItem == null) {
            return;
        }
        ViewRef baseToolsView = this.view;
        ((PresenterView2) baseToolsView).setItemVisible(4, false);
        NalBuffer s = this.faceState;
        if (!s.isDetected() && !s.writable) {
            return;
        }
        NalBuffer s2 = this.faceState;
        CartonItem pending = this.pendingFaceItem;
        this.pendingFaceItem = null;
        // With an empty face list the parked item is dropped without starting.
        if (((List) s2.data).isEmpty()) {
            return;
        }
        this.unlockAndStart(pending);
    }

    /** 异步检测图片中的人脸，结果传给 AIGC */
    public void detectFacesAsync(String imagePath) {
        // An empty path is ignored. Otherwise detection runs on an io thread, and its result or
        // error is delivered on the main thread to the CartonCallback variants 0 and 1.
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        MultiTaskCallable analyzerAdapter = new MultiTaskCallable(0, this, imagePath);
        Single result = Single.fromCallable(analyzerAdapter)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        CartonCallback successCallback = new CartonCallback(this, 0);
        CartonCallback errorCallback = new CartonCallback(this, 1);
        ConsumerSingleObserver observer = new ConsumerSingleObserver(successCallback, errorCallback);
        result.subscribe(observer);
        // The observer goes into disposables, so destroy stops a detection that is still running.
        disposables.add(observer);
    }

    /**
     * Zooms the preview onto the chosen face. It needs graphicItem, a container size and a face
     * region with positive offset and size.
     */
    public void updateFaceFraming(Rect imageRect, Rect contentRect, boolean firstFace) {
        if (this.graphicItem == null) {
            return;
        }
        ToolsBaseFragment baseToolsFragment = (ToolsBaseFragment) this.view;
        ImageSize outputSize =
                baseToolsFragment.touchControlView.getContainerSize();
        if (outputSize == null) {
            return;
        }
        if (faceState.offset <= 0 || faceState.size <= 0) {
            return;
        }
        if (cropCalculator == null) {
            cropCalculator = new ResourceManager(this.context, 17);
        }
        // 计算以人脸为中心的目标变换
        Transform2D centered =
                cropCalculator.computeCenteredTransform(
                        contentRect,
                        outputSize,
                        imageRect,
                        faceState.offset,
                        faceState.size,
                        Math.min(5.0F, 1.25F));
        // 按容器尺寸校正目标变换
        Transform2D targetTransform =
                cropCalculator.adjustTransform(
                        outputSize.width, outputSize.height, imageRect, centered);
        // 与当前变换相同时不做动画
        if (Math.abs(targetTransform.tx - this.graphicItem.mTranslateX) < 0.005f
                && Math.abs(targetTransform.ty - this.graphicItem.mTranslateY) < 0.005f
                && Math.abs(targetTransform.scale - this.graphicItem.mScale) < 0.005f) {
            return;
        }
        // 首次框选前保存原始变换
        if (firstFace && savedTransform == null) {
            BaseItem item = (BaseItem) this.graphicItem;
            savedTransform =
                    new Transform2D(item.mTranslateX, item.mTranslateY, item.mScale);
        }
        this.animateToTransform(targetTransform);
    }

    /**
     * Linear search by the editing params' itemId; returns null when the params, the list or a
     * match is missing.
     */
    public CartonItem findCurrentItem() {
        if (this.toolsProperty == null) {
            return null;
        }
        if (this.cartonList == null) {
            return null;
        }
        String targetId = this.toolsProperty.itemId;
        Iterator it = this.cartonList.iterator();
        while (it.hasNext()) {
            CartonItem candidate = (CartonItem) it.next();
            if (Objects.equals(candidate.mItemId, targetId)) {
                return candidate;
            }
        }
        return null;
    }

    /** 将分组数据展开为卡通项列表并整理分类 */
    public ArrayList buildItemList(
            ContextWrapper context, List<CartonGroup> data) {
        // Two passes over the groups. The first collects categories keyed by groupIDs, where the
        // first occurrence wins and order is kept. The second flattens every group's items and
        // sets each item's tab position from its category.
        ArrayList result = new ArrayList<>();
        ArrayList categories = this.categories;
        categories.clear();
        LinkedHashMap categoryMap = new LinkedHashMap();
        if (data != null) {
            for (CartonGroup group : data) {
                if (group == null || group.category == null) {
                    continue;
                }
                for (CartonCategory category : group.category) {
                    if (category == null || TextUtils.isEmpty(category.groupIDs)) {
                        continue;
                    }
                    // A duplicate groupIDs keeps the first category. For example, categories "a",
                    // "b", "a" give the tabs [a, b].
                    if (!categoryMap.containsKey(category.groupIDs)) {
                        categoryMap.put(category.groupIDs, category);
                    }
                }
            }
        }
        categories.addAll(categoryMap.values());
        HashMap categoryGroupIndexByRef = new HashMap<>();
        for (int i = 0; i < categories.size(); i++) {
            categoryGroupIndexByRef.put(((CartonCategory) categories.get(i)).groupIDs, i);
        }
        Iterator groupIt = data == null ? Collections.emptyIterator() : data.iterator();
        while (groupIt.hasNext()) {
            CartonGroup group = (CartonGroup) groupIt.next();
            if (group == null) {
                continue;
            }
            // Unlike the first pass, this pass skips only null groups, so group.mItems must be
            // non-null.
            Iterator itemIt = group.mItems.iterator();
            while (itemIt.hasNext()) {
                CartonItem item = (CartonItem) itemIt.next();
                String localCategoryGroupId = item.mCategoryGroupId;
                Integer groupIndex =
                        localCategoryGroupId == null
                                ? null
                                : (Integer) categoryGroupIndexByRef.get(localCategoryGroupId);
                // The tab is the category's index, or 0 when the item has no category id or an
                // unknown one. With tabs [a, b], an item in "b" gets tab 1.
                item.mTabPosition = groupIndex == null ? 0 : (int) groupIndex;
                String itemId = item.mItemId;
                String function = item.mFunction;
                ArrayList localItemUnlockIds = this.itemUnlockIds;
                CacheKey2 tools =
                        CacheKey2.Companion.create(
                                itemId, function, localItemUnlockIds);
                // The group's local type is copied to the item and then used to resolve the icon
                // and animation paths.
                int localType = item.mLocalType = group.mLocalType;
                item.mUnlockId = tools.uniqueKey;
                item.mIconPath = item.getIconPath(localType);
                item.mAnimationPath =
                        item.getSourcePath(
                                context, item.mAnimationPath, item.mLocalType);
                // The reward flag is looked up with the item's unlock type, the constant 7 and its
                // unlock key.
                boolean hasReward =
                        BillingHelper.getInstance(context)
                                .isUnlocked(
                                        item.mUnlockType,
                                        7,
                                        item.mUnlockId);
                item.hasGrantedReward = hasReward;
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Shows an item's result through the editing params and resizes the container to whatever
     * image ends up rendered. It needs toolsProperty, and it re-reads graphicItem from
     * serviceState.primary.
     */
    public void applyResult(final CartonItem item) {
        if (this.toolsProperty == null) {
            Logger2.error(
                    "CartonPresenter",
                    "onChangeResult: mToolsProperty==null",
                    new IllegalStateException("mToolsProperty==null"));
            return;
        }
        this.graphicItem = (ContainerItem) serviceState.primary;
        GridImageItem gridItem = this.graphicItem.getEditingGridItem();
        // If the editing grid item uses other params, that mismatch is reported, and the grid
        // item's params are adopted and synced.
        if (gridItem != null && gridItem.drawParams != this.toolsProperty) {
            Analytics.recordException(new IllegalStateException("mToolsProperty!=editingGridItem.mToolsProperty"), null, "");
            Logger2.error("CartonPresenter", "onChangeResult: mToolsProperty!=editingGridItem.mToolsProperty");
            this.toolsProperty = gridItem.drawParams;
            syncWatermarkFromItems();
        }
        ToolsProperty toolsProperty = this.toolsProperty;
        // Only a paid style (unlock type 2) for a non-Pro user requires a watermark.
        toolsProperty.watermarkRequired =
                (item.mUnlockType == 2
                        && !BillingHelper.getInstance(this.context).isPro());
        String resultPath = item.getRenderedFileResult();
        if (resultPath == null) {
            resultPath = "";
        }
        String serverResultPath = item.mResult;
        boolean serverViolation = false;
        // Any UserComment EXIF attribute on the server result marks it as a violation. Read errors
        // are logged and count as no violation.
        if (!TextUtils.isEmpty(serverResultPath)) {
            try {
                ExifInterface exif = new ExifInterface(serverResultPath);
                String ucVal = exif.getAttribute("UserComment");
                if (ucVal != null) {
                    serverViolation = true;
                }
            } catch (Throwable e) {
                Logger2.error("AiResultFeedbackHelper", "isServerViolation error", e);
            }
        }
        CartonFragmentBase activity = (CartonFragmentBase) this.view;
        // The top layer and the watermark follow the raw result path, so a flagged result still
        // shows the layer.
        boolean showLayer = !TextUtils.isEmpty(resultPath);
        ViewUtils.setVisible(
                activity.binding.topView, showLayer);
        ((CartonFragmentBase) this.view).setWatermarkVisible(
                this.toolsProperty.watermarkRequired && !TextUtils.isEmpty(resultPath));
        // A flagged result shows no result path and no watermark position, and the preview falls
        // back to the source photo.
        this.toolsProperty.resultPath = serverViolation ? "" : resultPath;
        if (serverViolation || this.toolsProperty.watermarkRequired) {
            this.toolsProperty.watermarkPosition = null;
        } else {
            this.toolsProperty.watermarkPosition = item.mWatermarkPosition;
        }
        toolsProperty =
                this.toolsProperty;
        toolsProperty.itemId = item.mItemId;
        // An empty or flagged result renders the source photo. The size of the chosen path comes
        // from sizeMap, or is loaded asynchronously and then applied.
        String renderPath = serverViolation ? this.sourcePath : resultPath;
        if (TextUtils.isEmpty(renderPath)) {
            renderPath = this.sourcePath;
        }
        ImageSize renderedSize = (ImageSize) this.sizeMap.get(renderPath);
        if (renderedSize == null) {
            loadRenderedResult(renderPath, outputSize ->
                    applyImageSize(outputSize));
        } else {
            applyImageSize(renderedSize);
        }
    }

    /**
     * Measures an image off the main thread. sizeRef starts with the source photo's cached size,
     * and ImageSizeTask variant 2 computes the size while variant 8 passes it to the callback on
     * the main thread.
     */
    public void loadRenderedResult(
            String imagePath,
            Consumer<ImageSize> callback) {
        AtomicReference sizeRef =
                new AtomicReference<>(
                        (ImageSize) this.sizeMap.get(this.sourcePath));
        ImageSizeTask analyzerAdapter =
                new ImageSizeTask(2, this,
                        sizeRef, imagePath);
        Single.fromCallable(analyzerAdapter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> disposables.add((Disposable) d))
                .subscribe(new ImageSizeTask(8, this, sizeRef, imagePath, callback));
    }

    /**
     * Any selection drops a parked item. The original style and an already loaded result are shown
     * directly without unlock checks.
     */
    public void selectItem(CartonItem item, int uiPosition) {
        this.pendingItem = null;

        if (item.isOriginal) {
            CartonFragmentBase activity = (CartonFragmentBase) this.view;
            activity.dismissIapDialog();
            this.currentItem = item;
            applyResult(item);
            activity.selectItem(uiPosition);
            return;
        }

        String resultPath = item.getRenderedFileResult();
        // Load state 1 with a non-empty result path counts as loaded, so it is only displayed.
        if (item.mLoadState == 1 &&
                !TextUtils.isEmpty(resultPath)) {
            CartonFragmentBase activity = (CartonFragmentBase) this.view;
            activity.dismissIapDialog();
            this.currentItem = item;
            applyResult(item);
            activity.selectItem(uiPosition);
            return;
        }
        if (item.mDetectFace) {
            // Once detection has run and found no faces, a face-based style is refused with a
            // toast.
            if (faceDetectionReady) {
                NalBuffer s = faceState;
                List stateList = (List) s.data;
                if (stateList.isEmpty()) {
                    CommonUtils.showToast(0,
                            context.getString(lornenor.pictureeditor.photoeditor.R.string.no_face));
                    return;
                }
            }
            // Before detection, the item is parked, face picking is shown and detection starts.
            // resumePendingItem continues later.
            if (!faceDetectionReady) {
                // 先进入面部框选模式，再触发人脸检测
                pendingFaceItem = item;
                ((PresenterView2) view).setItemVisible(4, true);
                detectFacesAsync(sourcePath);
                return;
            }
        }
        this.unlockAndStart(item);
    }

    /**
     * Every style loses its watermark position and result, and then the editing params are
     * re-synced and redrawn.
     */
    public void clearWatermarks() {
        ArrayList items = this.cartonList;
        if (items == null) {
            return;
        }
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            CartonItem item = (CartonItem) iterator.next();
            item.mWatermarkPosition = null;
            item.mWatermarkResult = "";
        }
        this.syncWatermarkFromItems();
    }

    /**
     * The reward is recorded on the current and pending items when their unlock id matches.
     */
    public void onRewardAdsCompleted(String unlockId) {
        Logger2.log(3, "CartonPresenter", "onRewardAdsCompleted: ");
        this.rewardUnlocked = true;
        if (this.currentItem != null && TextUtils.equals(unlockId, this.currentItem.mUnlockId)) {
            this.currentItem.hasGrantedReward = true;
        }
        if (this.pendingItem != null && TextUtils.equals(unlockId, this.pendingItem.mUnlockId)) {
            this.pendingItem.hasGrantedReward = true;
        }
        // After a start that was already running, the parked action runs. Otherwise the parked
        // item starts, and a null item is ignored. The wait flag is cleared either way.
        if (this.awaitingReward) {
            this.runPendingAction();
        } else {
            this.startItemFunction(this.pendingItem);
        }
        this.awaitingReward = false;
    }

    /** 取消当前任务，重置加载状态并恢复缓存的结果 */
    public void reloadFunction(String descriptor) {
        // Cancelling drops every parked item, action and reward grant before the task is
        // completed.
        this.pendingItem = null;
        this.rewardUnlocked = false;
        this.pendingAction = null;
        PhotoEditComponent manager = this.aigcManager;
        String service =
                (!ObjectsUtil.isRelease && Preferences.getBoolean("server_environment_carton"))
                        ? ModelPathUtils.concat(descriptor, "-test")
                        : descriptor;
        manager.controller.completeTask(service);
        this.currentItem.mLoadState = -2;
        // The position is taken before currentItem may be re-bound below, and -1 goes straight to
        // notifyItemChanged when the item is not listed.
        int pos = this.cartonList.indexOf(this.currentItem);
        // A cached result, if one belongs to this item, is put back onto it.
        boolean isCache = restoreCachedResult(this.currentItem);
        CartonFragmentBase basicView = (CartonFragmentBase) this.view;
        basicView.cartonAdapter.notifyItemChanged(pos);
        ((CartonFragment) this.view).showProgressDialog(false, false);
        Arrays.fill(this.durations, 0L);
        CartonItem mCurrentItem = findCurrentItem();
        if (mCurrentItem != null) {
            this.currentItem = mCurrentItem;
        }
        // The cached result is shown again only if it was restored and the item was found in the
        // list.
        if (isCache && pos >= 0) {
            this.applyResult(this.currentItem);
            basicView.selectItem(pos);
        }
    }

    @Override
    public void onItemFailed(
            Throwable throwable,
            String url,
            int state,
            BaseItemElement item) {
        // Like onItemStateChanged, a failed download only unregisters and logs the URL.
        EventBus.getDefault().unregister(this);
        Logger2.error("EditFragmentPresenter", "loadCloudJsonData onLoadError。filePath = " + url);
    }

    /** The carton screen's view model (state kept across recreation). */
    public CartonViewModel getViewModel() {
        return hostFactory;
    }

    /** The carton items of the screen (null until loaded). */
    @SuppressWarnings("unchecked")
    public ArrayList<CartonItem> getItems() {
        // Unchecked cast of the raw list; it holds only CartonItem entries.
        return (ArrayList<CartonItem>) cartonList;
    }

    /**
     * Shows the current result again after the watermark removal was granted by a rewarded ad:
     * the watermark is no longer required for it.
     */
    public void refreshWatermark() {
        // Needs both the params and a current item. applyResult recomputes watermarkRequired, so
        // the reward override has to come after it.
        if (this.toolsProperty == null || this.currentItem == null) {
            return;
        }
        applyResult(this.currentItem);
        if (hostFactory != null && hostFactory.getRewardedRemoveWatermark()) {
            this.toolsProperty.watermarkRequired = false;
            ((CartonFragmentBase) this.view).setWatermarkVisible(false);
            syncWatermarkFromItems();
        }
    }

    /** Style to select once the list is loaded (Key.Image.Auto.Jump.GroupId of the start intent). */
    public String autoJumpGroupId = "";

    /** Set when a purchase started from an item goes on to process that item. */
    public boolean autoProcess;

    /** Pro mask of the surface (locked result); null while no result is locked. */
    public UnlockState unlockState;

    /** When the pending reward ad was requested and shown (ms), -1 while none. */
    public final long[] adLoadTimes = {-1L, -1L};

    /**
     * The user became Pro: no result needs a watermark any more, every item shows unlocked and
     * the current result is shown again.
     */
    public void refreshUnlockState() {
        // The watermark fields on items are cleared first, then the params flag, so the resync
        // inside clearWatermarks runs before the visibility update.
        clearWatermarks();
        if (this.toolsProperty != null) {
            this.toolsProperty.watermarkRequired = false;
        }
        CartonFragmentBase fragment = (CartonFragmentBase) this.view;
        fragment.setWatermarkVisible(false);
        // The adapter may not exist yet; a full refresh redraws every lock badge.
        if (fragment.cartonAdapter != null) {
            fragment.cartonAdapter.notifyDataSetChanged();
        }
    }

    /** Hands the item list to the screen again (lock badges after a purchase). */
    public void reloadData() {
        // A list that has not loaded yet is skipped.
        if (this.cartonList != null) {
            ((CartonFragmentBase) this.view).setCartonList(0, this.cartonList);
        }
    }

    /** The reward ad for unlockId was refused: the parked item and its action are dropped. */
    public void onAdRefused(String unlockId) {
        // Only the item that matches the refused ad is dropped. The reward grant and both ad
        // timestamps are reset in every case.
        if (this.pendingItem != null && TextUtils.equals(this.pendingItem.mUnlockId, unlockId)) {
            this.pendingItem = null;
            this.pendingAction = null;
        }
        this.rewardUnlocked = false;
        Arrays.fill(this.adLoadTimes, -1L);
    }

    /**
     * The editing item's params (toolsProperty) are in place: its watermark state is read back and
     * a start that waited for them runs (as onRenderResult does).
     */
    public void applyToolsProperty() {
        // The watermark sync runs before the parked action, matching onRenderResult.
        this.syncWatermarkFromItems();
        this.runPendingAction();
    }

    /** Draws the photo again with the current params. */
    public void refreshPreview() {
        ((ToolsBaseFragment) this.view).refreshSurface();
    }
}
