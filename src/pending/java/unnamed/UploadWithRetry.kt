/*
 * runWithRewardAd runs a block behind a reward-ad task's signals and holds back its result until
 * the pro and ad phases finish. uploadWithRetry uploads a file, sends progress to the producer,
 * and makes one more attempt only when the failure is an MD5 mismatch.
 */
package unnamed

import com.bravonex.pridavio.AppApplication
import com.bravonex.pridavio.ui.fragment.tools.RewardJobNetworkException
import com.ixdaza.ai_task_boot.upload.AiTaskUploadServiceImpl.Md5FileNotMatchException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import java.io.File
import kotlinx.coroutines.channels.ProducerScope

private suspend fun <T> CoroutineScope.runWithRewardAd(
    task: RewardAdTask,
    showAd: Boolean,
    block: suspend () -> T,
): T {
    val context = AppApplication.getAppContext()

    // 需要看广告时先检查网络。
    if (showAd && (!StringUtils.isNetworkAvailable(context) || !Preferences.isNetworkAllowed(context))) {
        throw RewardJobNetworkException()
    }
    (task.mTaskStaredSignal as CompletableDeferred<Unit>).complete(Unit)
    task.awaitAdShown()

    // Failures from block are held rather than thrown, so both awaits below still run before the
    // error is rethrown.
    val result = runCatching {
        block()
    }

    // 等 Pro 与广告都结束后再返回业务结果。
    task.awaitProComplete()
    task.awaitAdComplete()
    return result.getOrThrow()
}

private suspend fun ProducerScope<Any?>.uploadWithRetry(service: UploadService, info: UploadInfo) {
    // A missing or zero fileSize entry falls back to the file's length on disk.
    val fileSize = (info.custom["fileSize"] as Long?)
        ?.takeIf { it != 0L }
        ?: File(info.filePath).length()

    val multipart = fileSize > 10 * 1024 * 1024 // 10MB

    // Walks the whole cause chain, so a wrapped MD5 exception still matches.
    fun isMd5Exception(t: Throwable) = generateSequence(t) { it.cause }
        .firstNotNullOfOrNull { it as? Md5FileNotMatchException }

    // 普通上传直接 getOrThrow。
    if (!ShortVideoToCartoonJob.shouldRetryOnMd5Mismatch(info)) {
        service.upload(info, multipart) { _, current, total -> setProgress(current, total) }
            .getOrThrow()
        return
    }

    // 仅在上传接口 md5 不匹配时再补传一次，其他失败直接抛出。
    val fail = service
        .upload(info, multipart) { _, current, total -> setProgress(current, total) }
        .exceptionOrNull() ?: return

    if (isMd5Exception(fail) != null) {
        service.upload(info, multipart) { _, current, total -> setProgress(current, total) }
            .getOrThrow()
        return
    }
    throw fail
}
