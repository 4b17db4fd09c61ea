/*
 * Orders candidates first by whether FormatSupport accepts the given int, then by bit 0 of the
 * format's flags; both values are captured at construction.
 */
package unnamed;

public final class ComparisonKey implements Comparable {
    public final boolean flagged;
    public final boolean preferred;

    public ComparisonKey(MediaFormat2 mediaFormat2, int i) {
        this.flagged = (mediaFormat2.flags & 1) != 0;
        this.preferred = FormatSupport.isSupported(i, false);
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        ComparisonKey comparisonKey = (ComparisonKey) obj;
        return CompareChain.START.compare(this.preferred, comparisonKey.preferred).compare(this.flagged, comparisonKey.flagged).result();
    }
}
