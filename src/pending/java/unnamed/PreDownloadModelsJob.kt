/*
 * Pre-downloads models in repeated passes and times the whole run. Each pass tries every remaining
 * model and drops the ones that succeed. Between passes it runs a ModelFetchAction on the
 * repository. The job stops when nothing is left or after six passes, logs the result, and reports
 * a duration bucket only when every model succeeded.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlin.time.DurationUnit
import kotlin.time.measureTime

class PreDownloadModelsJob(private val appContext: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Works on a copy, so removing finished models does not change PreDownloadHelper.models.
        val list = ArrayList(PreDownloadHelper.models)
        val service = ModelDownloadManager.getInstance(appContext)
        var i = 0
        val duration = measureTime {
            while (true) {
                val iterator = list.iterator()
                // Only passes that still have models to fetch count as a loop
                if (iterator.hasNext()) {
                    i++
                }
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    if (PreDownloadHelper.preDownloadModel(appContext, item, service)) {
                        iterator.remove()
                    }
                }
                // i reaches 6 on the sixth pass, so there are at most six passes and five fetch
                // actions between them.
                if (list.isEmpty() || i > 5) return@measureTime
                val modelRepository = service.repositoryHolder.repository as ModelRepository
                CoroutineUtils.runAction(ModelFetchAction(modelRepository, 2))
            }
        }
        Logger.log(4, "DataPreDownloadManager", "preDownloadModel duration:$duration,looperCount:$i")
        if (list.isEmpty()) {
            val value = duration.toLong(DurationUnit.MILLISECONDS)
            // Buckets the elapsed time; for example, 12,500 ms falls in "10-15s".
            val label = when {
                value < 10000L -> "<10s"
                value < 15000L -> "10-15s"
                value < 20000L -> "15-20s"
                value < 30000L -> "20-30s"
                value < 40000L -> "30-40s"
                value < 60000L -> "40-60s"
                value < 90000L -> "60-90s"
                else -> ">90s"
            }
            Analytics.report(appContext, "ModelLoadTime", label)
        }
    }
}
