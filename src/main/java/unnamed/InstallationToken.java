// Stand-in for Firebase Installations internals (the auth token result) that TaggedCallback case 8 and CloudAiTaskCallback2 name; nothing in the app creates those cases.
package unnamed;

/**
 * An installation's auth token.
 */
public final class InstallationToken {
    public final String token;

    public InstallationToken(String token) {
        this.token = token;
    }
}
