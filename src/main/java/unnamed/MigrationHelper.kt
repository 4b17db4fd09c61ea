// Stand-in for androidx.datastore internals that PrefsMigration names; nothing in the app creates them.
package unnamed

/**
 * The migrate step of a SharedPreferences migration: it gets a view of the old preferences and the
 * current data, and returns the migrated data (TaskRunCoroutine kind 0 calls it).
 */
typealias MigrationHelper = suspend (PrefsEditor, Any?) -> Any?
