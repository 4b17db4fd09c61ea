/*
 * Holds one fixed array of styleable attribute ids in declaration order.
 */
package unnamed;

public abstract class ThemeAttrs {
    // Styleable attribute ids.
    public static final int[] ATTR_IDS = new int[]{16842948, 16842987, 16842993, 2130969050, 2130969051, 2130969052, 2130969053,
            2130969054, 2130969221, 2130969543, 2130969643, 2130969661};
}
