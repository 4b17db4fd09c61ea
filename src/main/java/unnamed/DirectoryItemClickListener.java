package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import lornenor.pictureeditor.photoeditor.R;

/**
 * An entry of the folder list: a folder is opened, a font file is picked or unpicked (ImportFontPresenter.onPathSelected).
 */
public final class DirectoryItemClickListener implements OnItemClickListener {
    public final ImportFontFragment fragment;

    public DirectoryItemClickListener(ImportFontFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        fragment.presenter.onPathSelected(fragment.dirAdapter.getItem(position));
    }
}
