/*
 * Holds an immutable pair of integers, alpha and brightness, and is serialized through
 * ScaleValueSerializer. One constructor checks a bitmask of the fields seen while deserializing,
 * the other builds directly, and equality and hashing cover both fields.
 */
package unnamed;

@SerializedWith
public final class ScaleValue extends LazyHolder2 {
    public final int alpha;
    public final int brightness;
    public static final ScaleValueCompanion Companion = new ScaleValueCompanion();

    /**
     * A seenFields of 3 passes; 1 or 2 makes ModelUtils.throwMissingFields report against the
     * required mask 3, using the serializer's descriptor.
     */
    public ScaleValue(int seenFields, int alpha, int brightness) {
        super();
        // Both fields are required when deserializing
        if (3 != (seenFields & 3)) {
            ModelUtils.throwMissingFields(seenFields, 3, ScaleValueSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.alpha = alpha;
        this.brightness = brightness;
    }

    public ScaleValue(int alpha, int brightness) {
        this.alpha = alpha;
        this.brightness = brightness;
    }

    // Bits of mask pick the fields taken over from the given value
    public static ScaleValue copy(ScaleValue value, int alpha, int brightness, int mask) {
        int newAlpha = (mask & 1) != 0 ? value.alpha : alpha;
        int newBrightness = (mask & 2) != 0 ? value.brightness : brightness;
        return new ScaleValue(newAlpha, newBrightness);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScaleValue)) {
            return false;
        }
        ScaleValue scaleValue = (ScaleValue) obj;
        if (this.alpha != scaleValue.alpha) {
            return false;
        }
        if (this.brightness != scaleValue.brightness) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equals 31 * alpha + brightness, so alpha 2 and brightness 3 give 65.
        return Integer.hashCode(brightness) + (Integer.hashCode(alpha) * 31);
    }

    @Override
    public final String toString() {
        return HashUtils.format(this.alpha, "Adjust(mAlpha=", this.brightness, ", mBrightness=", ")");
    }

}
