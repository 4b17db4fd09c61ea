package unnamed;

/**
 * A presenter of the adjust panels whose values can be compared with, and put back to, the ones
 * the panel opened with (the curve page: position -1 restores every curve).
 */
public interface AdjustValuesPresenter {
    boolean hasChanges();

    void restoreCurveValues(int position);
}
