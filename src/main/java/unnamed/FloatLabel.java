/*
 * Mutable pairing of a text label with a float value.
 */
package unnamed;

public final class FloatLabel {
    public String label;
    public float value;
}
