// Stand-in for Firebase Remote Config internals that TaggedCallback's default then() case names; nothing in the app creates that case.
package unnamed;

/**
 * A fetched set of config values, known by its fingerprint (the text of the values).
 */
public final class ConfigSnapshot {
    public final String fingerprint;

    public ConfigSnapshot(String fingerprint) {
        this.fingerprint = fingerprint;
    }
}
