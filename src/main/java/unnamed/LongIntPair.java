/*
 * Immutable pair of a long value and an int count.
 */
package unnamed;

public final class LongIntPair {
    public final int count;
    public final long value;

    public LongIntPair(long j, int i) {
        this.value = j;
        this.count = i;
    }
}
