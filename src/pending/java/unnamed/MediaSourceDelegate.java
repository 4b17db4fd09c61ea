/*
 * Contract for a media source that creates and releases periods and holds track groups; by default
 * it has no metadata and counts as prepared.
 */
package unnamed;

public interface MediaSourceDelegate {
    default BaseTimeline getMetadata() {
        return null;
    }

    default boolean isPrepared() {
        return true;
    }

    MediaPeriodHandle createPeriod(MediaPeriodId containerType, BufferAllocator allocator, long positionUs);

    TrackGroupInfo getTrackGroupInfo();

    void setTracks(TrackGroupInfo trackGroups);

    void releaseSource();

    void releasePeriod(MediaPeriodHandle period);
}
