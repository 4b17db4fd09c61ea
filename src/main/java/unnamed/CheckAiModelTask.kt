package unnamed

import com.bravonex.pridavio.data.ImageBottomFunctionData
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body ImageEditActivity launches in the presenter's scope for a bottom function:
 * checks the AI models of data's type and, when none is missing, opens the function once the
 * activity is resumed.
 */
class CheckAiModelCoroutine(
    val presenter: AiImagePresenter,
    val data: ImageBottomFunctionData,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = checkAiModelAndDownload(presenter, data)
}
