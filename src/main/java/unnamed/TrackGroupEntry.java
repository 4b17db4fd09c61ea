// Stand-in for ExoPlayer Tracks.Group internals that SelectionState (ExoPlayer's Tracks) names; nothing in the app creates a Tracks copy.
package unnamed;

import com.google.android.exoplayer2.source.TrackGroup;

/**
 * One group of tracks and, per track, whether it is selected.
 */
public final class TrackGroupEntry {
    public final TrackGroup group;
    public final boolean[] trackSelected;

    public TrackGroupEntry(TrackGroup group, boolean[] trackSelected) {
        this.group = group;
        this.trackSelected = trackSelected;
    }
}
