/*
 * Runs suspending blocks on an OptionalValue: one sets the result's frozen flag afterwards, one
 * works on a new context built from a copied map, one runs inside a scope.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope

internal suspend fun OptionalValue.markFlagged(block: suspend (OptionalValue) -> OptionalValue): OptionalValue {
    val result = block(this)
    (result.frozen.flag as AtomicBoolean).set(true)
    return result
}

internal suspend fun OptionalValue.copyAndBlock(block: suspend (OptionalValue) -> Unit): OptionalValue {
    // The entries go into a fresh LinkedHashMap, so the block's additions and removals never reach
    // the receiver's map.
    val newContext = OptionalValue(LinkedHashMap(this.map()), false)
    block(newContext)
    return newContext
}

internal suspend fun CoroutineScope.applyToScope(block: suspend CoroutineScope.() -> Unit) = block()
