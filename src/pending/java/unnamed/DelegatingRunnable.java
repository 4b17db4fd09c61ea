/*
 * Deferred task bound to one PlayerController; run forwards the stored argument to one of three
 * dispatch methods, chosen by param.
 */
package unnamed;

public final class DelegatingRunnable implements DeferredTask2 {

    public final int param;
    public final PlayerController target;
    public final int argument;

    public DelegatingRunnable(PlayerController target, int argument, int param) {
        this.param = param;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int param = this.param;
        int argument = this.argument;
        PlayerController target = this.target;
        // param 0 picks dispatchPrimary, 1 picks dispatchSecondary and any other value picks
        // dispatchOther; the constructor takes target, argument and param in that order.
        switch (param) {
            case 0:
                target.dispatchPrimary(argument);
                break;
            case 1:
                target.dispatchSecondary(argument);
                break;
            default:
                target.dispatchOther(argument);
        }
    }
}
