/*
 * Holds track tables given at construction: types, groups, adaptive and per-track support, and a
 * selected group set. The arrays are kept by reference, so later writes by the caller show
 * through, and trackCount equals trackTypes.length.
 */
package unnamed;

public final class TrackGroupInfo {

    public final int[] adaptiveSupport;
    public final TrackGroupSet selectedTrack;
    public final int[] trackTypes;
    public final int[][][] trackSupport;

    public final TrackGroupSet[] trackGroups;
    public final int trackCount;

    public TrackGroupInfo(int[] trackTypes, TrackGroupSet[] trackGroups, int[] adaptiveSupport, int[][][] trackSupport, TrackGroupSet selectedTrack) {
        this.trackTypes = trackTypes;
        this.trackGroups = trackGroups;
        this.trackSupport = trackSupport;
        this.adaptiveSupport = adaptiveSupport;
        this.selectedTrack = selectedTrack;
        this.trackCount = trackTypes.length;
    }
}
