/*
 * Pairs a native shared counter with an initial value; the getClass call makes a null counter fail
 * at construction with NullPointerException.
 */
package unnamed;

import androidx.datastore.core.NativeSharedCounter;

public final class SharedCounterHandle implements CounterHandleApi {
    public final NativeSharedCounter counter;
    public final long initialValue;

    public SharedCounterHandle(NativeSharedCounter nativeSharedCounter, long j) {
        nativeSharedCounter.getClass();
        this.counter = nativeSharedCounter;
        this.initialValue = j;
    }
}
