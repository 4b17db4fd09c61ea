package unnamed;

/** Where the App Check token is kept: the preferences given by preferences. */
public class TokenStorage {
    public static int code;
    public final PreferencesProvider preferences;

    public TokenStorage(PreferencesProvider preferences) {
        this.preferences = preferences;
    }
}
