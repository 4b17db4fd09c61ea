/*
 * Handles taps on the folder list of the full-screen image picker. The entry with id "import"
 * opens the import flow, and any other folder becomes the gallery's current directory. Taps are
 * ignored while Animator2 reports busy or the fragment is locked, so a tap cannot cut into a
 * running transition. The chosen folder path is stored in AppUtils4 in a slot that depends on the
 * fragment's pick type. The adapter title, the folder label and the gallery's directory and scroll
 * position are then updated together.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bravonex.pridavio.ui.fragment.common.SelectImageFragment;
import com.bravonex.pridavio.databinding.FragmentSelectImageFullBinding;

public final class FolderClickListener implements OnItemClickListener {
      public final SelectImageFullFragment fragment;
      
      public FolderClickListener(final SelectImageFullFragment fragment) {
            this.fragment = fragment;
      }
      
      @Override
      public final void onItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
            if(!Animator2.getInstance().isBusy() && !this.fragment.isLocked) {
                  FolderItem item = this.fragment.folderAdapter.getItem(position);
                  if(item != null) {
                        // The import entry goes through the host and closes the folder list, but
                        // leaves the gallery's directory unchanged.
                        if(TextUtils.equals(item.id, "import")) {
                              SelectImageBottomPresenter.openImport(this.fragment.host);
                              this.fragment.toggleFolder();
                        } else {
                              SelectImageFragment gallery = this.fragment.galleryFragment;
                              // With no gallery fragment the tap does nothing, and the folder list
                              // stays open.
                              if(gallery != null) {
                                    this.fragment.toggleFolder();
                                    int pickType = this.fragment.pickType;
                                    // Pick types 0, 4 and 5 store the path in iconCache under key
                                    // 0. Every other pick type stores it in cachedLanguage
                                    // instead.
                                    if(pickType != 0 && pickType != 5 && pickType != 4) {
                                          AppUtils4.cachedLanguage = item.path;
                                    } else {
                                          AppUtils4.iconCache.put(0, item.path);
                                    }
                                    
                                    // The adapter's title holds the selected path, while the
                                    // visible label shows the folder's display name.
                                    this.fragment.folderAdapter.title = item.path;
                                    
                                    this.fragment.binding.tvFolder.setText(item.name);
                                    gallery.setDirectoryAndScroll(item);
                              }
                        }
                        
                  }
            }
      }
}
