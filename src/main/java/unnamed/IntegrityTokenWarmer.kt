package unnamed

import com.google.android.play.core.integrity.StandardIntegrityManager.PrepareIntegrityTokenRequest
import com.google.android.play.core.integrity.StandardIntegrityManager.StandardIntegrityTokenProvider
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Prepares the Play Integrity token provider for the cloud project set up at start
 * (IntegrityHelper), so that the first token request finds it ready.
 */
object IntegrityTokenWarmer {
    @Volatile
    var provider: StandardIntegrityTokenProvider? = null

    suspend fun warmUp() {
        val request = PrepareIntegrityTokenRequest.builder().setCloudProjectNumber(IntegrityHelper.senderId).build()
        provider = suspendCancellableCoroutine { cont ->
            IntegrityHelper.tokenRequester.prepareIntegrityToken(request)
                .addOnSuccessListener { cont.resume(it) }
                .addOnFailureListener { cont.resumeWithException(it) }
        }
    }
}
