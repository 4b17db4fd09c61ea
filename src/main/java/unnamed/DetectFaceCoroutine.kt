package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The check of the headshot function (jump type 31) on the picked photos: with detectFace set the
 * photos must hold a face; without it every photo passes. kind only tells the call sites apart.
 */
class DetectFaceCoroutine(
    val detectFace: Boolean,
    val presenter: SelectImagePresenter,
    val paths: List<String>,
    val kind: Int
) : suspend (ArrayList<String>) -> Boolean {

    override suspend fun invoke(strings: ArrayList<String>): Boolean {
        if (!detectFace) {
            return true
        }
        return withContext(Dispatchers.Default) {
            FaceDetectManager.getInstance(presenter.context).detectLocalPictureFace(ArrayList(paths)) > 0
        }
    }
}
