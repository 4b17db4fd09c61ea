/*
 * Atomic helper built on sun.misc.Unsafe for FutureSink and its Waiter list. The static block
 * resolves the Unsafe instance and the offsets of FutureSink fields c, b and a and Waiter fields a
 * and b. The methods then compare-and-set or write those fields by offset. createHolder and
 * createBinding loop on the CAS methods to swap the listener and waiter heads for their end
 * markers, returning the old heads.
 */
package unnamed;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import sun.misc.Unsafe;

public final class UnsafeAccess extends EditorProUtils {
    public static final Unsafe UNSAFE;

    public static final long waitersOffset;

    public static final long listenersOffset;

    public static final long valueOffset;

    public static final long threadOffset;

    public static final long nextOffset;

    static {
        Unsafe unsafe = null;
        long waiters = 0L;
        long listeners = 0L;
        long value = 0L;
        long thread = 0L;
        long next = 0L;
        Unsafe initialized = null;
        // Resolve Unsafe and the field offsets; on failure the offsets stay zero and UNSAFE stays null.
        init:
        {
            try {
                // getUnsafe can throw SecurityException for callers outside the boot class path,
                // so a privileged lookup is tried next.
                unsafe = Unsafe.getUnsafe();
            } catch (SecurityException tryReflectionInstead) {
                try {
                    unsafe = (Unsafe) AccessController.doPrivileged(new UnsafeLookupAction());
                } catch (PrivilegedActionException e) {
                    ErrorLogger.log(
                            "Could not initialize intrinsics", e.getCause());
                    break init;
                }
            }
            try {
                Class<?> sync = FutureSink.class;
                // Field names map as c to waiters, b to listeners and a to value. If a name is not
                // declared, the catch below runs.
                waiters = unsafe.objectFieldOffset(sync.getDeclaredField("c"));
                        listeners =
                                unsafe.objectFieldOffset(sync.getDeclaredField("b"));
                        value = unsafe.objectFieldOffset(sync.getDeclaredField("a"));
                Class<?> waiter = Waiter.class;
                        thread = unsafe.objectFieldOffset(waiter.getDeclaredField("a"));
                        next = unsafe.objectFieldOffset(waiter.getDeclaredField("b"));

                // Set only after all five offsets resolve. A missing field leaves UNSAFE null,
                // while offsets found before it keep their values.
                initialized = unsafe;
            } catch (NoSuchFieldException e) {
                Logger4.log(e);
            }
        }
        waitersOffset = waiters;
        listenersOffset = listeners;
        valueOffset = value;
        threadOffset = thread;
        nextOffset = next;
        UNSAFE = initialized;
    }

    @Override
    public final boolean areEntriesSame(FutureSink future, EditorState expect, EditorState update) {
        // Swaps FutureSink field b from expect to update only if it still holds expect, returning
        // whether the swap happened.
        return EditorStateCas.compareAndSet(UNSAFE, future, listenersOffset, expect, update);
    }

    @Override
    public final boolean areMetadataSame(FutureSink future, Object expect, Object update) {
        return ObjectCas.compareAndSet(UNSAFE, future, valueOffset, expect, update);
    }

    @Override
    public final boolean areNodesSame(FutureSink future, Waiter expect, Waiter update) {
        return WaiterCas.compareAndSet(UNSAFE, future, waitersOffset, expect, update);
    }

    @Override
    public final void bindBinding(Waiter binding, Waiter next) {
        // A plain putObject store with no compare step, used on a Waiter's next link.
        UNSAFE.putObject(binding, nextOffset, next);
    }

    @Override
    public final void dispatchToThread(Waiter binding, Thread newValue) {
        UNSAFE.putObject(binding, threadOffset, newValue);
    }

    /**
     * Atomically replaces the future's listener head with {@link EditorState#EMPTY}
     * and returns the previous head.
     */
    @Override
    public final EditorState createHolder(FutureSink state) {
        EditorState oldHead;
        do {
            // Reads the current listener head. If it is already EMPTY, it is returned without a
            // CAS, so a second call yields EMPTY rather than the old list.
            oldHead = state.b;
            if (EditorState.EMPTY == oldHead) {
                return oldHead;
            }
        } while (!areEntriesSame(state, oldHead, EditorState.EMPTY));
        return oldHead;
    }

    /**
     * Atomically replaces the future's waiter head with {@link Waiter#sentinel}
     * and returns the previous head.
     */
    @Override
    public final Waiter createBinding(FutureSink state) {
        Waiter oldHead;
        do {
            // Same pattern as createHolder, applied to the waiter head and the sentinel marker.
            oldHead = state.c;
            if (Waiter.sentinel == oldHead) {
                return oldHead;
            }
        } while (!areNodesSame(state, oldHead, Waiter.sentinel));
        return oldHead;
    }
}
