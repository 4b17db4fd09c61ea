package unnamed;

public final class SharedHolder {

    public static final SharedHolder INSTANCE = new SharedHolder();

    public HolderBuilder builder;

    static {
        // Return values are unused.
        ArrayHelper.of(0, 1, 2, 3, 4);
        ConstantsHelper.get(5);
    }

    /**
     * Built on first call and reused; this method takes no lock.
     */
    public final HolderBuilder getBuilder() {
        if (builder == null) {
            builder = new HolderBuilder(this);
        }
        return builder;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        // Any two SharedHolder instances are equal, matching the constant hashCode.
        if (object != null && SharedHolder.class == object.getClass()) return true;
        return false;
    }

    @Override
    public final int hashCode() {
        return -2092275855;
    }
}
