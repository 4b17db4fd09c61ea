package unnamed;

import android.view.View;

import com.bravonex.pridavio.databinding.FragmentImageBgBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * A tap on the background page's type tabs (BackgroundFragment2: blur, colour, gradient,
 * pattern): the tab is selected and the pager shows that type's page, in the tab order.
 */
public final class BgTabClickListener implements OnItemClickListener {
    public final BackgroundFragment2 fragment;

    public BgTabClickListener(BackgroundFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (fragment.selectedIndex == position) {
            return;
        }
        fragment.selectedIndex = position;
        fragment.tabAdapter.setSelectedPosition(position);
        fragment.binding.bgVp.setCurrentItem(position, false);
    }
}
