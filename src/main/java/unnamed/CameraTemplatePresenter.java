/*
 * Loads camera templates for the camera filter view and applies or downloads a template on
 * request. On creation it takes the grid item being edited from the shared cache and runs a
 * resource loader on an I/O thread, delivering the result and any error on the main thread. A
 * template is applied through the fragment's camera activity once its filter, camera effect and
 * video effect sources all pass their checks. Otherwise a download is requested, while preloading
 * requests one only when fewer than four tasks are registered. Download callbacks write a load
 * state into the item (1 on a state change, 0 after a good unpack, 2 on failure) and send the same
 * value to the view.
 */
package unnamed;

import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.itembean.base.BaseItemElement;
import com.bravonex.pridavio.data.itembean.camera.CameraTemplateRvItem;
import com.bravonex.pridavio.data.itembean.effect.CameraEffectRvItem;
import com.bravonex.pridavio.data.itembean.effect.VideoEffectRvItem;
import com.bravonex.pridavio.data.itembean.filter.FilterRvItem;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class CameraTemplatePresenter extends ActivityHolder implements ItemOperationCallback {
    /**
     * Returned by getTag and used as the log tag when unpacking throws.
     */
    public final String tag = "CameraFilterPresenter";
    /**
     * Read back from saved state in onPresenterCreated. It becomes null when saveState stored null
     * because no template was set.
     */
    public String templateId = "";
    public List items;
    /**
     * Grid item being edited, taken from the cache's primary ContainerItem; its tag is what
     * saveState writes under mCameraTemplateId.
     */
    public GridImageItem template;
    /**
     * Field initializers run after the ActivityHolder constructor, so this reads context as that
     * constructor left it.
     */
    public final ServiceState fileCache = ServiceState.getInstance(this.context);

    public CameraTemplatePresenter(CameraFilterFragment view) {
        super(view);
    }

    /**
     * 保存相机模板的Id
     */
    @Override
    public final void saveState(Bundle bundle) {
        bundle.putString("mCameraTemplateId", template == null ? null : template.tag);
    }

    /**
     * 加载模板
     */
    @Override
    public final void onPresenterCreated(Intent intent, Bundle extras, Bundle savedInstanceState) {
        // Casts the cache's primary object to ContainerItem, so any other type throws
        // ClassCastException before the load starts.
        template = ((ContainerItem) fileCache.primary).getEditingGridItem();
        if (savedInstanceState != null) {
            templateId = savedInstanceState.getString("mCameraTemplateId");
        }
        // Both CameraTemplateLoadConsumer instances run on the main thread: variant 0 handles the
        // emitted result, variant 1 the error, and sLibraryLoader is the completion action.
        Observable.fromCallable(new ResourceLoaderTask(2, this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CameraTemplateLoadConsumer(this, 0), new CameraTemplateLoadConsumer(this, 1), ImageLoadUtils.sLibraryLoader);
    }

    /**
     * Sets state 1 and forwards the path to the view; the type argument is not read.
     */
    @Override
    public final void onItemStateChanged(int type, BaseItemElement item, String path) {
        item.mLoadState = 1;
        ((CameraFilterFragment) this.view).handleLoadState(1, item, path);
    }

    /**
     * Progress is dropped, so the view hears nothing between state changes.
     */
    @Override
    public final void onProgressUpdate(long now, long total, BaseItemElement item) {
    }

    /**
     * Unpacks into a directory beside the downloaded file, named by the item's mItemId; for
     * example, a file in directory d for item id 42 unpacks into d/42.
     */
    @Override
    public final void onFileSaved(File file, String title, int templateId, BaseItemElement item) {
        // This is set to 2 before the checks below and becomes 0 only after a good unpack, so a
        // missing file or a failed unpack leaves mLoadState at 2 while the view is sent 2.
        item.mLoadState = 2;
        if (!file.exists()) {
            ((CameraFilterFragment) this.view).handleLoadState(2, item, title);
            return;
        }

        // This cast sits outside the try, so a non-template item throws ClassCastException to the
        // caller instead of producing a view update.
        CameraTemplateRvItem temp = (CameraTemplateRvItem) item;
        try {
            if (unpackTemplate(file, new File(file.getParent(), temp.mItemId), temp)) {
                item.mLoadState = 0;
                ((CameraFilterFragment) this.view).handleLoadState(0, item, title);
            } else {
                ((CameraFilterFragment) this.view).handleLoadState(2, item, title);
            }
        } catch (Exception e) {
            ((CameraFilterFragment) this.view).handleLoadState(2, item, title);
            // Only the message is logged; the item keeps the state 2 set at the top.
            Logger2.log(this.tag, e.getMessage());
        }
    }

    /**
     * Every download error maps to state 2; the throwable is not logged or passed on.
     */
    @Override
    public final void onItemFailed(Throwable tr, String title, int templateId, BaseItemElement item) {
        item.mLoadState = 2;
        ((CameraFilterFragment) this.view).handleLoadState(2, item, title);
    }

    @Override
    public final String getTag() {
        return this.tag;
    }

    /**
     * Checks each attached sub-item with checkLoadStateSuccess on its own mSourcePath and stops at
     * the first failure. A null filter, camera effect or video effect counts as ready, so a
     * template with none attached is ready.
     */
    public final boolean isAllResourcesReady(CameraTemplateRvItem item) {
        ContextWrapper context = this.context;
        FilterRvItem filterRvItem = item.mFilterRvItem;
        if (filterRvItem != null && !filterRvItem.checkLoadStateSuccess(context, filterRvItem.mSourcePath)) {
            return false;
        }
        CameraEffectRvItem cameraEffectRvItem = item.mCameraEffectRvItem;
        if (cameraEffectRvItem != null && !cameraEffectRvItem.checkLoadStateSuccess(context, cameraEffectRvItem.mSourcePath)) {
            return false;
        }

        VideoEffectRvItem videoEffectRvItem = item.mVideoEffectRvItem;
        return videoEffectRvItem == null || videoEffectRvItem.checkLoadStateSuccess(context, videoEffectRvItem.mSourcePath);
    }

    /**
     * Passes this presenter as the download callback when any resource is missing. Otherwise it
     * hides the template panel, then applies the template.
     */
    public final void loadTemplate(CameraTemplateRvItem item) {
        if (!isAllResourcesReady(item)) {
            DownloadManager2.getInstance(context).download(true, item, this, 0, false, false);
        } else {
            CameraFilterFragment fragment = (CameraFilterFragment) view;
            fragment.cameraActivity.showTemplatePanel(false);
            fragment.cameraActivity.applyTemplate(item);
        }
    }

    public final void preloadTemplate(CameraTemplateRvItem item) {
        if (!isAllResourcesReady(item)) {
            DownloadManager2 dm = DownloadManager2.getInstance(context);
            TaskRegistry registry = dm.taskRegistry;
            int size;
            // The task map size is read while holding the registry's monitor.
            synchronized (registry) {
                size = ((HashMap) registry.tasks).size();
            }
            // At most four background downloads run at once.
            if (size < 4) {
                // With three registered tasks this request is made; with four or more the preload
                // is skipped and not retried here.
                dm.download(false, item, this, 0, true, false);
            }
        }
    }

    // Unzips the template archive, then each bundled filter, effect and video archive into its item's directory.
    public final boolean unpackTemplate(File file, File file2, CameraTemplateRvItem item) {
        // The downloaded archive is deleted only after the outer unzip succeeds; on failure it
        // stays on disk and false is returned.
        if (AppUtils.unzipFile(file, file2, false)) {
            file.delete();
            File[] listFiles = file2.listFiles();
            ContextWrapper context = this.context;
            // Entries are matched by name prefix. Names with none of the three prefixes are
            // ignored, and a match whose sub-item is null is skipped without failing.
            for (File file3 : listFiles) {
                String name = file3.getName();
                if (name.startsWith("filter")) {
                    FilterRvItem filterRvItem = item.mFilterRvItem;
                    if (filterRvItem != null && !AppUtils.unzipFile(file3, new File(filterRvItem.getUnZipDirectory(context)), false)) {
                        // The first failed inner unzip returns false at once, leaving later
                        // archives unextracted.
                        return false;
                    }
                } else if (name.startsWith("effect")) {
                    CameraEffectRvItem cameraEffectRvItem = item.mCameraEffectRvItem;
                    if (cameraEffectRvItem != null && !AppUtils.unzipFile(file3, new File(cameraEffectRvItem.getUnZipTemplateDirectory(context)), false)) {
                        return false;
                    }
                } else if (name.startsWith("video")) {
                    VideoEffectRvItem videoEffectRvItem = item.mVideoEffectRvItem;
                    if (videoEffectRvItem != null && !AppUtils.unzipFile(file3, new File(videoEffectRvItem.getUnZipTemplateDirectory(context)), false)) {
                        return false;
                    }
                }
            }
            // Also true when no entry carries a recognised prefix.
            return true;
        }
        return false;
    }
}
