/*
 * Immutable value holding the result of an installation request: a URI, fid, refresh token, auth
 * token and an int response code. equals compares all five fields, with null equal only to null.
 * hashCode mixes them with a multiply-by-1000003-and-XOR scheme, and toString renders the response
 * code by name.
 */
package unnamed;

public final class InstallationResponse {

    public final String uri;

    public final String fid;

    public final String refreshToken;

    public final TokenResult authToken;

    /**
     * Code 0 is treated as unset. toString names 1 as OK and 2 as BAD_CONFIG, and prints any other
     * value, including 0, as null.
     */
    public final int responseCode;

    public InstallationResponse(String str, String str2, String str3, TokenResult tokenResult, int i) {
        this.uri = str;
        this.fid = str2;
        this.refreshToken = str3;
        this.authToken = tokenResult;
        this.responseCode = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Objects of other classes, and null, fall through to return false.
        if (obj instanceof InstallationResponse) {
            InstallationResponse installationResponse = (InstallationResponse) obj;
            String str = this.uri;
            if (str == null) {
                if (installationResponse.uri != null) {
                    return false;
                }
            } else if (!str.equals(installationResponse.uri)) {
                return false;
            }
            String str2 = this.fid;
            if (str2 == null) {
                if (installationResponse.fid != null) {
                    return false;
                }
            } else if (!str2.equals(installationResponse.fid)) {
                return false;
            }
            String str3 = this.refreshToken;
            if (str3 == null) {
                if (installationResponse.refreshToken != null) {
                    return false;
                }
            } else if (!str3.equals(installationResponse.refreshToken)) {
                return false;
            }
            TokenResult tokenResult = this.authToken;
            if (tokenResult == null) {
                if (installationResponse.authToken != null) {
                    return false;
                }
            } else if (!tokenResult.equals(installationResponse.authToken)) {
                return false;
            }
            // Both branches reduce to plain equality of the codes: 0 matches only 0, and any other
            // value matches only itself.
            int i = this.responseCode;
            if (i == 0) {
                if (installationResponse.responseCode == 0) {
                    return true;
                }
            } else if (i == installationResponse.responseCode) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.uri;
        int i = 0;
        // Each step multiplies the running value by 1000003 and XORs in the next field's hash,
        // with null counting as 0 and int overflow wrapping. With every field null and code 0, the
        // result is 1000003 to the fifth power, wrapped to 32 bits.
        int hashCode = (((str == null ? 0 : str.hashCode()) ^ 1000003) * 1000003) ^ (this.fid == null ? 0 : this.fid.hashCode());
        str = this.refreshToken;
        hashCode = (hashCode * 1000003) ^ (str == null ? 0 : str.hashCode());
        TokenResult tokenResult = this.authToken;
        hashCode = (hashCode * 1000003) ^ (tokenResult == null ? 0 : tokenResult.hashCode());
        hashCode *= 1000003;
        int i2 = this.responseCode;
        // i starts at 0, so this just folds the raw response code in last.
        if (i2 != 0) {
            i = i2;
        }
        return hashCode ^ i;
    }

    @Override
    public final String toString() {
        String str;
        StringBuilder stringBuilder = new StringBuilder("InstallationResponse{uri=");
        stringBuilder.append(this.uri);
        stringBuilder.append(", fid=");
        stringBuilder.append(this.fid);
        stringBuilder.append(", refreshToken=");
        stringBuilder.append(this.refreshToken);
        stringBuilder.append(", authToken=");
        stringBuilder.append(this.authToken);
        stringBuilder.append(", responseCode=");
        int i = this.responseCode;
        if (i == 1) {
            str = "OK";
        } else if (i != 2) {
            str = "null";
        } else {
            str = "BAD_CONFIG";
        }
        stringBuilder.append(str);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
