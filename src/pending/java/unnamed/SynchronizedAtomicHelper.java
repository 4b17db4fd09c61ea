/*
 * Swap and compare-and-set helpers built from synchronized blocks: each swap and cas locks the
 * object it changes, so it is atomic only against other code that locks the same object.
 * getWaiters and getListeners put the NONE marker in place and return the prior value. The cas
 * methods write only when the field holds the very same reference as expected.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzcu;

public final class SynchronizedAtomicHelper extends StringUtils {
    @Override
    public final Waiter getWaiters(zzcu future) {
        Waiter waiter = Waiter.NONE;
        Waiter previous;
        synchronized (future) {
            previous = future.b;
            // A field that already holds NONE is left unwritten, and the caller still gets NONE
            // back.
            if (previous != waiter) {
                future.b = waiter;
            }
        }
        return previous;
    }

    @Override
    public final Listener getListeners(zzcu future) {
        Listener listener = Listener.NONE;
        Listener previous;
        synchronized (future) {
            previous = future.c;
            if (previous != listener) {
                future.c = listener;
            }
        }
        return previous;
    }

    @Override
    public final void setNext(Listener listener, Listener next) {
        // A plain write, made without any lock.
        listener.next = next;
    }

    @Override
    public final void setThread(Listener listener, Thread thread) {
        listener.thread = thread;
    }

    @Override
    public final boolean casWaiters(zzcu future, Waiter expected, Waiter update) {
        synchronized (future) {
            // This is a reference comparison, so an equal but distinct object counts as a
            // mismatch.
            if (future.b != expected) {
                return false;
            }
            future.b = update;
            return true;
        }
    }

    @Override
    public final boolean casValue(AtomicReferenceHelper atomicReferenceHelper, Object expected, Object update) {
        synchronized (atomicReferenceHelper) {
            if (atomicReferenceHelper.value != expected) {
                return false;
            }
            atomicReferenceHelper.value = update;
            return true;
        }
    }

    @Override
    public final boolean casListeners(AtomicReferenceHelper atomicReferenceHelper, Listener expected, Listener update) {
        synchronized (atomicReferenceHelper) {
            if (atomicReferenceHelper.listeners != expected) {
                return false;
            }
            atomicReferenceHelper.listeners = update;
            return true;
        }
    }
}
