/*
 * Holds optional integer minimum and maximum bounds, each with a flag telling whether it is set.
 */
package unnamed;

public final class LayoutState {

    public boolean hasMax;
    public boolean hasMin;
    public int maxValue;
    public int minValue;

    public LayoutState() {
    }
}
