package unnamed;

/**
 * The colour drop panel of the cutout background page (CutoutBgFragment2.showColorPickPanel, kind
 * 9): the colour it picks fills the cutout's background at once.
 */
public final class ColorPickListener implements OnColorChangedListener {
    public final int kind;
    public final CutoutBgFragment2 fragment;

    public ColorPickListener(int kind, CutoutBgFragment2 fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onColorChanged(int color) {
        this.fragment.presenter.applyColor(color);
    }
}
