/*
 * Adapts lifecycle events to one of three kinds of receiver, picked by the constructor and stored
 * as type. Mode 0 serves default-callback objects, mode 1 is a one-shot hook that runs a
 * registry's pending work at the first start, and mode 2 serves annotated observers whose handlers
 * are looked up per class. target and delegate hold the two objects each mode needs, typed as
 * Object and cast back in onStateChanged.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

public final class LifecycleEventAdapter implements LifecycleStateObserver {
    public final Object target;
    public final Object delegate;
    public final int type;

    public LifecycleEventAdapter(DefaultLifecycleCallbacks callbacks, LifecycleStateObserver observer) {
        this.type = 0;
        // getClass() makes a null callbacks fail here with NullPointerException, not at the first
        // event.
        callbacks.getClass();
        this.target = callbacks;
        this.delegate = observer;
    }

    public LifecycleEventAdapter(ScrollLifecycle lifecycle, StateRegistry registry) {
        this.type = 1;
        this.target = lifecycle;
        this.delegate = registry;
    }

    @Override
    public final void onStateChanged(LifecycleHost host, LifecycleEvent lifecycleEvent) {
        int i = this.type;
        Object obj = this.delegate;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                DefaultLifecycleCallbacks callbacks = (DefaultLifecycleCallbacks) obj2;
                // Each concrete event goes to its matching callback, and the optional observer is
                // told only after that callback returns. ON_ANY is passed as a message to
                // throwIllegalArgumentMessage, and no callback or observer runs for it.
                switch (lifecycleEvent) {
                    case ON_CREATE:
                        callbacks.onCreate(host);
                        break;
                    case ON_START:
                        callbacks.onStart(host);
                        break;
                    case ON_RESUME:
                        callbacks.onResume(host);
                        break;
                    case ON_PAUSE:
                        callbacks.onPause(host);
                        break;
                    case ON_STOP:
                        callbacks.onStop(host);
                        break;
                    case ON_DESTROY:
                        callbacks.onDestroy(host);
                        break;
                    case ON_ANY:
                        MultiFunctionAdapter.throwIllegalArgumentMessage("ON_ANY must not been send by anybody");
                        return;
                    default:
                        Preconditions3.unreachable();
                        return;
                }
                LifecycleStateObserver observer = (LifecycleStateObserver) obj;
                if (observer != null) {
                    observer.onStateChanged(host, lifecycleEvent);
                    return;
                }
                return;
            case 1:
                // Acts once. On ON_START it unregisters itself before running the registry's
                // pending work, so later events never reach it; any other event is ignored.
                if (lifecycleEvent == LifecycleEvent.ON_START) {
                    ((ScrollLifecycle) obj2).removeObserver(this);
                    ((StateRegistry) obj).runPending();
                    return;
                }
                return;
            default:
                // Handlers for the exact event run before those registered for ON_ANY, and both
                // are given the observer object as receiver.
                HashMap map = ((ObserverCallbackInfo) obj).eventHandlers;
                ObserverCallbackInfo.invokeHandlers((List) map.get(lifecycleEvent), host, lifecycleEvent, obj2);
                ObserverCallbackInfo.invokeHandlers((List) map.get(LifecycleEvent.ON_ANY), host, lifecycleEvent, obj2);
                return;
        }
    }

    public LifecycleEventAdapter(AnnotatedObserver annotatedObserver) {
        this.type = 2;
        this.target = annotatedObserver;
        ObserverMethodCache cache = ObserverMethodCache.INSTANCE;
        Class<?> cls = annotatedObserver.getClass();
        ObserverCallbackInfo info = (ObserverCallbackInfo) cache.callbackInfos.get(cls);
        // Reuses the per-class handler info from ObserverMethodCache when present, and otherwise
        // builds it with createInfo.
        this.delegate = info == null ? cache.createInfo(cls, null) : info;
    }
}
