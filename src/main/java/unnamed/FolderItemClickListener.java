/*
 * Handles taps in the folder list of the bottom image picker. Taps are ignored while the global
 * Animator2 block or the fragment's click lock is active. The "import" entry opens the import flow
 * and closes the list. Any other folder closes the list and becomes the photo grid's directory,
 * with its path stored in one of two static slots chosen by the select mode.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bravonex.pridavio.databinding.FragmentSelectImageBottomBinding;

public final class FolderItemClickListener implements OnItemClickListener {
    public final SelectImageBottomFragment fragment;

    public FolderItemClickListener(SelectImageBottomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SelectImageBottomFragment fragment = this.fragment;
        if (!Animator2.getInstance().isBlocked() && !fragment.clickLocked) {
            FolderItem folderItem = fragment.folderAdapter.getItem(position);
            if (folderItem != null) {
                if (TextUtils.equals(folderItem.id, "import")) {
                    SelectImageBottomPresenter.openImport(fragment.host);
                    fragment.hideFolderList();
                    return;
                }
                // A selection is only applied when the photo grid is present.
                if (fragment.selectImageFragment != null) {
                    fragment.hideFolderList();
                    int i = fragment.selectMode;
                    // Modes 0, 4 and 5 store the folder path in slot 0 of iconCache, and every
                    // other mode stores it in cachedLanguage, so the two groups of modes remember
                    // their folders separately.
                    if (i == 0 || i == 5 || i == 4) {
                        AppUtils4.iconCache.put(0, folderItem.path);
                    } else {
                        AppUtils4.cachedLanguage = folderItem.path;
                    }
                    // The adapter title, the header label and the grid directory are updated
                    // together so all three show the same folder.
                    fragment.folderAdapter.title = folderItem.path;
                    fragment.binding.tvFolder.setText(folderItem.name);
                    fragment.selectImageFragment.setDirectoryAndScroll(folderItem);
                }
            }
        }
    }
}
