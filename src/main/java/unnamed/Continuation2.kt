/*
 * Declares a continuation contract: a coroutine context plus an untyped result callback.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

interface Continuation2<in T> {
    val context: CoroutineContext
    fun resumeWith(result: Any?)
}
