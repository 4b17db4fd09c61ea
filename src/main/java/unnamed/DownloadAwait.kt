/*
 * Turns downloadIfUpdated's callbacks into one suspended Result: the first outcome callback to
 * arrive resumes the caller, and the isActive checks make any later one a no-op. Cancelling the
 * coroutine ends the wait but does not stop the download.
 */
package unnamed

import com.bravonex.pridavio.data.itembean.base.BaseItemElement
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import kotlin.coroutines.resume

/**
 * Suspends on DownloadManager2.downloadIfUpdated: success with the saved file, failure when the
 * local file is already current or the download failed (as HeadshotMenuLoader's download).
 */
suspend fun awaitDownloadIfUpdated(
  downloadManager: DownloadManager2, url: String, localPath: String, versionKey: String, version: Long
): Result<File> = suspendCancellableCoroutine { continuation ->
  downloadManager.downloadIfUpdated(url, localPath, versionKey, version, object : ItemOperationCallback {
    // Only state 0, sent when the local file is current, ends the wait; state 1, sent when a
    // download starts, keeps waiting.
    override fun onItemStateChanged(newState: Int, item: BaseItemElement?, itemId: String?) {
      if (newState == 0 && continuation.isActive) {
        continuation.resume(Result.failure(IllegalStateException("$localPath is current")))
      }
    }

    override fun onProgressUpdate(downloadedBytes: Long, totalBytes: Long, item: BaseItemElement?) {
    }

    override fun onFileSaved(outputFile: File?, downloadUrl: String?, groupId: Int, item: BaseItemElement?) {
      // A null file falls back to localPath, the path the download is saved to.
      if (continuation.isActive) continuation.resume(Result.success(outputFile ?: File(localPath)))
    }

    override fun onItemFailed(cause: Throwable?, errorMessageId: String?, errorCode: Int, item: BaseItemElement?) {
      if (continuation.isActive) {
        // Without a cause the message carries the id and code, which downloadIfUpdated fills with
        // the url and type 0, e.g. "url (0)".
        continuation.resume(Result.failure(cause ?: IllegalStateException("$errorMessageId ($errorCode)")))
      }
    }
  })
}
