/*
 * Bridges a View to the platform's predictive back API. It looks up the view's back dispatcher,
 * turns a Runnable into a back callback, and registers or removes that callback on the dispatcher.
 * Unregistering needs the same callback instance that was registered.
 */
package unnamed;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackInvokeCompat {

    public static OnBackInvokedDispatcher getOnBackInvokedDispatcher(View view) {
        return view.findOnBackInvokedDispatcher();
    }

    public static OnBackInvokedCallback createCallback(Runnable run) {
        Objects.requireNonNull(run);
        // The method reference builds a callback whose onBackInvoked calls run.run(). The null
        // check makes a null runnable fail here rather than on a back press.
        return run::run;
    }

    /**
     * Registers at priority 1,000,000; callbacks with higher priority are dispatched before lower
     * ones such as the default of 0.
     */
    public static void registerCallback(Object dispatcher, Object callback) {
        ((OnBackInvokedDispatcher)dispatcher).registerOnBackInvokedCallback(1_000_000, (OnBackInvokedCallback)callback);
    }

    public static void unregisterCallback(Object dispatcher, Object callback) {
        ((OnBackInvokedDispatcher)dispatcher).unregisterOnBackInvokedCallback((OnBackInvokedCallback)callback);
    }
}
