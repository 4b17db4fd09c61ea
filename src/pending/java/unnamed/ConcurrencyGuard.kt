/*
 * Bundles a lock, an atomic counter and a change stream behind ScopeHelper. The counter methods
 * read the holder's value as an AtomicInteger, and both lock helpers release in finally, so an
 * exception thrown by the block still frees the lock.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

class ConcurrencyGuard(name: String) : ScopeHelper {

    val mutex = SignalHolder()
    val counter = MultiTypeHolder2(5)
    val scope = FlowScope(3, BufferSpec(2, null, 2))

    override fun changes(): SuspendEmitter = scope

    override suspend fun incrementCount(): Int = (counter.value as AtomicInteger).incrementAndGet()

    override suspend fun getCount(): Int = (counter.value as AtomicInteger).get()

    override suspend fun <T> withLock(block: suspend () -> T): T {
        mutex.lock()
        try {
            return block()
        } finally {
            mutex.unlock(null)
        }
    }

    /**
     * The block runs whether or not the lock was free and is told which; only a lock that was
     * acquired is released.
     */
    override suspend fun <T> withTryLock(block: suspend (Boolean) -> T): T {
        val locked = mutex.tryLock()
        try {
            return block(locked)
        } finally {
            if (locked) mutex.unlock(null)
        }
    }
}
