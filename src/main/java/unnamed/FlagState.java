package unnamed;

/**
 * Both fields are final, so an instance never changes after construction.
 */
public final class FlagState {
    public final int count;
    public final boolean enabled;

    // The first argument is accepted but not stored.
    public FlagState(int type, int count, boolean enabled) {
        this.count = count;
        this.enabled = enabled;
    }
}
