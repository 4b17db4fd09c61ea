// Stand-in for ExoPlayer analytics internals that TaskRunnable case 28/default names; nothing in the app creates that case.
package unnamed;

public class EventStatsCollector {
    public AdSearchParams queueTracker;
    public PlayerHandle player;
}
