// Stand-in for ExoPlayer analytics internals that TaskRunnable case 28/default names; nothing in the app creates that case.
package unnamed;

/** The player the queue tracker reads its timeline from (ExoPlayer's Player role). */
public interface PlayerHandle {
    default com.google.android.exoplayer2.Timeline getTimeline() {
        return null;
    }
}
