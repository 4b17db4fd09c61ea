package unnamed;

import android.view.View;

import com.bravonex.pridavio.data.itembean.generic.PatternBgRvItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Taps on the collage pattern page (CollageBgStyleFragment), as PatternItemClickListener handles
 * the single-photo page: a new item, or one whose download failed, is selected and applied.
 */
public final class BgStyleItemClickListener implements OnItemClickListener {
    public final CollageBgStyleFragment fragment;

    public BgStyleItemClickListener(CollageBgStyleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PatternBgRvItem item = fragment.bgAdapter.getItem(position);
        boolean notLoaded = item != null && !item.isLoadStateSuccess();
        if (fragment.bgAdapter.getSelectedPosition() != position || notLoaded) {
            fragment.bgAdapter.setSelectedPosition(position);
            if (item != null) {
                ((ImageBgStylePresenter) fragment.presenter).applyPattern(item);
            }
        }
    }
}
