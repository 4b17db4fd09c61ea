package unnamed;

public abstract class DefaultValues2 {
    /**
     * Assigned in the static block rather than inline, so it is not a compile-time constant and
     * reading it initializes this class.
     */
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        // Touches MemoryConstants2 so that it gets initialized along with this class.
        int unused = MemoryConstants2.ZERO;
    }
}
