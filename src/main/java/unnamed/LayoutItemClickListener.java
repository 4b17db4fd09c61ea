/*
 * Click handler for the collage layout list. Taps on the already selected position are ignored.
 * Otherwise the item is selected and passed to the presenter, and a LayoutClick event with the
 * item id is logged only in collage mode.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravonex.pridavio.data.itembean.collage.CollageLayoutRvItem;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class LayoutItemClickListener implements OnItemClickListener {
    public final CollageLayoutFragment fragment;

    public LayoutItemClickListener(CollageLayoutFragment collageLayoutFragment) {
        this.fragment = collageLayoutFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        CollageLayoutFragment collageLayoutFragment = this.fragment;
        // Re-tapping the selected layout returns early, so the presenter is not called again for
        // the same item.
        if (collageLayoutFragment.layoutAdapter.getSelectedPosition() == i) {
            return;
        }
        collageLayoutFragment.layoutAdapter.setSelectedPosition(i);
        CollageLayoutRvItem collageLayoutRvItem = (CollageLayoutRvItem) collageLayoutFragment.layoutAdapter.getItem(i);
        collageLayoutFragment.presenter.onLayoutItemClick(i, collageLayoutRvItem, true);
        // The null check guards only the logging; the presenter has already received the item,
        // whatever its value.
        if (collageLayoutFragment.presenter.isCollageMode() && collageLayoutRvItem != null) {
            Analytics.logEvent(collageLayoutFragment.localeContext, "LayoutClick", "Layout_[" + collageLayoutRvItem.mItemId + "]");
        }
    }
}
