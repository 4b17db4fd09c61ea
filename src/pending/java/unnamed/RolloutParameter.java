/*
 * An immutable value made of a rollout variant, a parameter key, a parameter value and a template
 * version. Equality, hashing and text cover all four fields.
 */
package unnamed;

public final class RolloutParameter extends RolloutAssignment {

    public final RolloutId rolloutVariant;
    public final String parameterKey;

    public final String parameterValue;
    public final long templateVersion;

    public RolloutParameter(RolloutIdValue rolloutVariant, String str, String str2, long j) {
        this.rolloutVariant = rolloutVariant;
        this.parameterKey = str;
        this.parameterValue = str2;
        this.templateVersion = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The fields are dereferenced directly, so equals and hashCode need all three reference
        // fields to be non-null.
        if (obj instanceof RolloutAssignment) {
            RolloutParameter other = (RolloutParameter) (RolloutAssignment) obj;
            RolloutId otherVariant = other.rolloutVariant;
            if (this.rolloutVariant.equals(otherVariant) && parameterKey.equals(other.parameterKey)
                    && parameterValue.equals(other.parameterValue) && templateVersion == other.templateVersion) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step xors in a field hash and multiplies by 1000003 (0xf4243 is 1000003). The
        // version's high and low 32 bits are xored, as Long.hashCode does, before the final xor.
        int h = (((rolloutVariant.hashCode() ^ 0xf4243) * 1000003 ^ parameterKey.hashCode()) * 1000003 ^ parameterValue.hashCode()) * 1000003;
        long version = this.templateVersion;
        return (int) (version >>> 32 ^ version) ^ h;
    }

    @Override
    public final String toString() {
        // The output begins with RolloutAssignment{ rather than this class's own name.
        StringBuilder builder = new StringBuilder("RolloutAssignment{rolloutVariant=").append(rolloutVariant)
                .append(", parameterKey=").append(parameterKey).append(", parameterValue=").append(parameterValue).append(", templateVersion=");
        return TextBuilders.appendAndBuild(templateVersion, "}", builder);
    }


}
