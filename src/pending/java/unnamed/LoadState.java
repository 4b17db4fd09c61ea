/*
 * Holds a cancellation flag and a counter that threads can update atomically, starting at false
 * and 0, plus a shared ServiceFactory2 built with 2.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class LoadState {
    public static final ServiceFactory2 EMPTY_CALLBACK = new ServiceFactory2(2);
    public final AtomicBoolean cancelled = new AtomicBoolean();
    public final AtomicInteger counter = new AtomicInteger();
}
