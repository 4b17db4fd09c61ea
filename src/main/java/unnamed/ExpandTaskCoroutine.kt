/*
 * Runs one of two suspend bodies for the expand screen, chosen by variant: 0 waits for the job's
 * start signal, then marks once in the view model and preferences that an expand task started; any
 * other value starts the job on the fragment's task host.
 */
package unnamed

import com.bravonex.pridavio.data.itembean.expand.ExpandJob

class ExpandTaskCoroutine(
    private val job: ExpandJob,
    private val presenter: ExpandPresenter,
    private val variant: Int
) {
    suspend fun invokeSuspend() {
        when (variant) {
            0 -> {
                job.getTaskStaredSignal().await()
                val viewModel = presenter.viewModel
                if (!viewModel.hasStartedExpandTask) {
                    viewModel.hasStartedExpandTask = true
                    Preferences.putBoolean("has_stared_expand_task", true)
                }
            }
            else -> {
                job.startTask((presenter.view as ExpandFragment).taskHost())
            }
        }
    }
}
