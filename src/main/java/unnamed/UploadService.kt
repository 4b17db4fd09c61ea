/*
 * Uploads a local file described by UploadInfo and reports its progress as a flow of UploadEvent
 * values. The constructor fixes one of two modes. Mode 0 talks to the HTTP backend itself through
 * an UploadApiClient and keeps resumable session URIs in a KeyValueStore. Mode 1 forwards every
 * call to another Resolvable, picked from a map by the BackendType held in session. The untyped
 * fields config, store and session change meaning with the mode and are cast back on each use, so
 * a mode-0 path run on a mode-1 instance fails its cast.
 */
package unnamed

import android.webkit.MimeTypeMap
import com.ixdaza.ai_task_boot.upload.AiTaskUploadServiceApi.ResponseCodeException
import com.ixdaza.ai_task_boot.upload.AiTaskUploadServiceApi.UtNetworkFailure
import com.ixdaza.ai_task_boot.upload.AiTaskUploadServiceImpl.Md5FileNotMatchException
import java.io.File
import java.io.FileInputStream
import java.net.URLConnection
import java.util.Locale
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class UploadService : Resolvable {

    private val logger: AppLogger

    /**
     * The returned flow is cold: nothing is uploaded until it is collected. In mode 0, getOrThrow
     * turns a failed Result into an exception that ends the flow for the collector.
     */
    override fun resolve(input: UploadInfo): Flow<UploadEvent> {
        return when (mode) {
            0 -> {
                flow<UploadEvent> {
                    upload(input, true) { emit(it) }.getOrThrow()
                }
            }
            else -> {
                // Delegates to the implementation registered for the current backend
                flow<UploadEvent> {
                    emitAll(resolveImpl().resolve(input) as Flow<UploadEvent>)
                }
            }
        }
    }

    /**
     * In mode 0 the description is the bucket name; otherwise it is whatever the selected delegate
     * reports.
     */
    override fun describe(): String {
        return when (mode) {
            0 -> {
                (config as UploadApiClient).bucketName
            }

            else -> {
                resolveImpl().describe()
            }
        }
    }

    private val config: Any

    private val store: Any

    /**
     * In mode 0 this holds an UploadSessionState that the multipart path resets before each
     * upload. In mode 1 it holds the BackendType that selects the delegate, starting with the
     * first entry of queryModes.
     */
    private var session: Any

    /**
     * Set once by the constructor; 0 means direct upload and 1 means delegation.
     */
    private val mode: Int

    constructor(
        apiClient: UploadApiClient,
        sessionStore: KeyValueStore,
    ) {
        mode = 0
        config = apiClient
        store = sessionStore
        logger = createLogger(listOf("AiTaskUploadServiceImpl"), this)
        session = UploadSessionState().apply { lastProgress = -1.0 }
    }

    constructor(
        orderedModes: Map<BackendType, Resolvable>,
        queryModes: List<BackendType>,
    ) {
        mode = 1
        config = orderedModes
        store = queryModes
        logger = createLogger(emptyList(), this)
        // queryModes[0] throws on an empty list, so at least one backend type must be given.
        session = queryModes[0]
    }

    /**
     * If the map has no entry for the current BackendType, checkNotNull throws
     * IllegalStateException with the message below.
     */
    fun resolveImpl(): Resolvable {
        @Suppress("UNCHECKED_CAST")
        return checkNotNull(
            (config as Map<BackendType, Resolvable>)[session as BackendType],
        ) { "No upload impl for mode $session" }
    }

    private fun cacheKey(input: UploadInfo): String {
        // For example, cloudResId "a/b.jpg" with filePath "/x/y.jpg" gives "a/b.jpg-/x/y.jpg". The
        // same remote name uploaded from another local file therefore gets its own cached session.
        return "${input.cloudResId}-${input.filePath}"
    }

    // Upload sessions the server no longer knows about
    private fun isSessionInvalid(error: Throwable): Boolean {
        // The progress query and the chunk loop both drop the cached session URI on these codes.
        // The next attempt then opens a fresh session instead of retrying a dead one.
        return error is ResponseCodeException && listOf(499, 410, 404).contains(error.code)
    }

    /**
     * Emits progress 0.0 first, then the chosen path's progress, and UploadCompleted only on
     * success. A failure is returned to the caller, not emitted.
     */
    private suspend fun upload(
        input: UploadInfo,
        chunked: Boolean,
        emit: suspend (UploadEvent) -> Unit,
    ): Result<Unit> {
        emit(UploadProgress(input, 0.0))
        val result = if (chunked) {
            uploadFile(input) { progress -> emit(UploadProgress(input, progress)) }
        } else {
            runCatching {
                val state = session as UploadSessionState
                // The state object is shared by every upload on this instance, so it is cleared
                // before each multipart upload starts.
                state.lastProgress = -1.0
                state.lastUpdateTime = 0L
                state.finished = false
                uploadMultipart(input) { progress -> emit(UploadProgress(input, progress)) }
            }
        }
        logger.log("upload result: $result", LogLevel2.Debug, emptyList())
        if (result.isSuccess) {
            emit(UploadCompleted(input))
        }
        return result
    }

    // Resumable upload in chunks; a cached session continues from the offset reported by the server
    private suspend fun uploadFile(
        input: UploadInfo,
        onProgress: (suspend (Double) -> Unit)?,
    ): Result<Unit> {
        val serviceImpl = config as UploadApiClient
        val client = serviceImpl.client
        val uploadUrl = serviceImpl.baseUrl
        val cache = store as KeyValueStore
        val sessionId = cache.getString(cacheKey(input))
        val fileName = input.cloudResId
        val file = File(input.filePath)
        // A blank cached value counts as no session, so init is called again.
        val sessionUri = if (sessionId != null && !sessionId.isBlank()) {
            sessionId
        } else {
            val extension = file.extension.lowercase(Locale.ROOT)
            val contentType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                ?: URLConnection.guessContentTypeFromName(file.name)
                ?: "application/octet-stream"
            // Init is a POST with an empty body, and its parsed response is used as the session
            // URI. Because getOrThrow follows, an init failure leaves uploadFile as a thrown
            // exception rather than a failed Result.
            val initResult = runCatching {
                val url = "$uploadUrl/api/upload/init".toHttpUrl().newBuilder()
                    .addQueryParameter("name", fileName)
                    .addQueryParameter("bucketName", serviceImpl.bucketName)
                    .addQueryParameter("type", contentType)
                    .build()
                val request = Request.Builder()
                    .url(url)
                    .post("".toRequestBody(null))
                    .build()
                parseUploadResponse(client.newCall(request).execute()).getOrThrow()
            }
            val newSession = initResult.getOrThrow()
            // The session is cached before any chunk is sent, so an interrupted upload can resume
            // from it on the next call.
            cache.putString(cacheKey(input), newSession)
            newSession
        }

        val fileSize = file.length()
        var lastOffset: Long
        // Only a session that already existed is asked for its offset; a newly opened session
        // starts at 0.
        if (sessionId != null && !sessionId.isBlank()) {
            val progressResult = runCatching {
                val url = "$uploadUrl/api/upload/progress".toHttpUrl().newBuilder()
                    .addQueryParameter("sessionUri", sessionUri)
                    .addQueryParameter("total", fileSize.toString())
                    .build()
                val request = Request.Builder()
                    .url(url)
                    .put("".toRequestBody(null))
                    .build()
                val response = client.newCall(request).execute()
                val body = response.body?.string()
                val code = response.code
                // 308 means the upload is incomplete and the body holds the received offset
                if (code != 200 && code != 201 && code != 308) {
                    val info = RequestSpec()
                    info.url = request.url.toString()
                    throw ResponseCodeException(info, code, "Chunk upload failed with code: $code")
                }
                val offset = body?.toLongOrNull()
                    ?: throw UtNetworkFailure("chunkedQuery failed, code:$code;body: $body")
                // The offset comes from the response body. The file-md5 header is also captured,
                // but only the offset is read below.
                UploadProgressInfo(offset, response.headers["file-md5"])
            }
            val error = progressResult.exceptionOrNull()
            if (error != null) {
                if (isSessionInvalid(error)) {
                    cache.remove(cacheKey(input))
                }
                return Result.failure(error)
            }
            lastOffset = progressResult.getOrThrow().offset
        } else {
            lastOffset = 0L
        }

        var lastChunk: ChunkedUploadResult? = null
        // ensureActive throws CancellationException if the collecting coroutine has already been
        // cancelled, before the file is opened.
        coroutineContext.ensureActive()
        FileInputStream(file).use { stream ->
            if (lastOffset != 0L) {
                // Skipping to the server's offset makes the first chunk read start where the
                // server stopped receiving.
                stream.skip(lastOffset)
            }
            // 5 MB per chunk
            val chunkSize = 5242880L
            while (lastOffset < fileSize) {
                coroutineContext.ensureActive()
                // For example, a 12582912-byte file sent from offset 0 goes out as 5242880,
                // 5242880, then 2097152 bytes. Each length fits in Int because it never exceeds
                // the chunk size.
                val length = minOf(fileSize - lastOffset, chunkSize)
                val buffer = ByteArray(length.toInt())
                val read = stream.read(buffer)
                if (read == -1) break
                // A short read is trimmed so only the bytes actually read are sent. The offset
                // then advances by read, not by length.
                val chunk = if (read < buffer.size) buffer.copyOf(read) else buffer
                val chunkResult = serviceImpl.sendChunk(lastOffset, fileSize, sessionUri, chunk)
                val error = chunkResult.exceptionOrNull()
                if (error != null) {
                    if (isSessionInvalid(error)) {
                        cache.remove(cacheKey(input))
                    }
                    return Result.failure(error)
                }
                lastChunk = chunkResult.getOrThrow()
                lastOffset += read
                // Progress is a fraction from 0 to 1. For an empty file the loop never runs, so
                // there is no division and no progress beyond the initial 0.0.
                onProgress?.invoke(lastOffset.toDouble() / fileSize)
            }
        }

        // Only the last chunk's reported hash is checked. If no chunk was sent, for example
        // because the server already had the whole file, lastChunk stays null and the check is
        // skipped.
        val serverMd5 = lastChunk?.fileMd5
        if (shouldCheckMd5(input) && serverMd5 != null) {
            // A precomputed hash under md5Hash in custom is preferred. Otherwise the file is
            // hashed, and a hashing failure is thrown.
            val localMd5 = (input.custom.get("md5Hash") as String?) ?: computeMd5(file).getOrThrow()
            if (localMd5 != serverMd5) {
                // On a mismatch the session is forgotten, so a retry uploads the whole file again
                // under a new session.
                cache.remove(cacheKey(input))
                return Result.failure(
                    Md5FileNotMatchException(input.filePath, input.cloudResId, localMd5, serverMd5),
                )
            }
        }
        // On success the cached session is removed, so a later upload of the same file and name
        // starts fresh.
        cache.remove(cacheKey(input))
        return Result.success(Unit)
    }

    /**
     * Runs the multipart POST synchronously inside the suspend block and resumes the continuation
     * exactly once with the outcome. The call is registered under cloudResId|filePath, which lets
     * invokeOnCancellation cancel it mid-transfer.
     */
    private suspend fun uploadMultipart(
        input: UploadInfo,
        onProgress: suspend (Double) -> Unit,
    ): Unit = suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation {
            (config as UploadApiClient).calls["${input.cloudResId}|${input.filePath}"]?.cancel()
        }
        val serviceImpl = config as UploadApiClient
        val fileName = input.cloudResId
        val filePath = input.filePath
        val listener = UploadProgressListener(onProgress)
        val runningCalls = serviceImpl.calls
        val result = runCatching {
            val file = File(filePath)
            val uploadUrl = serviceImpl.baseUrl + "/api/upload/file"
            val fileBody = ProgressRequestBody(file, file.extension.toMediaTypeOrNull(), listener)
            val body = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("bucketName", serviceImpl.bucketName)
                .addFormDataPart("objectName", fileName)
                .addFormDataPart("file", file.name, fileBody)
                .build()
            val request = Request.Builder()
                .url(uploadUrl)
                .post(body)
                .build()
            val call = serviceImpl.client.newCall(request)
            // Kept while running so that cancellation can abort the call
            val callKey = "$fileName|$filePath"
            runningCalls[callKey] = call
            try {
                val response = call.execute()
                val data = parseUploadResponse(response).getOrThrow()
                FileUploadResult(data, response.headers["file-md5"])
            } finally {
                // The finally block removes the entry on both success and failure, so a later
                // cancellation cannot reach a finished call.
                runningCalls.remove(callKey)
            }
        }
        val error = result.exceptionOrNull()
        if (error == null) {
            val uploadResult = result.getOrThrow()
            // Uses the same hash rule as the chunked path. A missing server hash or a disabled
            // check counts as success, and a mismatch resumes with Md5FileNotMatchException.
            if (shouldCheckMd5(input)) {
                val serverMd5 = uploadResult.md5
                if (serverMd5 != null) {
                    val localMd5 = (input.custom.get("md5Hash") as String?)
                        ?: computeMd5(File(filePath)).getOrThrow()
                    if (localMd5 != serverMd5) {
                        continuation.resumeWith(
                            Result.failure(
                                Md5FileNotMatchException(filePath, input.cloudResId, localMd5, serverMd5),
                            ),
                        )
                    } else {
                        continuation.resumeWith(Result.success(Unit))
                    }
                } else {
                    continuation.resumeWith(Result.success(Unit))
                }
            } else {
                continuation.resumeWith(Result.success(Unit))
            }
        } else {
            continuation.resumeWith(Result.failure(error))
        }
    }
}
