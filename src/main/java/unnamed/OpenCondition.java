// Stand-in for ExoPlayer internals (ConditionVariable) that CodecAsyncHandler and MessageDispatcher kind 2 name; nothing in the app creates that kind.
package unnamed;

import com.google.android.exoplayer2.util.Clock;

/**
 * A condition that waiters block on until it is opened; CodecAsyncHandler closes it before a
 * flush and its handler opens it once the queued buffers have gone to the codec.
 */
public final class OpenCondition {
    public final Clock clock = Clock.DEFAULT;
    public boolean isOpen;

    /** Opens the condition and wakes every waiter; false when it was open already. */
    public synchronized boolean open() {
        if (isOpen) {
            return false;
        }
        isOpen = true;
        notifyAll();
        return true;
    }
}
