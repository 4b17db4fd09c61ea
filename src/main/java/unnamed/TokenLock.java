package unnamed;

/** The lock IntegrityTokenStore's token is read and written under. */
public final class TokenLock {
}
