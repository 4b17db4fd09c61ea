package unnamed;

import android.view.View;

import com.bravonex.pridavio.data.itembean.background.BgRatioItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * A tap on the background page's ratio list (BackgroundFragment.ratioAdapter): the ratio becomes
 * the selected one and the presenter applies it to the canvas.
 */
public final class RatioClickListener implements OnItemClickListener {
    public final BackgroundFragment fragment;

    public RatioClickListener(BackgroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Object item = adapter.getItem(position);
        if (!(item instanceof BgRatioItem)) {
            return;
        }
        fragment.ratioAdapter.setSelectedPosition(position);
        fragment.presenter.applyRatio(((BgRatioItem) item).mRatio);
    }
}
