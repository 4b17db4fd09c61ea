// Stand-in for ExoPlayer analytics internals that TaskRunnable case 28/default names; nothing in the app creates that case.
package unnamed;

public class PlaybackStatsCollector {
    public AdSearchParams queueTracker;
    public TypedHolder player;
}
