/*
 * A source with a timestamp and a PlaybackParameters payload that can be read and replaced;
 * isClosed defaults to false.
 */
package unnamed;

public interface ChannelSource {
    default boolean isClosed() {
        return false;
    }

    long getTimestamp();

    PlaybackParameters getPayload();

    void setPayload(PlaybackParameters playbackParameters);
}
