/*
 * Handles taps in the doodle color list. It first scrolls the tapped entry to the center, then
 * picks one of three paths: position 0 resets the graphic item's matrix and properties and opens
 * the doodle-area panel, position 1 opens the doodle-area dialog, and any other position applies
 * that entry's color. A color tap records the chosen position on the fragment or on its current
 * text event, then moves the adapter's selection to it.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravonex.pridavio.data.itembean.generic.ColorRvItem;
import com.bravonex.pridavio.databinding.FragmentDoodleBinding;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class ColorItemClickListener3 implements OnItemClickListener {
    public final DoodleFragment owner;

    public ColorItemClickListener3(DoodleFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View v, int position) {
        DoodleFragment fragment = owner;
        ViewUtils.scrollToCenter(fragment.colorLayoutManager, position,
                fragment.binding.recyclerColor);
        ColorRvItem item = fragment.colorAdapter.getItem(position);
        boolean equals = false;
        // When the tapped entry is already selected, `equals` becomes true and the color branch
        // below does nothing.
        if (fragment.colorAdapter.selectedPosition == position) {
            equals = true;
        }

        // Positions 0 and 1 open area controls instead of colors. Both hide the tools first and
        // pass the presenter's `loadState` as the area size.
        if (position == 0) {
            fragment.presenter.graphicItem.resetMatrixAndProperty();
            fragment.setToolsVisible(false);
            int areaSize = fragment.presenter.loadState;
            DoodleAction resetDoodleAreaListener = new DoodleAction(fragment, 5);
            MultiTypeHolder2 resetDoodleAreaErrListener = new MultiTypeHolder2(20, fragment);
            fragment.openDoodleAreaPanel(fragment.getBottomHeight(), areaSize, 51, 51, resetDoodleAreaListener, resetDoodleAreaErrListener);
        } else if (position == 1) {
            fragment.setToolsVisible(false);
            int areaSize = fragment.presenter.loadState;
            DoodleAction resetDoodleAreaListener = new DoodleAction(fragment, 5);
            MultiTypeHandler2 resetDoodleAreaErrListener = new MultiTypeHandler2(15, fragment);
            fragment.openDoodleAreaDialog(fragment.getBottomHeight(), areaSize, false, resetDoodleAreaListener, resetDoodleAreaErrListener);
        } else {
            if (!equals && item != null) {
                // `Color.parseColor` throws `IllegalArgumentException` if `mColor` is not a
                // parseable color string.
                DoodleFragment.applyColor(fragment, Color.parseColor(item.mColor));
                // With `paintType` 100 the position goes to the current text event's
                // `mTextColorPos` instead of `colorPos`.
                if (fragment.paintType != 100) {
                    fragment.colorPos = position;
                } else {
                    fragment.currentTextEvent.mTextColorPos = position;
                }

                fragment.colorAdapter.setSelectedPosition(position);
                fragment.setColorDefaultSelected(false);
            }

        }
    }
}
