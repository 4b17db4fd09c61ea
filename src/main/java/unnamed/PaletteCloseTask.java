package unnamed;

/**
 * End of the cutout background's colour disk (kind 15): the picture is drawn with the picked
 * colour.
 */
public final class PaletteCloseTask implements PlaybackListener {
    public final int kind;
    public final CutoutBgFragment2 fragment;

    public PaletteCloseTask(int kind, CutoutBgFragment2 fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onIndexChanged(int color) {
        onFinished2();
    }

    @Override
    public void onFinished2() {
        this.fragment.presenter.requestRender();
    }
}
