/*
 * Immutable value pairing an fid string with an authToken string, whose equality, hash and text
 * form are all built from both fields and accept nulls.
 */
package unnamed;

public final class FirebaseInstallationId {
    public final String fid;

    public final String authToken;

    public FirebaseInstallationId(String fid, String authToken) {
        this.fid = fid;
        this.authToken = authToken;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FirebaseInstallationId)) {
            return false;
        }
        FirebaseInstallationId that = (FirebaseInstallationId) other;
        if (!java.util.Objects.equals(this.fid, that.fid)) {
            return false;
        }
        if (!java.util.Objects.equals(this.authToken, that.authToken)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.fid;
        // Computed as 31 * hash(fid) + hash(authToken), with null counting as 0, so two null
        // fields give 0 and pairs that are equal give equal hashes.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.authToken;
        return hashCode + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FirebaseInstallationId(fid=");
        sb.append(this.fid);
        sb.append(", authToken=");
        return ValueUtils.appendStringAndChar(sb, this.authToken, ')');
    }
}
