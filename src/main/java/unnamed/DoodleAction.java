package unnamed;

/**
 * A colour picked for the doodle brush from the doodle screen's colour pickers (the pipette over
 * the picture, the colour disk: DoodleFragment.openDoodleAreaPanel / openDoodleAreaDialog), by
 * kind: 5 the colour becomes the brush's (DoodleFragment.onColorSelected).
 */
public final class DoodleAction implements OnColorChangedListener {
    public final DoodleFragment fragment;
    public final int kind;

    public DoodleAction(DoodleFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onColorChanged(int color) {
        if (kind == 5) {
            DoodleFragment.onColorSelected(fragment, color);
        }
    }
}
