/*
 * Holds one shared placeholder TypeDescriptor, built with Object.class in every type slot and a
 * single Object-typed entry with no nested entries, plus per-instance state: a SimpleCache
 * constructed with 0 and an AtomicReference that starts out null.
 */
package unnamed;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class TypeCacheHolder
{
    public static final TypeDescriptor EMPTY_DESCRIPTOR =
            new TypeDescriptor(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.singletonList(
                            new DescriptorEntry(
                                    Object.class,
                                    Object.class,
                                    Object.class,
                                    Collections.emptyList(),
                                    new DurationCompanion(),
                                    null)),
                    null);
    public final SimpleCache cache = new SimpleCache(0);
    public final AtomicReference cached = new AtomicReference();
}
