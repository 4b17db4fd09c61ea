/*
 * Callback contract for an expand flow: refresh, readiness, item submission, progress, pending
 * changes, selection, reset and mode.
 */
package unnamed;

import java.util.List;

public interface ExpandCallback {
    void refresh();

    boolean isReady();

    int submitItems(int i, List list);

    void setProgress(float f, int i);

    boolean hasPendingChanges();

    void select(int i);

    void reset();

    void setMode(int i);
}
