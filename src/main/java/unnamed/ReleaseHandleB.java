// Stand-in for ExoPlayer internals (a solver's releasable handle) that RunnableTask case 9 names; nothing in the app creates that case.
package unnamed;

public interface ReleaseHandleB {
    void release();
}
