/*
 * Forwards analytics events and listener registrations to an AppMeasurementSdk, filtering each by
 * origin through EventValidator. logEvent checks the origin, the parameters and the event before
 * logging. getListener keeps at most one handler per origin in a concurrent map, and builds
 * handlers only for the "fiam" and "clx" origins.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.concurrent.ConcurrentHashMap;

public final class AnalyticsEventLogger implements AnalyticsBridge {
    public static volatile AnalyticsEventLogger instance;
    public final AppMeasurementSdk sdk;
    /**
     * Maps each origin to its registered handler. Only getListener fills it.
     */
    public final ConcurrentHashMap listenerCache;

    public AnalyticsEventLogger(AppMeasurementSdk appMeasurementSdk) {
        Preconditions.h(appMeasurementSdk);
        this.sdk = appMeasurementSdk;
        this.listenerCache = new ConcurrentHashMap();
    }

    public final void logEvent(String str, String str2, Bundle bundle) {
        if (!EventValidator.blockedOrigins.contains(str) && EventValidator.isValidParams(bundle, str2) && EventValidator.isAllowedEvent(str, str2, bundle)) {
            // For origin "clx" and event "_ae", "_r" is set to 1 in the caller's own bundle before
            // logging, so the caller sees the change too.
            if ("clx".equals(str) && "_ae".equals(str2)) {
                bundle.putLong("_r", 1L);
            }
            this.sdk.logEvent(str, str2, bundle);
        }
    }

    public final ImageDownloader getListener(String str, TypedHolder2 typedHolder2) {
        Object obj;
        if (!EventValidator.blockedOrigins.contains(str)) {
            ConcurrentHashMap concurrentHashMap = this.listenerCache;
            // An origin that already has a handler gets null, and the first handler is kept. An
            // empty origin skips this check, but it matches neither known origin and gets null
            // anyway.
            if (!str.isEmpty() && concurrentHashMap.containsKey(str) && concurrentHashMap.get(str) != null) {
                return null;
            }
            if ("fiam".equals(str)) {
                obj = new FiamListenerHandler(this.sdk, typedHolder2);
            } else {
                obj = "clx".equals(str) ? new ClxListenerHandler(this.sdk, typedHolder2) : null;
            }
            if (obj != null) {
                concurrentHashMap.put(str, obj);
                // The handler is stored before returning. The returned ImageDownloader is built
                // with no arguments.
                return new ImageDownloader();
            }
        }
        return null;
    }
}
