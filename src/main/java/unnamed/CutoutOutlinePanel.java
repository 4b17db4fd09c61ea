/*
 * Extends the cutout outline presenter so that, when color or stroke lists arrive, the fragment's
 * controls match the current style. The color list scrolls to the selected color, the current
 * stroke type is selected and the width seek bar shows its value. The view is cast to
 * CutoutOutlineFragment, so the presenter must be bound to one. Choosing a stroke also reapplies
 * the crop layout matrix to currentItem.
 */
package unnamed;

import android.graphics.Color;

import com.bravonex.pridavio.data.itembean.cutout.CutoutOutlineItem;
import com.bravonex.pridavio.data.itembean.generic.ColorRvItem;
import com.bravonex.pridavio.databinding.FragmentCutoutOutlineBinding;
import com.bravonex.pridavio.widget.editcontrol.EditTopView;

import java.util.ArrayList;
import java.util.List;

public final class CutoutOutlinePanel extends CutoutOutlinePresenter {
    public EditableSticker currentItem;

    @Override
    public final void setColorItems(List list) {
        super.setColorItems(list);
        // cspThird holds the style's color as an int. Each item's color string is parsed and
        // compared with it, and the first match scrolls the list to that index.
        int selectedColor = currentStyle.cspThird;
        for (int i = 0; i < list.size(); i++) {
            String str = ((ColorRvItem) list.get(i)).mColor;
            if (str != null) {
                try {
                    // Color.parseColor throws on a string it cannot parse. Such items are skipped
                    // by the empty catch and the search goes on.
                    if (selectedColor == Color.parseColor(str)) {
                        CutoutOutlineFragment fragment = (CutoutOutlineFragment) view;
                        fragment.postWithLifecycle(fragment.binding.fccRvColor, new OutlineScrollRunnable(fragment, i, 0));
                        return;
                    }
                } catch (Exception e) {

                }
            }
        }
    }

    @Override
    public final void setStrokeItems(ArrayList strokeItems) {
        super.setStrokeItems(strokeItems);
        int strokeWidth = -1;
        for (int i = 0; i < strokeItems.size(); i++) {
            CutoutOutlineItem item = (CutoutOutlineItem) strokeItems.get(i);
            // Only the first item whose mStrokeType matches cspFirst is handled. With no match,
            // nothing is selected and the seek bar is left as it is.
            if (currentStyle.cspFirst == item.mStrokeType) {
                CutoutOutlineFragment fragment = (CutoutOutlineFragment) view;
                fragment.selectOutlinePosition(i);
                strokeWidth = currentStyle.copSecond;
                // Stroke type 0 is selected but does not get the top seek bar. Any other type
                // shows the seek bar with copSecond as its progress, if the fragment has one.
                if (item.mStrokeType != 0) {
                    fragment.setEditTopVisible(true);
                    EditTopView midSeekBar = fragment.editTopView;
                    if (midSeekBar != null) {
                        midSeekBar.setSeekBarProgress(strokeWidth, 0);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }


    @Override
    public final void onStrokeSelected(CutoutOutlineItem item, int i) {
        super.onStrokeSelected(item, i);
        // The matrix is reapplied after the parent has handled the stroke choice.
        CropLayoutHelper.getInstance(context).applyMatrix(currentItem);
    }

    public CutoutOutlinePanel(CutoutOutlineFragment cutoutOutlineFragment) {
        super(cutoutOutlineFragment);
    }
}
