/*
 * Runs one image AI task through fixed stages in order: prepare the local source file, upload it,
 * create the server task, poll until the task ends, then download the result. Flags on
 * preCheckUrls let each of the first four stages be skipped. Progress and ItemState values go to
 * the one FlowCollector passed in. Failures in prepare, upload, create and download are wrapped in
 * stage-specific exceptions. CancellationException is always rethrown as is, so coroutine
 * cancellation still reaches the caller.
 */
package unnamed

import com.bravonex.pridavio.AppApplication
import com.ixdaza.ai_flash.AiFlashFlow
import com.ixdaza.ai_flash.AiFlashPortRepository
import com.ixdaza.ai_task.entity.AiTaskDownloadException
import com.ixdaza.ai_task.entity.AiTaskPrepareException
import com.ixdaza.ai_task.entity.AiTaskQueryException
import com.ixdaza.ai_task.entity.AiTaskUploadException
import com.ixdaza.ai_task.entity.network.AiCommonResult
import java.io.File
import java.io.FileInputStream
import java.text.SimpleDateFormat
import java.util.GregorianCalendar
import java.util.LinkedHashMap
import java.util.Locale
import java.util.Objects
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/**
 * 单图（Image）AI任务项处理者
 */
class AiImageTaskHandler(val taskService: TaskApiGateway) : TypedHolder(12) {

    val scope: ToolLogger = MiscUtils.create(LogTag.DEFAULT, this)

    suspend fun runTask(args: ImageTaskArgs) {
        val item = args.task
        val preCheckUrls = args.preCheckUrls
        val collector = args.collector
        val resMd5 = args.resMd5
        val resFileSource = item.resFileSource
        val modelType = item.modelType
        val outputDir = item.outputDir
        val queryFlash = item.queryFlash
        val fileTypes = FileTypes.Image

        // 准备本地资源文件
        var localPath = resFileSource.path
        if (!preCheckUrls.skipPrepare) {
            // The path returned by prepare replaces the source path for every later step. When
            // skipPrepare is set, resFileSource.path is used directly, so it must already name a
            // readable local file because the next lines open it.
            localPath = try {
                taskService.prepare(DownloadInfo(localPath), ProgressReporter(this, collector, null, 1))
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                throw AiTaskPrepareException(e)
            }
        }

        var assetURL = resFileSource.url
        // The size in bytes is sent as the upload fileSize and, divided by 1024, as resSize when
        // the task is created.
        val fileSize = FileInputStream(File(localPath)).use { it.available().toLong() }
        if (preCheckUrls.skipUpload) {
            emitState(collector, ItemState.Pending)
        } else {
            // 上传资源文件
            val mimeTypeResolver = (taskService as DefaultTaskApiGateway).mimeTypeResolver
            val fileExtension = File(localPath).extension
            // The file's own extension wins. Otherwise the MIME subtype is used, so "image/png"
            // gives "png". If neither exists, the result is a failure, which becomes null below.
            val extensionResult = if (fileExtension.isNotEmpty()) {
                Result.success(fileExtension)
            } else {
                mimeTypeResolver.resolve(localPath).getOrNull()
                    ?.split("/")
                    ?.getOrNull(1)
                    ?.let { Result.success(it) }
                    ?: Result.failure(IllegalArgumentException("Can't get extension from file path: $localPath"))
            }
            var ext = extensionResult.getOrNull()
            // "jpeg" is normalized to "jpg", so both spellings produce the same upload name.
            if (ext == "jpeg") {
                ext = "jpg"
            }
            // fileTypes is fixed to Image here, so this fallback always yields "jpg".
            if (ext == null) {
                // 无法识别扩展名时按文件类型取默认值
                ext = when (fileTypes) {
                    FileTypes.Image -> "jpg"
                    FileTypes.Video -> "mp4"
                }
            }
            // Uploads are grouped by day and named by content hash. With resMd5 "abc" and ext
            // "png", the path ends in "/upload/<yyyy-MM-dd>/Pridavio_abc.png". The English locale
            // keeps the date digits ASCII.
            val uploadPath = run {
                val dateStr = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                    .format(GregorianCalendar().time)
                "Pridavio/$modelType/Android/upload/$dateStr/Pridavio_$resMd5.$ext"
            }
            val uploadInfo = UploadInfo(localPath, uploadPath).apply {
                params.putParam(modelType, "modelType")
                params.putParam(fileSize, "fileSize")
                params.putParam(false, "checkMd5")
                params.putParam(fileTypes, "fileType")
            }
            // assetURL is read from uploadInfo before the upload runs. When skipUpload is set, the
            // source URL is kept instead.
            assetURL = uploadInfo.url
            try {
                taskService.upload(uploadInfo, ProgressReporter(this, collector, null, 2))
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                throw AiTaskUploadException(e)
            }
        }

        // 创建任务
        if (!preCheckUrls.skipCreate) {
            val flow: AiFlashFlow = queryFlash.flow
            val repository: AiFlashPortRepository = flow.portRepository
            val flashModelType = queryFlash.modelType
            // Integer division truncates, so 1500 bytes gives a resSize of 1.
            val resSize = fileSize / 1024L
            val resolution = queryFlash.resolution
            val bucket = (flow.gateway as DefaultTaskApiGateway).storage.bucket()
            val vipType = if (queryFlash.isVip) 1 else 0
            val accessFlags = queryFlash.accessFlags
            // resolution is sent as "width*height", for example "1080*1920".
            val body = mapOf(
                "resMd5" to resMd5,
                "resUrl" to assetURL,
                "modelType" to flashModelType,
                "vipType" to vipType,
                "bucket" to bucket,
                "resSize" to resSize,
                "resolution" to "${resolution.width}*${resolution.height}",
                "accessFlags" to accessFlags,
                "expand" to JSONObject(),
            )
            val api = repository.api
            val url = api.buildUrl(repository.baseUrl, flashModelType, FlashAction.Create)
            val params = LinkedHashMap<String, Any?>(body)
            val commonParams = LinkedHashMap<String, Any?>()
            val integrityToken: String? = SyncRunner.run(IntegrityTokenTask(2, null))
            // Each token is added only when non-null. The test switch yields an empty, non-null
            // string, so purchaseToken is then still sent, with an empty value.
            if (integrityToken != null) {
                commonParams["integrityToken"] = integrityToken
            }
            val purchaseToken: String? = if (TestSwitches.isOn("TEST_EMPTY_PURCHASE_Token")) {
                ""
            } else {
                BillingClientHelper.getInstance(AppContextHolder.instance.context).getPurchaseToken()
            }
            if (purchaseToken != null) {
                commonParams["purchaseToken"] = purchaseToken
            }
            // Sends 0 when billing reports payment ready, otherwise -1.
            commonParams["paymentPlatform"] =
                if (BillingClientHelper.getInstance(AppApplication.getAppContext()).isPaymentReady()) 0 else -1
            // The common parameters are added after the body, so a shared key would take the
            // common value.
            params.putAll(commonParams)
            val signed = RequestSigner.sign(params, flashModelType, FlashAction.Create)
            // If signing returns null, the unsigned parameters are sent unchanged.
            val response = api.execute(AiFlashApi.newRequest(url, signed ?: params))
            val commonResult: AiCommonResult = response.getOrElse {
                if (it is CancellationException) throw it
                throw AiTaskQueryException(it)
            }
            emitState(collector, ItemState.Result(commonResult))
        } else {
            emitState(collector, ItemState.Skipped)
        }

        // 轮询任务结果
        if (preCheckUrls.skipQuery) {
            emitState(collector, ItemState.Done)
        } else {
            // polling is shared with the callbacks, and the loop runs until one of them sets it to
            // false.
            val polling = Ref.BooleanRef()
            polling.element = true
            val lastState = Ref.ObjectRef<Any?>()
            while (polling.element) {
                taskService.poll(
                    PollRequestSupplier(queryFlash, item, resMd5, 0),
                    ProgressReporter(this, collector, null, 3),
                    PollResultCallback(polling, preCheckUrls, null),
                    PollErrorCallback(1, null),
                    PollStateCallback(this, lastState, null, 8),
                )
                // The 2000 ms wait happens only between polls, not after the final one.
                if (polling.element) {
                    delay(2000L)
                }
            }
        }
        // Emitted after both the skipped and the polled query paths.
        emitState(collector, ItemState.QueryFinished)

        // 下载结果文件
        val outputPath = outputDir + "/" + resMd5 + "." + File(Objects.requireNonNull(preCheckUrls.resultUrl)).extension
        val download = DownloadTask(outputPath, Objects.requireNonNull(preCheckUrls.resultUrl)).apply {
            // resultMd5 is passed as md5Hash and modelType is added alongside it.
            params.putParam(preCheckUrls.resultMd5, "md5Hash")
            params.putParam(modelType, "modelType")
        }
        try {
            taskService.download(download, ProgressReporter(this, collector, null, 0))
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            throw AiTaskDownloadException(e)
        }
        // Finished carries the local path of the downloaded result.
        emitState(collector, ItemState.Finished(outputPath))
    }

    suspend fun emitState(collector: FlowCollector<ItemState>, state: ItemState) {
        collector.emit(state)
    }

    /**
     * The item must be a FileRequest, otherwise the cast throws ClassCastException. The returned
     * BlockFlow wraps a TaskFlowBlock built from the task and this handler.
     */
    override fun execute(item: Any?): Any {
        val task = item as FileRequest
        val block = TaskFlowBlock(task, this, null, 1)
        return BlockFlow(3, block)
    }

}
