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

/**
 * The call forms a hand-written state machine (TaskRunCoroutine kind 0) uses: each runs the suspend
 * step with the given continuation and returns its value or COROUTINE_SUSPENDED.
 */
internal fun PrefsMigration.shouldMigrate(currentData: Any?, continuation: Continuation2<Any?>): Any? =
  SuspendBridge.start(continuation) { shouldMigrate(currentData) }

/** Runs the migrate step on a view of the old preferences and the current data. */
internal fun PrefsMigration.runMigrate(view: PrefsEditor, currentData: Any?, continuation: Continuation2<Any?>): Any? =
  SuspendBridge.start(continuation) { migrationHelper(view, currentData) }

/**
 * The view of the old preferences that a migrate step reads: the values of keys (all values when
 * keys is null).
 */
internal fun PrefsEditor(prefs: SharedPreferences, keys: Set<String>?): PrefsEditor {
  val view = PrefsEditor()
  for ((key, value) in prefs.all) {
    if (keys == null || key in keys) {
      view.set(key, value)
    }
  }
  return view
}
