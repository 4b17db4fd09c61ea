/*
 * Applies a face-landmark edit to a bitmap result: uploadType 0 runs processBlackEye, any other
 * value processWrinkle, both with the selected values.
 */
package unnamed

class FloatTaskCoroutine(private val filePath: AiBeautyPretreatmentHelper, private val faceLandmarkInfo: FaceLandmarkInfo, private val selected: FloatArray, private val uploadType: Int) : suspend (BitmapResult) -> Any? {
    override suspend fun invoke(bitmap: BitmapResult): Any? {
        return if (uploadType == 0) filePath.processBlackEye(faceLandmarkInfo, bitmap, selected) else filePath.processWrinkle(faceLandmarkInfo, bitmap, selected)
    }
}
