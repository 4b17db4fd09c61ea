package unnamed;

public abstract class OrdinalMappings {
    public static final int[] mapping;

    // Maps enum ordinals to switch case indices.
    static {
        // Sized to the value count. Only ordinal 0 is mapped, to 1; all other ordinals stay 0.
        int[] is = new int[EnumSupport.values(3).length];
        try {
            is[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        mapping = is;
    }
}
