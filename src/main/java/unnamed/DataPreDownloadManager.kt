/*
 * Checks whether a model or config file is ready locally and, if it isn't, starts its download.
 * preDownloadModel checks the model's availability, then reads the download manager's stored URLs
 * to avoid queuing the same model twice. preDownloadConfig asks ConfigProvider whether the config
 * needs a download. Both return true only when the file is already usable and false while a
 * download is needed or pending.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.bravonex.pridavio.data.ModelDownloadItem
import kotlinx.coroutines.flow.first

object DataPreDownloadManager {

    var models: List<Any> = listOf()
    @JvmField var defaultModels: List<ModelEntry> = listOf()

    suspend fun preDownloadModel(context: Context, modelItem: ModelDownloadItem, downloadManager2: DownloadManager2): Boolean {
        var result = false
        val baseItem = modelItem.modelItem
        // The key name is mUrl passed through trimSuffix with ".zip", or the item's class simple
        // name when mUrl is null.
        val name = if (baseItem.mUrl != null) trimSuffix(baseItem.mUrl!!, ".zip") else baseItem.javaClass.simpleName
        var shouldLog = false
        // The flag is read and set as one locked step, so two concurrent calls for one name cannot
        // both see false and both log.
        synchronized(this) {
            val key = "model_readiness_checked_$name"
            val wasSet = Preferences.getBoolean(key, false)
            if (!wasSet) {
                Preferences.putBoolean(key, true)
                shouldLog = true
            }
        }
        val isAvailable = await(modelItem.isAvailable.get())
        // The flag is set even when the model is missing, so the Ready event is logged only if the
        // first check for that name finds the model available.
        if (shouldLog && isAvailable) {
            Analytics.logEvent(context, "ModelLoad", "Ready_$name")
        }
        if (isAvailable) {
            result = true
            return result
        }
        // Urls of models that are already queued or stored by the download manager
        val filePathSet = StoredUrlsFlow(downloadManager2.taskStore.tasksState, context, 0).first()
        // Availability is checked again after waiting for the stored URLs, so a model that
        // finished meanwhile returns true.
        result = await(modelItem.isAvailable.get())
        if (result) {
            return true
        }
        // A normalized cloud URL already in the set means a task exists, so no second download is
        // started.
        if (CloudUrlHelper.normalize(modelItem.modelItem.cloudUrl) in filePathSet) {
            return false
        }
        logError(Log.INFO, "DataPreDownloadManager", "preDownloadModel:" + modelItem.modelItem.mUrl)
        downloadManager2.download(isCN = false, modelItem = modelItem.modelItem, preloadCallback = null)
        return false
    }

    fun preDownloadConfig(context: Context, modelConfigItem: ModelConfigItem, md5: String?, fileSize: Long): Boolean {
        val modelStoredPath = ConfigProvider.getInstance().needDownload(modelConfigItem.configId)
        // needDownload false means the local config is current, so the method reports it ready.
        if (!modelStoredPath) {
            return true
        }
        logError(Log.INFO, "DataPreDownloadManager", "preDownloadConfig:" + modelConfigItem.modelUrl)
        val storedPath = ConfigProvider.getInstance().getLocalPath(modelConfigItem.configId)
        DownloadManager2.getInstance(context).enqueue(modelConfigItem.modelUrl, storedPath, md5, fileSize, null)
        return false
    }
}
