/*
 * Pairs an ExoPlayer TrackGroup with an int array of indices, keeping the array reference it is
 * given.
 */
package unnamed;

import com.google.android.exoplayer2.source.TrackGroup;

public final class IndexedSelection {
    public final TrackGroup source;
    public final int[] indices;

    public IndexedSelection(int type, TrackGroup source, int[] indices) {
        this.source = source;
        this.indices = indices;
    }
}
