package unnamed;

/** An App Check token: its text and when it expires (ms since the epoch). */
public abstract class TokenResult {
    public abstract String getToken();

    public abstract long getExpireTimeMillis();
}
