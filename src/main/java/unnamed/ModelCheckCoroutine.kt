/*
 * Runs the AI model check for the presenter's context and mode and, only when the check returns
 * null, opens the camera once the presenter's fragment is resumed.
 */
package unnamed

import com.bravonex.pridavio.data.AiModelChecker
import com.bravonex.pridavio.ui.fragment.common.SelectImageFragment
import kotlinx.coroutines.CoroutineScope

class ModelCheckCoroutine(
    val presenter: SelectImagePresenter,
    val mode: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = AiModelChecker.check(presenter.context, mode)

        if (result == null) {
            val fragment = presenter.mView
            fragment.runWhenResumed { fragment.openCamera() }
        }

    }
}
