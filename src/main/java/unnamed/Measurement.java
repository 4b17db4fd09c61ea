/*
 * Mutable holder for an index, a length and a float weight.
 */
package unnamed;

public final class Measurement {
    public int index;
    public int length;
    public float weight;
}
