package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import lornenor.pictureeditor.photoeditor.R;

/**
 * Two jobs for a GalleryTypeFragment. As the tab strategy it names each folder tab after its page
 * (tabItems). As the child-click listener of the selected-images strip it removes the tapped entry
 * (its delete button): the entry leaves the selection list, the grid cell is unmarked and the strip
 * and count are redrawn.
 */
public final class GalleryItemClickListener implements OnItemChildClickListener, TabLayoutMediator.TabConfigurationStrategy {
    public final GalleryTypeFragment fragment;

    public GalleryItemClickListener(GalleryTypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        if (position >= 0 && position < fragment.tabItems.size()) {
            tab.setText(((FolderItem) fragment.tabItems.get(position)).name);
        }
    }

    @Override
    public final void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        if (view.getId() != R.id.iv_delete) {
            return;
        }
        GalleryTypeFragment fragment = this.fragment;
        if (fragment.selectedImageInfos != null) {
            if (position < 0 || position >= fragment.selectedImageInfos.size()) {
                return;
            }
            GridImageItem item = fragment.selectedImageInfos.remove(position);
            fragment.removeSelectedImage(item.imagePath);
            fragment.refreshCollageSelection(fragment.selectedImageInfos, false, false);
        } else if (fragment.selectedImagePaths != null) {
            if (position < 0 || position >= fragment.selectedImagePaths.size()) {
                return;
            }
            EditableSticker item = fragment.selectedImagePaths.remove(position);
            fragment.needReloadItemsOnChange = true;
            fragment.removeSelectedImage(item.name);
            fragment.refreshCollageSelection(fragment.selectedImagePaths, false, false);
        }
    }
}
