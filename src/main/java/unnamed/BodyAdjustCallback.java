/*
 * Handles body-adjust results for a BodyAdjustPresenter, and the kind field chooses how accept
 * treats its value. onBitmapLoaded installs a new bitmap as the editing grid item's texture and
 * mask texture. It then either saves the bitmap to a temp file on an IO thread, with new instances
 * of kind 2 and 3 receiving success and error on the main thread, or replays a clone of the
 * container item as an ApplyCommand. Kind 1 localizes a loaded group list and fills in its
 * defaults before giving it to the presenter and the fragment's adapter.
 */
package unnamed;

import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.itembean.BodyAdjustRvGroup;
import com.bravonex.pridavio.data.itembean.base.BaseItemElement;
import com.bravonex.pridavio.data.itembean.tools.BodyAdjustRvItem;

import java.util.Iterator;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;

public final class BodyAdjustCallback implements BitmapCallback, io.reactivex.functions.Consumer {
    /**
     * Chooses the accept branch: 1 for a group list, 2 for a save result, and any other value for
     * an error.
     */
    public final int kind;
    public final BodyAdjustPresenter presenter;

    public BodyAdjustCallback(BodyAdjustPresenter bodyAdjustPresenter, int kind) {
        this.kind = kind;
        this.presenter = bodyAdjustPresenter;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        BodyAdjustPresenter bodyAdjustPresenter = this.presenter;
        Handler mainHandler = bodyAdjustPresenter.handler;
        ServiceState editor = bodyAdjustPresenter.serviceState;
        // The presenter's primary item must be a ContainerItem or this cast throws; it becomes
        // graphicItem, which every later step reads.
        ContainerItem containerItem = (ContainerItem) editor.primary;
        bodyAdjustPresenter.graphicItem = containerItem;
        containerItem.setSelectedBoundIndex(-1);
        bodyAdjustPresenter.setAllItemsFlag(false);
        GridImageItem editingGridItem = bodyAdjustPresenter.graphicItem.getEditingGridItem();
        // The old texture moves to previousTexture before currentTexture is replaced by a new
        // TextureInfo loaded from the bitmap.
        editingGridItem.previousTexture = editingGridItem.currentTexture;
        TextureInfo textureInfo = new TextureInfo();
        editingGridItem.currentTexture = textureInfo;
        textureInfo.loadBitmap(bitmap);
        // The branch is decided by the bound items as they were before clearing; both branches
        // clear them and load the mask, so only the follow-up differs.
        if (!bodyAdjustPresenter.graphicItem.mBoundItems.isEmpty()) {
            bodyAdjustPresenter.graphicItem.clearBoundItems();
            editingGridItem.maskConfig.texture.loadBitmap(bitmap);
            // Write the bitmap to a temporary file in the background, then report on the main thread
            String fileName = "bodyAdjust" + System.currentTimeMillis();
            String dirPath = AppFileUtils.getOutFileDir(bodyAdjustPresenter.context) + "/.temp/body/";
            // The directory under the output dir is recreated before the save task is built for a
            // timestamp-named file inside it.
            CommonUtilsKt.recreateDirectory(dirPath);
            String outputPath = dirPath.concat(fileName);
            SaveBitmapTask task = new SaveBitmapTask(0, bodyAdjustPresenter, bitmap, outputPath);
            Observable source = Observable.fromCallable(task).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            // Both kind 2 (success) and kind 3 (error) hide view item 4 in accept.
            BodyAdjustCallback onSuccess = new BodyAdjustCallback(bodyAdjustPresenter, 2);
            BodyAdjustCallback onError = new BodyAdjustCallback(bodyAdjustPresenter, 3);
            Action completeAction = ImageLoadUtils.sLibraryLoader;
            source.subscribe(new LambdaObserver(onSuccess, onError, completeAction, Functions.emptyConsumer()));
        } else {
            bodyAdjustPresenter.graphicItem.clearBoundItems();
            editingGridItem.maskConfig.texture.loadBitmap(bitmap);
            try {
                // The ApplyCommand carries a clone, not graphicItem itself. If cloning throws,
                // nothing is replayed and OwnerTask kind 1 is posted instead of kind 0.
                ContainerItem containerItemClone = bodyAdjustPresenter.graphicItem.clone();
                bodyAdjustPresenter.adjustGroup.replay(new ApplyCommand(ImageLoadUtils.TAG_43, containerItemClone));
                mainHandler.post(new OwnerTask(bodyAdjustPresenter, 0));
            } catch (CloneNotSupportedException exception) {
                mainHandler.post(new OwnerTask(bodyAdjustPresenter, 1));
            }
        }
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 1: {
                List list = (List) value;
                // A null list is ignored, so groupList and the adapter stay unchanged.
                if (list != null) {
                    for (BodyAdjustRvGroup group : (List<BodyAdjustRvGroup>) list) {
                        group.mName = StringUtils.localize(this.presenter.context, group.mGroupId);
                        if (TextUtils.isEmpty(group.mIconPath)) {
                            // A missing group icon defaults from the lowercased group id, so group
                            // id Waist gives icon_waist; mGroupId must be non-null.
                            group.mIconPath = "icon_" + group.mGroupId.toLowerCase();
                        }
                        Iterator<BodyAdjustRvItem> iterator = group.mItems.iterator();
                        while (iterator.hasNext()) {
                            BaseItemElement element = iterator.next();
                            element.mGroupId = group.mGroupId;
                            boolean nameEmpty = TextUtils.isEmpty(element.mItemName);
                            ContextWrapper context = this.presenter.context;
                            // An empty item name is localized from the item id; otherwise the
                            // existing name is itself passed through localization.
                            if (nameEmpty) {
                                element.mItemName = StringUtils.localize(context, element.mItemId);
                            } else {
                                element.mItemName = StringUtils.localize(context, element.mItemName);
                            }
                            // Default item icon: item id Leg gives icon_body_leg. Each item is
                            // also stamped with its group's id above.
                            element.mIconPath = TextUtils.isEmpty(element.mIconPath)
                                    ? "icon_body_" + element.mItemId.toLowerCase() : element.mIconPath;
                        }
                    }
                    this.presenter.groupList = list;
                    BodyAdjustFragment fragment = (BodyAdjustFragment) (ExtendableMarker) this.presenter.view;
                    // groupList is stored either way, but the adapter is updated only while the
                    // fragment has both a binding and an adapter.
                    if (fragment.binding != null) {
                        BaseQuickAdapter groupAdapter = fragment.groupAdapter;
                        if (groupAdapter != null) {
                            groupAdapter.setNewData(list);
                        }
                    }
                }
                return;
            }
            case 2:
                ((BaseEditFragment) ((ExtendableMarker) this.presenter.view)).setItemVisible(4, false);
                return;
            default: {
                // Any kind other than 1 or 2 expects a Throwable, so another value type throws
                // ClassCastException; the view result matches success.
                Throwable error = (Throwable) value;
                ((BaseEditFragment) ((ExtendableMarker) this.presenter.view)).setItemVisible(4, false);
                return;
            }
        }
    }
}
