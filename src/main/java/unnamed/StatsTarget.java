// Stand-in for ExoPlayer internals (playback stats) that DelegatingCallback's invoke names; nothing in the app calls it.
package unnamed;

/** What playback statistics are gathered into. */
public interface StatsTarget {
}
