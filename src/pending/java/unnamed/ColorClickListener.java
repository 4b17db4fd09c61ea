package unnamed;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.bravonex.pridavio.data.itembean.generic.ColorRvItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * A tap on the outline page's colour list: a colour entry becomes the outline colour, kept over
 * the stroke's default colour when a stroke is chosen next.
 */
public final class ColorClickListener implements OnItemClickListener {
    public final CutoutOutlineFragment fragment;

    public ColorClickListener(CutoutOutlineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ColorRvItem item = (ColorRvItem) adapter.getItem(position);
        if (item == null || TextUtils.isEmpty(item.mColor)) {
            return;
        }
        CutoutOutlinePresenter presenter = this.fragment.presenter;
        presenter.colorPending = true;
        this.fragment.selectColorPosition(position);
        presenter.updateColor(Color.parseColor(item.mColor));
    }
}
