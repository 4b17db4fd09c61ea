package unnamed;

/**
 * The colour disk of the cutout background page (CutoutBgFragment2.showColorPalettePanel, kind
 * 10): the colour it picks fills the cutout's background at once.
 */
public final class PaletteChangeListener implements OnColorChangedListener {
    public final int kind;
    public final CutoutBgFragment2 fragment;

    public PaletteChangeListener(int kind, CutoutBgFragment2 fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onColorChanged(int color) {
        this.fragment.presenter.applyColor(color);
    }
}
