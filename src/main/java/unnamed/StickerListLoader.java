/*
 * Drives the sticker panel: it builds the list of sticker items, adds a chosen sticker to the
 * picture's container as a new bound item, and handles download callbacks. Each callback finds
 * every item whose mUrl equals the reported url, sets its mLoadState to 1, 0 or 2, and then
 * notifies the host fragment. this.view is cast to BaseStickerInsideFragment throughout, so the
 * presenter only works with such a host.
 */
package unnamed;

import android.text.TextUtils;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.itembean.base.BaseItemElement;
import com.bravonex.pridavio.data.itembean.sticker.StickerGroup;
import com.bravonex.pridavio.data.itembean.sticker.StickerRvItem;
import com.bravonex.pridavio.data.itembean.sticker.UserStickerRvItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class StickerListLoader extends BasePresenter implements ItemOperationCallback {


    /**
     * Progress updates are ignored; only the state, saved and failed callbacks change the items.
     */
    @Override
    public final void onProgressUpdate(long totalSize, long readSize, BaseItemElement item) {
    }

    @Override
    public final void onItemStateChanged(int statusCode, BaseItemElement item, String url) {
        BaseStickerInsideFragment baseStickerInsideFragment = (BaseStickerInsideFragment) this.view;
        StickerGroup stickerGroup = baseStickerInsideFragment.getStickerGroup();
        if (stickerGroup != null) {
            ArrayList<StickerRvItem> arrayList = stickerGroup.mItems;
            if (arrayList != null) {
                Iterator<StickerRvItem> it = arrayList.iterator();
                while (it.hasNext()) {
                    StickerRvItem stickerRvItem = it.next();
                    if (TextUtils.equals(stickerRvItem.mUrl, url)) {
                        stickerRvItem.mLoadState = 1;
                    }
                }
                baseStickerInsideFragment.onVisibilityChanged(false);
            }
        }
    }

    @Override
    public final void onFileSaved(File file, String url, int size, BaseItemElement item) {
        // On success matching items get load state 0, and this is the only callback that passes
        // true to onVisibilityChanged.
        BaseStickerInsideFragment baseStickerInsideFragment = (BaseStickerInsideFragment) this.view;
        Iterator<StickerRvItem> it = baseStickerInsideFragment.getStickerGroup().mItems.iterator();
        while (it.hasNext()) {
            StickerRvItem stickerRvItem = it.next();
            if (TextUtils.equals(stickerRvItem.mUrl, url)) {
                stickerRvItem.mLoadState = 0;
            }
        }
        baseStickerInsideFragment.onVisibilityChanged(true);
    }

    @Override
    public final void onItemFailed(Throwable throwable, String url, int code, BaseItemElement item) {
        // On failure matching items get load state 2; every item sharing the url is updated, not
        // just the first.
        BaseStickerInsideFragment baseStickerInsideFragment = (BaseStickerInsideFragment) this.view;
        Iterator<StickerRvItem> it = baseStickerInsideFragment.getStickerGroup().mItems.iterator();
        while (it.hasNext()) {
            StickerRvItem stickerRvItem = it.next();
            if (TextUtils.equals(stickerRvItem.mUrl, url)) {
                stickerRvItem.mLoadState = 2;
            }
        }
        baseStickerInsideFragment.onVisibilityChanged(false);
    }

    /** The picture being edited, whose bound items the stickers join (the editor's shared container). */
    public final ContainerItem container = (ContainerItem) ServiceState.getInstance(context).primary;

    public StickerListLoader(ViewRef presenterHost) {
        super(presenterHost);
    }

    /**
     * Returns null without touching the container when the measured aspect ratio is 0 or below.
     */
    public final BitmapHolder addSticker(StickerRvItem item) {
        BitmapHolder bitmapHolder = new BitmapHolder(context);
        String sourcePath = item.getSourcePath(context, item.mSourcePath);
        bitmapHolder.sourcePath = sourcePath;
        float aspectRatio = ImageLoadUtils.getAspectRatio(item.mLocalType, context, sourcePath, item.mEncry);
        bitmapHolder.aspectRatio = aspectRatio;
        if (aspectRatio <= 0.0f) {
            return null;
        }
        bitmapHolder.mGroupId = item.mGroupId;
        bitmapHolder.mScaleParmas = item.mScaleParmas;
        bitmapHolder.mLocalType = item.mLocalType;
        bitmapHolder.mBoundId = System.nanoTime();
        // eventName joins the group and item ids with an underscore, so group g1 and item 5 give
        // g1_5.
        bitmapHolder.eventName = item.mGroupId + "_" + item.mItemId;
        container.mBoundItems.add(bitmapHolder);

        ShareEventLog.events.add(bitmapHolder);

        ContainerItem containerItem = this.container;
        // The new holder is the last bound item, so size minus one selects it; with three bound
        // items that is index 2.
        containerItem.setSelectedBoundIndex(containerItem.mBoundItems.size() - 1);
        BaseItem baseItem = container;
        int previewWidth = baseItem.mPreviewPortWidth;
        // Both the source and preview port sizes of the holder are set to the container's current
        // preview port size before fitting.
        bitmapHolder.mSrcPortWidth = previewWidth;
        int previewHeight = baseItem.mPreviewPortHeight;
        bitmapHolder.mSrcPortHeight = previewHeight;
        bitmapHolder.mPreviewPortWidth = previewWidth;
        bitmapHolder.mPreviewPortHeight = previewHeight;
        StickerLayout instance = StickerLayout.getInstance(context);
        // The holder was already added above, so it is the first item when it is the only one.
        boolean noBoundItems = container.mBoundItems.size() == 1;
        instance.fitToPort(bitmapHolder, bitmapHolder.aspectRatio, noBoundItems);
        ((BaseStickerInsideFragment) this.view).requestRender();
        return bitmapHolder;
    }


    /**
     * Returns a raw list that starts with the two user entries Sticker_Add_Gallery and
     * Sticker_Add_Cutout, followed by any saved sticker files; when the directory is missing or
     * cannot be listed only those two come back.
     */
    public final ArrayList buildStickerList() {

        ArrayList arrayList = new ArrayList();
        BaseItemElement galleryItem = new UserStickerRvItem();
        galleryItem.mItemId = "Sticker_Add_Gallery";
        arrayList.add(galleryItem);
        BaseItemElement cutoutItem = new UserStickerRvItem();
        cutoutItem.mItemId = "Sticker_Add_Cutout";
        arrayList.add(cutoutItem);
        String translateStickerDir = AppFileUtils.getTranslateStickerDir(this.context);
        File file = new File(translateStickerDir);
        ArrayList userStickers = null;
        if (file.exists()) {
            File[] listFiles = file.listFiles();
            if (listFiles != null) {
                // The files are sorted by ItemComparator(20) and then read from the end, so the
                // result runs in reverse of that sort order.
                Arrays.sort(listFiles, new ItemComparator(20));
                int length = listFiles.length;
                userStickers = new ArrayList();
                // newest sorted entries first
                for (int i = length - 1; i >= 0; i--) {
                    File stickerFile = listFiles[i];
                    String name = stickerFile.getName();
                    // Only regular files named sticker_*.png are kept: sticker_1.png qualifies,
                    // while sticker_1.jpg and cover.png do not.
                    if (stickerFile.isFile() && !TextUtils.isEmpty(name) && name.endsWith(".png") && name.startsWith("sticker_")) {
                        StickerRvItem userStickerRvItem = new UserStickerRvItem();
                        userStickerRvItem.mSourcePath = stickerFile.getAbsolutePath();
                        userStickers.add(userStickerRvItem);
                    }
                }
            }
        }
        if (userStickers != null) {
            arrayList.addAll(userStickers);
        }
        return arrayList;
    }
}
