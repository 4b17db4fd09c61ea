/*
 * Holds one process-wide AtomicLong counter in a static field.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class CounterRegistry {
    public static final AtomicLong counter = new AtomicLong();
}
