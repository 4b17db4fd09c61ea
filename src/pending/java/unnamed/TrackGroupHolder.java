/*
 * Holds a y07 track group with an int array of tracks; an empty array is logged through
 * FloatUtil.logError but still stored.
 */
package unnamed;

public final class TrackGroupHolder {
    public final y07 trackGroup;
    public final int[] tracks;

    public TrackGroupHolder(int i, y07 trackGroup, int[] tracks) {
        if(tracks.length == 0){
            FloatUtil.logError("Empty tracks are not allowed",new IllegalArgumentException());
        }

        this.trackGroup = trackGroup;
        this.tracks = tracks;
    }

}
