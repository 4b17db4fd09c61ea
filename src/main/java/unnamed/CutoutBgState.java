package unnamed;

/**
 * The cutout background's edit state (CutoutBgPresenter.editState): the edited picture's cutout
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
}
