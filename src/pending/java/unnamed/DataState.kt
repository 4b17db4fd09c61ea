// Stand-in for androidx.datastore internals that SuspendCallbackRunner, DataStoreUpdater and CoroutineStateMachine2 name; nothing in the app creates them.
package unnamed

/** A box for the store's current data: the value last read or written. */
class DataState {
    @JvmField
    var value: Any? = null
}
