/*
 * Turns a tap in the outline stroke list into a selection: the fragment marks the tapped row
 * first, then its presenter gets the stroke item and its position.
 */
package unnamed;

import android.view.View;

import com.bravonex.pridavio.data.itembean.cutout.CutoutOutlineItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * A tap on the outline page's stroke list selects that stroke.
 */
public final class OutlineClickListener implements OnItemClickListener {
    public final CutoutOutlineFragment fragment;

    public OutlineClickListener(CutoutOutlineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast assumes every row of this adapter holds a CutoutOutlineItem.
        CutoutOutlineItem item = (CutoutOutlineItem) adapter.getItem(position);
        this.fragment.selectOutlinePosition(position);
        this.fragment.presenter.onStrokeSelected(item, position);
    }
}
