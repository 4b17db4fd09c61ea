package unnamed

import com.ixdaza.ai_task.entity.AiCommonFlowException
import com.ixdaza.cloud_storage.entity.UtCloudStorageRequestFailure
import java.io.File
import java.io.IOException
import java.util.Collections
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.job

/*
 * The types DependencyFactory's definitions build or resolve that nothing in the first commit
 * declares, written from those definitions (their only callers).
 */

/**
 * The Firebase-storage backend of the AI-task uploader (UploadService mode 1, BackendType.Firebase):
 * the bucket's repository, and the wait for it (delayLambda). An upload stores the file under its
 * cloud name in the bucket through the storage library (LibConfig), whose task the success listener
 * and the first commit's UploadFailureListener hear; while it runs the upload stands in activeItems.
 * A failed one ends the flow with FirebaseException (Upload).
 */
class UploadEffectHost(@JvmField val repository: Repository) : Resolvable {
    @JvmField var delayLambda: DelayLambda? = null
    @JvmField val activeItems: MutableSet<UploadInfo> = Collections.synchronizedSet(HashSet())

    override fun resolve(info: UploadInfo): Any = flow<UploadEvent> {
        emit(Progress(info, 0.0))
        val stored = CompletableDeferred<String>()
        activeItems.add(info)
        // A collector that stops takes the upload out of the active set.
        val tracker = currentCoroutineContext().job.invokeOnCompletion { activeItems.remove(info) }
        val upload = repository.config.upload(repository.url, info.cloudResId, File(info.filePath))
        upload.addOnSuccessListener { name -> tracker.dispose(); activeItems.remove(info); stored.complete(name) }
        upload.addOnFailureListener(UploadFailureListener(this@UploadEffectHost, tracker, info, stored))
        try {
            stored.await()
        } catch (e: IOException) {
            throw AiCommonFlowException.FirebaseException(TransferDirection.Upload, UtCloudStorageRequestFailure(listOf(e), e.message))
        }
        emit(Progress(info, 1.0))
        emit(UploadCompleted(info))
    }

    override fun describe(): String = repository.url
}

/** A service the auth, port and reporting definitions share (resolved from Koin; no definition of it is in the first commit). */
class SharedService

/** The defaults of a port tool's requests (DependencyFactory 0 makes a new one per tool). */
class RequestDefaults

/** The environment a port tool's requests run in (resolved from Koin; no definition of it is in the first commit). */
class RequestEnvironment

/** An int setting of a port tool (DependencyFactory 0: 17). */
class IntSetting(@JvmField val value: Int)

/** The AI process service's reporting (Koin binding AiProcessService, DependencyFactory 10): the crash reporter and the shared service. */
class ReportingGateway(@JvmField val reporter: CrashReporter, @JvmField val service: SharedService)
