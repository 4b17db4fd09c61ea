package unnamed;

/**
 * The integrity token the cloud calls send, in memory (its copy in preferences is kept under
 * "IntegrityToken" and "IntegrityTokenSavedAt"). Nothing here makes a token: it stays null until
 * the integrity check hands one over, and a "114" answer clears it (DelegatingCallback 16).
 */
public final class IntegrityTokenStore {
    public static final TokenLock monitor = new TokenLock();
    public static String token;
    /** When the token was stored (ms), 0 without one. */
    public static long savedAt;

    private IntegrityTokenStore() {
    }
}
