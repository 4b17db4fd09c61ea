/*
 * Runs a FlashJob as a coroutine body, with behaviour chosen by mode. Mode 0 awaits the job's
 * image-path work. Mode 1 runs a mode-0 instance under a timeout and hands the String result or
 * the failure to the presenter. Any other mode starts the job with the host activity's unlock
 * state.
 */
package unnamed

import com.bravonex.pridavio.data.itembean.adjust.FlashJob
import com.bravonex.pridavio.ui.fragment.edit.adjust.FlashFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeout

class FlashJobCoroutine(val job: FlashJob, val owner: FlashPresenter, val mode: Int) : suspend (CoroutineScope) -> Any? {

    /**
     * This constructor always gives mode 1, the timed path that delivers results.
     */
    constructor(owner: FlashPresenter, job: FlashJob) : this(job, owner, 1)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (mode) {
            0 -> {
                return job.asyncAwait(block = FlashImagePathCoroutine(null, owner, job))
            }
            1 -> {
                val view2 = owner.lifecycleOwner
                try {
                    // Gives up after two minutes
                    val str = withTimeout(120000L, FlashJobCoroutine(job, owner, 0)) as String
                    owner.deliverResult(job.mImagePath, str)
                } catch (th: Throwable) {
                    owner.onTaskFailure(th, job)
                } finally {
                    (view2 as FlashFragment).closeFragment()
                }
            }
            else -> {
                val view = owner.lifecycleOwner as FlashFragment
                val activity = view.hostActivity.getUnlockStat()
                job.startTask(activity)
            }
        }
        // Modes 1 and above return Unit. Only mode 0 returns the awaited value.
        return Unit
    }
}
