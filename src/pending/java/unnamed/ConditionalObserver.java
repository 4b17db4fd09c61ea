/*
 * Runs an action the first time a true Boolean arrives, removing itself from the owner's registry
 * first so later values are no longer delivered to it. The mode decides how the registry and
 * action are reached.
 */
package unnamed;

public final class ConditionalObserver implements ValueCallback3 {
    public final int mode;
    public final Object owner;
    public final Runnable action;

    public ConditionalObserver(Object owner, Runnable action, int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final void accept(Object value) {
        int mode = this.mode;
        Runnable action = this.action;
        Object owner = this.owner;
        switch (mode) {
            case 0:
                // A false value leaves the observer registered and does nothing; a null value
                // would fail on unboxing.
                if ((Boolean) value) {
                    ((ObserverRegistry) owner).remove(this);
                    ((FragmentTaskRunnable) action).run();
                }
                return;
            default:
                // Modes other than 0 reach the registry through an OwnerHolder and run the action
                // as a plain Runnable.
                if ((Boolean) value) {
                    ((OwnerHolder) owner).registry.remove(this);
                    action.run();
                }
                return;
        }
    }
}
