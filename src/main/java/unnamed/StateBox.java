// Stand-in for Guava internals (ExecutionSequencer's RunningState) that StateHolder names; nothing in the app creates that holder.
package unnamed;

/**
 * Where a sequenced task stands: not run yet, cancelled before it ran, or started.
 */
public enum StateBox {
    NOT_RUN,
    CANCELLED,
    STARTED
}
