/*
 * Routes many unrelated callbacks, stream reads and helper jobs through one class. The int field
 * kind picks the behaviour, and target holds the object that each method casts to the type it
 * needs and then acts on. Constructors set both fields: one builds a download API from network
 * settings, and the others store a given object or an empty list. Most methods only forward to
 * target, such as adapter range notifications, future completion, listener calls and InputStream
 * reads. A few branch on kind, mainly kind 16 for the enhance presenter against the remove
 * presenter. Helper methods check bitmap thumbnails for transparency or a near-uniform dark frame,
 * write JSON, and remove a collage item.
 */
package unnamed;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.auth.integrity.IntegrityManager;
import java.io.EOFException;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.bramerel.baseutils.utils.ImageUtils;
import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.event.CollegePipCutoutChangeEvent;
import com.bravonex.pridavio.data.event.GridItemCountChangelistener;
import com.bravonex.pridavio.data.event.QueryPurchaseEvent;
import com.bravonex.pridavio.data.event.SelectedItemChangedEvent;
import com.bravonex.pridavio.data.itembean.BodyAdjustRvGroup;
import com.bravonex.pridavio.data.itembean.generic.ColorRvItem;
import com.bravonex.pridavio.databinding.ActivityEditBinding;
import com.bravonex.pridavio.databinding.FragmentBodyAdjustBinding;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;
import com.bravonex.pridavio.widget.crop.CropImageView;
import com.bravonex.pridavio.widget.editcontrol.EditTopView;
import com.bravonex.pridavio.widget.seekbar.CustomSeekBar;

import lornenor.pictureeditor.photoeditor.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Lazy;
import javax.inject.Provider;
import androidx.recyclerview.widget.ListUpdateCallback;
import com.bumptech.glide.load.data.DataRewinder;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.google.firebase.FirebaseApp;

/**
 * A method called on an instance whose target is not the type that method casts to throws
 * ClassCastException, so each instance must only receive the calls that match its target.
 */
public final class TaskDispatcher2 implements Provider, InitializationCallback, StoreListener, TabChangeListener, ResponseCallback,
        DataRewinder, ListUpdateCallback, ViewHolderBinder, OnColorChangedListener, BinaryReader, SeekBarChangeListener,
        ContralListener, FontListListener, TrackingListener, PlaybackListener {
    /**
     * Branch selector read by several methods: 16 picks the enhance paths, 10 and 11 pick the
     * cutout color paths, 14 the top-bar seek bar, 17 the package-name provider and 29 the store
     * toString. Constructors set it once.
     */
    public final int kind;
    /**
     * Not final. hasTransparentPixels and isBlackScreen replace it with a thumbnail bitmap, so
     * those helpers need an instance that serves no other role.
     */
    public Object target;

    /**
     * Registers backends in a LinkedHashMap, so insertion order is kept: CDN first, then Firebase.
     * Construction only completes when the lazy storage config and its value both exist; otherwise
     * each branch ends in throw null and no object is produced.
     */
    public TaskDispatcher2(CommonNetworkConfig config) {
        kind = 13;

        Map map = new LinkedHashMap();
        ArrayList list = new ArrayList();

        String host = config.downloadHost;
        List domains = config.downloadDomainList;
        // getClass() on host and on domains throws NullPointerException when either is null, so
        // both settings are required.
        host.getClass();
        domains.getClass();

        CdnSource cdnSource = new CdnSource(host);

        DownloadTask cdnBaseTask = new DownloadTask(cdnSource);

        // The CDN entry wraps the host-based task together with the list of download domains.
        DownloadTask cdnTask = new DownloadTask(cdnBaseTask, domains);
        map.put(StorageBackend.CDN, cdnTask);

        String bucket = config.firebaseBucket;
        long timeoutMs = config.firebaseTimeoutMs;
        Lazy configLazy = IoUtils.lazyStorage;

        if (configLazy != null) {

            LibConfig value = (LibConfig) configLazy.getValue();

            if (value != null) {

                // The bucket gets the same null check. It is checked only here, because the
                // Firebase backend is the only one that uses it.
                bucket.getClass();

                Repository repository = new Repository("gs://" + bucket, value);

                DownloadTask firebaseTask = new DownloadTask(repository);
                // The configured timeout travels with the Firebase task through its state field.
                DelayLambda delayLambda = new DelayLambda(repository, timeoutMs, null, 0);
                firebaseTask.state = delayLambda;

                map.put(StorageBackend.Firebase, firebaseTask);

                ArrayList priorityList = config.downloadPriorityList;
                // The working list is cleared and refilled from the configured priority list, so
                // its order is exactly the configured order.
                list.clear();
                list.addAll(priorityList);
                // An empty priority list is rejected before the registration check.
                if (list.isEmpty()) {
                    MultiFunctionAdapter.throwIllegalArgumentMessage("Priority list cannot be empty");
                    throw null;
                }
                // Every priority entry must have a backend in the map. For example, [Firebase,
                // CDN] passes because both were registered above, while a backend that was never
                // put in the map stops construction.
                if (!list.isEmpty()) {
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        StorageBackend mode = (StorageBackend) iterator.next();
                        if (!map.containsKey(mode)) {
                            MultiFunctionAdapter.throwIllegalArgumentMessage("All priority modes must be registered in map");
                            throw null;
                        }
                    }
                }

                // primary and secondary are cast back to Map and List to build the API stored in
                // target.
                DispatchHolder dispatchHolder = new DispatchHolder(2, map, list);

                target = new DownloadApi((Map) dispatchHolder.primary, (List) dispatchHolder.secondary);

            } else {
                MultiFunctionAdapter.throwIllegalState("LibAConfig not initialized");
                throw null;
            }

        } else {
            MultiFunctionAdapter.throwIllegalState("LibAConfig not initialized");
            throw null;
        }
    }

    public TaskDispatcher2(final TextView textView) {
        kind = 15;
        // AppCompat internals, not reachable from outside it; nothing in the app creates this kind.
    }

    /**
     * Kind 3 leaves target null; any other kind gets a fresh empty CopyOnWriteArrayList.
     */
    public TaskDispatcher2(int num) {
        kind = num;
        switch (num) {
            case 3:
                return;
            default:
                target = new CopyOnWriteArrayList<>();
                return;
        }
    }

    /**
     * Generic form: the caller chooses the kind and supplies the matching target object.
     */
    public TaskDispatcher2(int num, Object obj) {
        kind = num;
        target = obj;
    }

    /**
     * Scales so the shorter side becomes 30 pixels while the aspect ratio is kept. For example,
     * 1200x800 gives a factor of 30/800 = 0.0375, which rounds to 45x30.
     */
    public static Bitmap scaleToThumbnail(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        final int n = 30;
        final float min = (float) n / Math.min(width, height);

        return ImageUtils.scaleBitmap(Math.round(width * min), Math.round(height * min), source);
    }

    /**
     * Ignores the new position and restores the background-style presenter's saved state.
     */
    @Override
    public void onIndexChanged(int position) {
        ((ImageBgStylePresenter) ((CollageBgColorFragment) this.target).presenter).restoreState();
    }

    /**
     * Stamps the start time that onTaskSuccess later reads to log the processing duration. Kind 16
     * stores it in timings[0] instead and logs an enhance-start event.
     */
    @Override
    public void onTaskStart(String taskName) {
        if (this.kind != 16) {
            ((ImageRemovePresenter) this.target).lastUpdateTime = System.currentTimeMillis();
        } else {
            ((EnhancePresenter) this.target).timings[0] = System.currentTimeMillis();
            Analytics.logEvent("UseEnhance_Start");
        }
    }

    /**
     * The selected tab is stored before the containers are updated. Only tabs 0, 1 and 2 log a
     * click event, with the labels Ratio, Layout and Border; any other tab logs nothing.
     */
    @Override
    public void onTabSelected(int tab) {
        CollageLayoutFragment fragment = (CollageLayoutFragment) this.target;
        fragment.selectedTab = tab;
        fragment.updateContainerVisibility(tab);
        if (tab == 0) {
            Analytics.logEvent(fragment.localeContext, "CollageClick", "Ratio");
        } else if (tab == 1) {
            Analytics.logEvent(fragment.localeContext, "CollageClick", "Layout");
        } else if (tab == 2) {
            Analytics.logEvent(fragment.localeContext, "CollageClick", "Border");
        }
    }

    /**
     * Outside kind 16, only stage 1 matters and it moves the tip dialog to state 1. For kind 16,
     * stage 1 saves its value in timings[1] and stage 3 in timings[2]. onTaskFailed later reads
     * timings[1] to decide whether to log the failure type.
     */
    @Override
    public void onTaskStageTime(int state, long value, String message) {
        if (this.kind != 16) {
            if (state == 1) {
                ImageRemovePresenter presenter = (ImageRemovePresenter) this.target;
                ((RemoveFragment) presenter.view).getTipDialog().setState(1);
            }
        } else {
            EnhancePresenter presenter = (EnhancePresenter) this.target;
            if (state == 1) {
                presenter.timings[1] = value;
                // A negative stage-1 value moves the progress view to state 1. Because timings[1]
                // then stays negative, a later failure skips the failure-type log.
                if (value < 0L) {
                    ((EnhanceFragment) (EnhanceView) presenter.view).getProgressFragment().setState(1);
                }
            } else if (state == 3) {
                presenter.timings[2] = value;
            }
        }
    }

    /**
     * Clears the adapter selection with -1 first, then applies a color item of type 5, so no
     * swatch stays highlighted while the custom color is in use.
     */
    @Override
    public void onFinished2() {
        CollageBgColorFragment fragment = (CollageBgColorFragment) this.target;
        fragment.colorAdapter.setSelectedPosition(-1);
        fragment.selectColorItem(5, new ColorRvItem("#ff000000"));
    }

    /**
     * Kind 10 updates the cutout background and kind 11 the outline color. Any other kind writes a
     * background color into the shared background state.
     */
    @Override
    public void onColorChanged(int color) {
        if (this.kind != 10) {
            if (this.kind != 11) {
                CollageBgColorFragment fragment = (CollageBgColorFragment) this.target;
                ImageBgStylePresenter presenter = (ImageBgStylePresenter) fragment.presenter;
                SelfBackground background = presenter.state;
                // Both gradient stops get the same color, so the gradient renders as a solid fill;
                // for example, color c becomes {c, c}.
                int[] colors = {color, color};
                background.gradientType = 1;
                background.colors = colors;
                background.colorMode = 0;
                background.shape = -1;
                ((BaseEditFragment) presenter.view).requestRender();
                fragment.selectColorItem(5, new ColorRvItem("#ff000000"));
            } else {
                (((CutoutOutlineFragment) this.target).presenter).updateColor(color);
            }
        } else {
            CutoutBgFragment2 fragment = (CutoutBgFragment2) this.target;
            fragment.selectColorItem(11, new ColorRvItem("#ff000000"));
            fragment.presenter.setCutoutValue(color);
        }
    }

    /**
     * Pairs with onFailure: the future in target completes with either the response or the error,
     * depending on which callback arrives.
     */
    @Override
    public void onResponse(HttpCall call, TypedValue2 response) {
        ((CancellableFuture) target).complete(response);
    }

    /**
     * Returns null when the handler has no listener attached.
     */
    @Override
    public String getSelectedFont() {
        FontListListener callback = (FontListListener) ((BillingCallbackHandler) this.target).callback;
        if (callback != null) {
            return callback.getSelectedFont();
        }
        return null;
    }

    /**
     * Kind 14 forwards every change, including programmatic ones, to the top view's listener,
     * tagged with 1. Other kinds act only on user drags, which set the container's background
     * alpha and redraw.
     */
    @Override
    public void onProgressChanged(CustomSeekBar seekBar, int progress, boolean fromUser) {
        if (this.kind != 14) {
            if (fromUser) {
                FreeStyleFramePresenter presenter = ((CollageFreeStyleFrameFragment) this.target).presenter;
                ContainerItem containerItem = presenter.graphicsItem;
                if (containerItem != null) {
                    containerItem.changeBgAlpha(progress);
                }
                ((BaseEditFragment) (FrameView) presenter.view).requestRender();
            }
        } else {
            ClickAndProgressListener listener = ((EditTopView) this.target).clickAndProgressListener;
            if (listener != null) {
                listener.onAdjustValueChanged(progress, fromUser, 1);
            }
        }
    }

    /**
     * Java evaluates the left operand first, so the first byte read becomes the high byte. For
     * example, bytes 0x12 then 0x34 give 0x1234 = 4660.
     */
    @Override
    public int read2() throws IOException {
        return this.readShort() << 8 | this.readShort();
    }

    /**
     * An invalid source returns false without touching target. Otherwise the thumbnail already in
     * target is used while it is still valid, and a new one is built from source when it is not.
     */
    public boolean hasTransparentPixels(Bitmap source) {
        if (!ImageUtils.isBitmapValid(source)) {
            return false;
        } else {
            if (!ImageUtils.isBitmapValid((Bitmap) this.target)) {
                this.target = scaleToThumbnail(source);
            }

            Bitmap thumbnail = (Bitmap) this.target;
            long currentTime = System.currentTimeMillis();
            int w = thumbnail.getWidth();
            int h = thumbnail.getHeight();
            // All pixels are copied in one getPixels call, so the scan reads an array instead of
            // calling getPixel for each pixel.
            int[] pixels = new int[w * h];
            thumbnail.getPixels(pixels, 0, w, 0, 0, w, h);
            boolean transparent = false;

            // Breaking out of this block at the first pixel with alpha below 255 ends the scan
            // early and also skips the "false" log below.
            rows:
            {
                for (int y = 0; y < h; y++) {
                    for (int x = 0; x < w; x++) {
                        if (Color.alpha(pixels[y * w + x]) < 255) {
                            StringBuilder sb = new StringBuilder();
                            sb.append("checkAlpha true ")
                                    .append(System.currentTimeMillis() - currentTime);
                            Logger2.debug("CheckAlphaUtil", sb.toString());
                            transparent = true;
                            break rows;
                        }
                    }
                }

                StringBuilder sb2 = new StringBuilder();
                sb2.append("checkAlpha false ")
                        .append(System.currentTimeMillis() - currentTime);
                Logger2.debug("CheckAlphaUtil", sb2.toString());
            }

            // The thumbnail held in target is recycled before returning, whatever the result.
            ImageUtils.recycleBitmap((Bitmap) this.target);
            return transparent;
        }
    }

    /**
     * Does nothing, because no resources are held on rewind completion.
     */
    @Override
    public void cleanup() {
    }

    @Override
    public void onFailure(HttpCall call, Throwable error) {
        ((CancellableFuture) target).completeExceptionally(error);
    }

    /**
     * From the third attempt on (attempt 2 or higher) the method returns false without any
     * analysis. Earlier attempts shrink the bitmap with scaleToThumbnail and keep the thumbnail in
     * target.
     */
    public boolean isBlackScreen(int attempt, Bitmap bitmap) {
        boolean blackScreen = false;
        if (attempt >= 2) {
            Logger2.debug("BlackDetect", "Black detect completed, cannot continue " + attempt);
            return false;
        }
        long startTime = System.currentTimeMillis();
        final Bitmap resized = TaskDispatcher2.scaleToThumbnail(bitmap);
        this.target = resized;

        detect:
        {
            // An invalid thumbnail also counts as a black screen, because it falls through to set
            // the flag.
            if (ImageUtils.isBitmapValid(resized)) {
                int width = resized.getWidth();
                int height = resized.getHeight();
                Logger2.debug("BlackDetect", "rw : " + width + " rh " + height);
                // Every pixel must be within 2 of gray level 36 on each channel
                for (int x = 0; x < width; x++) {
                    for (int y = 0; y < height; y++) {
                        int pixel = resized.getPixel(x, y);
                        // Each channel must differ from 36 by less than 2, which allows only 35 to
                        // 37. For example, (36, 37, 35) passes, while (36, 38, 36) fails because
                        // |38 − 36| = 2, and one failing pixel ends detection with false.
                        if (Math.abs(Color.red(pixel) - 36) >= 2 || Math.abs(Color.green(pixel) - 36) >= 2
                                || Math.abs(Color.blue(pixel) - 36) >= 2) {
                            break detect;
                        }
                    }
                }
                Logger2.debug("BlackDetect", "bitmap is black screen");
            } else {
                Logger2.debug("BlackDetect", "resizeBitmap  isnot BitmapValid");
            }
            blackScreen = true;
        }

        StringBuilder sb = new StringBuilder();
        sb.append("Black detect finished, elapsedMs: ")
                .append(System.currentTimeMillis() - startTime);
        sb.append(", detect result: ").append(blackScreen);
        Logger2.debug("BlackDetect", sb.toString());

        return blackScreen;
    }

    /**
     * Serializer settings come from the JsonConfig in target. An IOException is ignored, and the
     * method then returns whatever the writer holds at that point, which may be partial or empty.
     */
    public String toJson(Object value) {
        StringWriter writer = new StringWriter();
        try {
            JsonConfig config = (JsonConfig) this.target;
            JsonSerializer serializer = new JsonSerializer(writer, config.typeAdapters, config.fieldNaming, config.prettyPrinting, config.serializeNulls);
            serializer.write(value);
            serializer.finish();
            serializer.writer.flush();
        } catch (IOException e) {
        }

        return writer.toString();
    }

    /**
     * The picker is always marked inactive. The lists are cleared only when at least one of them
     * exists.
     */
    public void clearItemLists() {
        GalleryTypeFragment fragment = (GalleryTypeFragment) this.target;
        ((ImageEditActivity) fragment.host).pickerActive = false;
        if (fragment.selectedImageInfos != null || fragment.selectedImagePaths != null) {
            fragment.presenter.clearSelection();
            // Image infos take precedence. The path list is cleared only when there are no infos,
            // and only that case flags the activity presenter's items as changed.
            if (fragment.selectedImageInfos != null) {
                fragment.selectedImageInfos.clear();
            } else if (fragment.selectedImagePaths != null) {
                fragment.selectedImagePaths.clear();
                ((AiImagePresenter) ((ImageEditActivity) fragment.host).presenter).itemsChanged = true;
            }

            fragment.notifyImageAdapterChanged();
            // The same precedence applies to the refresh. The path case also asks the fragment to
            // reload items when the list changes.
            if (fragment.selectedImageInfos != null) {
                fragment.refreshCollageSelection(fragment.selectedImageInfos, false, false);
            } else if (fragment.selectedImagePaths != null) {
                fragment.needReloadItemsOnChange = true;
                fragment.refreshCollageSelection(fragment.selectedImagePaths, false, false);
            }

        }
    }

    @Override
    public Object get() {
        // For kind 17, a null package name is reported through the precondition helper. null is
        // returned only if that helper returns normally.
        if (kind != 17) {
            FirebaseApp controller = (FirebaseApp) ((ConstantProvider) this.target).value;
            controller.getClass();
            // Firebase Sessions internals, not reachable from outside it; nothing in the app creates this kind.
            return null;
        } else {
            String packageName = ((Context) ((ContextSupplier) this.target).get()).getPackageName();
            if (packageName == null) {
                Preconditions3.fail("Cannot return null from a non-@Nullable @Provides method");
                packageName = null;
            }
            return packageName;
        }
    }

    /**
     * Resets the position to 0 so the same buffer can be read again from the start. Calling
     * through Buffer binds to Buffer.position(int), which also exists on runtimes where ByteBuffer
     * has no override of it.
     */
    @Override
    public Object rewindAndGet() {
        ByteBuffer byteBuffer = (ByteBuffer) target;
        ((Buffer) byteBuffer).position(0);
        return byteBuffer;
    }

    public void removeSelectedItem() {
        ImageEditActivity activity = (ImageEditActivity) this.target;
        int defaultIndex = ImageEditActivity.DEFAULT_INDEX;
        // The picture-in-picture path removes the active background item. The other path removes
        // the selected grid image.
        if (((AiImagePresenter) activity.presenter).isPipSelected()) {
            AiImagePresenter presenter = (AiImagePresenter) activity.presenter;
            ContainerItem container = (ContainerItem) presenter.serviceState.primary;
            EditableSticker bgItem = container.getActiveBgItem();
            // At least one background item must remain, so removal needs more than one.
            if (presenter.isPipSelected() && bgItem != null && container.mBgItems.size() > 1) {
                // shape holds an index into the items. When the removed index is the one shape
                // points to, scene mode moves shape to the new last index; for example, 4 items
                // gives 2, the last index of the 3 left. Otherwise shape resets to 0.
                if (container.mStyle.shape == container.getSelectedIndex()) {
                    if (container.isSceneMode() && container.mBgItems.size() >= 2) {
                        container.mStyle.shape = container.mBgItems.size() - 2;
                    } else {
                        container.mStyle.shape = 0;
                    }
                } else if (container.getSelectedIndex() < container.mStyle.shape) {
                    SelfBackground style = container.mStyle;
                    style.shape = style.shape - 1;
                }

                container.mStyle.timestamp = System.currentTimeMillis();
                container.resetSelectedBoundIndex();
                container.setSelectedIndex(-1);
                GraphicsContextManager contextManager = GraphicsContextManager.getInstance(presenter.context);
                contextManager.getClass();
                container.mBgItems.remove(bgItem);
                // The cleanup task runs only when no remaining item uses this name, so files still
                // shared by other items are kept.
                if (!container.getItemNames().contains(bgItem.name)) {
                    contextManager.executor.execute(new TaskRunner2(26, bgItem));
                }

                ((ImageEditActivity) presenter.view).requestRender();
                ((ActivityEditBinding) activity.binding).layoutControl.touchControlView.setSelectedBoundItem(null);
                EventBus.getDefault().post(new CollegePipCutoutChangeEvent());
                EventBus.getDefault().post(new SelectedItemChangedEvent(0, false, -1));
                EventBus.getDefault().post(new GridItemCountChangelistener());
                activity.dismissCollageMenu(false);
            }
        } else {
            AiImagePresenter presenter = (AiImagePresenter) activity.presenter;
            ContainerItem container = (ContainerItem) presenter.serviceState.primary;
            GridImageItem selectedItem = container.getSelectedItem();
            // Removal needs a selected item and at least two grid items, so the last image can
            // never be removed.
            if (presenter.hasSelectedItem() && selectedItem != null && container.mItems.size() > 1) {
                // shape is adjusted only in gradient mode 2, and here a removed target always
                // resets it to 0 instead of moving it to the end.
                if ((container.mStyle).gradientType == 2) {
                    if (container.mStyle.shape == container.getSelectedIndex()) {
                        container.mStyle.shape = 0;
                    } else if (container.getSelectedIndex() < container.mStyle.shape) {
                        SelfBackground style = container.mStyle;
                        style.shape = style.shape - 1;
                    }

                    container.mStyle.timestamp = System.currentTimeMillis();
                }

                container.resetSelectedBoundIndex();
                container.setSelectedIndex(-1);
                GraphicsContextManager contextManager = GraphicsContextManager.getInstance(presenter.context);
                contextManager.getClass();
                // A failed removal is only logged, and the layout is still rebuilt below.
                if (!container.mItems.removeItem(selectedItem)) {
                    Logger2.debug("ContainerItem", "remove item failed: mItemList not contain removedItem");
                }

                // itemNames is taken after removal, so the unused-path check and the counts below
                // already reflect the removed item.
                ArrayList itemNames = container.getItemNames();
                if (!itemNames.contains(selectedItem.imagePath)) {
                    contextManager.executor.execute(new DeferredTask(selectedItem, 2));
                }

                // While not previewing, a single remaining image gets a 0.9 border scale and two
                // or more get 1.0.
                if (!container.mIsPreviewing) {
                    if (itemNames.size() == 1) {
                        container.mBorderScale = 0.9F;
                    } else {
                        container.mBorderScale = 1.0F;
                    }
                }

                if (!container.mIsCapturing) {
                    container.mSpacing = 1.5F;
                }

                int itemCount = container.mItems.size();
                PointF[][] gridPoints = IconGridRegistry.getGridPointsForCount(itemCount);
                container.mText = "";
                container.mSelectionMode = 0;
                int containerWidth = container.mDealContainerWidth;
                int containerHeight = container.mDealContainerHeight;
                container.mTagString = IconGridRegistry.getGridNameForCount(itemNames.size());
                int selectionMode;
                // The layout is rebuilt for the new count: a single image uses selection mode 2
                // and any larger count uses mode 0.
                if (itemCount == 1) {
                    selectionMode = 2;
                } else {
                    selectionMode = 0;
                }

                container.mSelectionMode = selectionMode;
                container.applyLayoutPoints(gridPoints, containerWidth, containerHeight, false);
                container.mAlignMode = 0;
                ((ImageEditActivity) presenter.view).requestRender();
            }

            // Unlike the background path, these events and the menu dismissal run even when
            // nothing was removed.
            EventBus.getDefault().post(new SelectedItemChangedEvent(0, false, -1));
            EventBus.getDefault().post(new GridItemCountChangelistener());
            activity.dismissCollageMenu(true);
        }

    }

    @Override
    public void onTaskSuccess(int function, String taskStatus, String resultUrl, String cloudUrl) {
        if (this.kind != 16) {
            Logger2.log(3, "ImageRemovePresenter", "AI Remove cloud success: " + resultUrl);
            ImageRemovePresenter presenter = (ImageRemovePresenter) this.target;
            // The start time is read and cleared in one step, so each task's duration is logged at
            // most once and only if onTaskStart set it.
            long startTime = presenter.lastUpdateTime;
            presenter.lastUpdateTime = 0L;
            if (startTime > 0L) {
                Analytics.logDuration(presenter.context, "ProcessTime_Remove", System.currentTimeMillis() - startTime);
            }

            // A null or empty result URL skips loading and ends the removal at once.
            if (resultUrl != null && !resultUrl.isEmpty()) {
                MultiTaskCallable callable = new MultiTaskCallable(13, presenter, resultUrl);
                // The result is fetched and mapped on the presenter's scheduler and delivered on
                // the main thread. Adding the observer to compositeDisposable lets the presenter
                // dispose it together with its other subscriptions.
                Observable source = Observable.fromCallable(callable)
                        .map(new IndexedMapper(24, (Object) presenter, (Object) resultUrl))
                        .subscribeOn(presenter.scheduler)
                        .observeOn(AndroidSchedulers.mainThread());
                ImageRemoveHandler onSuccess = new ImageRemoveHandler(presenter, 7);
                ImageRemoveHandler onError = new ImageRemoveHandler(presenter, 8);
                MultiDispatcher onComplete = ImageLoadUtils.sLibraryLoader;
                LambdaObserver observer = new LambdaObserver(onSuccess, onError, onComplete, Functions.emptyConsumer());
                source.subscribe(observer);
                presenter.compositeDisposable.add(observer);
            } else {
                presenter.finishRemove();
            }

        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("onTaskSuccess: function=");
            sb.append(function);
            sb.append(",taskStatus=");
            sb.append(taskStatus);
            sb.append(",resultUrl=");
            sb.append(resultUrl);
            sb.append(",cloudUrl=");
            sb.append(cloudUrl);
            Logger2.log(3, "EnhancePresenter", sb.toString());
            ((EnhancePresenter) this.target).onEditTaskStart(resultUrl);
        }
    }

    @Override
    public void bindViewHolder(XBaseViewHolder holder) {
        ((CropFragment) target).cropImageView = (CropImageView) holder.getView(R.id.crop_view);
    }

    @Override
    public short readShort() throws IOException {
        // InputStream.read() returns 0 to 255 for data and -1 at the end. The end becomes
        // EOFException, so the returned short is never negative.
        int v = ((InputStream) target).read();
        if (v == -1) {
            throw new EOFException();
        }
        return (short) v;
    }

    /**
     * Loops because one read may return fewer bytes than asked for, and stops once byteCount bytes
     * arrive or the stream ends.
     */
    @Override
    public int readBytes(int byteCount, byte[] buffer) throws IOException {
        int totalBytesRead = 0;
        int bytesRead = 0;
        while (totalBytesRead < byteCount && (bytesRead = ((InputStream) target).read(buffer, totalBytesRead, byteCount - totalBytesRead)) != -1) {
            totalBytesRead += bytesRead;
        }
        // EOFException is thrown only when the stream was already at its end. A short read returns
        // its count; for example, asking for 10 with 4 bytes left returns 4, and the next call
        // throws. Asking for 0 returns 0, because the loop never runs.
        if (totalBytesRead == 0 && bytesRead == -1) {
            throw new EOFException();
        }
        return totalBytesRead;
    }

    /**
     * The ListUpdateCallback methods map each change one to one onto the matching range
     * notification of the adapter in target.
     */
    @Override
    public void onChanged(int positionStart, int itemCount, Object payload) {
        ((XBaseAdapter) target).notifyItemRangeChanged(positionStart, itemCount, payload);
    }

    /**
     * Forwards the initialization result to the callback held in target.
     */
    @Override
    public void onInitializeSuccess() {
        ((InitializationCompleteCallback) this.target).onInitializationSucceeded();
    }

    @Override
    public void onInserted(int positionStart, int itemCount) {
        ((XBaseAdapter) target).notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        ((XBaseAdapter) target).notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onRemoved(int positionStart, int itemCount) {
        ((XBaseAdapter) target).notifyItemRangeRemoved(positionStart, itemCount);
    }

    @Override
    public void onTaskFailed(int function, int errorCode, String taskStatus, String message) {
        if (this.kind != 16) {
            Logger2.debug("ImageRemovePresenter", "AI Remove cloud failed: " + message + ", code=" + errorCode);
            ImageRemovePresenter presenter = (ImageRemovePresenter) this.target;
            // Clearing the start time means a late success callback logs no duration for this
            // failed task.
            presenter.lastUpdateTime = 0L;
            CloudAiTaskOperator.reportFailureType(presenter.context, errorCode, "Remove");
            CommonUtils.showCenterToast(0, presenter.context.getString(R.string.hair_loading_failed));
            presenter.finishRemove();
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("onTaskFailed: function=");
            sb.append(function);
            sb.append(",taskStatus=");
            sb.append(taskStatus);
            sb.append(",msg=");
            sb.append(message);
            Logger2.debug("EnhancePresenter", sb.toString());
            EnhancePresenter presenter = (EnhancePresenter) this.target;
            BaseView view = presenter.view;
            CloudAiTaskOperator.reportFailure(presenter.context, "Enhance", errorCode);
            long[] timings = presenter.timings;
            // timings[1] stays 0 when stage 1 never reported, so the failure type is logged in
            // that case too; only a negative stage value skips it.
            if (timings[1] >= 0L) {
                CloudAiTaskOperator.logErrorType(errorCode, "UseEnhance_Failed");
            }

            // All timings reset to 0 before the next attempt, and the pending action is prepared
            // for the retry flow.
            Arrays.fill(timings, 0L);
            presenter.timingStarted = true;
            presenter.pendingAction = new Editor(errorCode, 6, this);
            // Token errors open the integrity licence dialog, server errors ask for an app update,
            // and -19 triggers a purchase query. Any other code takes none of these branches.
            if (CloudAiTaskOperator.tokenErrorCodes.contains(errorCode)) {
                BaseFragment fragment = (EnhanceFragment) (EnhanceView) view;
                fragment.getClass();
                IntegrityManager.getInstance().showIntegrityLicenseDialog(fragment.host, null);
            } else if (CloudAiTaskOperator.serverErrorCodes.contains(errorCode)) {
                AppHelpers.showUpdateRequiredDialog(((EnhanceFragment) (EnhanceView) view).host);
            } else if (-19 == errorCode) {
                EventBus.getDefault().post(new QueryPurchaseEvent());
            }

            presenter.runPendingAction(false);
            // For error code 1, when the current function can no longer be used, the pending
            // action also runs directly, provided one exists and a processor is set.
            if (errorCode == 1 && !presenter.canUseFunction(presenter.currentFunction)) {
                Runnable action = presenter.pendingAction;
                if (action != null && presenter.processor != null) {
                    action.run();
                }
            }

        }
    }

    @Override
    public long skip(long total) throws IOException {
        InputStream stream = (InputStream) this.target;
        // A negative request skips nothing and returns 0.
        if (total < 0L) {
            return 0L;
        }
        long remaining;
        long skipped;
        // InputStream.skip may skip fewer bytes than asked, so the loop repeats until the request
        // is met or the stream ends.
        for (remaining = total; remaining > 0L; remaining -= skipped) {
            skipped = stream.skip(remaining);
            if (skipped <= 0L) {
                // skip() made no progress: read one byte to tell a stall from end of stream
                if (stream.read() == -1) {
                    break;
                }
                skipped = 1L;
            }
        }
        // Returns the bytes actually skipped. For example, asking for 100 with 40 left skips 40;
        // the next skip returns 0, read returns -1, and the method returns 100 − 60 = 40.
        return total - remaining;
    }

    @Override
    public String toString() {
        // Only kind 29 adds the store's key set to the text; other kinds use the default Object
        // form.
        if (this.kind != 29) {
            return super.toString();
        } else {
            KeyedStore store = (KeyedStore) this.target;
            return store + ": " + ((Map) GeometryUtils.readProperty(store.entriesDelegate, KeyedStore.PROPERTIES[0])).keySet();
        }
    }

    @Override
    public boolean onActionClick(int action) {
        BodyAdjustFragment fragment = (BodyAdjustFragment) this.target;
        // The Body_Figure group shows no help. For other groups, the help type comes from the
        // adapter entry whose group id matches the current key.
        if (!TextUtils.equals(fragment.currentGroupKey, "Body_Figure")) {
            ImageView helpView = fragment.binding.applyCancelCantainer.groundContral.getEndIcon();
            BodyAdjustPresenter presenter = fragment.presenter;
            List<BodyAdjustRvGroup> data = (List) fragment.groupAdapter.getData();
            String groupKey = fragment.currentGroupKey;
            presenter.getClass();
            BodyAdjustRvGroup group = null;
            if (data != null && groupKey != null) {
                for (BodyAdjustRvGroup candidate : data) {
                    if (TextUtils.equals(candidate.mGroupId, groupKey)) {
                        group = candidate;
                        break;
                    }
                }
            }

            if (group != null) {
                fragment.revealFromView(helpView, group.mHelpType, true);
            }
        }

        // Always returns false, whether or not a help view was revealed.
        return false;
    }

    @Override
    public void onFontListLoaded(List list) {
        // Forwards the list only when the handler has a listener attached; otherwise it is
        // dropped.
        FontListListener callback = (FontListListener) ((BillingCallbackHandler) target).callback;
        if (callback != null) {
            callback.onFontListLoaded(list);
        }
    }

    /**
     * Kind 18's result: BillingCallbackHandler's font-list load delivers the loaded list through
     * ImageEditorHolder(5, this) to here; it goes to the handler's listener (= onFontListLoaded).
     */
    public void dispatch(List list) {
        onFontListLoaded(list);
    }

}
