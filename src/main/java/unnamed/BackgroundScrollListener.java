package unnamed;

import com.bravonex.pridavio.databinding.FragmentImageBgCollageBinding;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;

/**
 * The background panel's slider listener (BgCollageFragment), as the cutout edit page's
 * PanelResizeListener: the top controls follow the panel by the change from its starting height
 * (offset), the unlock offer stays above the panel, and the editor's backdrop takes the panel's
 * background alpha.
 */
public final class BackgroundScrollListener implements SliderListener {
    public final BackgroundFragment fragment;
    public final int maxTranslationY;
    public final float offset;

    public BackgroundScrollListener(BackgroundFragment fragment, int maxTranslationY, float offset) {
        this.fragment = fragment;
        this.maxTranslationY = maxTranslationY;
        this.offset = offset;
    }

    @Override
    public void onHeightChanged(float currentHeight, float delta, int alpha) {
        // Events that arrive after the binding is cleared are ignored.
        if (fragment.binding == null) {
            return;
        }
        float deltaY = offset - delta;
        fragment.binding.topContainer.setTranslationY(deltaY);
        if (fragment.hostActivity instanceof ImageEditActivity) {
            ((ImageEditActivity) fragment.hostActivity).setUnlockContainerMargin(currentHeight);
            ((ImageEditActivity) fragment.hostActivity).applyEditorMode(alpha, false);
        }
    }
}
