/*
 * Immutable key made of a non-empty name, two non-null MediaFormat2 values and two ints, at most
 * one of them non-zero. The constructor does the validation. equals and hashCode cover all five
 * fields, so keys built from equal parts match in hash-based collections.
 */
package unnamed;

import android.text.TextUtils;

public final class ResourceKey {

    public final String name;

    public final MediaFormat2 firstFormat;

    public final MediaFormat2 secondFormat;
    public final int primaryValue;
    public final int secondaryValue;

    /**
     * Example: values (5, 0) or (0, 0) pass, while (5, 3) fails checkArgument before any field is
     * set.
     */
    public ResourceKey(String str, MediaFormat2 mediaFormat2, MediaFormat2 mediaFormat22, int i5, int i6) {
        // At most one of the two values may be non-zero
        ClassIds.checkArgument(i5 == 0 || i6 == 0);
        if (TextUtils.isEmpty(str)) {
            MultiTaskHelper.throwIllegalArgument();
            // If the helper returns instead of throwing, throw null raises a NullPointerException,
            // so construction never goes on with an empty name.
            throw null;
        }
        this.name = str;
        // getClass() on a null format throws a NullPointerException, which serves as the null
        // check here.
        mediaFormat2.getClass();
        this.firstFormat = mediaFormat2;
        mediaFormat22.getClass();
        this.secondFormat = mediaFormat22;
        this.primaryValue = i5;
        this.secondaryValue = i6;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact classes, so only ResourceKey instances can be equal.
        if (obj == null || ResourceKey.class != obj.getClass()) {
            return false;
        }
        ResourceKey resourceKey = (ResourceKey) obj;
        return this.primaryValue == resourceKey.primaryValue && this.secondaryValue == resourceKey.secondaryValue && this.name.equals(resourceKey.name) && this.firstFormat.equals(resourceKey.firstFormat) && this.secondFormat.equals(resourceKey.secondFormat);
    }

    @Override
    public final int hashCode() {
        // Mixes primaryValue, secondaryValue and name first, then folds in both formats; these are
        // the same fields that equals compares.
        return this.secondFormat.hashCode() + ((this.firstFormat.hashCode() + HashCodes.combine(((527 + this.primaryValue) * 31 + this.secondaryValue) * 31, 31, this.name)) * 31);
    }
}
