/*
 * Keeps a remote config in an atomic cache that a coroutine started at construction fills in.
 * getConfig blocks to load the config itself if it is read before that load finishes. Because both
 * writers use compareAndSet from null, the first load to land wins and later results are dropped.
 * canRequest uses the cached upload time and interval to gate requests.
 */
package unnamed

import java.io.IOException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class RequestThrottle(
    context: CoroutineContext,
    val timeSource: TimeSourceImpl,
    val remoteSource: RemoteSourceImpl,
) {

    val cache: AtomicReference<CachedConfig?> = AtomicReference()

    init {
        CoroutineScope(context).launch {
            val config = remoteSource.loadConfig()
            cache.compareAndSet(null, config)
        }
    }

    /**
     * Returns the cached config, loading it synchronously if the background load has not finished.
     */
    fun getConfig(): CachedConfig {
        val c = cache
        if (c.get() == null) {
            val loaded = runBlocking { remoteSource.loadConfig() }
            c.compareAndSet(null, loaded)
        }
        return c.get()!!
    }

    /**
     * 是否可以请求（频率控制）
     */
    fun canRequest(): Boolean {
        val lastUpload = getConfig().lastUploadTime
        val retryIntervalDays = getConfig().retryCount
        if (lastUpload != null && retryIntervalDays != null) {
            val now = timeSource.now().timestamp
            // Example: lastUpload 1000, interval 50, now 1040 gives 40 < 50, so false; at now 1050
            // the gap equals the interval and requests are allowed again.
            if (now - lastUpload < retryIntervalDays) {
                return false
            }
        }
        return true
    }

    suspend fun upload(config: CachedConfig) {
        try {
            // An IOException from update is caught here and does not reach the caller.
            remoteSource.update { config }
        } catch (e: IOException) {
            e.toString()
        }
    }
}
