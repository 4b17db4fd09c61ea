// Stand-in for androidx.datastore internals that SuspendCallbackRunner names; nothing in the app creates them.
package unnamed

/** The store's data once read: its hash code, the version it was read at and the value itself. */
class IndexedWrapper(
    @JvmField val hashCode: Int,
    @JvmField val version: Int,
    @JvmField val value: Any?
)
