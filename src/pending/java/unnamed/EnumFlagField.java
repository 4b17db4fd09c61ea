/*
 * Reads an enum entry packed into a bit range of an int flags word, with the range width just wide
 * enough for the highest entry index.
 */
package unnamed;

public final class EnumFlagField extends ChunkSpec {
    public final EnumEntry[] enumEntries;

    public EnumFlagField(int offset, EnumEntry[] enumEntries) {
        super(offset, bitWidth(enumEntries));
        this.enumEntries = enumEntries;
    }

    @Override
    public final Object getItem(int value) {
        // Example: start 2, length 3 gives mask 0b11100; value 0b10110 yields 5, and the entry
        // numbered 5 is returned, or null when no entry has that number.
        int mask = ((1 << length) - 1) << start;
        int intValue = (value & mask) >> start;

        for (EnumEntry entry : enumEntries) {
            if (entry.getNumber() == intValue) {
                return entry;
            }

        }
        return null;
    }

    private static int bitWidth(EnumEntry[] enumEntries) {
        if (enumEntries == null) {
            CoroutineErrors.throwIllegalArgumentMessage(
                    "Argument for @NotNull parameter 'enumEntries' of kotlin/reflect/jvm/internal/impl/metadata/deserialization/Flags$EnumLiteFlagField.bitWidth must not be null");
        }
        // Width is one more than the highest set bit of length - 1: five entries give 4 = 0b100,
        // so width 3; a single entry gives width 1.
        if ((enumEntries.length - 1) != 0) {
            for (int i = 31; i >= 0; --i) {
                if ((1 << i & (enumEntries.length - 1)) != 0) {
                    return 1 + i;
                }
            }
            MultiTaskHelper.throwIllegalStatePair(enumEntries.getClass(), "Empty enum: ");
            throw null;
        }
        return 1;
    }
}
