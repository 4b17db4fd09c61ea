package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * A set filled from providers: until values exists, providers wait in pendingProviders (TaskRunner
 * kind 22 adds one).
 */
public class LazyValueSet {
    public volatile Set<Object> values;
    public final Set<ValueProvider> pendingProviders = new HashSet<>();

    /** Reads every pending provider into values. */
    public synchronized void resolve() {
        Set<Object> set = new HashSet<>();
        for (ValueProvider provider : pendingProviders) {
            set.add(provider.getValue());
        }
        pendingProviders.clear();
        values = set;
    }
}
