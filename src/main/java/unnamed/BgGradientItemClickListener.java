/*
 * Reacts to a tap in the gradient list by reading the entry from the fragment's own
 * gradientAdapter rather than the adapter passed in, then moving the selection and handing that
 * gradient to the fragment's presenter.
 */
package unnamed;

import android.view.View;

import com.bravonex.pridavio.data.itembean.background.BgGradientItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Taps on the gradient page of the single-photo background (BgGradientStyleFragment): another
 * gradient is selected and becomes the background (ImageBgStylePresenter2.applyGradient).
 */
public final class BgGradientItemClickListener implements OnItemClickListener {
    public final BgGradientStyleFragment fragment;

    public BgGradientItemClickListener(BgGradientStyleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        BgGradientItem item = fragment.gradientAdapter.getItem(position);
        // A tap on the gradient already selected, or on a position without an entry, does nothing,
        // so one gradient is not applied twice.
        if (item == null || fragment.gradientAdapter.getSelectedPosition() == position) {
            return;
        }
        fragment.gradientAdapter.setSelectedPosition(position);
        ((ImageBgStylePresenter2) fragment.presenter).applyGradient(item);
    }
}
