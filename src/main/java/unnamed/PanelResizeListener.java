/*
 * Resizes the cutout editor's panels as a slider height changes. The view pager takes the new
 * height, and the top view and progress indicator shift by initialHeight minus delta. The host
 * activity's unlock container margin becomes maxHeight minus that shift. owner must be a
 * CutoutEditFragment hosted by an ImageEditActivity.
 */
package unnamed;

import android.view.ViewGroup;

import com.bravonex.pridavio.databinding.FragmentCutoutEditBinding;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;

public final class PanelResizeListener implements SliderListener {
    public float initialHeight;
    /** As the doodle screen's cut-out result: the drawn area's horizontal centre offset (maxHeight the vertical). */
    public float baseTranslation;
    public Object owner;

    @Override
    public void onHeightChanged(float currentHeight, float delta, int orientation) {
        final CutoutEditFragment fragment = (CutoutEditFragment) this.owner;
        // Nothing is changed once the fragment's binding is null.
        if (fragment.binding == null) {
            return;
        }

        // An initialHeight of 300 and a delta of 100 give a shift of 200; with maxHeight 500, the
        // margin becomes 300.
        final float deltaY = initialHeight - delta;

        ViewGroup.LayoutParams layoutParams = fragment.binding.fceViewpager.getLayoutParams();
        // The float height is truncated to whole pixels.
        layoutParams.height = (int) currentHeight;
        fragment.binding.fceViewpager.setLayoutParams(layoutParams);
        fragment.binding.topView.setTranslationY(deltaY);
        fragment.binding.progressDegree.setTranslationY(deltaY);

        ((ImageEditActivity) fragment.hostActivity).setUnlockContainerMargin(maxHeight - deltaY);

        ((ImageEditActivity) fragment.hostActivity).applyEditorMode(orientation, false);
    }

    public float maxHeight;
}
