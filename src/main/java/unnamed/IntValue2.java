/*
 * Immutable box holding a single int, fixed at construction.
 */
package unnamed;

public final class IntValue2 {
    public final int value;

    public IntValue2(int value) {
        this.value = value;
    }
}
