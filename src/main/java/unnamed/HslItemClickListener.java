/*
 * Handles taps on the HSL adapter's list. Taps made while Animator2 reports blocked, or on the row
 * already selected, are ignored; otherwise the row becomes selected and its item, if any, goes to
 * the host's applyHslValues.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bravonex.pridavio.data.itembean.adjust.Hsl;

public final class HslItemClickListener implements OnItemClickListener {
    public final HslAdjustFragment host;

    public HslItemClickListener(HslAdjustFragment host) {
        this.host = host;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (Animator2.getInstance().isBlocked())
            return;
        if (host.hslAdapter.getSelectedPosition() == position)
            return;
        // The selection changes before the null check, so a row with no item still becomes
        // selected.
        host.hslAdapter.setSelectedPosition(position);

        Hsl mTabHsl = host.hslAdapter.getItem(position);
        if (mTabHsl == null)
            return;

        host.hslAdapter.setSelectedPosition(position);
        host.applyHslValues(mTabHsl);
    }
}
