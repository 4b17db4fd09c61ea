/*
 * Top-level suspend helpers, each doing one suspending step: saving a preference, passing a task's
 * size or content to a callback, watching running sessions for network silence, wiring fragment
 * buttons, applying a queued DataStore update, fetching remote resources and reading remote
 * session configs. Many only forward to one method of their argument. The functions with a
 * ProducerScope receiver register a listener or callback, then suspend in awaitClose or
 * awaitCancellation, so the registration lasts as long as the channel. The listener is removed
 * again when the channel closes or is cancelled.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.SystemClock
import android.util.Log
import android.view.MotionEvent

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.withCreated

import com.airbnb.lottie.LottieCompositionFactory
import com.bumptech.glide.Glide
import com.bravonex.pridavio.data.itembean.expand.ExpandRecordChain
import com.bravonex.pridavio.data.itembean.tools.CartonItem
import com.ixdaza.ai_task.util.AiTaskNetworkChecker.NetworkLostException

import lornenor.pictureeditor.photoeditor.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import org.json.JSONException
import org.json.JSONObject

suspend fun saveLongSetting(key: Preferences.Key<Long>, value: Long) {
    with(SettingsStore) {
        // edit suspends until the new value has been written to the app-wide dataStore.
        appContext.dataStore.edit { it[key] = value }
    }
}

suspend fun reportDownloadSize(task: DownloadTask, callback: suspend (DownloadStartedEvent) -> Unit) {
    // A missing or null "fileSize" extra is reported as 0.
    callback(DownloadStartedEvent(task.id, task.extras.get("fileSize") as Long? ?: 0L))
}

suspend fun reportContent(holder: ContentHolder, callback: suspend (ContentEvent) -> Unit) {
    callback(ContentEvent(holder.content))
}

suspend fun reportUploadSize(task: UploadTask, callback: suspend (UploadFileStartEvent) -> Unit) {
    // Same as reportDownloadSize: a missing or null "fileSize" extra is reported as 0.
    callback(UploadFileStartEvent(task.id, task.extras.get("fileSize") as Long? ?: 0L))
}

/**
 * Checks every second that each running task has seen network activity recently enough
 * for its size and type, and fails with [NetworkLostException] otherwise.
 */
suspend fun CoroutineScope.monitorSessions(monitor: TaskNetworkMonitor) {
    val sessions = monitor.sessions
    // Clearing first means only sessions added after monitoring starts are checked.
    sessions.clear()
    while (isActive) {
        // delay is cancellable, so cancelling the scope ends the loop here as well as through the
        // isActive check.
        delay(1000L)
        val currentTime = SystemClock.elapsedRealtime()
        for ((key, session) in sessions) {
            val timeoutFor = TaskNetworkMonitor.config.timeoutSeconds
            val baseSize = session.baseSize
            val codeType = session.codeType
            // Integer division turns bytes into whole MiB, e.g. 5,242,880 bytes gives 5 and
            // anything under 1 MiB gives 0. The config maps size and type to a limit in seconds.
            val threshold = (timeoutFor(baseSize / 1024L / 1024L, codeType) as Number).toInt()
            // elapsedRealtime is monotonic, so clock changes cannot trip this. With a threshold of
            // 30, a session idle for more than 30,000 ms fails.
            if (currentTime - session.neverActiveTime > threshold * 1000) {
                // Throwing ends the whole monitor, not just this session, and carries the
                // session's type and key to the caller.
                throw NetworkLostException(codeType, key)
            }
        }
    }
}

suspend fun FlowCollector<Root>.forwardPayload(payload: ContentHolder) {
    emit(Root(payload))
}

suspend fun CoroutineScope.startScopedJob(holder: ScopedJobHolder) {
    holder.job.start(this)
}

suspend fun bindCartonActions(fragment: CartonFragment, handler: CartonActionHandler) {
    // Suspending until the view exists ensures the presenter's buttons are there before listeners
    // are set.
    awaitViewCreated(fragment)
    // The last argument tells the shared listener class which button it serves: 0 for pro, 1 for
    // remove.
    fragment.presenter.pro.setOnClickListener(CartonActionClickListener(handler, fragment, 0))
    fragment.presenter.remove.setOnClickListener(CartonActionClickListener(handler, fragment, 1))
}

suspend fun showCartonItem(fragment: CartonIapFragment, item: CartonItem) {
    // withCreated suspends until the lifecycle is at least CREATED, then runs the block.
    fragment.lifecycle.withCreated {
        if (fragment.presenter.isShowing()) {
            val presenter = fragment.presenter
            // Picking the item that is already shown closes it, any other one replaces it.
            if (item === presenter.selectedItem) {
                presenter.dismissSelected()
            } else {
                presenter.selectedItem = item
                presenter.selectItem(item)
            }
        } else {
            // When nothing is shown yet, the item opens inside R.id.container.
            fragment.presenter.showInFragment(item, fragment.fragmentManager, R.id.container)
        }
    }
}

suspend fun ProducerScope<Any?>.produceFrom(producer: ChannelProducer) {
    producer.produce(this)
}

suspend fun FlowCollector<Any?>.collectFrom(source: CollectorSource) {
    source.collectInto(this)
}

suspend fun SuspendCallbackRunner.runPayloads(list: List<Any?>) {
    runMigrations(list, this)
}

suspend fun handleUpdateMessage(store: FileDataStore, update: UpdateMessage): Any? {
    // What happens next depends only on the cache's current state type.
    val state = store.cache.currentState()
    if (state is DataState) {
        // With data already loaded, the transform and write run under the coordinator's lock, so
        // concurrent updates are serialised.
        return store.coordinator().lock { store.transformAndWrite(update.transform, update.callerContext) }
    }
    if (state !is ReadExceptionState && state !is UninitializedState) {
        if (state is FinalState) {
            // A final state rethrows the exception that closed the store.
            throw state.finalException
        }
        if (state is InvalidState) {
            error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
        }
        throw NoWhenBranchMatchedException()
    }
    // A read failure is only retried when it is the one the update was queued against.
    if (state !== update.lastState) {
        throw (state as ReadExceptionState).readException
    }
    // This re-reads the data and throws if the read fails again. Only after that does the
    // transform run under the lock.
    store.readAndInitOrPropagateFailure()
    return store.coordinator().lock { store.transformAndWrite(update.transform, update.callerContext) }
}

suspend fun transformData(transform: suspend (Any?) -> Any?, data: DataState): Any? {
    // The transform receives the plain value held by the DataState.
    return transform(data.value)
}

suspend fun handleQueuedUpdate(store: FileDataStore, update: UpdateMessage) {
    store.handleUpdate(update)
}

suspend fun addImageLayer(path: String, presenter: ImageImportPresenter) {
    // The image size is read on the IO dispatcher. Execution resumes in the caller's context
    // afterwards.
    val imageSize = withContext(Dispatchers.IO) { presenter.loadImageSize(path) }
    val layer = OriginalRatio(path, imageSize.width, imageSize.height)
    // The layer is fitted to the editor's container size, read from the view after the cast to
    // EditorFragment.
    val containerSize = (presenter.view as EditorFragment).editorView.getContainerSize()
    val record = ImageTransform(containerSize.width, containerSize.height, layer)
    record.applyImage(layer)
    // The record is pushed as a chain entry with both other links null.
    presenter.editState.records.push(ExpandRecordChain(record, null, null))
}

suspend fun dispatchTouch(handler: CropTouchController, event: MotionEvent) {
    handler.handleDrag(event)
}

suspend fun ProducerScope<Any?>.listenToSignals(hub: SignalHub) {
    val forwarder = SignalForwarder(0, this)
    val sender = SignalSender(this)
    val relay = SignalRelay(0, this)
    // Each of the three signals gets its own listener, and each listener feeds this producer's
    // channel.
    hub.primarySignal.subscribe(null, null, forwarder)
    hub.secondarySignal.subscribe(null, null, sender)
    hub.statusSignal.subscribe(null, null, relay)
    // The unsubscriber runs when the channel closes or is cancelled and detaches all three
    // listeners.
    awaitClose(SignalUnsubscriber(hub, forwarder, sender, relay))
}

suspend fun startSessionsLifecycle(sessions: SessionsController) {
    val settings = sessions.settings
    val subscribers = SessionSubscribers.getRegisteredSubscribers()
    // If no subscriber has data collection enabled, the function returns before settings are
    // fetched.
    if (subscribers.values.none { it.subscriber.isDataCollectionEnabled() }) {
        Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events.")
        return
    }
    settings.updateSettings()
    // Precedence is local override, then remote value, then true when neither is set.
    val enabled = settings.localOverride.sessionsEnabled() ?: settings.remote.sessionsEnabled() ?: true
    if (!enabled) {
        Log.d("FirebaseSessions", "Sessions SDK disabled. Not listening to lifecycle events.")
    } else {
        val app = sessions.app
        val listener = BackgroundStateListener(24)
        // The app is checked before the lifecycle listener is added.
        app.checkNotDeleted()
        app.lifecycleListeners.add(listener)
    }
}

suspend fun ProducerScope<Any?>.forwardUpdates(flow: UpdatesFlow) {
    flow.collect(ChannelForwarder(4, this))
}

/**
 * The return type is Nothing because awaitCancellation never returns normally.
 */
suspend fun ProducerScope<Any?>.observeChanges(source: ChangeSource): Nothing {
    val listener = ChannelChangeListener(1, this)
    try {
        // On Main.immediate the listener is added on the main thread, without a redispatch when
        // already there.
        withContext(Dispatchers.Main.immediate) { source.addListener(listener) }
        awaitCancellation()
    } finally {
        // NonCancellable lets removal run even though the coroutine is already cancelled when this
        // finally block executes.
        withContext(Dispatchers.Main.immediate + NonCancellable) { source.removeListener(listener) }
    }
}

suspend fun bindToolActions(fragment: CartonFragment, handler: ToolActionHandler) {
    awaitViewCreated(fragment)
    fragment.presenter.pro.setOnClickListener(ToolActionClickListener(handler, fragment, 0))
    fragment.presenter.remove.setOnClickListener(ToolActionClickListener(handler, fragment, 1))
}

suspend fun editStorage(storage: JavaDataStorage, transform: (MutablePreferences) -> Unit): Preferences {
    val editing = storage.editing
    // The flag catches a nested edit() call made from inside a transform before it can deadlock.
    if (editing.get() == true) {
        error("Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
    }
    editing.set(true)
    try {
        return storage.dataStore.edit { transform(it) }
    } finally {
        // The flag is cleared even when the transform or the write throws.
        editing.set(false)
    }
}

suspend fun importUri(importer: UriImporter, uri: Uri) {
    importer.loader.load(uri)
}

suspend fun ProducerScope<Any?>.watchNetwork(monitor: NetworkMonitor) {
    val connectivityManager = (monitor.context as Context).getSystemService(ConnectivityManager::class.java)
    val callback = NetworkStateCallback(monitor, this, connectivityManager)
    // getSystemService may return null, in which case no callback is registered.
    connectivityManager?.registerNetworkCallback(
        NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
        callback
    )
    // The current state is sent right away, so collectors get a value before any network change.
    NetworkMonitor.sendCurrentState(monitor, this, connectivityManager)
    // On close the callback is unregistered from the same manager.
    awaitClose(UnregisterNetworkCallback(12, connectivityManager, callback))
}

/**
 * Lottie files (.json / .zip) are loaded through Lottie's cache; anything else is downloaded
 * to a file by Glide.
 */
suspend fun downloadResource(context: Context, url: String): Any? {
    // The suffix check ignores case, so "anim.JSON" goes through Lottie.
    if (!url.endsWith(".json", ignoreCase = true) && !url.endsWith(".zip", ignoreCase = true)) {
        // The coroutine resumes only when FileDownloadListener resumes the continuation.
        return suspendCancellableCoroutine<Any?> { continuation ->
            Glide.with(context).downloadOnly().load(url).listener(FileDownloadListener(url, continuation)).preload()
        }
    }
    return suspendCancellableCoroutine<Any?> { continuation ->
        val cacheKey = url + url.hashCode()
        val task = LottieCompositionFactory.fromUrl(context, url, cacheKey)
        task.addListener(CompositionResumeListener(continuation))
        task.addFailureListener(CompositionFailureListener(url, continuation))
    }
}

suspend fun downloadResources(urls: List<String>, context: Context): List<Any?> = coroutineScope {
    // All downloads run concurrently and results keep the order of urls. The first failure cancels
    // the rest and is thrown.
    urls.map { url -> async { downloadResource(context, url) } }.awaitAll()
}

suspend fun applyFetchedConfigs(remoteSettings: RemoteSessionSettings, json: JSONObject) {
    var sessionsEnabled: Boolean? = null
    var samplingRate: Double? = null
    var sessionTimeoutSeconds: Int? = null
    var cacheDuration: Int? = null
    if (json.has("app_quality")) {
        val appQuality = json.get("app_quality") as JSONObject
        try {
            // Each key is read only when present, and absent keys stay null.
            sessionsEnabled = if (appQuality.has("sessions_enabled")) appQuality.get("sessions_enabled") as Boolean? else null
            samplingRate = if (appQuality.has("sampling_rate")) appQuality.get("sampling_rate") as Double? else null
            sessionTimeoutSeconds = if (appQuality.has("session_timeout_seconds")) appQuality.get("session_timeout_seconds") as Int? else null
            cacheDuration = if (appQuality.has("cache_duration")) appQuality.get("cache_duration") as Int? else null
        } catch (e: JSONException) {
            Log.e("FirebaseSessions", "Error parsing the configs remotely fetched: ", e)
        }
    }
    remoteSettings.settingsCache.updateConfigs(
        SessionConfigs(
            sessionsEnabled,
            samplingRate,
            sessionTimeoutSeconds,
            cacheDuration ?: RemoteSessionSettings.DEFAULT_CACHE_DURATION,
            remoteSettings.timeProvider.currentTime().millis
        )
    )
}

suspend fun deliverFirst(callback: suspend (Any?) -> Any?, items: ArrayList<Any?>): Any? {
    // first() throws NoSuchElementException when items is empty.
    return callback(items.first())
}
