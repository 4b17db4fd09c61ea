package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The check a face function (jump types 30, 33, 46 to 48, 50) runs on the picked photos once its
 * models are there: true when a face is found, so the editor opens; false shows the no-face toast.
 * kind only tells the functions apart.
 */
class ModelPrepareCoroutine(
    val presenter: SelectImagePresenter,
    val paths: List<String>,
    val kind: Int
) : suspend (ArrayList<String>) -> Boolean {

    override suspend fun invoke(strings: ArrayList<String>): Boolean {
        return withContext(Dispatchers.Default) {
            FaceDetectManager.getInstance(presenter.context).detectLocalPictureFace(ArrayList(paths)) > 0
        }
    }
}
