package unnamed

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

/** A started job and the result it completes; cancelling [task] stops the work (RectAdjustCoroutine builds it). */
class TaskHandle(val result: Deferred<Any?>, val task: Job)
