package unnamed

import android.util.Log

/** What the AI beauty coroutines do with a runCatching result: a failure is logged, not thrown. */
object ResultUtils {
    @JvmStatic
    fun logFailure(result: Result<*>) {
        val error = result.exceptionOrNull() ?: return
        Logger2.log("ResultUtils", Log.getStackTraceString(error))
    }
}
