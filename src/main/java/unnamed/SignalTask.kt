package unnamed

import kotlinx.coroutines.CompletableDeferred

/**
 * A task that starts once: runSignalTask completes [mJobSignal] with the handle of the launched
 * work, and cancels it when the work ends.
 */
open class SignalTask {
    val mJobSignal: CompletableDeferred<TaskHandle> = CompletableDeferred()
}
