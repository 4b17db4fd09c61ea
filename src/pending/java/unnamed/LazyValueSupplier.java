/*
 * Supplies one of two values for its owner: kind 0 returns the process name from the owner's
 * deviceTag value, and any other kind reads the current process info from the owner's context.
 */
package unnamed;

public final class LazyValueSupplier implements ValueSource {
    public final int kind;
    public final ProcessInfoHolder owner;

    public LazyValueSupplier(ProcessInfoHolder lazyField, int kind) {
        this.kind = kind;
        this.owner = lazyField;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ProcessInfoHolder lazyField = this.owner;
        switch (i) {
            case 0:
                return ((ProcessDetails) lazyField.deviceTag.getValue()).processName;
            default:
                return AndroidCompat.getCurrentProcessInfo(lazyField.context);
        }
    }
}
