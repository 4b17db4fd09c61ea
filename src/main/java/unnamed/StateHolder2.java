/*
 * Plain mutable holder of a counter and an on/off flag, with no logic.
 */
package unnamed;

public final class StateHolder2 {
    public int count;

    public boolean active;
}
