package unnamed;

/** The App Check token storage of one Firebase app (its preferences file named by the persistence key). */
public class TokenStore extends TokenStorage {
    public TokenStore() {
    }
}
