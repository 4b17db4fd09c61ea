/*
 * Value type for an ID3 MLLT (MPEG location lookup table) frame. It holds the byte and millisecond
 * spacing between reference points, the bit width of byte deviations, and the deviation arrays.
 * Two frames are equal when all these match element by element.
 */
package unnamed;

import java.util.Arrays;

public final class MpegLookupTableFrame extends ge3 {
    public final int bytesBetweenReferences;
    public final int millisecondsBetweenReferences;
    public final int bitsForBytesDeviation;
    public final int[] bytesDeviations;
    public final int[] millisecondsDeviations;

    /**
     * bitsForBytesDeviation is the last argument, not the third, even though its field is declared
     * third.
     */
    public MpegLookupTableFrame(int bytesBetweenReferences, int millisecondsBetweenReferences,
                                int[] bytesDeviations, int[] millisecondsDeviations, int bitsForBytesDeviation) {
        // Passes the four-character frame ID to the base frame type.
        super("MLLT");
        this.bytesBetweenReferences = bytesBetweenReferences;
        this.millisecondsBetweenReferences = millisecondsBetweenReferences;
        this.bitsForBytesDeviation = bitsForBytesDeviation;
        // The arrays are stored as given, not copied, so a caller that later changes them also
        // changes this frame's equals and hashCode results.
        this.bytesDeviations = bytesDeviations;
        this.millisecondsDeviations = millisecondsDeviations;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MpegLookupTableFrame other = (MpegLookupTableFrame) o;
        // Arrays.equals compares contents, so separately built arrays with the same values are
        // equal.
        if (bytesBetweenReferences == other.bytesBetweenReferences &&
                millisecondsBetweenReferences == other.millisecondsBetweenReferences &&
                bitsForBytesDeviation == other.bitsForBytesDeviation &&
                Arrays.equals(bytesDeviations, other.bytesDeviations) &&
                Arrays.equals(millisecondsDeviations, other.millisecondsDeviations)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = (31 * result) + bytesBetweenReferences;
        result = (31 * result) + millisecondsBetweenReferences;
        result = (31 * result) + bitsForBytesDeviation;
        // Arrays.hashCode hashes contents, matching the content comparison in equals.
        result = (31 * result) + Arrays.hashCode(bytesDeviations);
        result = (31 * result) + Arrays.hashCode(millisecondsDeviations);
        return result;
    }
}
