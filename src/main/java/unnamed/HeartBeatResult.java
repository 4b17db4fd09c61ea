/*
 * Immutable value that pairs a user agent with its list of used dates, compared and hashed by both
 * fields.
 */
package unnamed;

import java.util.ArrayList;

public final class HeartBeatResult {
    public final String userAgent;
    public final ArrayList usedDates;

    public HeartBeatResult(String userAgent, ArrayList usedDates) {
        if (userAgent == null) {
            // If Preconditions3.fail returns, throw null still aborts construction with a
            // NullPointerException, so userAgent is never null afterwards; usedDates is not
            // checked.
            Preconditions3.fail("Null userAgent");
            throw null;
        }
        this.userAgent = userAgent;
        this.usedDates = usedDates;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (obj != this) {
            if ((obj instanceof HeartBeatResult) && this.userAgent.equals(((HeartBeatResult) obj).userAgent) && this.usedDates.equals(
                    ((HeartBeatResult) obj).usedDates)) {
                z = true;
                return z;
            }
            z = false;
        } else {
            z = true;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // The userAgent hash is XORed with 1000003, multiplied by 1000003, and then XORed with the
        // usedDates hash.
        return ((this.userAgent.hashCode() ^ 1000003) * 1000003) ^ this.usedDates.hashCode();
    }

    @Override
    public final String toString() {
        return "HeartBeatResult{userAgent=" + this.userAgent + ", usedDates=" + this.usedDates + "}";
    }
}
