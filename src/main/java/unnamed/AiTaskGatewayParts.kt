@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import com.ixdaza.ai_task.entity.network.AiCommonResult
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import okhttp3.Call
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.BufferedSink
import okio.source

/*
 * The parts of the coroutine AI-task library that AiTaskApiGateway.kt, UploadService.kt and
 * EventMapper.java name and nothing in the first commit declares, written from those callers.
 */

/**
 * The AI-task gateway, the Koin binding TaskApiGateway (DependencyFactory 2 makes it,
 * AiTaskApiGatewayImpl): prepare a resource, upload it, query a task, download its result, each
 * reporting its transfer states to progress.
 */
interface TaskApiGateway {
    suspend fun runDownload(info: DownloadInfo, progress: ProgressFlow)
    suspend fun runQuery(query: ResultQuery, onResult: SuspendHandler, onSuccess: SuspendHandler, onWait: suspend () -> Unit, onError: SuspendHandler)
    suspend fun runWithErrorLogging(preQuery: PreQuery, observer: PreQueryObserver)
    suspend fun awaitResult(info: PrepareInfo, progress: ProgressFlow): String
    suspend fun download(info: UploadInfo, progress: ProgressFlow)
}

typealias AiTaskApiGateway = TaskApiGateway

/** Where the transfer states of a step go (upload started, progress, finished, …). */
typealias ProgressFlow = suspend (ItemState) -> Unit

/** A handler the query hands its result, success or error to. */
typealias SuspendHandler = suspend (Any?) -> Unit

/** One query of a task's state. */
typealias ResultQuery = suspend () -> Result<AiCommonResult>

/** The query asked before a task is created (a result already made for the same resource). */
typealias PreQuery = ResultQuery

/** The result a query's collector fills in. */
typealias ResultRef<T> = kotlin.jvm.internal.Ref.ObjectRef<T>

typealias QueryResultEvent = TaskResult

/** The upload library's events: UploadProgress while the bytes go, UploadCompleted at the end. */
typealias UploadEvent = Message2
typealias UploadProgress = Progress
typealias UploadApiClient = MultiRoleHolder
typealias AppLogger = ToolLogger

class UploadCompleted(@JvmField val info: UploadInfo) : Message2() {
    override fun toString() = "Completed(info=$info)"
}

/** A result to download: the file it goes to and where it comes from (relative to a backend's host, or absolute). */
class DownloadInfo(@JvmField val outputPath: String, @JvmField val url: String) {
    @JvmField val params = LinkedHashMap<String, Any?>()
}

/** A resource to prepare before its upload: its path. */
class PrepareInfo(@JvmField val path: String)

/** What a prepare ends in (the prepare refuses with an exception otherwise). */
sealed class PrepareState {
    class Success(val path: String) : PrepareState()
    class Cached(val path: String) : PrepareState()
    class Skipped(val path: String) : PrepareState()
}

/** The download library's events: StartEvent with the share done, StopEvent with the written file. */
abstract class Event
class DownloadEntry(@JvmField val id: String, @JvmField val data: String)
class StartEvent(@JvmField val item: DownloadEntry, @JvmField val progress: Double) : Event()
class StopEvent(@JvmField val item: DownloadEntry) : Event()

/** Is told of a pre-query's answer: a result to use, or a task still running. */
interface PreQueryObserver {
    suspend fun onResult(result: AiCommonResult)
    suspend fun onWait()
}

/** The pre-query's handlers: kind 1 the result event, 0 the error (the pre-query only logs; nothing to do). */
class PreQueryResultLambda(val arity: Int, completion: Any?, val kind: Int) : suspend (Any?) -> Unit {
    override suspend fun invoke(p1: Any?) {}
}
typealias PreQueryErrorLambda = PreQueryResultLambda

class PreQuerySuccessLambda(val observer: PreQueryObserver, completion: Any?) : suspend (Any?) -> Unit {
    override suspend fun invoke(p1: Any?) = observer.onResult(p1 as AiCommonResult)
}

class PreQueryWaitLambda(val observer: PreQueryObserver, completion: Any?) : suspend () -> Unit {
    override suspend fun invoke() = observer.onWait()
}

/**
 * The gateway's flow steps. Kinds 1 (download), 2 (prepare) and 3 (upload) run before their
 * flow and tell progress the transfer starts (its size); kind 5 is the prepare flow of a
 * resource: a file that is there is used as it is (Skipped), anything else fails.
 */
class GatewayFlowLambda : suspend (Any?) -> Unit {
    val progress: ProgressFlow?
    val info: Any
    val kind: Int

    constructor(progress: ProgressFlow, info: Any, completion: Any?, kind: Int) {
        this.progress = progress
        this.info = info
        this.kind = kind
    }

    constructor(info: Any, completion: Any?, kind: Int) {
        this.progress = null
        this.info = info
        this.kind = kind
    }

    override suspend fun invoke(p1: Any?) {
        when (kind) {
            1 -> (info as DownloadInfo).let { progress!!(DownloadStartedEvent(it.url, -1L)) }
            2 -> (info as PrepareInfo).let { progress!!(UploadFileStartEvent(it.path, File(it.path).length())) }
            3 -> (info as UploadInfo).let { progress!!(UploadFileStartEvent(it.cloudResId, File(it.filePath).length())) }
            else -> {
                val path = (info as PrepareInfo).path
                if (!File(path).isFile) throw java.io.FileNotFoundException(path)
                (p1 as FlowCollector<Any?>).emit(PrepareState.Skipped(path))
            }
        }
    }
}

/** Collects a prepare flow: its end state's path goes into the result. */
class PrepareResultCollector(val result: ResultRef<String>, val info: PrepareInfo, val progress: ProgressFlow, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        result.element = when (value) {
            is PrepareState.Success -> value.path
            is PrepareState.Cached -> value.path
            is PrepareState.Skipped -> value.path
            else -> return
        }
    }
}

/** The prepare step of a resource (the gateway runs its flow, GatewayFlowLambda 5). */
class PrepareApi

/** Tells a file's media type (image/png, …) from its name. */
class MediaTypeDetector {
    fun resolve(path: String): Result<String> = runCatching {
        java.net.URLConnection.guessContentTypeFromName(path) ?: throw IllegalArgumentException("unknown media type: $path")
    }
}

/** Ends a download backend's fetch: the result's bytes, written to the info's output path. */
fun DownloadApi.fetch(info: DownloadInfo): Flow<Event> = flow {
    var failure: Throwable? = null
    for (mode in priority) {
        val backend = backends[mode] as DownloadTask
        val entry = DownloadEntry(info.url, info.outputPath)
        if (backend.context is Repository) {
            // The storage bucket: the result is fetched through the storage library once its repository is there.
            val storage = backend.waitForRepository() as Repository? ?: continue
            emit(StartEvent(entry, 0.0))
            try {
                storage.download(entry)
            } catch (e: java.io.IOException) {
                failure = e
                continue
            }
            emit(StartEvent(entry, 1.0))
            emit(StopEvent(entry))
            return@flow
        }
        val url = backend.urlOf(info.url) ?: continue
        try {
            emit(StartEvent(entry, 0.0))
            val response = OkHttpClient().newCall(Request.Builder().url(url).build()).execute()
            response.use {
                if (!it.isSuccessful) throw java.io.IOException("download failed with code ${it.code}: $url")
                File(info.outputPath).parentFile?.mkdirs()
                File(info.outputPath).outputStream().use { out -> it.body!!.byteStream().copyTo(out) }
            }
            emit(StartEvent(entry, 1.0))
            emit(StopEvent(entry))
            return@flow
        } catch (e: java.io.IOException) {
            failure = e
        }
    }
    throw failure ?: IllegalStateException("no download backend for ${info.url}")
}

/**
 * Fetches entry's result (its id: a path in the bucket or the object's URL) into its file (data)
 * through the storage library's task; while it runs it stands in activeDownloads. Its success
 * completes the wait, its failure reaches DownloadFailureListener, which fails it.
 */
suspend fun Repository.download(entry: DownloadEntry): File {
    val result = Ref.ObjectRef<CompletableDeferred<File>>()
    result.element = CompletableDeferred()
    activeDownloads.add(entry)
    val task = config.download(url, entry.id, File(entry.data))
    task.addOnSuccessListener { file -> activeDownloads.remove(entry); result.element.complete(file) }
    task.addOnFailureListener(DownloadFailureListener(this, entry, result))
    return result.element.await()
}

/** The URL a backend fetches a result from: absolute URLs as they are; a CDN joins a path to its host; a storage bucket (DownloadApi.fetch reaches it through the storage library) gives none. */
fun DownloadTask.urlOf(path: String): String? {
    if (path.startsWith("http://") || path.startsWith("https://")) return path
    return when (val source = context) {
        is CdnSource -> source.host.trimEnd('/') + "/" + path.trimStart('/')
        is DownloadTask -> source.urlOf(path)
        else -> null
    }
}

// The upload client's role of MultiRoleHolder (kind 1, its two-string constructor).
val MultiRoleHolder.client: OkHttpClient get() = (primary as Lazy<OkHttpClient>).value
val MultiRoleHolder.baseUrl: String get() = first as String
val MultiRoleHolder.bucketName: String get() = second as String
val MultiRoleHolder.calls: MutableMap<String, Call> get() = secondary as MutableMap<String, Call>

/** A response's body as the upload client reads it (MultiRoleHolder.readResponseBody). */
fun parseUploadResponse(response: Response): Result<String> =
    Result(MultiRoleHolder.readResponseBody(HttpResponse(response.request, response.code, response.message, response.headers, response.body)))

/** One chunk of a resumable upload (MultiRoleHolder.uploadChunk). */
fun MultiRoleHolder.sendChunk(offset: Long, total: Long, sessionUri: String, data: ByteArray): Result<ChunkedUploadResult> =
    Result(uploadChunk(offset, total, sessionUri, data))

fun createLogger(tags: List<String>, owner: Any): ToolLogger = MiscUtils.createWithTags(tags.toSet(), owner)

fun ToolLogger.log(message: String, level: LogLevel2, tags: List<String>) = printLog(message, level, tags.toSet())

/** An upload's md5 is checked unless its info says "checkMd5" false. */
fun shouldCheckMd5(input: UploadInfo): Boolean = input.custom["checkMd5"] != false

fun computeMd5(file: File): Result<String> = runCatching { Collector.computeFileMd5(file) }

/** The state of a multipart upload's progress reports. */
class UploadSessionState {
    var lastProgress = -1.0
    var lastUpdateTime = 0L
    var finished = false
}

/** The server's offset of a resumable session and its md5 header. */
class UploadProgressInfo(val offset: Long, val md5: String?)

/** The stored file of a multipart upload and its md5 header. */
class FileUploadResult(val data: String, val md5: String?)

/** Tells the upload's share sent. */
class UploadProgressListener(val onProgress: suspend (Double) -> Unit) {
    fun report(fraction: Double) = kotlinx.coroutines.runBlocking { onProgress(fraction) }
}

/** A file as a request body that reports its share sent while it is written. */
class ProgressRequestBody(val file: File, val mediaType: MediaType?, val listener: UploadProgressListener) : RequestBody() {
    override fun contentType() = mediaType
    override fun contentLength() = file.length()
    override fun writeTo(sink: BufferedSink) {
        val total = file.length()
        var sent = 0L
        file.source().use { source ->
            while (true) {
                val read = source.read(sink.buffer, 65536L)
                if (read == -1L) break
                sent += read
                sink.flush()
                listener.report(if (total == 0L) 1.0 else sent.toDouble() / total)
            }
        }
    }
}
