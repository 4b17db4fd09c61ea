/*
 * Presenter for sticker editing that also loads the sticker group catalogue. onCheckRemoteVersion
 * asks DownloadManager2 to fetch the catalogue when its version is newer, with this presenter as
 * the listener. onFileSaved then parses the file for page 1 into StickerGroup objects and passes
 * them to applyStickerGroups, which prepares every item, merges the groups into stickerGroups and
 * shows them. While editing, graphicItem holds the live bounds and mPreBoundItemList the bounds
 * from before the edit. onCancel puts the earlier bounds back, and onProgressChanged records the
 * new bounds as an ApplyCommand in the undo manager and adds a history entry.
 */
package unnamed;

import android.content.ContextWrapper;
import android.text.TextUtils;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.itembean.base.BaseItemElement;
import com.bravonex.pridavio.data.itembean.sticker.StickerGroup;
import com.bravonex.pridavio.data.itembean.sticker.StickerRvItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class ImageStickerPresenter
        extends AbstractEditPresenter
        implements ItemOperationCallback,
        EventListener {

    /**
     * Groups currently shown by the view. applyStickerGroups removes the groups that
     * ConsumerDispatcher collects and appends the new ones at the end.
     */
    public List<StickerGroup> stickerGroups = new ArrayList<>();
    // BasePresenter's view and context under the names this presenter reads them by.
    public final BaseView mView = this.view;
    public final ContextWrapper mContext = this.context;

    public ImageStickerPresenter(OutlineHost outlineHost) {
        super(outlineHost);
    }

    @Override
    public final int getSourceType() {
        return ImageLoadUtils.TYPE_STICKER;
    }

    @Override
    public final boolean hasSavedItems() {
        return true;
    }

    @Override
    public final boolean hasGraphicItem() {
        return false;
    }

    @Override
    public final boolean isMattingSupported() {
        return false;
    }

    @Override
    public final void initGraphicItem() {
        super.initGraphicItem();
        // The selection is cleared and the view redrawn only when the selected bound is not a
        // BitmapHolder.
        if (!(graphicItem.getSelectedBoundItem() instanceof BitmapHolder)) {
            BaseView view = mView;
            ((BaseEditFragment) (StickerView) view).clearSelection();
            ((BaseEditFragment) (StickerView) view).refresh();
        }
    }

    @Override
    public final void onProgressUpdate(long byteWritten, long contentLength, BaseItemElement item) {
    }

    @Override
    public final void onItemFailed(Throwable throwable, String s, int errorCode, BaseItemElement item) {
    }

    @Override
    public final void onCancel(int type) {
        // Passing false marks this event as a cancel, while onProgressChanged passes true for an
        // apply.
        AbstractEditPresenter.postApplyOrCancelEvent(false);
        StickerView mView = (StickerView) this.mView;
        ((BaseEditFragment) mView).clearSelection();
        // An index of -1 leaves no bound selected.
        graphicItem.setSelectedBoundIndex(-1);
        // restore the bounds that were there before editing
        if (!graphicItem.isSameBounds(this.mPreBoundItemList)) {
            // The saved list object itself becomes the live bounds, so no copy is made.
            graphicItem.mBoundItems = mPreBoundItemList;
            ((BaseEditFragment) mView).refresh();
        }
        // The view is notified whether or not the bounds were restored.
        notifyViewChanged();
    }

    @Override
    public final void onItemStateChanged(int type, BaseItemElement item, String path) {
    }

    @Override
    public final void onFileSaved(File file, String name, int srcPageNum, BaseItemElement item) {
        // Only page 1 is handled, and this listener is removed from the download manager before
        // the file is read.
        if (srcPageNum == 1) {
            DownloadManager2.getInstance(this.context).remove(this);
            try {
                Logger2.log("ImageStickerPresenter", " loadCloudJsonData onLoadSuccess");
                String content = IoUtils.readText(file);
                ConfigProvider.getInstance().getClass();
                // Any exception from reading, parsing or applying is swallowed by the catch below,
                // so a bad file leaves no error behind.
                List<StickerGroup> result = ConfigProvider.parseList(StickerGroup.class, content);
                applyStickerGroups(result);
            } catch (Exception e) {
                // unreadable sticker data is ignored
            }

        }
    }

    @Override
    public final void destroy() {
        // The static caches in AppUtils4 are reset to zero and an empty string before the parent
        // teardown runs.
        AppUtils4.cachedState = 0;
        AppUtils4.cachedMemoryMb = 0;
        AppUtils4.cachedLanguage = "";
        super.destroy();
        // The listener is removed here as well as in onFileSaved, so a download still pending when
        // the presenter is destroyed is no longer tied to it.
        DownloadManager2.getInstance(this.context).remove(this);
    }

    @Override
    public final void addToHistory(int op) {
        super.addToHistory(op);
        HashSet<String> groupIds = new HashSet<>();
        // Collects the distinct group ids of BitmapHolder bounds that are not excluded. The
        // HashSet drops duplicates when several stickers share a group.
        for (StickerItem boundItem : graphicItem.mBoundItems) {
            if (!(boundItem instanceof BitmapHolder) || ((BitmapHolder) boundItem).excluded) {
                continue;
            }
            groupIds.add(boundItem.mGroupId);
        }
        for (String groupId : groupIds) {
            ArrayList cached = StickerCache.entries;
            TextUtils.isEmpty(groupId);
        }
    }

    @Override
    public final void onCheckRemoteVersion(boolean needRemoteVersion) {
        if (needRemoteVersion) {
            // The local path and the remote URL are both looked up with key 3, and the remote URL
            // also depends on the release flag.
            String configPath = ConfigProvider.getInstance().getLocalPath(3);

            String pathUrl = ConfigProvider.getRemoteUrl(3, ObjectsUtil.isRelease);
            DownloadManager2 downloadManager = DownloadManager2.getInstance(this.mContext);
            // A version of 1 is used when reading the remote config throws.
            long version = 1L;
            try {
                version = RemoteVersionConfig.remoteConfig.getLong("RemoteStickerPackageVersion");
            } catch (Throwable throwable) {
                // fall back to the default version
            }
            // Passes the remote version, the name of the stored local version key and this
            // presenter as the listener, which matches the remove(this) calls in onFileSaved and
            // destroy.
            downloadManager.downloadIfUpdated(pathUrl, configPath, "LocalStickerPackageVersionLong", version, this);
        }
    }

    public final void applyStickerGroups(List<StickerGroup> list) {
        ContextWrapper context = this.mContext;
        // A null list skips the preparation and the merge, but the existing stickerGroups are
        // still shown.
        if (list != null) {
            int size2 = list.size();
            for (int i3 = 0; i3 < size2; i3++) {
                StickerGroup stickerGroup = list.get(i3);
                if (stickerGroup.mItems != null) {
                    // The background colour is parsed once per group and copied into each of its
                    // items.
                    int bgColor = stickerGroup.parseBgColor(stickerGroup.mBgColor);
                    int size3 = stickerGroup.mItems.size();
                    for (int i5 = 0; i5 < size3; i5++) {
                        StickerRvItem stickerRvItem = stickerGroup.mItems.get(i5);
                        stickerRvItem.initGroupItemProperty(stickerGroup);
                        // Each item receives its group's item count along with the group.
                        stickerRvItem.initUnlockProperty(stickerGroup, size3);
                        stickerRvItem.mIconPath = stickerRvItem.getIconPath();
                        stickerRvItem.mBgColor = bgColor;
                        stickerRvItem.mScaleParmas = stickerGroup.mScaleParmas;
                        // The load state is worked out from the context and the item's source
                        // path.
                        stickerRvItem.mLoadState = stickerRvItem.initLoadState(context, stickerRvItem.mSourcePath);
                    }
                }
            }
        }
        // An empty list leaves stickerGroups unchanged. Otherwise the collected groups are removed
        // first and the new ones are appended.
        if (list != null && !list.isEmpty()) {
            ArrayList arrayList = new ArrayList();
            this.stickerGroups.forEach(new ConsumerDispatcher(1, arrayList));
            this.stickerGroups.removeAll(arrayList);
            this.stickerGroups.addAll(list);
        }
        StickerView stickerFragment = (StickerView) this.mView;
        List list2 = this.stickerGroups;
        ((StickerFragment)stickerFragment).showStickerGroups(list2);
    }

    @Override
    public final void onProgressChanged(int value) {
        // Passing true marks this event as an apply.
        AbstractEditPresenter.postApplyOrCancelEvent(true);
        ((BaseEditFragment) (StickerView) this.mView).clearSelection();
        graphicItem.setSelectedBoundIndex(-1);
        // When the bounds did not change, no undo command or history entry is made and the view is
        // only notified.
        if (graphicItem.isSameBounds(this.mPreBoundItemList)) {
            notifyViewChanged();
            return;
        }
        try {
            ContainerItem clone = graphicItem.clone();
            // The command wraps a clone of graphicItem rather than the live item.
            ApplyCommand command = new ApplyCommand(ImageLoadUtils.TYPE_STICKER, clone);
            BackForwardManager instance = BackForwardManager.getOrCreateInstance(this.mContext, "default");
            instance.replay(command);
        } catch (CloneNotSupportedException e) {
            // A failed clone is only logged, and the notification and the history entry below
            // still run.
            Logger2.log("ImageStickerPresenter", "onClickApply " + e);
        }
        notifyViewChanged();
        // The history entry is added only after the command has been handed to the undo manager.
        addToHistory(7);
    }
}
