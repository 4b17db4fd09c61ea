package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.data.event.ImportFontEvent;
import com.bravonex.pridavio.data.itembean.text.TextFontRvItem;
import com.bravonex.pridavio.databinding.FragmentFontManagerBinding;
import com.bravonex.pridavio.ui.adapter.recyclerview.text.TextFontManagerAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The font manager page (ResultDispatcher2 case 4 names it): the imported fonts the font page
 * shows (FontListFragment.getImportedFonts), one row each (TextFontManagerAdapter) with its name in
 * its own typeface. A row's delete button drops it, its sort handle drags it to a new place; the
 * import button opens the font picker (ImportFontFragment.openFontPicker, from 1); back closes the
 * page.
 */
public class FontManagerFragment extends BaseFragment<FragmentFontManagerBinding> implements FontManagerListener {
    public TextFontManagerAdapter fontAdapter;
    public ItemTouchHelper touchHelper;
    /** Set once the page's view is gone: an import that ends later changes nothing here. */
    public boolean finished;

    @Override
    public final String getFragmentTag() {
        return "FontManagerFragment";
    }

    @Override
    public final HasRootView createBinding(LayoutInflater layoutInflater, ViewGroup container) {
        return FragmentFontManagerBinding.inflate(layoutInflater, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.finished = false;
        this.binding.iconBack.setOnClickListener(v -> removeSelf());
        this.binding.btnImport.setOnClickListener(v -> ImportFontFragment.openFontPicker(1, this));
        this.fontAdapter = new TextFontManagerAdapter(this.localeContext);
        this.fontAdapter.listener = this;
        this.fontAdapter.setOnItemChildClickListener((adapter, child, position) -> deleteFont(position));
        this.binding.rvFontManager.setLayoutManager(new LinearLayoutManager(this.localeContext));
        this.binding.rvFontManager.setAdapter(this.fontAdapter);
        this.touchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
                return moveFont(from.getAdapterPosition(), to.getAdapterPosition());
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
            }

            @Override
            public boolean isLongPressDragEnabled() {
                // Rows are dragged by their sort handle only (SortTouchListener).
                return false;
            }
        });
        this.touchHelper.attachToRecyclerView(this.binding.rvFontManager);
        showFonts();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.finished = true;
    }

    @Override
    public final boolean onBackPressed() {
        removeSelf();
        return true;
    }

    public final void showFonts() {
        ArrayList items = new ArrayList();
        for (String path : FontListFragment.getImportedFonts()) {
            String name = new File(path).getName();
            int dot = name.lastIndexOf('.');
            items.add(new TextFontRvItem(path, dot > 0 ? name.substring(0, dot) : name, path, 2));
        }
        this.fontAdapter.setNewData(items);
    }

    @Override
    public final void startDrag(RecyclerView.ViewHolder holder) {
        this.touchHelper.startDrag(holder);
    }

    /** A dragged row passes another: the two swap places, in the list and in the kept order. */
    public final boolean moveFont(int from, int to) {
        List data = this.fontAdapter.getData();
        if (from < 0 || to < 0 || from >= data.size() || to >= data.size()) {
            return false;
        }
        Collections.swap(data, from, to);
        this.fontAdapter.notifyItemMoved(from, to);
        ArrayList<String> paths = new ArrayList<>();
        for (Object item : data) {
            paths.add(((TextFontRvItem) item).mSourcePath);
        }
        FontListFragment.setImportedFonts(paths);
        return true;
    }

    public final void deleteFont(int position) {
        List data = this.fontAdapter.getData();
        if (position < 0 || position >= data.size()) {
            return;
        }
        ArrayList<String> paths = FontListFragment.getImportedFonts();
        paths.remove(((TextFontRvItem) data.get(position)).mSourcePath);
        FontListFragment.setImportedFonts(paths);
        showFonts();
    }

    /** Fonts imported on this page (the picker's copy, ResultDispatcher2 case 4; the import page's choice). */
    public final void importFonts(List paths) {
        FontListFragment.addImportedFonts(this.localeContext, paths);
        if (this.binding != null) {
            showFonts();
        }
    }

    /** The font picker's answer (from Android R): the font is copied into the app's store first. */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != FontListFragment.REQUEST_PICK_FONT || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Context context = this.localeContext;
        Uri uri = data.getData();
        ResultDispatcher2 result = new ResultDispatcher2(4, this);
        Observable.fromCallable(() -> FontListFragment.copyPickedFont(context, uri))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result::accept, e -> Logger2.log("FontManagerFragment", "font import failed: " + e));
    }

    /** Fonts chosen on the import page opened from this page (ImportFontEvent, from 1). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImportFontEvent event) {
        if (event.mImportFrom == 1 && !this.finished) {
            importFonts(event.mFonts);
        }
    }
}
