/*
 * A value type for two byte arrays that compares, hashes and prints them by content rather than by
 * reference. The constructor keeps the caller's arrays without copying them, so later writes to
 * those arrays change what equals, hashCode and toString see.
 */
package unnamed;

import java.util.Arrays;

public final class ExperimentIds extends ExperimentBase {
    public final byte[] clearBlob;
    public final byte[] encryptedBlob;

    public ExperimentIds(byte[] bArr, byte[] bArr2) {
        this.clearBlob = bArr;
        this.encryptedBlob = bArr2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ExperimentBase) {
            ExperimentBase experimentBase = (ExperimentBase) obj;
            boolean z = experimentBase instanceof ExperimentIds;
            // Arrays.equals counts two null arrays as equal; otherwise it compares lengths and
            // then each byte in turn.
            if (Arrays.equals(this.clearBlob, z ? ((ExperimentIds) experimentBase).clearBlob : ((ExperimentIds) experimentBase).clearBlob)) {
                if (Arrays.equals(this.encryptedBlob, z ? ((ExperimentIds) experimentBase).encryptedBlob : ((ExperimentIds) experimentBase).encryptedBlob)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the two content hashes using the odd constant 1000003: the first hash is XORed
        // with it and multiplied by it, and the result is XORed with the second hash.
        return ((Arrays.hashCode(this.clearBlob) ^ 1000003) * 1000003) ^ Arrays.hashCode(this.encryptedBlob);
    }

    @Override
    public final String toString() {
        // Arrays.toString prints "null" for a null array, so a missing blob still shows up in the
        // text.
        String arrays = Arrays.toString(this.clearBlob);
        String arrays2 = Arrays.toString(this.encryptedBlob);
        StringBuilder sb = new StringBuilder(arrays.length() + 31 + arrays2.length());
        sb.append("ExperimentIds{clearBlob=");
        sb.append(arrays);
        sb.append(", encryptedBlob=");
        sb.append(arrays2);
        sb.append("}");
        return sb.toString();
    }
}
