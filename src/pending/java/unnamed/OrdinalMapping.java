/*
 * Lookup table sized to ArrayHelper.enumValues(3); index 0 holds 1 and every other index holds 0.
 */
package unnamed;

public abstract class OrdinalMapping {

    public static final int[] mapping;

    static {
        final int[] values = new int[ArrayHelper.enumValues(3).length];
        try {
            values[0] = 1;
        } catch (final NoSuchFieldError ignored) {
        }
        mapping = values;
    }
}
