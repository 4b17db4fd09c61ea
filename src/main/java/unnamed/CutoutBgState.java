package unnamed;

/**
 * The cutout background's edit state (CutoutBgPresenter.repository): the edited picture's cutout
 * transform, whose label, type and colours are the background. The colour pickers keep a clone
 * (CutoutBgPresenter.cutoutState) taken before they open; the clone holds its own copy.
 */
public final class CutoutBgState implements Cloneable {
    public TransformState2 config;

    public CutoutBgState(TransformState2 config) {
        this.config = config;
    }

    @Override
    public CutoutBgState clone() throws CloneNotSupportedException {
        CutoutBgState copy = (CutoutBgState) super.clone();
        copy.config = this.config == null ? null : this.config.clone();
        return copy;
    }

    /**
     * The background kind of the cutout (its transform's type index, CutoutBgPresenter.BG_COLORS /
     * BG_IMAGE) becomes kind; the delete button (ClickDispatcher 5) selects 1, the plain cutout
     * the cutout filter draws when it has no background picture.
     */
    public void select(int kind) {
        if (this.config != null) {
            this.config.setTypeIndex(kind);
        }
    }
}
