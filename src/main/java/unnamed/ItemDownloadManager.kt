/*
 * Wraps the shared DownloadManager2 so each item download reports through one Result callback:
 * download passes a listener that ignores state and progress and forwards only the first saved
 * file or failure. One instance is created lazily and reused.
 */
package unnamed

import android.content.Context
import com.bravonex.pridavio.data.itembean.base.BaseItemElement
import java.io.File

/**
 * One-shot item downloads over [DownloadManager2]: the callback gets the saved file, or the failure,
 * exactly once.
 */
class ItemDownloadManager private constructor(context: Context) {
    private val downloads = DownloadManager2.getInstance(context)

    fun download(isCN: Boolean, item: BaseItemElement, callback: (Result<Any?>) -> Unit, type: Int) {
        // done marks the first outcome; any later save or failure event for this download is
        // dropped.
        val once = object : ItemOperationCallback {
            private var done = false
            override fun onItemStateChanged(newState: Int, item: BaseItemElement?, itemId: String?) {}
            override fun onProgressUpdate(downloadedBytes: Long, totalBytes: Long, item: BaseItemElement?) {}
            override fun onFileSaved(outputFile: File?, downloadUrl: String?, groupId: Int, item: BaseItemElement?) {
                if (done) return
                done = true
                callback(Result.success(outputFile))
            }
            override fun onItemFailed(cause: Throwable?, errorMessageId: String?, errorCode: Int, item: BaseItemElement?) {
                if (done) return
                done = true
                // Without a cause, the error code and message id still reach the caller inside an
                // IllegalStateException.
                callback(Result.failure(cause ?: IllegalStateException("download failed: $errorCode $errorMessageId")))
            }
        }
        downloads.download(isCN, item, once, type)
    }

    companion object {
        @Volatile
        private var instance: ItemDownloadManager? = null

        @JvmStatic
        fun getInstance(context: Context): ItemDownloadManager =
            instance ?: synchronized(this) { instance ?: ItemDownloadManager(context.applicationContext).also { instance = it } }
    }
}
