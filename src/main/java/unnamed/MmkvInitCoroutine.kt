/*
 * Waits up to one second for the shared MMKV init state to leave its initializing state, starting
 * initialization when it is idle. The state is a flow of Result whose failure marker exceptions
 * encode idle and initializing. Only the caller that finds it idle launches initialize on IO; the
 * others just wait.
 */
package unnamed

import android.content.Context
import com.bramerel.baseutils.mmkv.MmkvInitializer
import com.bramerel.baseutils.mmkv.MmkvInitializer.state as mmkvInitState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

class MmkvInitCoroutine(private val context: Context) {

    suspend fun invokeSuspend() {
        // withTimeout throws TimeoutCancellationException after 1000 ms, and getOrThrow rethrows a
        // final failure.
        withTimeout(1000L) {
            awaitInitialized()
        }.getOrThrow()
    }

    private suspend fun awaitInitialized(): Result<Unit> {
        var startInit = false
        synchronized(mmkvInitState) {
            // Only the first caller moves the state from idle to initializing and starts the work
            if (mmkvInitState.value.exceptionOrNull() is MmkvInitializer.IdeState) {
                mmkvInitState.value = Result.failure(MmkvInitializer.InitingState())
                startInit = true
            }
        }
        if (startInit) {
            GlobalScope.launch(Dispatchers.IO) {
                MmkvInitializer.initialize(context)
            }
        }
        // Suspends until the state is a success or a real error.
        return mmkvInitState.first { it.exceptionOrNull() !is MmkvInitializer.InitingState }
    }
}
