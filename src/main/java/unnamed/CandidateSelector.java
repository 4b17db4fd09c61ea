package unnamed;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.common.collect.ImmutableList;

/** Builds the candidates of one track group (TaskAdapter.chooseSizes, for video tracks). */
public interface CandidateSelector {
    ImmutableList chooseSizes(int groupIndex, TrackGroup trackGroup, int[] formatSupport);
}
