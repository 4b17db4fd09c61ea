/*
 * Reacts to a tap in the gradient list by marking the tapped position selected, then handing that
 * gradient to the fragment's presenter as the new background.
 */
package unnamed;

import android.view.View;

import com.bravonex.pridavio.data.itembean.background.BgGradientItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Taps on the collage gradient page (CollageBgGradientFragment): another gradient is selected and
 * becomes the background (ImageBgStylePresenter.applyGradient).
 */
public final class GradientItemClickListener implements OnItemClickListener {
    public final CollageBgGradientFragment fragment;

    public GradientItemClickListener(CollageBgGradientFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        BgGradientItem item = fragment.adapter.getItem(position);
        // A position with no item, or a tap on the gradient that is already selected, returns
        // early, so the same background is never applied twice.
        if (item == null || fragment.adapter.getSelectedPosition() == position) {
            return;
        }
        fragment.adapter.setSelectedPosition(position);
        ((ImageBgStylePresenter) fragment.presenter).applyGradient(item);
    }
}
