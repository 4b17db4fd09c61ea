/*
 * Singleton key: any two StableKey instances are equal and each hashes to 29791, while objects of
 * any other class are unequal.
 */
package unnamed;

public final class StableKey {
    // Singleton instance
    public static final StableKey INSTANCE = new StableKey();

    static {
        // Class initialization calls toKey for 1, 2 and 3 and keeps none of the results.
        ConstantsHelper.toKey(1);
        ConstantsHelper.toKey(2);
        ConstantsHelper.toKey(3);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null || other.getClass() != StableKey.class) {
            return false;
        }
        StableKey obj = (StableKey) other;
        return true;
    }

    @Override
    public final int hashCode() {
        return 29791;
    }
}
