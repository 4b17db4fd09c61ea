// Stand-in for androidx.datastore internals that TaskRunCoroutine names; nothing in the app creates them.
package unnamed

/**
 * A cleanup step that a migration run records (kind 2): it removes the migrated keys of target, a
 * PrefsMigration, from its SharedPreferences once the migrated data is stored.
 */
class WrapperData(
    @JvmField val target: Any?,
    @JvmField val extra: Any?,
    @JvmField val kind: Int
) {
    suspend fun invoke() {
        (target as PrefsMigration).clearMigratedKeys()
    }
}
