// Stand-in for androidx lifecycle-runtime-ktx internals (the observer of repeatOnLifecycle) that ToolTaskContinuation's repeatWhileResumed names; lifecycle 2.3.1 has no repeatOnLifecycle.
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * On [startWorkEvent] launches [block] in [scope] (one run at a time, through [mutex]) and keeps
 * the job in [launchedJob]; on [cancelWorkEvent] cancels it; on ON_DESTROY resumes [cont], which
 * ends the caller's wait. The events are nullable as Lifecycle.Event.upTo/downFrom return them
 * (null for a state with no such event: none then matches).
 */
class RepeatOnLifecycleObserver(
    private val startWorkEvent: Lifecycle.Event?,
    private val launchedJob: Ref.ObjectRef<Job?>,
    private val scope: CoroutineScope,
    private val cancelWorkEvent: Lifecycle.Event?,
    private val cont: CancellableContinuation<Unit>,
    private val mutex: Mutex,
    private val block: suspend CoroutineScope.() -> Unit
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == startWorkEvent) {
            launchedJob.element = scope.launch {
                mutex.withLock {
                    coroutineScope { block() }
                }
            }
            return
        }
        if (event == cancelWorkEvent) {
            launchedJob.element?.cancel()
            launchedJob.element = null
        }
        if (event == Lifecycle.Event.ON_DESTROY && cont.isActive) {
            cont.resume(Unit)
        }
    }
}
