/*
 * Runnable that sends one event through the dispatcher reached from the FilterRunner it holds.
 * target.secondary must be a SurfaceCallbackAdapter, and its owner's eventDispatcher receives the
 * event. The kind, set by the constructor, fixes the event code and the invocation object sent
 * with it. The event time is read from the dispatcher when run executes, not when the runnable is
 * built.
 */
package unnamed;

public final class DispatchRunnable2 implements Runnable {
    public final FilterRunner target;
    public final int kind;

    /**
     * Takes the kind from its last argument. Kinds 0, 3 and 5 come only from this constructor, and
     * any value above 6 or below 0 selects the default event.
     */
    public DispatchRunnable2(FilterRunner filterRunner, Object obj, int i) {
        this.kind = i;
        this.target = filterRunner;
    }

    /**
     * The string-and-two-longs form always selects kind 2.
     */
    public DispatchRunnable2(FilterRunner jvmActionRunner, String str, long j, long j2) {
        this.kind = 2;
        this.target = jvmActionRunner;
    }

    /**
     * The single-long form always selects kind 4.
     */
    public DispatchRunnable2(FilterRunner jvmActionRunner, long j) {
        this.kind = 4;
        this.target = jvmActionRunner;
    }

    /**
     * The int-and-two-longs form always selects kind 1.
     */
    public DispatchRunnable2(FilterRunner jvmActionRunner, int i, long j, long j2) {
        this.kind = 1;
        this.target = jvmActionRunner;
    }

    @Override
    public final void run() {
        int i = this.kind;
        FilterRunner jvmActionRunner = this.target;
        // Kind to event code: 0 sends 1012, 1 sends 1011, 2 sends 1008, 3 sends 1029, 4 sends
        // 1010, 5 sends 1007, 6 sends 1009, and any other kind sends 1014. Each event comes with
        // its own freshly built invocation object.
        switch (i) {
            case 0: {
                // Throws ClassCastException if secondary holds anything but a
                // SurfaceCallbackAdapter, and the same holds for every case below.
                SurfaceCallbackAdapter adapter = (SurfaceCallbackAdapter) jvmActionRunner.secondary;
                int sdkVersion = PlatformInfo.sdkVersion;
                EventDispatcher dispatcher = adapter.owner.eventDispatcher;
                // Java evaluates arguments left to right, so currentEventTime() is read before the
                // invocation object is built.
                dispatcher.sendEvent(dispatcher.currentEventTime(), 1012, new EventInvocation(15));
                return;
            }
            case 1: {
                SurfaceCallbackAdapter adapter = (SurfaceCallbackAdapter) jvmActionRunner.secondary;
                int sdkVersion = PlatformInfo.sdkVersion;
                EventDispatcher dispatcher = adapter.owner.eventDispatcher;
                dispatcher.sendEvent(dispatcher.currentEventTime(), 1011, new EventNotifier(16));
                return;
            }
            case 2: {
                SurfaceCallbackAdapter adapter = (SurfaceCallbackAdapter) jvmActionRunner.secondary;
                int sdkVersion = PlatformInfo.sdkVersion;
                EventDispatcher dispatcher = adapter.owner.eventDispatcher;
                dispatcher.sendEvent(dispatcher.currentEventTime(), 1008, new ListenerInvocation(12));
                return;
            }
            case 3: {
                SurfaceCallbackAdapter adapter = (SurfaceCallbackAdapter) jvmActionRunner.secondary;
                int sdkVersion = PlatformInfo.sdkVersion;
                EventDispatcher dispatcher = adapter.owner.eventDispatcher;
                dispatcher.sendEvent(dispatcher.currentEventTime(), 1029, new EventNotifier(12));
                return;
            }
            case 4: {
                SurfaceCallbackAdapter adapter = (SurfaceCallbackAdapter) jvmActionRunner.secondary;
                int sdkVersion = PlatformInfo.sdkVersion;
                EventDispatcher dispatcher = adapter.owner.eventDispatcher;
                dispatcher.sendEvent(dispatcher.currentEventTime(), 1010, new EventInvocation(18));
                return;
            }
            case 5: {
                SurfaceCallbackAdapter adapter = (SurfaceCallbackAdapter) jvmActionRunner.secondary;
                int sdkVersion = PlatformInfo.sdkVersion;
                EventDispatcher dispatcher = adapter.owner.eventDispatcher;
                dispatcher.sendEvent(dispatcher.currentEventTime(), 1007, new EventCallback(5));
                return;
            }
            case 6: {
                SurfaceCallbackAdapter adapter = (SurfaceCallbackAdapter) jvmActionRunner.secondary;
                int sdkVersion = PlatformInfo.sdkVersion;
                EventDispatcher dispatcher = adapter.owner.eventDispatcher;
                dispatcher.sendEvent(dispatcher.currentEventTime(), 1009, new EventNotifier(14));
                return;
            }
            // Covers any kind above 6 or below 0, which only the first constructor can produce.
            default: {
                SurfaceCallbackAdapter adapter = (SurfaceCallbackAdapter) jvmActionRunner.secondary;
                int sdkVersion = PlatformInfo.sdkVersion;
                EventDispatcher dispatcher = adapter.owner.eventDispatcher;
                dispatcher.sendEvent(dispatcher.currentEventTime(), 1014, new EventInvocation(27));
                return;
            }
        }
    }

    /**
     * The format-and-cache-key form always selects kind 6.
     */
    public DispatchRunnable2(FilterRunner jvmActionRunner, KoFormat ktFormat, CacheKey3 cKSourceFile) {
        this.kind = 6;
        this.target = jvmActionRunner;
    }
}
