/*
 * Runs one of two steps picked by variant: 0 processes the bitmap for the input; any other value
 * refreshes the fragment's items, animates the face and hides loading.
 */
package unnamed

class RenderSuspendLambda(
    private val variant: Int,
    private val owner: AiBeautyPresenter,
    private val input: FaceLandmarkInfo,
) {
    suspend fun invoke() {
        if (variant == 0) {
            owner.loadAndProcessBitmap(input)
        } else {
            (owner.view as AiBeautyFragment).refreshItemStates(true)
            owner.computeFaceMatrix().let {
                (owner.view as AiBeautyFragment).showFaceAnimation(it)
            }

            owner.checkSelectedItem(input)

            (owner.view as AiBeautyFragment).showLoading(false)
        }
    }
}
