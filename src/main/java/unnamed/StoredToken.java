package unnamed;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

/** A stored App Check token: the token, how long it lasts (ms) and when it was received (ms). */
public class StoredToken extends TokenResult {
    public final String token;
    public final long expiresInMillis;
    public final long receivedAtMillis;

    public StoredToken(String token, long expiresInMillis, long receivedAtMillis) {
        this.token = token;
        this.expiresInMillis = expiresInMillis;
        this.receivedAtMillis = receivedAtMillis;
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public long getExpireTimeMillis() {
        return receivedAtMillis + expiresInMillis;
    }

    /**
     * Reads a raw JWT: its payload's iat and exp claims (seconds) give the times; a token that
     * cannot be read throws IllegalArgumentException.
     */
    public static StoredToken fromRawToken(String rawToken) {
        String[] parts = rawToken.split("\\.");
        if (parts.length < 2) {
            throw new IllegalArgumentException("Invalid token (too few subsections)");
        }
        try {
            JSONObject claims = new JSONObject(new String(Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), "UTF-8"));
            long issuedAt = claims.getLong("iat");
            long expiresAt = claims.getLong("exp");
            return new StoredToken(rawToken, (expiresAt - issuedAt) * 1000L, issuedAt * 1000L);
        } catch (JSONException | java.io.UnsupportedEncodingException e) {
            throw new IllegalArgumentException("Invalid token", e);
        }
    }
}
