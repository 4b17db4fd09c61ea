/*
 * Reports done/total as a fraction to the callback, but only while the scope is still active.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

class ProgressReportLambda(
    private val progressCallback: suspend (Double) -> Unit,
    private val done: Long,
    private val total: Long,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Throws a cancellation exception here if the scope was cancelled, so the callback is
        // skipped.
        scope.ensureActive()
        // Double division never throws: 3/4 gives 0.75, but total 0 gives Infinity (or NaN when
        // done is also 0).
        val progress = done.toDouble() / total
        progressCallback(progress)
    }
}
