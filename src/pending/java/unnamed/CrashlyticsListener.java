/*
 * Connects breadcrumb handlers and bundle results to a StateHolder4 whose primary and secondary
 * slots are replaced once analytics becomes available. Until then, handlers registered while
 * primary is an ObjectHolder are also kept in the listeners list, so handle() can replay them into
 * the new breadcrumb source.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

public final class CrashlyticsListener implements BreadcrumbSource, BundleCallback, DeferredHandler {
    public final StateHolder4 handler;

    public CrashlyticsListener(StateHolder4 handler) {
        this.handler = handler;
    }

    @Override
    public void registerBreadcrumbHandler(BreadcrumbHandler breadcrumbHandler) {
        StateHolder4 state = this.handler;
        synchronized(this.handler) {
            // Handlers are queued only while primary is an ObjectHolder, and every handler is also
            // registered with the current primary.
            if (state.primary instanceof ObjectHolder) {
                ((ArrayList)state.listeners).add(breadcrumbHandler);
            }

            ((BreadcrumbSource)state.primary).registerBreadcrumbHandler(breadcrumbHandler);
        }
    }

    @Override
    public void handle(DependencyProvider provider) {
        StateHolder4 state = this.handler;
        Log.isLoggable("FirebaseCrashlytics", 3);

        AnalyticsConnector connector = (AnalyticsConnector)provider.get();
        MultiTypeHandler2 eventHandler = new MultiTypeHandler2(12, connector);
        TypedHolder2 listener = new TypedHolder2(10, false);
        AnalyticsEventLogger logger = (AnalyticsEventLogger)connector;
        ImageDownloader registration = logger.getListener("clx", listener);
        // The clx origin is tried first and crash is the fallback. If both give null, the state
        // keeps its old slots.
        if (registration == null) {
            Log.isLoggable("FirebaseCrashlytics", 3);

            registration = logger.getListener("crash", listener);
        }

        if (registration != null) {
            Log.isLoggable("FirebaseCrashlytics", 3);

            MultiTypeHandler2 breadcrumbSource = new MultiTypeHandler2(6);
            Solver eventLogger = new Solver(eventHandler);
            // Replay and slot swap hold the same lock as registration, so a handler registered at
            // the same time is either replayed or registered with the new source.
            synchronized(state) {
                Iterator iterator = ((ArrayList)state.listeners).iterator();

                while(iterator.hasNext()) {
                    breadcrumbSource.attachCallback((BreadcrumbHandler) iterator.next());
                }

                listener.secondary = breadcrumbSource;
                listener.primary = eventLogger;
                state.primary = breadcrumbSource;
                state.secondary = eventLogger;
            }

        }
    }

    @Override
    public void onResult(Bundle bundle) {
        // No lock is taken here, so the bundle goes to whichever secondary the state holds at that
        // moment.
        StateHolder4 state = this.handler;
        ((BundleCallback)state.secondary).onResult(bundle);
    }
}
