/*
 * Forwards both adapter notifications, changed and invalidated, to the ViewPager's dataSetChanged,
 * so either one makes the pager refresh.
 */
package unnamed;

import android.database.DataSetObserver;

import androidx.viewpager.widget.ViewPager;

public final class ViewPagerDataObserver extends DataSetObserver {

    public final ViewPager pager;

    public ViewPagerDataObserver(ViewPager pager) {
        this.pager = pager;
    }

    @Override
    public final void onChanged() {
        pager.dataSetChanged();
    }

    @Override
    public final void onInvalidated() {
        pager.dataSetChanged();
    }
}
