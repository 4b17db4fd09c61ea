/*
 * Forwards a tap on a filter row to the owning fragment, which it keeps for its whole life: the
 * row's item is fetched from the fragment's filter adapter by position and passed on to be
 * selected.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bravonex.pridavio.data.itembean.filter.FilterRvItem;

public final class FilterItemClickListener2 implements OnItemClickListener {
    public final FilterFragment fragment;

    public FilterItemClickListener2(FilterFragment filterFragment) {
        this.fragment = filterFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        FilterRvItem item = (FilterRvItem) this.fragment.filterAdapter.getItem(i);
        // A position with no item is ignored, so nothing is selected.
        if (item != null) {
            this.fragment.selectFilterItem(item, i, true);
        }
    }
}
