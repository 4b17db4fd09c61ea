package unnamed

import android.content.Context
import com.bravonex.pridavio.AppApplication
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

// The names the start-up pre-download (PreDownloadCoroutine, DataPreDownloadManager) uses.

/** A default model of the pre-download queue: a config entry (DataPreDownloadManager.defaultModels). */
typealias DownloadItemData2 = ModelEntry

/** Counts passes (the pre-download loop) or filled slots (face tasks). */
class FaceTaskCounter {
    @JvmField
    var count: Int = 0
}

/** The key name of a config entry: its config id. */
val ModelEntry.name: String
    get() = configId.toString()

/** Queues the config of an entry; true when it is already stored and nothing is left to fetch. */
val ModelEntry.downloader: (ModelEntry) -> Boolean
    get() = { entry ->
        val context = (entry.versionUpdater as? VersionValueFunction)?.context ?: AppApplication.getAppContext()
        DataPreDownloadManager.preDownloadConfig(
            context,
            ModelConfigItem(entry.configId, ConfigProvider.getRemoteUrl(entry.configId, true)),
            null,
            0L
        )
    }

/** Keys of the stored configuration. */
object Query {
    @JvmStatic
    fun keyOf(name: String): String = name
}

/** A config to fetch: its id and the address of its json. */
class ModelConfigItem(@JvmField val configId: Int, @JvmField val modelUrl: String)

/** The local configuration the pre-download checks: config jsons kept by ConfigProvider. */
class ModelConfigStore(@JvmField val context: Context) {
    /** Keys of the default configs already stored. */
    fun storedKeys(): List<String> =
        DataPreDownloadManager.defaultModels
            .filter { !ConfigProvider.getInstance().needDownload(it.configId) }
            .map { Query.keyOf(it.name) }
}

/** The download manager's hold on the local configuration. */
val DownloadManager2.configHolder: Lazy<ModelConfigStore>
    get() = lazyOf(ModelConfigStore(context))

/** Takes a nullable context, as the start-up passes its application context. */
fun DownloadManager2.Companion.getInstance(context: Context?): DownloadManager2 =
    DownloadManager2.getInstance(context ?: AppApplication.getAppContext())

/** Reads the keys of the stored configuration (kind is the caller's tag). */
class ModelDownloadCoroutine(
    private val store: ModelConfigStore,
    private val context: Context,
    private val kind: Int
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = store.storedKeys()
}

/** Refreshes the configuration before another pass; ConfigProvider reads the files afresh, so nothing is kept. */
class ModelFetchAction(private val store: Any?, private val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? = Unit
}

/** Runs a suspending action in the caller's coroutine and returns its result. */
object CoroutineUtils {
    @JvmStatic
    suspend fun execute(action: suspend () -> Any?): Any? = action()

    @JvmStatic
    suspend fun runAction(action: suspend () -> Any?): Any? = action()
}

/** Whether a model is available, checked when asked. */
class AvailabilityState(private val check: suspend () -> Boolean) {
    fun get(): suspend () -> Boolean = check
}

/** Runs an availability check. */
suspend fun await(check: suspend () -> Boolean): Boolean = check()

/** The text without the given ending. */
fun trimSuffix(text: String, suffix: String): String = text.removeSuffix(suffix)

/** Writes a log line with a priority (Log.INFO...). */
fun logError(priority: Int, tag: String, message: String) = Logger2.log(priority, tag, message)

/** Download urls compared without their query part. */
object CloudUrlHelper {
    @JvmStatic
    fun normalize(url: String?): String = url?.substringBefore('?') ?: ""
}

/** The urls a download manager has queued or stored. */
class TaskStore(@JvmField val manager: DownloadManager2) {
    /** The manager keeps its running urls to itself and skips a url already running. */
    val tasksState: Flow<Set<String>> = flowOf(emptySet())
}

val DownloadManager2.taskStore: TaskStore
    get() = TaskStore(this)

/** The urls of a task store's state (kind is the caller's tag). */
class StoredUrlsFlow(
    private val source: Flow<Set<String>>,
    private val context: Context,
    private val kind: Int
) : Flow<Set<String>> by source
