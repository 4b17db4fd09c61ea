package unnamed

import android.content.Context
import android.content.SharedPreferences

internal class PrefsMigration(
  context: Context,
  val prefsName: String?,
  keys: Set<String>,
  val predicate: suspend (Any?) -> Boolean,
  val migrationHelper: MigrationHelper,
) {

  val context: Context? = context

  /**
   * Only this exact EMPTY instance means "all keys". Any other empty set becomes an empty mutable
   * set, which migrates nothing.
   */
  val keysToMigrate: MutableSet<String>? = if (keys === EmptySets.EMPTY) {
    // Migrate all keys.
    null
  } else {
    keys.toMutableSet()
  }
  /**
   * Lazy, so the file is opened only once shouldMigrate or clearMigratedKeys first needs it.
   */
  val prefs: SharedPreferences by lazy {
    createSharedPreferences(context, prefsName)
  }

  /**
   * Returns true only if the predicate accepts currentData and at least one targeted key is
   * present.
   */
  suspend fun shouldMigrate(currentData: Any?): Boolean {
    if (!predicate(currentData)) {
      return false
    }
    if (keysToMigrate == null) {
      // All keys are to be migrated.
      return prefs.all.isNotEmpty()
    }

    val sharedPrefs = prefs
    if (keysToMigrate.isNotEmpty()) {
      // Short-circuit on the first key found in SharedPreferences. Only *one* key needs to exist
      // to return true.
      for (key in keysToMigrate) {
        if (sharedPrefs.contains(key)) {
          return true
        }
      }
      return false
    }
    return false
  }
}
