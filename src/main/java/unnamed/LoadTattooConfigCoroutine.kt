/*
 * Loads tattoo groups from the bundled asset JSON and from the cloud config with id 6, filters
 * both through ImageTattooPresenter.filterGroups, and hands the result to the presenter on the
 * main thread. If there are cloud groups, the presenter merges the local and cloud lists.
 * Otherwise it shows only the local list, and then either a version-checked download starts or,
 * when no local config file exists, onCheckRemoteVersion(true) is called.
 */
package unnamed

import android.text.TextUtils
import com.bravonex.pridavio.data.itembean.tattoo.TattooGroup
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadTattooConfigCoroutine(
    private val kind: Int,
    private val presenter: ImageTattooPresenter
) {
    /** The group screen starts the load with the presenter first. */
    constructor(presenter: ImageTattooPresenter, kind: Int) : this(kind, presenter)

    suspend fun run() {
        // Kind 0 reads and parses on the caller's dispatcher. Any other kind moves the whole load
        // onto the IO dispatcher.
        if (kind == 0) {
            loadConfig()
        } else {
            withContext(Dispatchers.IO) {
                loadConfig()
            }
        }
    }

    private suspend fun loadConfig() {
        // 加载本地配置
        val localJson = presenter.context.assets
            .open("tattoo/config_json.json")
            .use { stream -> BufferedReader(InputStreamReader(stream, Charsets.UTF_8), 8192).readText() }
        val localList = ConfigProvider
            .parseList(TattooGroup::class.java, localJson)
        val localFiltered = ImageTattooPresenter.filterGroups(presenter.context, localList)

        // 尝试加载云端配置
        val cloudResult = runCatching {
            val newJson: String? = null
            val cloudList = if (!TextUtils.isEmpty(newJson)) {
                ConfigProvider.parseList(TattooGroup::class.java, newJson)
            } else if (!ConfigProvider.instance.needDownload(6)) {
                ConfigProvider.instance.loadList(6, TattooGroup::class.java)
            } else {
                emptyList<TattooGroup>()
            }
            ImageTattooPresenter.filterGroups(presenter.context, cloudList)
        }
        cloudResult.onFailure { ex ->
            Logger2.error("ImageTattooPresenter", "loadCloudJson fail", ex)
        }

        val cloudFiltered = cloudResult.getOrNull()
        // A failed cloud load (null) and an empty filtered list both take this local-only branch.
        if (cloudFiltered.isNullOrEmpty()) {
            // Main.immediate runs the update without a new dispatch when the caller is already on
            // the main thread.
            withContext(Dispatchers.Main.immediate) {
                presenter.updateList(localFiltered)
            }
            // 云端无数据时按本地纹身包版本检查更新
            if (java.io.File(ConfigProvider.instance.getLocalPath(6)).exists()) {
                val config = ConfigProvider.instance.getLocalPath(6)
                val path = ConfigProvider.getRemoteUrl(6, ObjectsUtil.isRelease)
                DownloadManager2.getInstance(presenter.context).downloadIfUpdated(
                    path,
                    config,
                    "LocalTattooPackageVersionLong",
                    RemoteVersionConfig.getTattooJsonVersion(),
                    presenter
                )
            } else {
                presenter.onCheckRemoteVersion(true)
            }
        } else {
            withContext(Dispatchers.Main.immediate) {
                presenter.mergeList(localFiltered, cloudFiltered)
            }
        }
    }
}
