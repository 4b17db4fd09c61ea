package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus: the default EventBus, with registration that tolerates repeats.
 */
public final class AppEventBus {
    public static final AppEventBus instance = new AppEventBus();

    public static AppEventBus getInstance() {
        return instance;
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    /**
     * Registers the subscriber once; a second call for the same object does nothing.
     */
    public static void register(Object subscriber) {
        EventBus bus = EventBus.getDefault();
        if (!bus.isRegistered(subscriber)) {
            bus.register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus bus = EventBus.getDefault();
        if (bus.isRegistered(subscriber)) {
            bus.unregister(subscriber);
        }
    }
}
