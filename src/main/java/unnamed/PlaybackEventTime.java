// Stand-in for ExoPlayer internals (an analytics event time) that DelegatingCallback's onCompleted names; nothing in the app calls it.
package unnamed;

/** When and where in the playback an analytics event happened (no member of it is used). */
public class PlaybackEventTime {
}
