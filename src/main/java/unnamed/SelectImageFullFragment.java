/*
 * Runs a full-screen image picker: a child SelectImageFragment fills fragment_container, and above
 * it sit a sliding folder list (rvFolder) and a button that switches thumbnails between
 * center-crop and fit, stored in Preferences under "IsCenterCrop". Folder lists reach
 * onItemsUpdated either from the static SelectImageBottomPresenter.folderCache or from an
 * ImageFolderLoader started through LoaderManager with id 0. Before Android 14 that loader starts
 * once in onViewCreated; from Android 14 on it restarts in every onStart. onItemsUpdated puts an
 * "import" entry first, picks the folder whose name matches the remembered title, and has the
 * gallery load it. While isLocked is set, back presses and clicks do nothing.
 */
package unnamed;

import org.greenrobot.eventbus.Subscribe;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravonex.pridavio.data.event.ImageExitEvent;
import com.bravonex.pridavio.data.event.ImageImportEvent;
import com.bravonex.pridavio.databinding.FragmentSelectImageFullBinding;
import com.bravonex.pridavio.ui.adapter.recyclerview.ImageFolderAdapter;
import com.bravonex.pridavio.ui.adapter.recyclerview.SelectImageAdapter;
import com.bravonex.pridavio.ui.fragment.common.SelectImageFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lornenor.pictureeditor.photoeditor.R;

public class SelectImageFullFragment extends BaseEditFragment<FragmentSelectImageFullBinding, ItemsListener, SelectImageBottomPresenter> implements ItemsListener, View.OnClickListener {

    /**
     * Copied from the "Key.Pick.Image.Type" argument. Types 0, 5 and 4 keep their remembered
     * folder title in AppUtils4.iconCache slot 0; every other type uses AppUtils4.cachedLanguage.
     */
    public int pickType = 0;
    /**
     * The four animations load on first use and are reused afterwards. setFillAfter keeps the
     * arrow and list in their final pose once an animation ends.
     */
    public Animation arrowOpenAnimation;
    public Animation arrowCloseAnimation;
    public Animation listOpenAnimation;
    public Animation listCloseAnimation;
    /**
     * The child gallery, added under its class name as tag. After recreation it is found again by
     * that tag instead of being built a second time.
     */
    public SelectImageFragment galleryFragment;
    public ImageFolderAdapter folderAdapter;
    public boolean isLocked;
    /**
     * Holds the Android 14 check from onViewCreated. When true, onStart restarts the folder
     * loader.
     */
    public boolean useEventBus;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Saved state is deliberately not handed to the base class
        super.onCreate(null);
    }

    @Override
    public final BasePresenter createPresenter(BaseMvpFragment view) {
        // The fragment itself implements ItemsListener, so the presenter reports loaded folders
        // back to onItemsUpdated.
        return new SelectImageBottomPresenter((ItemsListener) view);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        AppUtils3.popBackStackToFragment(this.host, SelectImageFragment.class);
    }

    @Override
    public final String getFragmentTag() {
        return "SelectImageFullFragment";
    }

    @Override
    public final HasRootView createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSelectImageFullBinding.inflate(inflater, container, false);
    }

    @Override
    public final boolean onBackPressed() {
        // A locked screen takes the back press and does nothing else.
        if (this.isLocked) {
            return true;
        }
        // 0 is View.VISIBLE: while the folder panel is open, the first back press only closes it.
        if (this.binding.containerFolder.getVisibility() == 0) {
            hideFolder();
            return true;
        }
        // Every path returns true, so the host never handles back on its own.
        AppEventBus.getInstance().post(new ImageExitEvent());
        this.presenter.exit();
        return true;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // From Android 14 on, the folder list reloads on each start instead of once when the view
        // is created.
        if (this.useEventBus) {
            LoaderManager loaderManager = LoaderManager.getInstance(this);
            SelectImageBottomPresenter selectPresenter = this.presenter;
            // The loader is built once per presenter and shared with onViewCreated. Both places
            // use loader id 0, so restartLoader discards any earlier run.
            if (selectPresenter.folderLoader == null) {
                selectPresenter.folderLoader = new ImageFolderLoader(selectPresenter.context, selectPresenter, 0);
            }
            loaderManager.restartLoader(0, null, selectPresenter.folderLoader);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentManager fm = getChildFragmentManager();
        String tag = SelectImageFragment.class.getName();
        // Reusing the restored child keeps two galleries out of fragment_container. The replace
        // below then installs that same instance again.
        if (savedInstanceState != null) {
            this.galleryFragment = (SelectImageFragment) fm.findFragmentByTag(tag);
        }

        Bundle bundle = new Bundle();
        Bundle args = getArguments();
        if (args != null) {
            // The path is passed on only when present. getInt gives 0 when the type key is
            // missing, which counts as a pick-image type below.
            if (args.getString("Key.Pick.Image.path") != null) {
                bundle.putString("Key.Pick.Image.path", args.getString("Key.Pick.Image.path"));
            }
            bundle.putInt("Key.Pick.Image.Type", args.getInt("Key.Pick.Image.Type"));
            this.pickType = args.getInt("Key.Pick.Image.Type");
        }
        bundle.putBoolean("KEY_Is_Gallery", true);

        if (this.galleryFragment == null) {
            this.galleryFragment = new SelectImageFragment();
        }
        this.galleryFragment.setArguments(bundle);

        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.fragment_container, this.galleryFragment, tag);
        // Commits even if the host has already saved its state, at the cost of losing this
        // transaction when that state is restored.
        transaction.commitAllowingStateLoss();
        
        this.binding.ivBtnCancel.setOnClickListener(this);
        this.binding.containerFolderToggle.setOnClickListener(this);
        this.binding.ivCentercrop.setOnClickListener(this);
        
        this.binding.rvFolder.setLayoutManager(new LinearLayoutManager(this.localeContext));
        this.binding.rvFolder.addItemDecoration(new ItemSpaceDecoration(this.localeContext, 0, 1, 0, Color.parseColor("#333333")));
        
        // Center-crop is the default when the preference has never been written.
        boolean centerCrop = Preferences.getBoolean("IsCenterCrop", true);
        this.folderAdapter = new ImageFolderAdapter(this.localeContext, centerCrop);
        this.binding.rvFolder.setAdapter(this.folderAdapter);
        // With no item animator, setNewData and the range notifications redraw rows without
        // animating them.
        this.binding.rvFolder.setItemAnimator(null);
        
        boolean isPickImage = (this.pickType == 0 || this.pickType == 5 || this.pickType == 4);
        if (isPickImage) {
            // The remembered title decides which folder onItemsUpdated opens, through
            // findFolderIndex.
            this.folderAdapter.title = (String) AppUtils4.iconCache.get(0);
        } else {
            this.folderAdapter.title = AppUtils4.cachedLanguage;
        }
        
        this.folderAdapter.backgroundColor = this.localeContext.getColor(R.color.normal_gray_20);
        this.folderAdapter.setOnItemClickListener(new FolderClickListener(this));
        
        // A list cached from an earlier load fills the panel right away, before any loader
        // returns.
        if (SelectImageBottomPresenter.folderCache != null) {
            this.presenter.cacheFolders(SelectImageBottomPresenter.folderCache);
            onItemsUpdated(SelectImageBottomPresenter.folderCache, false, true);
        }
        
        boolean isLatest = ModelUtils.isAndroid14OrLater();
        this.useEventBus = isLatest;
        if (!isLatest) {
            // Below Android 14 the loader starts here, once per view. onStart skips it because
            // useEventBus is false.
            LoaderManager loaderManager = LoaderManager.getInstance(this);
            SelectImageBottomPresenter selectPresenter = this.presenter;
            if (selectPresenter.folderLoader == null) {
                selectPresenter.folderLoader = new ImageFolderLoader(selectPresenter.context, selectPresenter, 0);
            }
            loaderManager.restartLoader(0, null, selectPresenter.folderLoader);
        }
    }

    @Override
    public final View getTopView() {
        // The binding is null before the view exists, so callers must handle a null top view.
        if (this.binding == null) {
            return null;
        }
        return this.binding.containerToolbar;
    }

    public final void toggleFolder() {
        // Clicking while the panel is visible closes it, so the same button opens and closes it.
        if (this.binding.containerFolder.getVisibility() == 0) {
            hideFolder();
            return;
        }
        ViewUtils.setVisible(this.binding.containerFolder, true);
        if (this.arrowOpenAnimation == null) {
            this.arrowOpenAnimation = AnimationUtils.loadAnimation(this.localeContext, R.anim.arrow_rotate_open);
            this.arrowOpenAnimation.setFillAfter(true);
            // The listener with argument 1 is attached only to the opening arrow animation. When
            // closing, the listener with 0 sits on the list animation instead.
            this.arrowOpenAnimation.setAnimationListener(new ContainerAnimationListener(this, 1));
        }
        this.binding.arrowImageView.startAnimation(this.arrowOpenAnimation);
        if (this.listOpenAnimation == null) {
            this.listOpenAnimation = AnimationUtils.loadAnimation(this.localeContext, R.anim.anima_gallery_translate_y_top_in);
            this.listOpenAnimation.setFillAfter(true);
        }
        this.binding.rvFolder.startAnimation(this.listOpenAnimation);
    }

    @Override
    public final void onItemsUpdated(List results, boolean error, boolean needUpdateCache) {
        // The presenter gets the raw list before the "import" entry may be added below.
        this.presenter.updateItems(results);
        boolean centerCrop = Preferences.getBoolean("IsCenterCrop", true);
        boolean hasImport = false;
        // Stops at the first folder whose id is "import", so at most one entry is added however
        // often this runs.
        Iterator it = results.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            FolderItem item = (FolderItem) it.next();
            if (TextUtils.equals("import", item.id)) {
                hasImport = true;
                break;
            }
        }
        // Make sure the "more gallery" entry heads the folder list
        if (!hasImport) {
            SelectImageBottomPresenter selectPresenter = this.presenter;
            FolderItem folderItem = new FolderItem();
            folderItem.id = "import";
            folderItem.name = selectPresenter.context.getString(R.string.more_gallery);
            // Added to the caller's own list, so results must be mutable. When the list comes from
            // folderCache, the cache gains the entry too, and the check above keeps it from being
            // added twice.
            results.add(0, folderItem);
        }
        this.folderAdapter.setNewData(results);
        ImageFolderAdapter adapter = this.folderAdapter;
        // Rows are refreshed only when the stored mode differs from the preference, which avoids a
        // full rebind on every load.
        if (adapter.centerCrop != centerCrop) {
            adapter.centerCrop = centerCrop;
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        }
        this.binding.ivCentercrop.setVisibility(View.VISIBLE);
        // The icon shows the current mode: true shows icon_gallery_full and false shows
        // icon_gallery_fit.
        this.binding.ivCentercrop.setImageResource(centerCrop ? R.drawable.icon_gallery_full : R.drawable.icon_gallery_fit);
        
        // After a failed load the remembered title for this pick type is cleared, so the lookup
        // below runs with an empty title.
        if (error) {
            boolean isPickImage = (this.pickType == 0 || this.pickType == 5 || this.pickType == 4);
            if (isPickImage) {
                AppUtils4.iconCache.put(0, "");
            } else {
                AppUtils4.cachedLanguage = "";
            }
            this.folderAdapter.title = "";
        }
        String title = this.folderAdapter.title;
        // The returned index is used unchecked, so it must lie within results. The list holds at
        // least the "import" entry at position 0.
        int index = this.presenter.findFolderIndex(title, results);
        FolderItem folder = (FolderItem) results.get(index);
        this.galleryFragment.loadDirectory(folder, new ArrayList());
        SelectImageFragment selectImageFragment = this.galleryFragment;
        // imageAdapter can be null if the gallery has no view yet. In that case isCenterCrop is
        // not updated either.
        SelectImageAdapter adapter2 = selectImageFragment.imageAdapter;
        if (adapter2 != null) {
            selectImageFragment.isCenterCrop = centerCrop;
            if (adapter2.centerCropMode != centerCrop) {
                adapter2.centerCropMode = centerCrop;
                adapter2.notifyItemRangeChanged(0, adapter2.getItemCount(), SelectImageAdapter.animatedChangeToken);
            }
        }
        this.binding.tvFolder.setText(folder.name);
    }

    @Override
    public final void onClick(View view) {
        // Clicks are dropped while Animator2 reports busy or the screen is locked, so no click
        // lands in the middle of a transition.
        if (!Animator2.getInstance().isBusy() && !this.isLocked) {
            int id = view.getId();
            if (id == R.id.iv_btn_cancel) {
                onBackPressed();
            } else if (id == R.id.container_folder_toggle) {
                toggleFolder();
            } else if (id == R.id.iv_centercrop) {
                boolean centerCrop = Preferences.getBoolean("IsCenterCrop", true);
                boolean newCenterCrop = !centerCrop;
                Preferences.putBoolean("IsCenterCrop", newCenterCrop);
                // The icon is picked from the old value. For example, old true becomes fit, so
                // icon_gallery_fit is shown, which matches onItemsUpdated.
                this.binding.ivCentercrop.setImageResource(centerCrop ? R.drawable.icon_gallery_fit : R.drawable.icon_gallery_full);
                ImageFolderAdapter adapter = this.folderAdapter;
                if (adapter.centerCrop != newCenterCrop) {
                    adapter.centerCrop = newCenterCrop;
                    adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                }
                // Both adapters follow the new mode. The gallery adapter gets animatedChangeToken
                // as payload so its rows can animate the change instead of fully rebinding.
                if (this.galleryFragment != null) {
                    SelectImageFragment selectImageFragment = this.galleryFragment;
                    SelectImageAdapter adapter2 = selectImageFragment.imageAdapter;
                    if (adapter2 != null) {
                        selectImageFragment.isCenterCrop = newCenterCrop;
                        if (adapter2.centerCropMode != newCenterCrop) {
                            adapter2.centerCropMode = newCenterCrop;
                            adapter2.notifyItemRangeChanged(0, adapter2.getItemCount(), SelectImageAdapter.animatedChangeToken);
                        }
                    }
                }
            }
        }
    }

    @Subscribe
    public void onEvent(ImageImportEvent importEvent) {
        // Import events that arrive before the gallery exists are dropped.
        if (this.galleryFragment == null) {
            return;
        }
        this.galleryFragment.onImageImported(importEvent);
    }

    /**
     * The container's visibility is not touched here. Only the listener with argument 0 on the
     * list close animation runs once that animation finishes.
     */
    public final void hideFolder() {
        if (this.arrowCloseAnimation == null) {
            this.arrowCloseAnimation = AnimationUtils.loadAnimation(this.localeContext, R.anim.arrow_rotate_close);
            this.arrowCloseAnimation.setFillAfter(true);
        }
        this.binding.arrowImageView.startAnimation(this.arrowCloseAnimation);
        if (this.listCloseAnimation == null) {
            this.listCloseAnimation = AnimationUtils.loadAnimation(this.localeContext, R.anim.anima_gallery_translate_y_top_out);
            this.listCloseAnimation.setFillAfter(true);
            this.listCloseAnimation.setAnimationListener(new ContainerAnimationListener(this, 0));
        }
        this.binding.rvFolder.startAnimation(this.listCloseAnimation);
    }
}
