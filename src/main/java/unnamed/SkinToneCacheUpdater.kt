/*
 * Refreshes the cached skin tone config under a shared mutex. When the config provider reports
 * that slot 12 needs a download, it fetches the remote file into a .pending copy and parses it.
 * Only after a successful parse does it rename that copy over the live file and store the new
 * version.
 */
package unnamed

import android.content.Context
import com.bravonex.pridavio.data.itembean.skintone.SkinToneConfigLoader
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.withLock

class SkinToneCacheUpdater internal constructor(private val context: Context) {

  suspend fun update(): Boolean {
    SkinToneConfigLoader.updateMutex.withLock {
      val config = ConfigProvider.getInstance()
      val primary = config.needDownload(12)
      if (!primary) {
        return false
      }
      try {

        val remoteVersion = RemoteVersionConfig.getSkinToneJsonVersion()
        val file = File(config.getLocalPath(12))
        // Writing into a separate pending file leaves the live cache intact if the download or the
        // parse fails.
        val pendingFile = File(file.path + ".pending")
        val result = awaitDownloadIfUpdated(
          DownloadManager2.getInstance(context),
          ConfigProvider.getRemoteUrl(12, ObjectsUtil.isRelease),
          pendingFile.path,
          "LocalSkinToneJsonVersionLong_pending",
          remoteVersion
        ).isSuccess
        if (!result) return false
        val newConfig = SkinToneConfigLoader.parseOrNull(pendingFile.readText())
        if (newConfig != null) {
          if (!pendingFile.renameTo(file)) {
            throw IllegalStateException("Replace skin tone cache failed")
          }
          Preferences.putLong("LocalSkinToneJsonVersionLong", remoteVersion)
          return true
        }
      } catch (e: CancellationException) {
        throw e
      } catch (e: Exception) {
        Logger2.error("SkinToneConfigLoader", "Update skin tone config failed", e)
      }
      return false
    }
  }
}
