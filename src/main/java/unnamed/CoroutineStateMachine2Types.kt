package unnamed

import android.content.Context
import android.net.Uri
import android.os.SystemClock

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import java.io.File
import java.util.concurrent.ConcurrentHashMap

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

// The types the top-level coroutine steps of CoroutineStateMachine2.kt work on, written from those
// steps (their only callers): each holds what the step reads and does what the step's name says.

/**
 * The app's settings DataStore ("settings"), reached as `with(SettingsStore) { appContext.dataStore }`
 * (saveLongSetting). appContext has to be set before the first use.
 */
object SettingsStore {
    lateinit var appContext: Context

    private var store: DataStore<Preferences>? = null

    // One DataStore per file: a second instance on the same file would fail.
    val Context.dataStore: DataStore<Preferences>
        get() = synchronized(SettingsStore) {
            store ?: PreferenceDataStoreFactory.create(produceFile = {
                File(applicationContext.filesDir, "datastore/settings.preferences_pb")
            }).also { store = it }
        }
}

/** Something that carries a content value (reportContent, forwardPayload). */
class ContentHolder(val content: Any?)

/** The content of a [ContentHolder], reported to a task's callback (reportContent). */
class ContentEvent(val content: Any?) : ItemState

/** The payload a collector receives as its root value (forwardPayload). */
class Root(val payload: ContentHolder)

/** An upload: the file's id and its extras (reportUploadSize reads "fileSize", in bytes). */
class UploadTask(val id: String, val extras: Map<String, Any?>)

/**
 * The running tasks' network sessions by key (monitorSessions). A session records the transfer's
 * size and type and the last time it was seen active.
 */
class TaskNetworkMonitor {
    // The check loop reads the map while tasks add and remove sessions.
    val sessions: MutableMap<String, Session> = ConcurrentHashMap()

    class Session(val codeType: Any?, val baseSize: Long) {
        // elapsedRealtime of the last activity; a new session counts as active now.
        @Volatile
        var neverActiveTime: Long = SystemClock.elapsedRealtime()
    }

    /** timeoutSeconds gives the allowed seconds without activity for a size in MiB and a type. */
    class Config(val timeoutSeconds: (Long, Any?) -> Any)

    companion object {
        // Guess: 30 s for every size and type (the figure monitorSessions' comment uses).
        @JvmStatic
        var config: Config = Config { _, _ -> 30 }
    }
}

/** Produces values into a channel (produceFrom). */
fun interface ChannelProducer {
    suspend fun produce(scope: ProducerScope<Any?>)
}

/** Emits its values into a flow collector (collectFrom). */
fun interface CollectorSource {
    suspend fun collectInto(collector: FlowCollector<Any?>)
}

/** A DataStore whose last read failed; the failure is kept for the next reader (handleUpdateMessage). */
class ReadExceptionState(val readException: Throwable)

/** A DataStore that is closed for good; every later access throws [finalException]. */
class FinalState(val finalException: Throwable)

/** A state that should never be seen (handleUpdateMessage reports it as a DataStore bug). */
object InvalidState

/**
 * Preferences edited through a Java-friendly call (editStorage); editing marks an edit in progress
 * on this thread, so a nested edit fails instead of deadlocking.
 */
class JavaDataStorage(val dataStore: DataStore<Preferences>) {
    val editing = ThreadLocal<Boolean>()
}

/** Loads the content a Uri points to (importUri). */
fun interface UriLoader {
    suspend fun load(uri: Uri)
}

/** Imports picked Uris through its [loader] (importUri). */
class UriImporter(val loader: UriLoader)

/** Resumes downloadResource with the downloaded file, or with the failure for [url]. */
class FileDownloadListener(
    private val url: String,
    private val continuation: CancellableContinuation<Any?>
) : RequestListener<File> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<File>?, isFirstResource: Boolean): Boolean {
        if (continuation.isActive) {
            continuation.resumeWithException(e ?: IllegalStateException("download failed: $url"))
        }
        return false
    }

    override fun onResourceReady(resource: File?, model: Any?, target: Target<File>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        if (continuation.isActive) {
            continuation.resume(resource)
        }
        return false
    }
}

/** Resumes downloadResource with the loaded Lottie composition. */
class CompositionResumeListener(private val continuation: CancellableContinuation<Any?>) : LottieListener<LottieComposition> {
    override fun onResult(result: LottieComposition?) {
        if (continuation.isActive) {
            continuation.resume(result)
        }
    }
}

/** Resumes downloadResource with the Lottie failure for [url]. */
class CompositionFailureListener(
    private val url: String,
    private val continuation: CancellableContinuation<Any?>
) : LottieListener<Throwable> {
    override fun onResult(result: Throwable?) {
        if (continuation.isActive) {
            continuation.resumeWithException(result ?: IllegalStateException("Lottie load failed: $url"))
        }
    }
}

/**
 * Suspends until [fragment] has a view (bindCartonActions, bindToolActions bind its buttons after
 * it). Returns at once when the view is already there. Call on the main thread.
 */
suspend fun awaitViewCreated(fragment: Fragment) {
    if (fragment.view != null) {
        return
    }
    val owners = fragment.viewLifecycleOwnerLiveData
    suspendCancellableCoroutine<Unit> { continuation ->
        val observer = object : Observer<LifecycleOwner?> {
            override fun onChanged(value: LifecycleOwner?) {
                if (value != null) {
                    owners.removeObserver(this)
                    if (continuation.isActive) {
                        continuation.resume(Unit)
                    }
                }
            }
        }
        owners.observeForever(observer)
        continuation.invokeOnCancellation { owners.removeObserver(observer) }
    }
}
