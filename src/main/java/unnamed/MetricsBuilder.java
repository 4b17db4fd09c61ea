// Stand-in for the datatransport ClientMetrics builder that DatabaseTask and TaggedCallback's dropped-events case fill.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The parts of a client metrics report, filled one by one before the report (EventStoreResult) is
 * made: the time window (StoreMetrics), the dropped events per log source (LogEventGroup list), the
 * global metrics (ScopeHolder with the database size) and the app namespace.
 */
public final class MetricsBuilder {
    public Object timeWindow;
    public List logSourceMetrics = new ArrayList();
    public Object globalMetrics;
    public String appNamespace = "";

    /** The two arguments are the Kotlin default-argument mask and marker of the original; they carry nothing. */
    public MetricsBuilder(int defaultsMask, boolean marker) {
    }
}
