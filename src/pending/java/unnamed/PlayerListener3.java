package unnamed;

/**
 * Player event callbacks with empty default bodies, so implementers override only the events they
 * need.
 */
public interface PlayerListener3 {
    EmptyCallbackHolder DEFAULT = new EmptyCallbackHolder();

    default void onPrepared() {
    }

    default void onCompletion() {
    }

    default void onError() {
    }

    default void onVideoSizeChanged(VideoSize videoSize) {
    }
}
