package unnamed;

import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Matches the cache entries of BillingManager whose key is the listener, or resolves to it, and
 * collects their clients so that they can be torn down after the lock is released.
 */
public final class CallbackFilter implements Predicate {
    public final int kind;
    public final Object listener;
    public final List collected;

    public CallbackFilter(int kind, Object listener, List collected) {
        this.kind = kind;
        this.listener = listener;
        this.collected = collected;
    }

    @Override
    public final boolean test(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        WeakListenerProxy key = (WeakListenerProxy) entry.getKey();
        if (!java.util.Objects.equals(key, listener) && !java.util.Objects.equals(key.resolveListener(), listener)) {
            return false;
        }
        collected.add(entry.getValue());
        return true;
    }
}
