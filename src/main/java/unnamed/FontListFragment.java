package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bravonex.pridavio.data.event.ImportFontEvent;
import com.bravonex.pridavio.data.itembean.text.TextFontRvItem;
import com.bravonex.pridavio.databinding.FragmentTextFontBinding;
import com.bravonex.pridavio.ui.adapter.recyclerview.text.TextFontAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import lornenor.pictureeditor.photoeditor.R;

/**
 * The text panel's font page (ResultDispatcher2 case 7 names it; RunnableTask kind 19 reaches it as
 * the font tiles' click listener's fragment, DoubleClickListener likewise): a grid of fonts
 * (TextFontAdapter) with the import tile first, then the imported fonts, then the app's font packs
 * (TextFontController.loadFonts). A single click puts the font on the selected text (a pack font
 * not on the device is downloaded first; TextFontController applies it once saved); the import
 * tile opens the font picker (ImportFontFragment.openFontPicker, from 0). An imported font joins
 * the imported fonts, kept for the next time (Preferences "ImportedFonts", one path a line; the
 * font manager page shares them).
 */
public class FontListFragment extends BaseTextEditFragment<FragmentTextFontBinding> {
    /** Where the font picker's request is answered (ImportFontFragment.openFontPicker). */
    public static final int REQUEST_PICK_FONT = 14;
    public static final String KEY_IMPORTED_FONTS = "ImportedFonts";

    public TextFontAdapter fontAdapter;
    /** Set once the page's view is gone: an import that ends later changes nothing here. */
    public boolean finished;
    /** The host's fragment manager (DoubleClickListener looks for an open keyboard page there). */
    public FragmentManager fragmentManager;
    /** The app's font packs, as the presenter loaded them. */
    public List packFonts = new ArrayList();

    @Override
    public final String getFragmentTag() {
        return "FontListFragment";
    }

    @Override
    public final FragmentTextFontBinding createBinding(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup container) {
        return FragmentTextFontBinding.inflate(layoutInflater, container, false);
    }

    @Override
    public final PresenterView createPresenter(BaseMvpFragment fragment) {
        return new TextFontController(this);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.finished = false;
        this.fragmentManager = this.host.getSupportFragmentManager();
        // Square tiles, as many columns as the text preset pages.
        int columns = DensityUtils.getVisibleItemCount(this.localeContext, 6);
        int itemSpace = (int) this.localeContext.getResources().getDimension(R.dimen.text_general_recycler_margin_item);
        int padding = (int) this.localeContext.getResources().getDimension(R.dimen.default_recycler_padding);
        int itemWidth = ObjectsUtil.calculateItemWidth(this.localeContext, padding, itemSpace, columns);
        this.fontAdapter = new TextFontAdapter(this.localeContext, itemWidth, itemWidth);
        // The tiles' click listener only hands this page on (DoubleClickListener, RunnableTask 19).
        this.fontAdapter.clickListener = new ThicknessCannotUseListener(0, this);
        this.binding.rvFont.setLayoutManager(new GridLayoutManager(this.localeContext, columns));
        this.binding.rvFont.setItemAnimator(null);
        this.binding.rvFont.setAdapter(this.fontAdapter);
        showFonts();
        this.presenter.loadFonts();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.finished = true;
    }

    /** The font packs are loaded (TaskDispatcher kind 6). */
    @Override
    public final void onItemsChanged(List list) {
        this.packFonts = list == null ? new ArrayList() : list;
        if (!this.finished && this.fontAdapter != null) {
            showFonts();
        }
    }

    /**
     * Fills the grid: the import tile, the imported fonts (local type 2, named after their file),
     * the font packs. The presenter's load states follow this list.
     */
    public final void showFonts() {
        ArrayList items = new ArrayList();
        items.add(new TextFontRvItem("Import"));
        for (String path : getImportedFonts()) {
            String name = new File(path).getName();
            int dot = name.lastIndexOf('.');
            items.add(new TextFontRvItem(path, dot > 0 ? name.substring(0, dot) : name, path, 2));
        }
        items.addAll(this.packFonts);
        this.presenter.fontItems = items;
        this.fontAdapter.setNewData(items);
        setSelectedItem(this.presenter.getSelectedTextItem());
    }

    /** Marks the font of the given text; none for no text or a font not in the list. */
    @Override
    public final void setSelectedItem(@Nullable CurvedTextItem item) {
        if (this.binding == null || this.fontAdapter == null || !updateItemVisibility(this.binding.viewBlock, item)) {
            return;
        }
        int selected = -1;
        List data = this.fontAdapter.getData();
        for (int i = 1; item != null && i < data.size(); i++) {
            TextFontRvItem font = (TextFontRvItem) data.get(i);
            if (TextUtils.equals(font.getSourcePath(this.localeContext, font.mSourcePath), item.mSelectedFont)) {
                selected = i;
                break;
            }
        }
        this.fontAdapter.setSelectedPosition(selected);
    }

    /**
     * The (delayed) single click on a tile (RunnableTask kind 19): the import tile opens the font
     * picker; any other font goes on the selected text, or asks to add a text first.
     */
    public static void onItemClick(FontListFragment fragment, int position) {
        List data = fragment.fontAdapter.getData();
        if (fragment.finished || position < 0 || position >= data.size()) {
            return;
        }
        TextFontRvItem font = (TextFontRvItem) data.get(position);
        if (position == 0 && TextUtils.equals("Import", font.mItemId)) {
            ImportFontFragment.openFontPicker(0, fragment);
            return;
        }
        if (!fragment.addTextOrPrompt()) {
            return;
        }
        TextFontController presenter = fragment.presenter;
        presenter.selectedFont = font;
        fragment.fontAdapter.setSelectedPosition(position);
        if (font.isLoadStateSuccess()) {
            presenter.applyFontToSelected(font);
        } else {
            // 1: downloading; the presenter's onFileSaved applies it when it is the font still picked.
            font.mLoadState = 1;
            fragment.fontAdapter.notifyItemChanged(position);
            DownloadManager2.getInstance(fragment.localeContext).download(true, font, presenter);
        }
    }

    /** Whether a double click may open the text keyboard: a font tile (not the import tile) and an editable text. */
    public static boolean canSelect(FontListFragment fragment, int position) {
        TextFontController presenter = fragment.presenter;
        return position > 0 && presenter.canAdjust(presenter.getSelectedTextItem());
    }

    /** Opens a page over the editor (the text keyboard, TextStyleKeyboardFragment). */
    public final void startFragment(Class cls, Bundle args) {
        AppUtils3.addFragment(this.host, cls, R.id.top_fragment_container, args, true, true);
    }

    /**
     * Fonts imported for this page (the picker's copy, ResultDispatcher2 case 7; the import page's
     * choice): they join the imported fonts and the grid. Unless keepSelection is set, the first
     * one goes on the selected text as a click on it would.
     */
    public final void applyFonts(List paths, boolean keepSelection) {
        List added = addImportedFonts(this.localeContext, paths);
        showFonts();
        if (keepSelection || added.isEmpty()) {
            return;
        }
        List data = this.fontAdapter.getData();
        for (int i = 1; i < data.size(); i++) {
            if (TextUtils.equals(((TextFontRvItem) data.get(i)).mSourcePath, (String) added.get(0))) {
                onItemClick(this, i);
                return;
            }
        }
    }

    /** The font picker's answer (from Android R, ImportFontFragment.openFontPicker): the font is copied into the app's store first. */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK_FONT || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Context context = this.localeContext;
        Uri uri = data.getData();
        ResultDispatcher2 result = new ResultDispatcher2(7, this);
        Observable.fromCallable(() -> copyPickedFont(context, uri))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result::accept, e -> Logger2.log("FontListFragment", "font import failed: " + e));
    }

    /** Fonts chosen on the import page opened from this page (ImportFontEvent, from 0). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImportFontEvent event) {
        if (event.mImportFrom == 0 && !this.finished) {
            applyFonts(event.mFonts, false);
        }
    }

    /** The imported fonts, oldest first. */
    public static ArrayList<String> getImportedFonts() {
        ArrayList<String> paths = new ArrayList<>();
        String stored = Preferences.getString(KEY_IMPORTED_FONTS, "");
        for (String path : stored.split("\n")) {
            if (!TextUtils.isEmpty(path)) {
                paths.add(path);
            }
        }
        return paths;
    }

    public static void setImportedFonts(List<String> paths) {
        Preferences.putString(KEY_IMPORTED_FONTS, TextUtils.join("\n", paths));
    }

    /** Adds the readable fonts not yet imported and returns them. */
    public static List addImportedFonts(Context context, List paths) {
        ArrayList<String> fonts = getImportedFonts();
        ArrayList added = new ArrayList();
        for (Object path : paths) {
            if (path != null && !fonts.contains(path) && FontFileUtils.createTypeface(context, (String) path) != null) {
                fonts.add((String) path);
                added.add(path);
            }
        }
        if (!added.isEmpty()) {
            setImportedFonts(fonts);
        }
        return added;
    }

    /**
     * Copies a picked font into the store (font/import, under its own file name) and gives the
     * copy's path; a font that cannot be read throws, so nothing is imported.
     */
    public static String copyPickedFont(Context context, Uri uri) {
        String dir = AppFileUtils.getStoreDir(context) + "/font/import";
        CommonUtilsKt.recreateDirectory(dir);
        String name = uri.getLastPathSegment();
        name = name == null ? "" : name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf(':')) + 1);
        if (TextUtils.isEmpty(name)) {
            name = "font_" + System.currentTimeMillis() + ".ttf";
        }
        String path = dir + File.separator + name;
        if (!CommonUtilsKt.copyUriToFile(context, uri, path) || FontFileUtils.createTypeface(context, path) == null) {
            throw new IllegalStateException("not a font: " + uri);
        }
        return path;
    }
}
