/*
 * Pre-downloads the default models in repeated passes: each pass downloads every queued model
 * whose key is absent from the configuration list and drops it once its downloader reports
 * success. Between passes a config fetch runs, until the queue empties or six passes have run, and
 * the elapsed time and pass count are then logged.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

class PreDownloadCoroutine(val appContext : Context?, private val mContext: Context) : suspend (CoroutineScope) -> Unit {

    /** The start-up's call: the trailing argument is unused. */
    constructor(appContext: Context?, mContext: Context, unused: Any?) : this(appContext, mContext)

override suspend fun invoke(scope: CoroutineScope) {
    val queue = ArrayList(DataPreDownloadManager.defaultModels)
    val instance = DownloadManager2.getInstance(appContext)
    val taskCounter = FaceTaskCounter()
    val startTime = Clock2.now()
    while (true) {
        val iterator: MutableIterator<DownloadItemData2> = queue.iterator()
        // One counted round per pass over the remaining models
        if (iterator.hasNext()) {
            taskCounter.count++
        }
        while (iterator.hasNext()) {
            val model = iterator.next()
            val instance2 = instance.configHolder.value as ModelConfigStore
            val configuration = CoroutineUtils.execute(ModelDownloadCoroutine(instance2, mContext, 1)) as List<*>
            // A model whose key is already in the list is not downloaded and stays queued.
            if (!configuration.contains(Query.keyOf(model.name))) {
                val downloaded = model.downloader(model) as Boolean
                if (downloaded) {
                    iterator.remove()
                }
            }
        }
        if (queue.isEmpty()) break
        // The count is 1 on the first pass, so the sixth pass (count 6) ends the loop after five
        // fetches.
        if (taskCounter.count > 5) break
        val instance3 = instance.configHolder.value as ModelConfigStore
        CoroutineUtils.execute(ModelFetchAction(instance3, 1))
    }
    val formattedTime = DurationUtils2.format(DurationUtils.elapsedSince(startTime))
    Logger2.log(4, "DataPreDownloadManager", "preDownloadConfig duration:" + formattedTime + ",looperCount:" + taskCounter.count)
}
}
