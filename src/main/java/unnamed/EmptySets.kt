// Stand-in for androidx.datastore internals that PrefsMigration names; nothing in the app creates them.
package unnamed

/** EMPTY is the one key set that means "migrate all keys"; PrefsMigration compares by identity. */
object EmptySets {
    @JvmField
    val EMPTY: Set<String> = LinkedHashSet()
}
