// Stand-in for kotlinx.coroutines' ThreadState (the interruptible-block state of runInterruptible), which SuspendTaskRunner case 12 names.
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;

/**
 * Lets cancellation of the parent Job interrupt the thread that runs a blocking block. States:
 * 0 working, 1 finished, 2 interrupting, 3 interrupted. The cancel handler (invoke) interrupts the
 * thread only while it is still working; clearInterrupt ends the block and clears an interrupt
 * that cancellation caused.
 */
public final class ThreadState implements Function1<Throwable, Unit> {
    public static final AtomicIntegerFieldUpdater<ThreadState> STATE =
            AtomicIntegerFieldUpdater.newUpdater(ThreadState.class, "state");

    public volatile int state;
    public final Thread targetThread = Thread.currentThread();
    public DisposableHandle cancelHandle;

    @Override
    public Unit invoke(Throwable cause) {
        while (true) {
            int current = state;
            if (current != 0) {
                if (current == 1 || current == 2 || current == 3) {
                    return Unit.INSTANCE;
                }
                invalidState(current);
            }
            if (STATE.compareAndSet(this, 0, 2)) {
                targetThread.interrupt();
                state = 3;
                return Unit.INSTANCE;
            }
        }
    }

    public void clearInterrupt() {
        while (true) {
            int current = state;
            if (current == 0) {
                if (STATE.compareAndSet(this, 0, 1)) {
                    if (cancelHandle != null) {
                        cancelHandle.dispose();
                    }
                    return;
                }
            } else if (current == 2) {
                // the handler is interrupting this thread right now: wait for it
            } else if (current == 3) {
                Thread.interrupted();
                return;
            } else {
                invalidState(current);
            }
        }
    }

    public static Void invalidState(int state) {
        throw new IllegalStateException(("Illegal state " + state).toString());
    }
}
