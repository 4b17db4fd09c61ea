package unnamed

import com.ixdaza.ai_task.entity.AiCommonFlowException
import com.ixdaza.cloud_storage.entity.UtCloudStorageRequestFailure
import kotlinx.coroutines.flow.flow

/*
 * The types DependencyFactory's definitions build or resolve that nothing in the first commit
 * declares, written from those definitions (their only callers).
 */

/**
 * The Firebase-storage backend of the AI-task uploader (UploadService mode 1, BackendType.Firebase):
 * the bucket's repository, and the wait for it (delayLambda). The storage library is not part of
 * the program, so an upload through this backend fails (FirebaseException, Upload).
 */
class UploadEffectHost(@JvmField val repository: Repository) : Resolvable {
    @JvmField var delayLambda: DelayLambda? = null

    override fun resolve(info: UploadInfo): Any = flow<UploadEvent> {
        throw AiCommonFlowException.FirebaseException(
            TransferDirection.Upload,
            UtCloudStorageRequestFailure(emptyList(), "no storage library for ${repository.url}: ${info.cloudResId}"),
        )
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
