// Stand-in for Firebase Installations (PersistedInstallationEntry) internals that TaggedHolder case readEntry/writeEntry names; nothing in the app creates that case.
package unnamed;

/** The persisted installation: its id, status and tokens. */
public final class RegistrationResponse {
    public static final int DEFAULT_FLAGS = 0;

    public final String fid;
    public final int status;
    public final String authToken;
    public final String refreshToken;
    public final long expiresInSecs;
    public final long tokenCreationEpochInSecs;
    public final String fisError;

    public RegistrationResponse(String fid, int status, String authToken, String refreshToken, long expiresInSecs, long tokenCreationEpochInSecs, String fisError) {
        this.fid = fid;
        this.status = status;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.fisError = fisError;
    }
}
