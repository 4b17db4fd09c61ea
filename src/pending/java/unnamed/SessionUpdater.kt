package unnamed

import java.util.concurrent.atomic.AtomicBoolean

internal suspend fun OptionalValue.markFlagged(block: suspend (OptionalValue) -> OptionalValue): OptionalValue {
    val result = block(this)
    (result.frozen.flag as AtomicBoolean).set(true)
    return result
}

internal suspend fun OptionalValue.copyAndBlock(block: suspend (OptionalValue) -> Unit): OptionalValue {
    // Block edits a copy of the map, so the receiver stays untouched.
    val newContext = OptionalValue(LinkedHashMap(this.map()), false)
    block(newContext)
    return newContext
}

internal suspend fun CoroutineScope2.applyToScope(block: suspend CoroutineScope2.() -> Unit) = block()
