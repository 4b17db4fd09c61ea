/*
 * Once the activity's context is available, makes the appcompat delegate the layout inflater's
 * factory, consumes the appcompat saved-state entry and runs the delegate's onCreate; the delegate
 * must be an ActivityDelegateImpl.
 */
package unnamed;

import android.view.LayoutInflater;

public final class AppCompatFactoryInstaller implements ContextAvailableCallback {
    public final HostActivity2 activity;

    public AppCompatFactoryInstaller(HostActivity2 activity) {
        this.activity = activity;
    }

    @Override // unnamed.ContextAvailableCallback
    public final void installLayoutFactory(ContextSource contextSource) {
        HostActivity2 hostActivity2 = this.activity;
        ActivityDelegate delegate = hostActivity2.getDelegate();
        ActivityDelegateImpl delegateImpl = (ActivityDelegateImpl) delegate;
        LayoutInflater from = LayoutInflater.from(delegateImpl.context);
        // A LayoutInflater accepts a factory only once, so an existing one is left in place.
        if (from.getFactory() == null) {
            from.setFactory2(delegateImpl);
        } else {
            from.getFactory2();
        }
        hostActivity2.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
        delegate.onCreate();
    }
}
