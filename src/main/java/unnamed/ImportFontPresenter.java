/*
 * Backs the font import screen: it lists a folder's entries and keeps a toggled set of chosen font
 * paths. Picking a directory path reloads the listing through loadFontFiles, while picking a file
 * that loads as a typeface adds it to selectedFonts or removes it. After either change the same
 * selectedFonts list object is handed to both adapters of the ImportFontFragment as their
 * checkedPaths, so both views mark one shared selection. onFontListLoaded ends the fragment's
 * loading state and fills the folder adapter with distinct item names.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravonex.pridavio.databinding.FragmentImportFontBinding;
import com.bravonex.pridavio.ui.adapter.recyclerview.text.ImportFontAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ImportFontPresenter extends ActivityHolder implements FontListListener {
    /**
     * Shared by reference with both adapters' checkedPaths, so an edit here shows up in both after
     * their next notifyDataSetChanged.
     */
    public final ArrayList selectedFonts;
    public final PathComparator fontNameComparator = new PathComparator(26);
    /**
     * Lower- and upper-case spellings are both listed; a mixed-case spelling such as "Ttf" is not
     * among them.
     */
    public final String[] fontExtensions = {"otf", "ttf", "OTF", "TTF"};
    /**
     * Set only when onPathSelected opens a directory; calling loadFontFiles directly leaves it
     * unchanged.
     */
    public String searchPath;

    public ImportFontPresenter(ImportFontFragment importFontFragment) {
        super(importFontFragment);
        selectedFonts = new ArrayList();
    }

    @Override
    public final String getTag() {
        return "ImportFontPresenter";
    }

    public final void onPathSelected(String str) {
        if (CommonUtilsKt.isValidFilePath(str)) {
            // An empty path is never treated as a directory.
            if (TextUtils.isEmpty(str) ? false : new File(str).isDirectory()) {
                searchPath = str;
                loadFontFiles(str);
            } else if (FontFileUtils.createTypeface(context, str) != null) {
                ArrayList arrayList = selectedFonts;
                // Picking the same font a second time removes it again.
                if (arrayList.contains(str)) {
                    arrayList.remove(str);
                } else {
                    arrayList.add(str);
                }
                ImportFontFragment importFontFragment = (ImportFontFragment) view;
                if (arrayList != null) {
                    ImportFontAdapter folderAdapter = importFontFragment.dirAdapter;
                    folderAdapter.checkedPaths = arrayList;
                    folderAdapter.notifyDataSetChanged();
                    ImportFontAdapter fileAdapter = importFontFragment.fontAdapter;
                    fileAdapter.checkedPaths = arrayList;
                    fileAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    public final void loadFontFiles(String str) {
        if (CommonUtilsKt.isValidFilePath(str)) {
            File file = new File(str);
            ArrayList arrayList = new ArrayList();
            // listFiles returns null for a non-directory or an I/O failure, which leaves the first
            // group empty.
            File[] listFiles = !file.isDirectory() ? null : file.listFiles(new CpuDirFilter(1));
            if (listFiles != null) {
                for (File file2 : listFiles) {
                    arrayList.add(file2.getAbsolutePath());
                }
                // Entries from this filter come before the font files, and each group is sorted
                // separately with fontNameComparator.
                Collections.sort(arrayList, fontNameComparator);
            }
            String[] extensions = fontExtensions;
            // For a plain file path this listing is also null, so the adapter then receives an
            // empty list.
            File[] listFiles2 = extensions == null ? file.listFiles() : file.listFiles(new ExtensionFilter(0, extensions));
            if (listFiles2 != null) {
                ArrayList arrayList2 = new ArrayList();
                for (File file3 : listFiles2) {
                    arrayList2.add(file3.getAbsolutePath());
                }
                Collections.sort(arrayList2, fontNameComparator);
                arrayList.addAll(arrayList2);
            }
            ImportFontFragment importFontFragment = (ImportFontFragment) view;
            ArrayList selected = selectedFonts;
            if (selected != null) {
                ImportFontAdapter folderAdapter = importFontFragment.dirAdapter;
                folderAdapter.checkedPaths = selected;
                folderAdapter.notifyDataSetChanged();
                ImportFontAdapter fileAdapter = importFontFragment.fontAdapter;
                fileAdapter.checkedPaths = selected;
                fileAdapter.notifyDataSetChanged();
            }
            BaseQuickAdapter adapter = importFontFragment.fontAdapter;
            if (adapter != null) {
                adapter.setNewData(arrayList);
            }
        }
    }

    @Override
    public final String getSelectedFont() {
        // Always the same constant; the presenter keeps no current font.
        return "recent";
    }

    @Override
    public final void onPresenterCreated(Intent intent, Bundle bundle, Bundle bundle2) {
    }

    @Override
    public final void onFontListLoaded(List list) {
        ImportFontFragment importFontFragment = (ImportFontFragment) view;
        importFontFragment.binding.progressBar.setVisibility(View.GONE);
        importFontFragment.isLoading = false;
        ArrayList arrayList = new ArrayList();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                // Each name is kept once, in first-seen order; the contains check makes this
                // quadratic in the list length.
                if (!arrayList.contains(((FolderItem) list.get(i)).name)) {
                    arrayList.add(((FolderItem) list.get(i)).name);
                }
            }
        }
        // A null list, or one that yields no names, shows the empty view and leaves the folder
        // adapter's data as it was.
        if (arrayList.size() > 0) {
            BaseQuickAdapter folderAdapter = importFontFragment.dirAdapter;
            if (folderAdapter != null) {
                folderAdapter.setNewData(arrayList);
            }
        } else {
            importFontFragment.binding.noFontFoundView.setVisibility(View.VISIBLE);
        }
    }
}
