/*
 * Keeps a running total of added deltas and records whether any positive delta arrived.
 */
package unnamed;

public final class Accumulator {

    public PlaybackInfo2 listener;
    public boolean dirty;
    public boolean hasFirstChange;
    public int firstChangeValue;
    public boolean hasSecondChange;
    public int secondChangeValue;
    public int total;

    public Accumulator(PlaybackInfo2 listener) {
        this.listener = listener;
    }

    public final void add(int d) {
        // dirty is never cleared here. add(5) then add(-5) leaves total 0 but dirty true; add(-3)
        // alone leaves dirty false.
        this.dirty |= d > 0;
        this.total += d;
    }
}
