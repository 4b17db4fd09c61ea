/*
 * Wraps a downstream Emitter in one of two behaviours picked by the constructor: mode 0 skips a
 * value equal to the last one forwarded, and mode 1 forwards every value but stores any throwable
 * from downstream in the shared ObjectRef.
 */
package unnamed

class SafeFlowCollector<T> : Emitter<T> {
    @JvmField
    val mode: Int

    @JvmField
    val upstream: Emitter<T>

    @JvmField
    val lastEmitted: ObjectRef<Any?>

    /**
     * When the caller seeds lastEmitted with FlowConstants.NULL, the first value passes even if it
     * is null.
     */
    constructor(owner: DistinctFlow, lastEmitted: ObjectRef<Any?>, upstream: Emitter<T>) {
        mode = 0
        this.lastEmitted = lastEmitted
        this.upstream = upstream
    }

    constructor(upstream: Emitter<T>, lastEmitted: ObjectRef<Any?>) {
        mode = 1
        this.upstream = upstream
        this.lastEmitted = lastEmitted
    }

    override suspend fun emit(value: T) {
        when (mode) {
            0 -> {
                // Only forward values that differ from the previous one
                if (lastEmitted.element === FlowConstants.NULL || lastEmitted.element != value) {
                    // Stored before forwarding, so the value counts as seen even if upstream.emit
                    // throws.
                    lastEmitted.element = value
                    upstream.emit(value)
                }
            }

            else -> {
                try {
                    upstream.emit(value)
                } catch (e: Throwable) {
                    // Remember the downstream failure before rethrowing it
                    lastEmitted.element = e
                    throw e
                }
            }
        }
    }
}
