/*
 * Mutable holder grouping two strings, a LutValues and a FloatRect, with no behaviour.
 */
package unnamed;

public final class ItemDescriptor {
    public String title;
    public String subtitle;
    public LutValues config;
    public FloatRect source;
}
