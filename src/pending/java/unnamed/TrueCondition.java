/*
 * A condition that is always initialized, never negated, and returns itself as its default
 * instance.
 */
package unnamed;

public final class TrueCondition extends ItemData2 implements Condition {
    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final TrueCondition getDefaultInstance() {
        return this;
    }

    @Override
    public final boolean isNegated() {
        return false;
    }
}
