// Stand-in for ExoPlayer internals (a renderer's decoder counters) that DelegatingCallback's invoke names; nothing in the app calls it.
package unnamed;

/** A renderer's frame counts. */
public class FrameCounters {
    public int droppedBuffers;
    public int renderedBuffers;
}
