/*
 * Splits a long into value / 10 and value % 10. DEFAULT_LIMIT holds 461168601842738790 and 3.
 */
package unnamed;

public final class LongSplitter {
    public static final LongSplitter DEFAULT_LIMIT;

    static {
        DEFAULT_LIMIT = new LongSplitter(4611686018427387903L, true);
    }

    public final long quotient;
    public final long remainder;

    public LongSplitter(long value, boolean flag) {
        this.quotient = value / 10L;
        this.remainder = value % 10L;
    }
}
