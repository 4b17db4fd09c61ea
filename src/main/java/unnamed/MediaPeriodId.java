/*
 * Immutable key for a media period: its uid, ad group and ad position, window sequence number and
 * next ad group index. The shorter constructors pass -1 for the ad indexes, and for
 * nextAdGroupIndex unless it is given, so they build non-ad ids. Equality and hashing cover all
 * five fields, so instances can key hash maps.
 */
package unnamed;

/**
 * Identifies a media period by its period uid; the int indexes are -1 when unset.
 */
public final class MediaPeriodId {
    public final Object periodUid;
    public final int adGroupIndex;
    public final int adIndexInAdGroup;
    public final long windowSequenceNumber;
    public final int nextAdGroupIndex;

    public MediaPeriodId(Object periodUid, long windowSequenceNumber, int nextAdGroupIndex) {
        // Both ad indexes become -1, so isAd() returns false for ids built this way.
        this(periodUid, -1, -1, windowSequenceNumber, nextAdGroupIndex);
    }

    public MediaPeriodId(Object periodUid, long windowSequenceNumber) {
        this(periodUid, -1, -1, windowSequenceNumber, -1);
    }

    public MediaPeriodId(Object periodUid) {
        // Chains through the two-argument constructor, giving window sequence number -1L and
        // nextAdGroupIndex -1.
        this(periodUid, -1L);
    }

    public MediaPeriodId(Object periodUid, int adGroupIndex, int adIndexInAdGroup,
            long windowSequenceNumber, int nextAdGroupIndex) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
        this.adIndexInAdGroup = adIndexInAdGroup;
        this.windowSequenceNumber = windowSequenceNumber;
        this.nextAdGroupIndex = nextAdGroupIndex;
    }

    /**
     * Returns a copy of this period identifier but with {@code newPeriodUid} as its period uid.
     *
     * @param newPeriodUid The new period uid.
     * @return the period identifier.
     */
    public final MediaPeriodId withPeriodUid(Object newPeriodUid) {
        // Returns this unchanged when the uid is equal, so no object is allocated; periodUid must
        // be non-null, or equals throws NullPointerException.
        return periodUid.equals(newPeriodUid)
                ? this
                : new MediaPeriodId(newPeriodUid, adGroupIndex, adIndexInAdGroup, windowSequenceNumber,
                        nextAdGroupIndex);
    }

    /** Returns whether an ad group index is set. */
    public final boolean isAd() {
        // Only adGroupIndex decides this; adIndexInAdGroup is not checked.
        return adGroupIndex != -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof MediaPeriodId)) {
            return false;
        }

        MediaPeriodId other = (MediaPeriodId) obj;
        // Every field must match, so two ids differing only in nextAdGroupIndex are not equal.
        return periodUid.equals(other.periodUid)
                && adGroupIndex == other.adGroupIndex
                && adIndexInAdGroup == other.adIndexInAdGroup
                && windowSequenceNumber == other.windowSequenceNumber
                && nextAdGroupIndex == other.nextAdGroupIndex;
    }

    @Override
    public final int hashCode() {
        int result = 17;
        result = 31 * result + periodUid.hashCode();
        result = 31 * result + adGroupIndex;
        result = 31 * result + adIndexInAdGroup;
        // The cast keeps only the low 32 bits, so 4294967301L (2^32 + 5) hashes like 5; equals
        // still compares the full long.
        result = 31 * result + (int) windowSequenceNumber;
        result = 31 * result + nextAdGroupIndex;
        return result;
    }
}
