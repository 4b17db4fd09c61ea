/*
 * A plain mutable holder of three boolean flags and a count, with no behavior of its own.
 */
package unnamed;

public final class FlagState2 {
    public boolean isVisible;
    public boolean isLocked;
    public boolean isSelected;
    public int count;
}
