// Stand-in for ExoPlayer internals (one slot of a renderer pipeline) that RunnableTask case 9 names; nothing in the app creates that case.
package unnamed;

/** One slot: its session, the dispatcher that session was acquired with, and its format. */
public class RenderSlotB {
    public MultiTypeHandler2 session;
    public Object dispatcher;
    public Object format;
    public boolean released;

    public void reset(boolean releaseResources) {
        this.released = releaseResources;
    }
}
