package unnamed

import android.content.Context

/**
 * The analytics side of a cloud AI task, as ToolTaskContinuation's expand run names it: stop()
 * ends the task's upload and server request, report() logs a failed run as
 * "ProcessFailed_<action>" with the category of its code (CloudAiTaskOperator.reportFailureType:
 * 5 = TimeoutError, an unlisted code = UnknownError).
 */
class AnalyticsLogger(val operator: CloudAiTaskOperator) {

    /** Cancels the task's upload and its pending requests (CloudAiTaskOperator.cancelTasks). */
    fun stop() = operator.cancelTasks()

    companion object {
        @JvmStatic
        fun report(context: Context, code: Int, action: String) =
            CloudAiTaskOperator.reportFailureType(context, code, action)
    }
}

/** The analytics side of this upload task (ToolTaskContinuation's name). */
val CloudAiTaskOperator.tracker: AnalyticsLogger
    get() = AnalyticsLogger(this)

/** No extra log tags: the line carries the logger's own tags only. */
val EmptyLogExtras: Set<String> = emptySet()

/** Logs message at level with the extra tags (ToolTaskContinuation's name for printLog). */
fun ToolLogger.log(message: String, level: LogLevel2, extras: Set<String>) = printLog(message, level, extras)
