/*
 * Reports cancellation by checking whether the stored value is a CancelledValue marker.
 */
package unnamed;

public abstract class CancellableFuture2 extends AbstractFutureAdapter implements Cancellable {
    @Override
    public final boolean isCancelled() {
        return this.value instanceof CancelledValue;
    }
}
