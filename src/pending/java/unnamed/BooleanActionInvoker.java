/*
 * A stored callback that, given a FlagTarget, sets the flag numbered by field to the enabled value
 * captured at construction.
 */
package unnamed;

public final class BooleanActionInvoker implements Consumer1 {
    public final boolean enabled;
    public final int field;

    public BooleanActionInvoker(int targetFlag, boolean enabled) {
        this.field = targetFlag;
        this.enabled = enabled;
    }

    @Override
    public final void invoke(final Object target) {
        ((FlagTarget) target).setFlag(field, enabled);
    }
}
