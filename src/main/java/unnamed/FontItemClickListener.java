package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import lornenor.pictureeditor.photoeditor.R;

/**
 * An entry of the font list: the font file is picked or unpicked (ImportFontPresenter.onPathSelected).
 */
public final class FontItemClickListener implements OnItemClickListener {
    public final ImportFontFragment fragment;

    public FontItemClickListener(ImportFontFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        fragment.presenter.onPathSelected(fragment.fontAdapter.getItem(position));
    }
}
