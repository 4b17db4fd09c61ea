package unnamed;

import com.bravonex.pridavio.ui.activity.ImageEditActivity;

/**
 * The text panel's scroll listener (TextFragment's ScrollConstraintLayout): as the panel is dragged
 * the unlock offer stays on top of it and the editor's background dims with it, as in the sticker
 * panel. contentHeight is the panel height measured when the listener was set.
 */
public final class TextScrollListener implements SliderListener {
    public final TextFragment fragment;
    public final float contentHeight;

    public TextScrollListener(TextFragment fragment, float contentHeight) {
        this.fragment = fragment;
        this.contentHeight = contentHeight;
    }

    @Override
    public void onHeightChanged(float currentHeight, float delta, int alpha) {
        // Events that arrive after the binding is cleared are ignored.
        if (this.fragment.binding == null) {
            return;
        }
        if (this.fragment.hostActivity instanceof ImageEditActivity) {
            ((ImageEditActivity) this.fragment.hostActivity).setUnlockContainerMargin(currentHeight);
            ((ImageEditActivity) this.fragment.hostActivity).applyEditorMode(alpha, false);
        }
    }
}
