/*
 * Observes a lifecycle and, while attached, registers the owner's provider under tag with the
 * given registry.
 */
package unnamed;

public final class LifecycleAttachment implements k94, AutoCloseable {
    public final String tag;
    public final StateHandle owner;
    public boolean attached;

    public LifecycleAttachment(String tag, StateHandle owner) {
        this.tag = tag;
        this.owner = owner;
    }

    @Override
    public void close() {
    }

    @Override
    public void onStateChanged(o94 lifecycleOwner, LifecycleEvent event) {
        // On destroy the flag is cleared and the observer removed, so attach can run again
        // afterwards.
        if (event == LifecycleEvent.ON_DESTROY) {
            this.attached = false;
            lifecycleOwner.getLifecycle().removeObserver(this);
        }
    }

    public void attach(ScrollLifecycle lifecycle, y26 registry) {
        registry.getClass();
        lifecycle.getClass();
        // The getClass calls above make null arguments fail before any state changes. A second
        // attach while still attached skips registration and calls throwIllegalState with its
        // message instead.
        if (!this.attached) {
            this.attached = true;
            lifecycle.addObserver(this);
            cp2 provider = (cp2) this.owner.values.provider;
            registry.c(this.tag, provider);
            return;
        }
        MultiFunctionAdapter.throwIllegalState("Already attached to lifecycleOwner");
    }
}
