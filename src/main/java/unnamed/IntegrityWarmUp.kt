package unnamed

import android.content.Context

/**
 * The integrity warm-up AppApplication launches once the integrity client is set up; a failure is
 * only logged.
 */
suspend fun warmUpIntegrity(context: Context) {
    val failure = runCatching { IntegrityTokenWarmer.warmUp() }.exceptionOrNull()
    if (failure != null) {
        Logger2.log("IntegrityHelper", "warmUp failed: " + failure.message)
    }
}
