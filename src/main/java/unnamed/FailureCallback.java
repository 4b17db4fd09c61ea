// Stand-in for Guava future internals that SwitchTask default case names; nothing in the app creates that case.
package unnamed;

/** A future whose cancellation is forwarded. */
public interface FailureCallback {
    boolean isCancelled();
}
