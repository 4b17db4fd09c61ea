package unnamed

import android.content.Intent
import com.bravonex.pridavio.data.AiModelChecker
import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * What SelectImageFragment launches in the presenter's scope once the models of the picked jump
 * type have loaded: checks them again and, when none is missing, opens the editor on the picked
 * paths as soon as the page is resumed. A checker (models still missing) ends the work here.
 * (The same step as the decompiled state machine stays beside this file, under this name plus "Lambda".)
 */
class ModelCheckAction(
    val presenter: SelectImagePresenter,
    val type: Int,
    val intent: Intent,
    val items: ArrayList<Any?>,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (AiModelChecker.check(presenter.context, type) != null) {
            return
        }
        val fragment = presenter.mView
        fragment.runWhenResumed { fragment.startPhotoEdit(intent, items) }
    }
}
