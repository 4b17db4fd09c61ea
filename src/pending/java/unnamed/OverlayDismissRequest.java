/*
 * Value object holding a session token and an app id, returned through the a() and b() accessors
 * of its zzgry base. equals compares against any zzgry through those accessors and treats two
 * nulls as equal. hashCode and toString also accept null fields.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgry;

public final class OverlayDismissRequest extends zzgry {
    public final String appId;
    public final String sessionToken;

    public OverlayDismissRequest(String sessionToken, String appId) {
        this.sessionToken = sessionToken;
        this.appId = appId;
    }

    @Override // com.google.android.gms.internal.ads.zzgry
    public final String a() {
        return this.sessionToken;
    }

    @Override // com.google.android.gms.internal.ads.zzgry
    public final String b() {
        return this.appId;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof zzgry) {
            zzgry other = (zzgry) obj;
            String token = this.sessionToken;
            // Compares through other's accessors rather than its fields, so an instance of a
            // different zzgry type can be equal.
            if (token != null ? token.equals(other.a()) : other.a() == null) {
                String id = this.appId;
                if (id != null ? id.equals(other.b()) : other.b() == null) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        String token = this.sessionToken;
        int hashCode = token == null ? 0 : token.hashCode();
        String id = this.appId;
        // Mixes the token hash with the prime 1000003, then XORs in the app id hash; a null field
        // counts as 0.
        return ((hashCode ^ 1000003) * 1000003) ^ (id != null ? id.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        String token = this.sessionToken;
        String id = this.appId;
        // 50 covers the two labels and 1 the closing brace; a null value is sized as the four
        // characters of "null".
        StringBuilder builder = new StringBuilder(String.valueOf(token).length() + 50 + String.valueOf(id).length() + 1);
        builder.append("OverlayDisplayDismissRequest{sessionToken=");
        builder.append(token);
        builder.append(", appId=");
        builder.append(id);
        builder.append("}");
        return builder.toString();
    }
}
