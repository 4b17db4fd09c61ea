// Stand-in for ExoPlayer internals that a DispatchRunnable5 case names; nothing in the app creates that case.
package unnamed;

/** Takes a value delivered later on another thread. */
public interface DeferredValueSink {
    void deliver(Object value);
}
