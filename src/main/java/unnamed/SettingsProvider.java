// Stand-in for Firebase Crashlytics (SettingsProvider) internals that StorageConfigManager case handleUncaughtException names; nothing in the app creates that case.
package unnamed;

/** Crashlytics' settings source. */
public interface SettingsProvider {
}
