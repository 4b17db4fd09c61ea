/*
 * Bundles an executor, a backend registry, a dispatcher and two subscriber policies into final
 * fields that the constructor sets once, so they can travel together; no other logic runs here.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class EventBusComponents {
    public final Executor executor;
    public final BackendRegistry registry;
    public final CropOverlayManager dispatcher;
    public final SubscriberPolicy subscriberPolicy;
    public final SubscriberPolicy exceptionPolicy;
    /**
     * The shared logger is named after EncoderConfig, so its records appear under that class's
     * name.
     */
    public static final Logger logger = Logger.getLogger(EncoderConfig.class.getName());

    public EventBusComponents(Executor executor, BackendRegistry registry, CropOverlayManager dispatcher, SubscriberPolicy subscriberPolicy, SubscriberPolicy exceptionPolicy) {
        this.executor = executor;
        this.registry = registry;
        this.dispatcher = dispatcher;
        this.subscriberPolicy = subscriberPolicy;
        this.exceptionPolicy = exceptionPolicy;
    }
}
