/*
 * Wires activity lifecycle tracking into the app at construction. It readies the client
 * controller, registers the tracker with the Application, and launches a coroutine tied to this
 * registrar and the tracker.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public final class LifecycleRegistrar {
    public final ClientController app;
    public final SuspendHelper settings;

    public LifecycleRegistrar(ClientController clientController,
                              SuspendHelper suspendHelper,
                              ContextElement contextElement,
                              ActivityLifecycleTracker lifecycleTracker) {
        // Each getClass call fails fast with NullPointerException on a null argument, before any
        // field is set.
        clientController.getClass();
        suspendHelper.getClass();
        contextElement.getClass();
        lifecycleTracker.getClass();
        this.app = clientController;
        this.settings = suspendHelper;
        clientController.ensureReady();
        Context applicationContext = this.app.context.getApplicationContext();
        // If the application context is not an Application, nothing is registered and no coroutine
        // starts.
        if (applicationContext instanceof Application) {
            ((Application) applicationContext).registerActivityLifecycleCallbacks(lifecycleTracker);
            CoroutineBuilders.launch(RxUtils.createScope(contextElement), null, null, new CoroutineStateMachine2(this, lifecycleTracker, null, 18), 3);
            return;
        }
        applicationContext.getClass().toString();
    }
}
