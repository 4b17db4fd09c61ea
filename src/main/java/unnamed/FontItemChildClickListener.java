/*
 * Passes a click on a font row's child view to the fragment's presenter, but only when the clicked
 * child is the checkbox.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import lornenor.pictureeditor.photoeditor.R;

/**
 * The checkbox of a font-list entry: the font file is picked or unpicked (ImportFontPresenter.onPathSelected).
 */
public final class FontItemChildClickListener implements OnItemChildClickListener {
    public final ImportFontFragment fragment;

    public FontItemChildClickListener(ImportFontFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Any other child view of the row returns here and leaves the selection unchanged.
        if (view.getId() != R.id.checkbox) {
            return;
        }
        // Takes the item from the fragment's own fontAdapter, not from the adapter argument.
        fragment.presenter.onPathSelected(fragment.fontAdapter.getItem(position));
    }
}
