/*
 * Value object of three ints and a float scale, compared and hashed over all four fields.
 */
package unnamed;

public final class ColorAdjust implements ValueEntry {
    public final int firstValue;
    public final int secondValue;
    public final int thirdValue;
    public final float scale;

    public ColorAdjust(int firstValue, float scale, int secondValue, int thirdValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.scale = scale;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof ColorAdjust) {
            ColorAdjust eventEntry = (ColorAdjust) object;
            // scale uses float ==, so a NaN scale never equals itself.
            return this.firstValue == eventEntry.firstValue && this.secondValue == eventEntry.secondValue && this.thirdValue == eventEntry.thirdValue && this.scale == eventEntry.scale;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 217 is 7 times 31, so this matches seeding a running hash with 7; all four fields at 0
        // give 6727 times 31 times 31, which is 6464647.
        int hash = (this.firstValue + 217) * 31;
        int second = this.secondValue;
        int third = this.thirdValue;
        float scaleValue = this.scale;
        return ((hash + second) * 31 + third) * 31 + Float.floatToRawIntBits(scaleValue);
    }
}
