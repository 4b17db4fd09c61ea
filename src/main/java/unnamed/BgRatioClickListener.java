package unnamed;

import android.view.View;

import com.bravonex.pridavio.data.itembean.background.BgRatioItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * A tap on the single-picture background page's ratio list (BackgroundFragment2.ratioAdapter), as
 * RatioClickListener on the collage page: the ratio becomes the selected one and the presenter
 * applies it to the canvas.
 */
public final class BgRatioClickListener implements OnItemClickListener {
    public final BackgroundFragment2 fragment;

    public BgRatioClickListener(BackgroundFragment2 fragment) {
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
