// Stand-in for androidx.datastore internals that TaskRunCoroutine names; nothing in the app creates them.
package unnamed

/**
 * A cleanup step that a migration run records (kind 2): target is the PrefsMigration whose migrated
 * keys are to be removed from its SharedPreferences (clearMigratedKeys) once the migrated data is
 * stored.
 */
class WrapperData(
    @JvmField val target: Any?,
    @JvmField val extra: Any?,
    @JvmField val kind: Int
)
