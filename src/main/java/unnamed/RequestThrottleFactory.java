// Stand-in for Firebase Sessions internals that MultiRoleHolder case 15 names (the remote settings source, built from its dependencies); nothing in the app creates that case.
package unnamed;

import com.google.firebase.FirebaseApp;

import io.reactivex.Scheduler;

public class RequestThrottleFactory {
    public final TimeSourceImpl timeSource;
    public final FirebaseApp app;
    public final Scheduler scheduler;
    public final ComponentProvider2 dispatcher;
    public final Object throttle;

    public RequestThrottleFactory(TimeSourceImpl timeSource, FirebaseApp app, Scheduler scheduler, ComponentProvider2 dispatcher, Object throttle) {
        this.timeSource = timeSource;
        this.app = app;
        this.scheduler = scheduler;
        this.dispatcher = dispatcher;
        this.throttle = throttle;
    }
}
