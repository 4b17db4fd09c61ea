package unnamed;

/**
 * Enables the curve screen's delete-point button while the selected point can be deleted.
 */
public final class DeleteButtonController implements DeleteStatusListener {
    public final CurveFragment fragment;

    public DeleteButtonController(CurveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDeleteStatusChanged(boolean deletable) {
        fragment.updateDeleteButton(deletable);
    }
}
