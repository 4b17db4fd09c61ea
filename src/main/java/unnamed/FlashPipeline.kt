package unnamed

import android.content.Context
import android.graphics.BitmapFactory
import com.android.auth.AuthUtil
import com.bravonex.pridavio.AppApplication
import com.google.gson.Gson
import com.ixdaza.ai_task.entity.AiCommonFlowException
import com.ixdaza.ai_task.entity.network.AiCommonResult
import java.text.SimpleDateFormat
import java.util.GregorianCalendar
import java.util.Locale
import kotlinx.coroutines.delay
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.File
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

/*
 * The AI flash pipeline FlashPresenter.runFlashTask builds: prepare the picture, run the cloud task
 * (prepare, upload, create, query, download through the AI-task gateway, TaskApiGateway; the task
 * service's base url from ImageServerRouter, i.e. the `cloud.server.url` setting), keep the result
 * for the sink, queue one task at a time, report the transfer states, clean up.
 */

/** A step of the AI task pipeline: the AI task handlers (AiFlashFlow, FlowExecutor) are TypedHolders. */
typealias FlowStep = TypedHolder

/**
 * Runs the step on its input: the flow executor moves a flow to its dispatcher (kind 12: IO); the
 * flash flow runs the cloud task of a FlashRequest.
 */
@Suppress("UNCHECKED_CAST")
fun FlowStep.execute(input: Any?): Flow<Any?> = when (this) {
    is AiTaskFlow<*> -> (this as AiTaskFlow<Any?>).createFlow(input)
    else -> (input as Flow<Any?>).flowOn((value as? CoroutineDispatcher) ?: Dispatchers.IO)
}

/** An AI task handler that turns its params into a flow of the task's events (AiFlashFlow: PhotoParams). */
abstract class AiTaskFlow<P>(kind: Int) : TypedHolder(kind) {
    abstract fun createFlow(params: P): Flow<Any?>
}

/**
 * Sends one task request through the AI-task gateway, as the first commit's image task handler
 * (AiImageTaskHandler) does: the picture is prepared and uploaded under its cloud name, the task
 * created at {domain}/{modelType}/create, queried until it ends (2 s apart), and its result
 * downloaded into the output folder; the answer is the result's FinishResult. A create or query
 * the server refuses ends in AiCommonFlowException.
 */
class TaskRequester(val gateway: TaskApiGateway) {
    suspend fun request(domain: String, params: PhotoParams): Any? {
        val progress: ProgressFlow = {}
        val path = gateway.awaitResult(PrepareInfo(params.originSource.file.absolutePath), progress)
        val file = File(path)
        val md5 = Collector.computeFileMd5(file)
        val ext = file.extension.lowercase(Locale.ROOT).let { if (it == "jpeg") "jpg" else it.ifEmpty { "jpg" } }
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(GregorianCalendar().time)
        val upload = UploadInfo(path, "Pridavio/${params.modelType}/Android/upload/$date/Pridavio_$md5.$ext")
        upload.custom["checkMd5"] = false
        gateway.download(upload, progress)
        val body = JSONObject().put("resMd5", md5).put("resUrl", upload.cloudResId).put("modelType", params.modelType)
            .put("vipType", if (params.isVip) 1 else 0).put("bucket", StorageConfigManager.getInstance().config.bucketName)
            .put("resSize", file.length() / 1024L).put("resolution", "${params.resolution.width}*${params.resolution.height}")
            .put("accessFlags", params.accessFlags).put("expand", JSONObject())
        val created = post(domain, params.modelType, "create", body)
        if (!created.verify()) throw AiCommonFlowException.ServiceCodeException(created.code, "create: ${created.message}")
        var result: AiCommonResult? = null
        while (result == null) {
            gateway.runQuery(
                { runCatching { post(domain, params.modelType, "query", JSONObject().put("resMd5", created.data.resMd5)) } },
                {},
                { result = it as AiCommonResult },
                { delay(2000L) },
                { throw it as Throwable },
            )
        }
        val resultUrl = result!!.data.resultUrl
        val output = File(params.outputDir, md5 + "." + File(resultUrl).extension).absolutePath
        gateway.runDownload(DownloadInfo(output, resultUrl), progress)
        return ItemEvent(FinishResult(output))
    }

    /** One call of the task service: the params' JSON sent through the auth library's encoding, the answer decoded. */
    private fun post(domain: String, modelType: String, action: String, body: JSONObject): AiCommonResult {
        AuthLibraryLoader(AppApplication.getAppContext()).ensureLoaded()
        val request = Request.Builder().url(domain.trimEnd('/') + "/$modelType/$action")
            .post(AuthUtil.getEncodeText(body.toString()).toRequestBody("application/json".toMediaType())).build()
        val answer = OkHttpClient().newCall(request).execute().use { AuthUtil.getDecodeText(it.body!!.string()) }
        return Gson().fromJson(answer, AiCommonResult::class.java)
    }
}

/** The presenter's lazily made parts: 11 the executor, 12 the gateway, 13 the uploader (the flash flow comes from Koin). */
class FlashComponentFactory<T>(val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        11 -> FlowExecutor()
        12 -> PrepareGateway()
        else -> CloudResourceResolver()
    } as T
}

/** Runs the task flows on Dispatchers.IO (TypedHolder kind 12). */
class FlowExecutor : TypedHolder(12)

/** Settings of a cloud AI task port (none are configured: the server's defaults apply). */
class AiTaskConfig

/**
 * The port tool of a task repository (the cloud client does the port work). Koin's definition
 * (DependencyFactory 0) gives it the auth client, the shared service, the request defaults and
 * environment and its setting (17).
 */
class PortTool() {
    var auth: SerializableConverter? = null
    var service: SharedService? = null
    var defaults: RequestDefaults? = null
    var environment: RequestEnvironment? = null
    var setting: IntSetting? = null

    constructor(auth: SerializableConverter, service: SharedService, defaults: RequestDefaults, environment: RequestEnvironment, setting: IntSetting) : this() {
        this.auth = auth
        this.service = service
        this.defaults = defaults
        this.environment = environment
        this.setting = setting
    }
}

/** The flash request: the picture, its resolution, the output folder, pro, access flags, task config. */
typealias FlashRequest = PhotoParams

/** What TaskPreparation made of the picture; resourceKeys are the files the uploader holds for it. */
class PreparedFlashTask(
    val mediaInput: FileSource,
    val mediaMeta: Size2,
    val enabled: Boolean,
    val label: String,
    val options: AiCommonTaskConfig,
    val resourceKeys: List<String>,
)

object TaskPreparation {
    /**
     * The picture of a task of function: its file, size, pro state, access flags and the task
     * config (the picture's md5, to query a result already made); the uploader keeps the path as
     * the task's resource.
     */
    fun prepare(uploader: CloudResourceResolver, context: Context, function: String, imagePath: String): PreparedFlashTask {
        val bounds = BitmapFactory.Options()
        bounds.inJustDecodeBounds = true
        BitmapFactory.decodeFile(imagePath, bounds)
        uploader.register(imagePath)
        val file = File(imagePath)
        return PreparedFlashTask(
            FileSource(file),
            Size2(bounds.outWidth, bounds.outHeight),
            BillingHelper.getInstance(context).isPro(),
            AbstractValueDecoder.getAccessFlag(function),
            AiCommonTaskConfig(Collector.computeFileMd5(file)),
            listOf(imagePath),
        )
    }
}

/** The resources (files) a task uploads: registered at preparation, tracked per upload, released at the end. */
class CloudResourceResolver {
    val resources = LinkedHashSet<String>()
    val uploaded = LinkedHashMap<String, Long>()

    fun register(key: String) {
        synchronized(this) { resources.add(key) }
    }

    /** An upload started: its resource id and size. */
    fun track(resId: String, size: Long) {
        synchronized(this) { uploaded[resId] = size }
    }

    /** The task ended: its keys are no longer held. */
    fun release(keys: Set<String>) {
        synchronized(this) {
            resources.removeAll(keys)
            uploaded.keys.removeAll(keys)
        }
    }
}

object StoragePaths {
    /** The app's own folder on the external storage, or the internal one when there is none. */
    fun rootDir(context: Context): String = (context.getExternalFilesDir(null) ?: context.filesDir).absolutePath
}

object SharedUtils {
    fun ensureDir(path: String) {
        val dir = File(path)
        if (!dir.exists()) dir.mkdirs()
    }

    fun <T> toSet(items: Collection<T>): Set<T> = LinkedHashSet(items)
}

object AppDispatchers {
    val background: CoroutineDispatcher = Dispatchers.Default
}

/** Reports a failed runCatching (showing a dialog) as a non-fatal. */
object ResultReporter {
    fun report(result: Result<*>) {
        val e = result.exceptionOrNull() ?: return
        Analytics.recordException(e, null, "")
    }
}

/** The flash result the waiting caller gets: the result path, or the failure. */
open class FlashResultSink {
    val result = CompletableDeferred<String>()

    fun succeed(path: String) {
        result.complete(path)
    }

    fun fail(e: Throwable) {
        result.completeExceptionally(e)
    }

    suspend fun await(): String = result.await()
}

/** How many flash tasks run at once (StrategyLambda(1): one). */
class StrategyLambda(val permits: Int) : () -> Int {
    override fun invoke(): Int = permits
}

class StrategyWrapper(val strategy: () -> Int) {
    fun permits(): Int = strategy().coerceAtLeast(1)
}

/** Options of a task queue; the strategy is shared by every queue. */
class QueueOptions {
    companion object {
        var sharedStrategy: StrategyWrapper = StrategyWrapper(StrategyLambda(1))
    }
}

/** Runs the queued task flows, as many at once as the shared strategy permits. */
class FlashTaskQueue(val options: QueueOptions) {
    private val semaphore = Semaphore(QueueOptions.sharedStrategy.permits())

    suspend fun run(flow: Flow<Any?>, scope: ProducerScope<Any?>) {
        semaphore.withPermit {
            flow.collect { scope.send(it) }
        }
    }
}

/** Reports the transfer progress of the states that pass through, then passes them on. */
class PrepareGateway {
    suspend fun run(flow: Flow<Any?>, progress: suspend (Double) -> Unit, scope: ProducerScope<Any?>) {
        flow.collect { state ->
            when (state) {
                is UploadFileProcess -> progress(state.progress)
                is DownloadProgress -> progress(state.progress)
            }
            scope.send(state)
        }
    }
}

object FlowBuilders {
    fun channelOf(block: suspend (ProducerScope<Any?>) -> Unit): Flow<Any?> = channelFlow { block(this) }

    fun onDispatcher(flow: Flow<Any?>, dispatcher: CoroutineDispatcher): Flow<Any?> = flow.flowOn(dispatcher)

    suspend fun collectAll(flow: Flow<Any?>) {
        flow.collect()
    }
}

/** Each value of a flow, after the transform saw it (as FlowMapper's source-first form). */
typealias TransformedFlow = FlowMapper

typealias EachFlow = FlowMapper

/** Collects the source, then hands the action the cause it ended with (null when it completed). */
class CompletionFlow(val kind: Int, val source: Flow<Any?>, val action: suspend (Throwable?) -> Unit) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        try {
            source.collect(collector)
        } catch (e: Throwable) {
            action(e)
            throw e
        }
        action(null)
    }
}

/** Records every upload start in the map and with the uploader. */
class UploadTrackLambda(
    val uploadedMap: MutableMap<Any?, Any?>,
    val uploader: CloudResourceResolver,
    val continuation: Any?,
    val arity: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(state: Any?) {
        if (state is UploadFileStartEvent) {
            uploadedMap[state.resId] = state.size
            uploader.track(state.resId, state.size)
        }
    }
}

/** At the end of the task, however it ended, the uploader releases the task's resources. */
class ResourceCleanupLambda(
    val keys: Set<String>,
    val uploader: CloudResourceResolver,
    val continuation: Any?,
    val arity: Int,
) : suspend (Throwable?) -> Unit {
    override suspend fun invoke(cause: Throwable?) {
        uploader.release(keys)
    }
}

/** Sends the task flow's values through the queue. */
class QueueLambda(
    val queue: FlashTaskQueue,
    val flow: Flow<Any?>,
    val continuation: Any?,
    val arity: Int,
) : suspend (ProducerScope<Any?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Any?>) {
        queue.run(flow, scope)
    }
}

/** Sends the queued values through the gateway, which reports their progress. */
class GatewayLambda(
    val gateway: PrepareGateway,
    val progress: suspend (Double) -> Unit,
    val flow: Flow<Any?>,
    val continuation: Any?,
) : suspend (ProducerScope<Any?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Any?>) {
        gateway.run(flow, progress, scope)
    }
}

/** The end of the pipeline: a failure goes to the sink; an end without a result is one too. */
class SinkLambda(val sink: FlashResultSink, val continuation: Any?) : suspend (Throwable?) -> Unit {
    override suspend fun invoke(cause: Throwable?) {
        if (cause != null) {
            sink.fail(cause)
        } else if (!sink.result.isCompleted) {
            sink.fail(AiCommonFlowException.ServiceCodeException(-1, "flash ended without a result"))
        }
    }
}
