// Stand-in for Firebase datatransport internals that VariantHolder case 14 and TaggedCallback name; nothing in the app creates that case.
package unnamed;

import java.util.List;

/** The event store's client metrics: the time window, per-source metrics, global metrics and the app namespace. */
public final class EventStoreResult {
    public final Object window;
    public final List logSourceMetrics;
    public final Object globalMetrics;
    public final String appNamespace;

    public EventStoreResult(Object window, List logSourceMetrics, Object globalMetrics, String appNamespace) {
        this.window = window;
        this.logSourceMetrics = logSourceMetrics;
        this.globalMetrics = globalMetrics;
        this.appNamespace = appNamespace;
    }
}
