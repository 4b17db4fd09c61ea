/*
 * Immutable value holding three ids: the Crashlytics install id, which is required, and the
 * Firebase installation id and auth token, which may be null. equals, hashCode and toString cover
 * all three fields and treat the two optional ones null-safely.
 */
package unnamed;

public final class InstallIds {

    public final String crashlyticsInstallId;

    public final String firebaseInstallationId;

    public final String firebaseAuthenticationToken;


    /**
     * A null crashlyticsInstallId goes to Preconditions3.fail; if that returns, `throw null`
     * raises a NullPointerException, so no instance exists without it.
     */
    public InstallIds(
        String crashlyticsInstallId, String firebaseInstalliationId, String firebaseAuthToken) {

        if (crashlyticsInstallId == null) {
            Preconditions3.fail("Null crashlyticsInstallId");
            throw null;
        } else {
            this.crashlyticsInstallId = crashlyticsInstallId;
            this.firebaseInstallationId = firebaseInstalliationId;
            this.firebaseAuthenticationToken = firebaseAuthToken;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else {
            if (obj instanceof InstallIds) {

                InstallIds other = (InstallIds) obj;

                // Two instances are equal only when the required id matches and each optional
                // field is either equal or null on both sides; null on one side only gives false.
                if (this.crashlyticsInstallId.equals(other.crashlyticsInstallId)) {

                    String otherValue = other.firebaseInstallationId;
                    String thisValue = this.firebaseInstallationId;

                    if (thisValue == null) {
                        if (otherValue == null) {

                            otherValue = other.firebaseAuthenticationToken;
                            thisValue = this.firebaseAuthenticationToken;

                            if (thisValue == null) {
                                if (otherValue == null) {
                                    return true;
                                }
                            } else if (thisValue.equals(otherValue)) {
                                return true;
                            }

                            return false;
                        }
                    } else if (thisValue.equals(otherValue)) {

                        otherValue = other.firebaseAuthenticationToken;
                        thisValue = this.firebaseAuthenticationToken;

                        if (thisValue == null) {
                            if (otherValue == null) {
                                return true;
                            }
                        } else if (thisValue.equals(otherValue)) {
                            return true;
                        }

                        return false;
                    }
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {

        // Each field is XORed in and the running value multiplied by 1000003, with a null field
        // counting as 0. With both optional fields null the result is ((h ^ 1000003) * 1000003) *
        // 1000003, where h is the required id's hash.
        int hash = (this.crashlyticsInstallId.hashCode() ^ 1000003) * 1000003;

        String installationId = this.firebaseInstallationId;

        hash = (hash ^ (installationId == null ? 0 : installationId.hashCode())) * 1000003;

        String authToken = this.firebaseAuthenticationToken;

        return hash ^ (authToken != null ? authToken.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("InstallIds{crashlyticsInstallId=").append(
                this.crashlyticsInstallId).append(
                ", firebaseInstallationId=").append(
                    this.firebaseInstallationId).append(
                        ", firebaseAuthenticationToken=");

        String authToken = this.firebaseAuthenticationToken;

        // HashUtils.concat appends the token and the closing brace to the builder.
        return HashUtils.concat(builder, authToken, "}");
    }

}
