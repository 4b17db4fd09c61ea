/*
 * Runnable that acts on a HostActivity by kind. Kind 0 invalidates its options menu, and any other
 * kind runs its back-press handling through the class's static accessor. Two back-press failures,
 * identified by exact exception message, are swallowed. Every other exception, including those two
 * types with any other message, is rethrown.
 */
package unnamed;

public final class LifecycleRunnable implements Runnable {
    public final HostActivity target;
    public final int kind;

    public LifecycleRunnable(HostActivity hostActivity, int i) {
        this.kind = i;
        this.target = hostActivity;
    }

    @Override
    public final void run() {
        int i = this.kind;
        HostActivity pLPropertyBuilder = this.target;
        switch (i) {
            case 0:
                pLPropertyBuilder.invalidateMenu();
                return;
            default:
                try {
                    HostActivity.access$onBackPressed$s1027565324(pLPropertyBuilder);
                    return;
                } catch (IllegalStateException e) {
                    // Matches the exact text for an action attempted after the state was saved, so
                    // a reworded message would be rethrown.
                    if (ObjectsUtil.equal(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        return;
                    }
                    throw e;
                } catch (NullPointerException e2) {
                    if (ObjectsUtil.equal(e2.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        return;
                    }
                    throw e2;
                }
        }
    }
}
