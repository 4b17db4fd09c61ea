package unnamed;

import android.app.Application;
import android.content.Context;
import com.google.firebase.FirebaseApp;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

public final class LifecycleRegistrar {
    public final FirebaseApp app;
    public final SuspendHelper settings;

    public LifecycleRegistrar(FirebaseApp clientController,
                              SuspendHelper suspendHelper,
                              ContextElement contextElement,
                              ActivityLifecycleTracker lifecycleTracker) {
        // A null argument throws NullPointerException before any work.
        clientController.getClass();
        suspendHelper.getClass();
        contextElement.getClass();
        lifecycleTracker.getClass();
        this.app = clientController;
        this.settings = suspendHelper;
        // The client must be ready before its context is read.
        clientController.ensureReady();
        Context applicationContext = this.app.context.getApplicationContext();
        // Only an Application context can register callbacks. Otherwise nothing is registered and
        // no coroutine starts.
        if (applicationContext instanceof Application) {
            ((Application) applicationContext).registerActivityLifecycleCallbacks(lifecycleTracker);
            // The coroutine starts only after the tracker is registered.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(contextElement), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoroutineStateMachine2(this, lifecycleTracker, null, 18));
            return;
        }
        applicationContext.getClass().toString();
    }
}
