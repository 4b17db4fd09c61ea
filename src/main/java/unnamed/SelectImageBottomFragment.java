/*
 * Hosts the photo grid as a child fragment, with a folder list above it, and links the two through
 * the presenter. onViewCreated reuses a restored grid or creates a new one with the pick
 * arguments. It then builds the folder adapter, shows any cached folder list at once and restarts
 * loader 0 to get a fresh list. Each list that reaches onItemsUpdated gets an import entry at its
 * head if it lacks one, and the folder matching the remembered title is loaded into the grid.
 * Clicks toggle the folder list or leave; back closes an open folder list first.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravonex.pridavio.data.event.ImageImportEvent;
import com.bravonex.pridavio.databinding.FragmentSelectImageBottomBinding;
import com.bravonex.pridavio.ui.adapter.recyclerview.ImageFolderAdapter;
import com.bravonex.pridavio.ui.fragment.common.SelectImageFragment;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import lornenor.pictureeditor.photoeditor.R;

/**
 * The editor's picker panel: a photo grid (SelectImageFragment) under a folder list, as
 * SelectImageFullFragment shows it full screen. The pick type (Key.Pick.Image.Type) goes on to the
 * grid, which answers with an ImageSelectedEvent; Key.Fragment.Height, when given, sets the panel's
 * height.
 */
public class SelectImageBottomFragment extends BaseEditFragment<FragmentSelectImageBottomBinding, ItemsListener, SelectImageBottomPresenter> implements ItemsListener, View.OnClickListener {
    /**
     * The pick type from the arguments. It also decides which cache holds the remembered folder
     * (see isSharedFolderMode).
     */
    public int selectMode = 0;
    /**
     * While this is true, onClick ignores every click.
     */
    public boolean clickLocked;
    public SelectImageFragment selectImageFragment;
    public ImageFolderAdapter folderAdapter;

    @Override
    public final BasePresenter createPresenter(BaseMvpFragment view) {
        return new SelectImageBottomPresenter((ItemsListener) view);
    }

    @Override
    public String getFragmentTag() {
        return getClass().getSimpleName();
    }

    @Override
    public final HasRootView createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSelectImageBottomBinding.inflate(inflater, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentManager fm = getChildFragmentManager();
        String tag = SelectImageFragment.class.getName();
        // After recreation the child manager has already restored the grid under this tag, so it
        // is looked up here instead of adding a second one.
        if (savedInstanceState != null) {
            this.selectImageFragment = (SelectImageFragment) fm.findFragmentByTag(tag);
        }
        Bundle bundle = new Bundle();
        Bundle args = getArguments();
        if (args != null) {
            if (args.getString("Key.Pick.Image.path") != null) {
                bundle.putString("Key.Pick.Image.path", args.getString("Key.Pick.Image.path"));
            }
            // getInt gives 0 when the key is absent, and 0 is one of the shared-folder modes.
            this.selectMode = args.getInt("Key.Pick.Image.Type");
            bundle.putInt("Key.Pick.Image.Type", this.selectMode);
            int height = args.getInt("Key.Fragment.Height", 0);
            // A height of 0 or an absent key keeps the height from the layout.
            if (height > 0) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.height = height;
                    view.setLayoutParams(layoutParams);
                }
            }
        }
        // Only a new grid gets this bundle; a restored grid keeps the arguments it was created
        // with.
        if (this.selectImageFragment == null) {
            this.selectImageFragment = new SelectImageFragment();
            this.selectImageFragment.setArguments(bundle);
            fm.beginTransaction().replace(R.id.fragment_container, this.selectImageFragment, tag).commitAllowingStateLoss();
        }

        this.binding.ivBtnDown.setOnClickListener(this);
        this.binding.containerFolderToggle.setOnClickListener(this);
        this.binding.rvFolder.setLayoutManager(new LinearLayoutManager(this.localeContext));
        this.folderAdapter = new ImageFolderAdapter(this.localeContext, Preferences.getBoolean("IsCenterCrop", true));
        // The title is the remembered folder path that findFolderIndex looks for later. It comes
        // from key 0 of iconCache in shared modes and from cachedLanguage otherwise.
        this.folderAdapter.title = isSharedFolderMode() ? (String) AppUtils4.iconCache.get(0) : AppUtils4.cachedLanguage;
        this.folderAdapter.backgroundColor = this.localeContext.getColor(R.color.normal_gray_20);
        this.binding.rvFolder.setAdapter(this.folderAdapter);
        this.binding.rvFolder.setItemAnimator(null);
        this.folderAdapter.setOnItemClickListener(new FolderItemClickListener(this));
        this.binding.containerFolder.setVisibility(View.GONE);

        SelectImageBottomPresenter selectPresenter = this.presenter;
        // A list cached by an earlier picker is shown at once. cacheFolders copies it, so adding
        // the import entry later leaves the static cache unchanged.
        if (SelectImageBottomPresenter.folderCache != null) {
            selectPresenter.cacheFolders(SelectImageBottomPresenter.folderCache);
            onItemsUpdated(selectPresenter.folders, false, true);
        }
        // The loader is created once per presenter. restartLoader then runs it again each time the
        // view is created, dropping any earlier result.
        if (selectPresenter.folderLoader == null) {
            selectPresenter.folderLoader = new ImageFolderLoader(selectPresenter.context, selectPresenter, 0);
        }
        LoaderManager.getInstance(this).restartLoader(0, null, selectPresenter.folderLoader);
    }

    /**
     * Modes 0, 4 and 5 share the folder kept under key 0 of iconCache; the others keep theirs in
     * cachedLanguage.
     */
    public final boolean isSharedFolderMode() {
        return this.selectMode == 0 || this.selectMode == 5 || this.selectMode == 4;
    }

    @Override
    public final void onItemsUpdated(List results, boolean error, boolean needUpdateCache) {
        // A result can arrive after the view is destroyed; in that case it is dropped.
        if (this.binding == null) {
            return;
        }
        // The presenter keeps this same list object, so the import entry added below also appears
        // in its folders.
        this.presenter.updateItems(results);
        boolean hasImport = false;
        for (Object result : results) {
            if (TextUtils.equals("import", ((FolderItem) result).id)) {
                hasImport = true;
                break;
            }
        }
        // The import entry goes first. Example: [Camera, Screenshots] becomes [import, Camera,
        // Screenshots], and with no remembered path findFolderIndex skips the import entry and
        // returns 1, which is Camera.
        if (!hasImport) {
            FolderItem importItem = new FolderItem();
            importItem.id = "import";
            importItem.name = this.localeContext.getString(R.string.more_gallery);
            results.add(0, importItem);
        }
        this.folderAdapter.setNewData(results);
        // On a load error the remembered folder is cleared in its cache and the title is emptied,
        // so the first real folder is chosen.
        if (error) {
            if (isSharedFolderMode()) {
                AppUtils4.iconCache.put(0, "");
            } else {
                AppUtils4.cachedLanguage = "";
            }
            this.folderAdapter.title = "";
        }
        // results holds at least the import entry, and findFolderIndex never returns less than 0,
        // so get(index) stays in range.
        int index = this.presenter.findFolderIndex(this.folderAdapter.title, results);
        FolderItem folder = (FolderItem) results.get(index);
        this.selectImageFragment.loadDirectory(folder, null);
        this.binding.tvFolder.setText(folder.name);
    }

    public final void hideFolderList() {
        this.binding.containerFolder.setVisibility(View.GONE);
    }

    @Override
    public final void onClick(View view) {
        // A locked panel ignores both buttons.
        if (this.clickLocked) {
            return;
        }
        int id = view.getId();
        if (id == R.id.iv_btn_down) {
            onBackPressed();
        } else if (id == R.id.container_folder_toggle) {
            boolean shown = this.binding.containerFolder.getVisibility() == View.VISIBLE;
            this.binding.containerFolder.setVisibility(shown ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public final boolean onBackPressed() {
        // Back closes an open folder list first and leaves only on the next press. Either way it
        // reports the press as handled.
        if (this.binding.containerFolder.getVisibility() == View.VISIBLE) {
            hideFolderList();
            return true;
        }
        this.presenter.exit();
        return true;
    }

    /**
     * Each ImageImportEvent delivered through EventBus is passed to the grid, if one has been
     * attached.
     */
    @Subscribe
    public void onEvent(ImageImportEvent importEvent) {
        if (this.selectImageFragment != null) {
            this.selectImageFragment.onImageImported(importEvent);
        }
    }
}
