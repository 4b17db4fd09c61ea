/*
 * Contract for a source that stores settable TrackData and reports a timestamp in microseconds.
 */
package unnamed;

public interface TimeAwareSource {
    void setTrackData(TrackData trackData);
    long getTimestampUs();
    TrackData getTrackData();
}
