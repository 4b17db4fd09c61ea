package unnamed;

/**
 * Told by ToneCurveView whether its selected point may be deleted.
 */
public interface DeleteStatusListener {
    void onDeleteStatusChanged(boolean deletable);
}
