package unnamed;

public final class ShortValueProvider extends ValueProvider {
    public final short value;

    public ShortValueProvider(short value) {
        this.value = value;
    }

    @Override
    public final Object create() {
        // Each call returns a new UnsignedShort built from the stored short.
        return new UnsignedShort(value);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShortValueProvider)) {
            return false;
        }
        if (this.value != ((ShortValueProvider) obj).value) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same short as equals, so equal providers hash alike.
        return Short.hashCode(this.value);
    }
}
