/*
 * Receives a loading flag and an integer progress value from whatever reports playback state.
 */
package unnamed;

public interface PlaybackStateListener2 {
    void onLoadingChanged(boolean isLoading);
    void onProgressChanged(int progress);
}
