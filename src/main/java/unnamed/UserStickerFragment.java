/*
 * Shows the user's own sticker files in a RecyclerView grid and reacts to EventBus events.
 * onViewCreated sizes the grid and fills it from presenter.buildStickerList(), and a save event
 * reloads it. Page events move pageType between 0, 1 and 2, where 2 turns on the adapter's
 * selection mode. Page event type 2 instead renames the selected files with a "delete_" prefix,
 * points canvas and undo/redo stickers at the new paths, and drops those items from the grid.
 * Image events either add a picked image to the canvas as a sticker or open a cutout screen, and
 * the host's edit mode follows whether the grid holds more than two items.
 */
package unnamed;

import org.greenrobot.eventbus.Subscribe;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bramerel.baseutils.utils.ImageUtils;
import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.event.ImageSelectedEvent;
import com.bravonex.pridavio.data.event.SaveCreateBitmapEvent;
import com.bravonex.pridavio.data.event.UserStickerPageSelectedEvent;
import com.bravonex.pridavio.data.itembean.sticker.UserStickerRvItem;
import com.bravonex.pridavio.databinding.FragmentNormalStickerBinding;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;
import com.bravonex.pridavio.ui.adapter.recyclerview.sticker.UserStickerAdapter;

import lornenor.pictureeditor.photoeditor.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

/**
 * 用户文件夹贴纸
 */
public class UserStickerFragment extends BaseStickerInsideFragment<FragmentNormalStickerBinding> {

    @Override
    public final int getHostValue() {
        return hostValue;
    }

    /**
     * Created in onViewCreated; setPageType and the event handlers dereference it, so they rely on
     * the view already existing.
     */
    public UserStickerAdapter stickerAdapter;

    /**
     * The picker's height is the grid's current height plus 48dp converted by DensityUtils.dpToPx;
     * before layout getHeight() is 0, so only the 48dp remains.
     */
    public static void openImagePicker(UserStickerFragment userStickerFragment, int sourceType) {
        int from = userStickerFragment.binding.rvSticker.getHeight()
                + DensityUtils.dpToPx(userStickerFragment.localeContext, 48f);
        // The hosting editor is cast to ImageEditActivity to open the picker, so any other host
        // throws ClassCastException.
        Bundle args = new Bundle();
        args.putInt("Key.Pick.Image.Type", sourceType);
        args.putInt("Key.Fragment.Height", from);
        ((ImageEditActivity) userStickerFragment.editor).openFragmentWithAnim(ImagePickerFragment.class, args,
                R.anim.bottom_in_percent_10, R.anim.bottom_out_percent_10);
        // The host's edit mode is refreshed, the selection cleared and page type 1 set only while
        // a listener is attached.
        if (userStickerFragment.listener2 != null) {
            userStickerFragment.notifyListenerState();
            userStickerFragment.stickerAdapter.clearSelection();
            userStickerFragment.setPageType(1);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so that notifyListenerState and the delete path, which both test listener2, stop
        // calling the host once the view is gone.
        listener2 = null;
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int itemHeight;
        // Large screens get 90dp cells; other screens take ObjectsUtil.calculateItemWidth with 4
        // as its last argument.
        if (DensityUtils.isLargeScreen(localeContext, DensityUtils.getScreenWidth(localeContext),
                DensityUtils.getScreenHeight(localeContext))) {
            itemHeight = DensityUtils.dpToPx(localeContext, 90);
        } else {
            itemHeight = ObjectsUtil.calculateItemWidth(localeContext, 0, 0, 4);
        }
        stickerAdapter = new UserStickerAdapter(localeContext);
        stickerAdapter.itemHeight = itemHeight;

        // getVisibleItemCount capped at 6; this is only used off large screens, which always get 8
        // columns.
        int span = Math.min(DensityUtils.getVisibleItemCount(this.localeContext, 4), 6);

        GridLayoutManager gridLayoutManager;
        if (DensityUtils.isLargeScreen(localeContext, DensityUtils.getScreenWidth(localeContext),
                DensityUtils.getScreenHeight(localeContext))) {
            gridLayoutManager = new GridLayoutManager(localeContext, 8);
        } else {
            gridLayoutManager = new GridLayoutManager(localeContext, span);
        }
        binding.rvSticker.setLayoutManager(gridLayoutManager);
        // With no item animator, the notifyDataSetChanged in setPageType redraws without a change
        // animation.
        binding.rvSticker.setItemAnimator(null);
        binding.rvSticker.addItemDecoration(new GridSpacingDecoration(0, 0, 0, 0));
        binding.rvSticker.setAdapter(stickerAdapter);
        // The initial list comes from the presenter; the save event rebuilds it the same way.
        List<UserStickerRvItem> data = presenter.buildStickerList();
        stickerAdapter.setNewData(data);
        stickerAdapter.setOnItemClickListener(new UserStickerItemClickListener(this));
    }

    /**
     * Every use casts this to StickerFragment, so any other StickerPageListener implementation
     * throws ClassCastException.
     */
    public StickerPageListener listener2;
    /**
     * Holds 0, 1 or 2, set through setPageType; 2 is the adapter's selection mode.
     */
    public int pageType = 0;

    /**
     * 页面状态切换回调
     */
    @Subscribe
    public void onEvent(UserStickerPageSelectedEvent event) {
        // Type 2 deletes the selected stickers by renaming their files, then leaves selection
        // mode.
        if (event.mType == 2) {
            List<UserStickerRvItem> stickerRvItems = stickerAdapter.getData();
            // The selected items are copied into their own list so the rename loop can drop
            // entries without touching the adapter's data.
            ArrayList<UserStickerRvItem> selectRvItems = new ArrayList<>();
            for (UserStickerRvItem rvItem : stickerRvItems) {
                if (rvItem.mIsSelected) {
                    selectRvItems.add(rvItem);
                }
            }
            StickerListLoader stickersPresenter = presenter;
            // Rename the selected files with a "delete_" prefix; items whose file can't be renamed are kept
            Iterator<UserStickerRvItem> iterator = selectRvItems.iterator();
            String folder = AppFileUtils.getTranslateStickerDir(stickersPresenter.context);
            // Folder length plus the "/" separator, so substring(prefixLength) leaves the file
            // name: folder "/s" gives 3, and "/s/a.png" gives "a.png".
            int prefixLength = folder.length() + 1;
            while (iterator.hasNext()) {
                UserStickerRvItem rvItem = iterator.next();
                // A path no longer than the prefix has no file name after it, so the item leaves
                // the selection and stays in the grid.
                if (rvItem.mSourcePath.length() <= prefixLength) {
                    iterator.remove();
                    continue;
                }
                String newName = "delete_".concat(rvItem.mSourcePath.substring(prefixLength));
                String newPath = HashUtils2.concat(folder, "/", newName);
                boolean renamed = CommonUtilsKt.moveFileIfExists(rvItem.mSourcePath, newPath);
                Logger2.log("ImageStickersPresenter", " rename : " + renamed + " newName " + newName);
                // A failed rename likewise keeps the item in the grid and out of the path updates
                // below.
                if (!renamed) {
                    iterator.remove();
                    continue;
                }
                // The stored delete_ path is what the canvas and history checks match against.
                rvItem.mSourcePath = newPath;
            }
            // Point stickers on the canvas to the renamed files
            for (BaseItem graphicsItem : ((ContainerItem) ServiceState.getInstance(stickersPresenter.context).primary).mBoundItems) {
                // Only BitmapHolder items with mLocalType 2, the value addGallerySticker sets, can
                // point at these files.
                if (!(graphicsItem instanceof BitmapHolder)) {
                    continue;
                }
                BitmapHolder stickerItem = (BitmapHolder) graphicsItem;
                if (stickerItem.mLocalType != 2) {
                    continue;
                }
                for (UserStickerRvItem rvItem : selectRvItems) {
                    // Shorter canvas paths would make substring throw. A path exactly the prefix's
                    // length yields an empty name, which no renamed item can match.
                    if (stickerItem.sourcePath.length() < prefixLength) {
                        continue;
                    }
                    String fileName = stickerItem.sourcePath.substring(prefixLength);
                    // The canvas path still holds the old name, so "x.png" matches
                    // ".../delete_x.png".
                    if (rvItem.mSourcePath.equals(HashUtils2.concat(folder, "/", "delete_".concat(fileName)))) {
                        // The canvas sticker takes the renamed path, e.g. "/s/a.png" becomes
                        // "/s/delete_a.png".
                        stickerItem.sourcePath = rvItem.mSourcePath;
                    }
                }
            }
            // Same for the stickers kept in the undo and redo history
            Stack<ApplyCommand> historyEntries = new Stack<>();
            // Both stacks are copied into one so undo and redo entries share a single loop; the
            // stacks themselves are untouched and only the items they reference change.
            historyEntries.addAll(BackForwardManager.getOrCreateInstance(stickersPresenter.context, "default").undoStack);
            historyEntries.addAll(BackForwardManager.getOrCreateInstance(stickersPresenter.context, "default").redoStack);
            for (ApplyCommand historyEntry : historyEntries) {
                for (BaseItem graphicsItem : historyEntry.item.mBoundItems) {
                    if (!(graphicsItem instanceof BitmapHolder)) {
                        continue;
                    }
                    BitmapHolder stickerItem = (BitmapHolder) graphicsItem;
                    if (stickerItem.mLocalType != 2) {
                        continue;
                    }
                    for (UserStickerRvItem rvItem : selectRvItems) {
                        if (stickerItem.sourcePath.length() < prefixLength) {
                            continue;
                        }
                        String fileName = stickerItem.sourcePath.substring(prefixLength);
                        if (rvItem.mSourcePath.equals(HashUtils2.concat(folder, "/", "delete_".concat(fileName)))) {
                            stickerItem.sourcePath = rvItem.mSourcePath;
                        }
                    }
                }
            }
            // Only the items whose rename succeeded are removed from the grid.
            stickerAdapter.removeItems(selectRvItems);
            if (listener2 != null) {
                List<UserStickerRvItem> data = stickerAdapter.getData();
                boolean mShow = false;
                // Edit mode 1 needs more than two remaining items: three give 1, two give 0.
                if (data != null && data.size() > 2) {
                    mShow = true;
                }
                StickerPageListener listener = listener2;
                if (mShow) {
                    ((StickerFragment)listener).setEditMode(1);
                } else {
                    ((StickerFragment)listener).setEditMode(0);
                }
            }
            setPageType(1);
        }else if (event.mType == 0) {
            // Type 0 switches to page type 2, the selection mode.
            setPageType(2);
        }else if (event.mType == 1) {
            // Type 1 clears the selection and leaves selection mode.
            stickerAdapter.clearSelection();
            setPageType(1);
        }else if (event.mType == 3) {
            // Type 3 also clears the selection but goes back to page type 0.
            stickerAdapter.clearSelection();
            setPageType(0);
        }else if (event.mType == 4) {
            // Type 4 does what type 1 does and also refreshes the host's edit mode.
            stickerAdapter.clearSelection();
            setPageType(1);
            notifyListenerState();
        }
    }


    public final void notifyListenerState() {
        // Does nothing before onViewCreated or after onDestroyView, and uses the same
        // more-than-two rule as the delete path.
        if (listener2 != null && stickerAdapter != null) {
            List<UserStickerRvItem> data = stickerAdapter.getData();
            boolean mShow = false;
            if (data != null && data.size() > 2) {
                mShow = true;
            }
            StickerPageListener listener = listener2;
            if (mShow) {
                ((StickerFragment)listener).setEditMode(1);
            } else {
                ((StickerFragment)listener).setEditMode(0);
            }
        }
    }


    public final void setPageType(int pageType) {
        // Repeating the current type returns early and skips a full redraw.
        if (this.pageType == pageType) {
            return;
        } else {
            this.pageType = pageType;
        }
        // Only page type 2 puts the adapter in selection mode; 0 and 1 both leave it off.
        stickerAdapter.inSelectionMode = pageType == 2;
        stickerAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onEvent(ImageSelectedEvent event) {
        // Type 6 adds the picked image straight to the canvas; type 7 sends it to the cutout
        // screen.
        if (event.mSelectEventType == 6) {
            String filePath = MediaMetadataUtils.uriToFilePath(event.uri);
            addGallerySticker(filePath, false);
        }else if (event.mSelectEventType == 7) {
            String filePath = MediaMetadataUtils.uriToFilePath(event.uri);
            // An unreadable image shows a toast and stops before any fragment changes.
            if (ImageUtils.getImageSize(localeContext, filePath) == null) {
                Logger2.log("UserStickerFragment", "SelectEventType_Pink_Sticker_Cutout error size ==null");
                CommonUtils.showCenterToast(Toast.LENGTH_SHORT,
                        localeContext.getString(R.string.load_file_error));
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("Key.Pick.Image.path", filePath);
            bundle.putInt("cutoutFrom", 2);
            // The sticker panel is removed before the cutout fragment is shown full screen, with
            // cutoutFrom 2 in its arguments.
            AppUtils3.removeFragmentIfAdded(editor, StickerFragment.class);
            AppUtils3.showFullFragment(editor, CutoutFragment.class, bundle);
        }
    }

    /**
     * Adds the image as a sticker to the canvas and selects it; selects nothing if the image size can't be read.
     */
    public final void addGallerySticker(String filePath, boolean isCutoutFrom) {
        StickerListLoader stickersPresenter = presenter;
        ImageSize imageSize = ImageUtils.getImageSize(stickersPresenter.context, filePath);
        BitmapHolder stickerItem;
        if (imageSize == null) {
            Logger2.log("ImageStickersPresenter", "addGallerySticker error size ==null");
            CommonUtils.showCenterToast(Toast.LENGTH_SHORT,
                    stickersPresenter.context.getString(R.string.load_file_error));
            // A failed read still reaches setSelectedBoundItem, with null.
            stickerItem = null;
        } else {
            stickerItem = new BitmapHolder(stickersPresenter.context);
            stickerItem.sourcePath = filePath;
            // Float width over height, e.g. 1200 by 800 gives 1.5; a zero height gives Infinity or
            // NaN instead of throwing.
            stickerItem.aspectRatio = imageSize.width * 1.0F / imageSize.height;
            // The type-6 path passes false, so gallery picks get Sticker_Add_Gallery.
            stickerItem.mGroupId = isCutoutFrom ? "Sticker_Add_Cutout" : "Sticker_Add_Gallery";
            stickerItem.mScaleParmas = 2.0F;
            // mLocalType 2 is the value the delete path in onEvent looks for.
            stickerItem.mLocalType = 2;
            stickerItem.mBoundId = System.nanoTime();
            ContainerItem containerItem = stickersPresenter.container;
            containerItem.mBoundItems.add(stickerItem);
            // The new sticker is last in the list, so its index is the size minus one.
            containerItem.setSelectedBoundIndex(containerItem.mBoundItems.size() - 1);
            // Both the source and the preview port sizes are taken from the container's preview
            // port.
            int portWidth = stickerItem.mSrcPortWidth = containerItem.mPreviewPortWidth;
            int portHeight = stickerItem.mSrcPortHeight = containerItem.mPreviewPortHeight;
            stickerItem.mPreviewPortWidth = portWidth;
            stickerItem.mPreviewPortHeight = portHeight;
            StickerLayout positionHelper = StickerLayout.getInstance(stickersPresenter.context);
            // Computed after the add, so it is true only when the canvas held no other bound item.
            boolean isFirstItem = containerItem.mBoundItems.size() == 1;
            positionHelper.fitToPort(stickerItem, stickerItem.aspectRatio, isFirstItem);
            ((BaseStickerInsideFragment) stickersPresenter.view).requestRender();
        }
        editView.setSelectedBoundItem(stickerItem);
    }


    @Subscribe
    public void onEvent(SaveCreateBitmapEvent event) {
        // TextUtils.isEmpty treats null and "" alike, so neither one reloads the list.
        if (TextUtils.isEmpty(event.mPath)) {
            return;
        }
        // The whole list is rebuilt rather than one item being added.
        List<UserStickerRvItem> data = presenter.buildStickerList();
        stickerAdapter.setNewData(data);
    }

    @Override
    public final HasRootView createBinding(LayoutInflater layoutInflater, ViewGroup container) {
        // attachToRoot is false, which leaves attaching the returned view to the fragment
        // framework.
        return FragmentNormalStickerBinding.inflate(layoutInflater, container, false);
    }
}
