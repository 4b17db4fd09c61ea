// Stand-in for androidx.datastore internals that SuspendCallbackRunner names; nothing in the app creates them.
package unnamed

/** The store's pending init tasks; each is run once with the updater and then the list is dropped. */
class InitTasks(
    @JvmField var cache: List<suspend (DataStoreUpdater) -> Unit>?
)
