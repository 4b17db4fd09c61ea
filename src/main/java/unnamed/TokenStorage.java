package unnamed;

/** Where the App Check token is kept: the preferences given by preferences. */
public class TokenStorage {
    public static int code;
    public PreferencesProvider preferences;

    public TokenStorage() {
    }

    public TokenStorage(PreferencesProvider preferences) {
        this.preferences = preferences;
    }
}
