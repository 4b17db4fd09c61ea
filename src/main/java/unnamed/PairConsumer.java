// Stand-in for ExoPlayer internals that a DispatchRunnable5 case names; nothing in the app creates that case.
package unnamed;

/** Takes the two values of a pair. */
public interface PairConsumer {
    void consume(Object first, Object second);
}
