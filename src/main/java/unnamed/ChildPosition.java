// Stand-in for androidx.recyclerview internals (a prefetch task of GapWorker) that ItemComparator case 11 names; nothing in the app creates that case.
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One position to prefetch: the list it belongs to, whether it is needed at once, the list's
 * scroll velocity and the distance to the position.
 */
public final class ChildPosition {
    public RecyclerView recyclerView;
    public boolean isUrgent;
    public int velocity;
    public int distance;
}
