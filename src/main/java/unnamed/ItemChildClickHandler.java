/*
 * Handles child-view clicks in the import-font directory list. Only a click on a row's checkbox is
 * acted on, and it passes the adapter item at that position to the fragment presenter's
 * onPathSelected; other child views are ignored.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import lornenor.pictureeditor.photoeditor.R;

public final class ItemChildClickHandler implements OnItemChildClickListener {
    public final ImportFontFragment owner;

    public ItemChildClickHandler(ImportFontFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.checkbox) {
            ImportFontFragment fragment = this.owner;
            fragment.presenter.onPathSelected(fragment.dirAdapter.getItem(position));
        }
    }
}
