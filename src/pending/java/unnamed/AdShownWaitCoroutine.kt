/*
 * Suspends until the task's ad-shown signal yields, returning its value.
 */
package unnamed

suspend fun AdShownWaitCoroutine(editor: RewardAdTask): Any? {
    val frames = editor.mAdShownSignal
    return frames.await()
}
