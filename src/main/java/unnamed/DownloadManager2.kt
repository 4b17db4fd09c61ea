package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.bravonex.pridavio.data.itembean.base.BaseItemElement
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.zip.ZipInputStream

/**
 * Downloads the app's resources (models, fonts, stickers, promotion packages, config files)
 * from their cloud url into the store dir; a package (.zip) with an unzip directory is
 * unpacked there. Each item's callback and every registered listener hear, on the main thread:
 * onItemStateChanged(1) when its download starts, onProgressUpdate while it runs, then
 * onFileSaved or onItemFailed. An item that is already downloading is not started twice; a
 * callback given for it meanwhile hears how that download ends (onFileSaved or onItemFailed).
 */
class DownloadManager2 private constructor(@JvmField var context: Context) {

    private val client = OkHttpClient()
    private val executor: ExecutorService = Executors.newFixedThreadPool(3)
    private val mainHandler = Handler(Looper.getMainLooper())
    private val listeners = CopyOnWriteArrayList<ItemOperationCallback>()
    /**
     * Downloads running now, by url (CameraTemplatePresenter counts them before a preload).
     */
    @JvmField
    val taskRegistry = TaskRegistry()
    /** Callbacks given for a download already running, by url; guarded by the registry's lock. */
    private val joined = HashMap<String, MutableSet<ItemOperationCallback>>()

    fun addListener(listener: ItemOperationCallback) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: ItemOperationCallback) {
        listeners.remove(listener)
    }

    /**
     * Drops a listener (a view or presenter) that goes away.
     */
    fun remove(listener: Any?) {
        listeners.remove(listener)
    }

    /**
     * Downloads the item to its save path. isCN picks no other server here; type is passed on to
     * onFileSaved and onItemFailed. A missing network reports a failure at once.
     */
    @JvmOverloads
    fun download(
        isCN: Boolean,
        modelItem: BaseItemElement,
        preloadCallback: ItemOperationCallback?,
        type: Int = 0,
        showToast: Boolean = false,
        force: Boolean = false
    ) {
        val url = modelItem.cloudUrl
        val savePath = modelItem.getFileSavePath(context)
        val unzipDir = modelItem.getUnZipDirectory(context)
        start(url, savePath, unzipDir, null, modelItem, preloadCallback, type)
    }

    /**
     * The model checker's name for [download]: queues the model item with the given type.
     */
    fun queueDownload(
        isCN: Boolean,
        modelItem: BaseItemElement,
        preloadCallback: ItemOperationCallback?,
        type: Int,
        showToast: Boolean,
        force: Boolean
    ) = download(isCN, modelItem, preloadCallback, type, showToast, force)

    /**
     * The tool pages' name for [download] (fonts, adjust models).
     */
    fun startDownload(
        isCN: Boolean,
        modelItem: BaseItemElement,
        preloadCallback: ItemOperationCallback?,
        type: Int,
        showToast: Boolean,
        force: Boolean
    ) = download(isCN, modelItem, preloadCallback, type, showToast, force)

    /**
     * Queues a model item (skin tone models) with no toast and no forced download.
     */
    fun queueDownloadSimple(isCN: Boolean, modelItem: BaseItemElement, preloadCallback: ItemOperationCallback?, type: Int) =
        download(isCN, modelItem, preloadCallback, type)

    /**
     * Queues a model item (skin colour effect) with no toast and no forced download.
     */
    fun queueDownloadBasic(isCN: Boolean, modelItem: BaseItemElement, preloadCallback: ItemOperationCallback?, type: Int) =
        download(isCN, modelItem, preloadCallback, type)

    /**
     * Queues a plain file download (a model or config file) to path; md5 and size, when given,
     * must match, or the file is dropped and the download counts as failed.
     */
    fun enqueue(url: String, path: String, md5: String?, size: Long, callback: ItemOperationCallback?) {
        start(url, path, null, Check(md5, size), null, callback, 0)
    }

    /**
     * Downloads a versioned config file to localPath when the remote version is newer than the
     * one stored under versionKey (or the file is missing); the new version is stored once the
     * file is saved. The callback hears onItemStateChanged(0, null, localPath) when the local
     * file is current.
     */
    fun downloadIfUpdated(url: String, localPath: String, versionKey: String, version: Long, callback: ItemOperationCallback?) {
        val file = File(localPath)
        if (file.exists() && file.length() > 0 && Preferences.getLong(versionKey, 0L) >= version) {
            mainHandler.post { callback?.onItemStateChanged(0, null, localPath) }
            return
        }
        val versioned = object : ItemOperationCallback {
            override fun onItemStateChanged(newState: Int, item: BaseItemElement?, itemId: String?) {
                callback?.onItemStateChanged(newState, item, itemId)
            }

            override fun onProgressUpdate(downloadedBytes: Long, totalBytes: Long, item: BaseItemElement?) {
                callback?.onProgressUpdate(downloadedBytes, totalBytes, item)
            }

            override fun onFileSaved(outputFile: File?, downloadUrl: String?, groupId: Int, item: BaseItemElement?) {
                Preferences.putLong(versionKey, version)
                callback?.onFileSaved(outputFile, downloadUrl, groupId, item)
            }

            override fun onItemFailed(cause: Throwable?, errorMessageId: String?, errorCode: Int, item: BaseItemElement?) {
                callback?.onItemFailed(cause, errorMessageId, errorCode, item)
            }
        }
        start(url, localPath, null, null, null, versioned, 0)
    }

    private class Check(val md5: String?, val size: Long)

    private fun start(
        url: String,
        savePath: String,
        unzipDir: String?,
        check: Check?,
        item: BaseItemElement?,
        callback: ItemOperationCallback?,
        type: Int
    ) {
        synchronized(taskRegistry) {
            if (taskRegistry.tasks.containsKey(url)) {
                if (callback != null) joined.getOrPut(url) { LinkedHashSet() }.add(callback)
                return
            }
            taskRegistry.tasks[url] = item ?: url
        }
        notify(callback, item) { it.onItemStateChanged(1, item, url) }
        if (!StringUtils.isNetworkAvailable(context)) {
            val waiting = finish(url)
            notify(callback, item, waiting) { it.onItemFailed(IOException("no network"), url, type, item) }
            return
        }
        executor.execute {
            try {
                val file = fetch(url, savePath, item, callback)
                if (check != null && !check.matches(file)) {
                    file.delete()
                    throw IOException("downloaded file does not match: $url")
                }
                if (!TextUtils.isEmpty(unzipDir) && file.name.endsWith(".zip")) {
                    unzip(file, File(unzipDir!!))
                }
                val waiting = finish(url)
                notify(callback, item, waiting) { it.onFileSaved(file, url, type, item) }
            } catch (e: Exception) {
                val waiting = finish(url)
                Logger2.log("DownloadManager2", "download failed: $url ${e.message}")
                notify(callback, item, waiting) { it.onItemFailed(e, url, type, item) }
            }
        }
    }

    private fun Check.matches(file: File): Boolean {
        if (size > 0 && file.length() != size) {
            return false
        }
        return TextUtils.isEmpty(md5) || md5.equals(Delay.hash(file), ignoreCase = true)
    }

    /**
     * Writes the body to a temporary file beside the target and renames it when complete, so a
     * broken download never stands at the save path.
     */
    private fun fetch(url: String, savePath: String, item: BaseItemElement?, callback: ItemOperationCallback?): File {
        val target = File(savePath)
        target.parentFile?.mkdirs()
        val temp = File("$savePath.download")
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) {
                throw IOException("HTTP ${response.code} for $url")
            }
            val body = response.body ?: throw IOException("empty body for $url")
            val total = body.contentLength()
            body.byteStream().use { input ->
                FileOutputStream(temp).use { output ->
                    val buffer = ByteArray(8192)
                    var done = 0L
                    var reported = 0L
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        output.write(buffer, 0, n)
                        done += n
                        // Progress goes out every 64 KB, not for each read.
                        if (done - reported >= 65536L || done == total) {
                            reported = done
                            val now = done
                            notify(callback, item) { it.onProgressUpdate(now, total, item) }
                        }
                    }
                }
            }
        }
        if (target.exists()) {
            target.delete()
        }
        if (!temp.renameTo(target)) {
            throw IOException("cannot move $temp to $target")
        }
        return target
    }

    private fun unzip(zip: File, dir: File) {
        dir.mkdirs()
        val root = dir.canonicalPath + File.separator
        ZipInputStream(zip.inputStream()).use { input ->
            while (true) {
                val entry = input.nextEntry ?: break
                val out = File(dir, entry.name)
                // Entries that would land outside the directory are skipped.
                if (!out.canonicalPath.startsWith(root)) {
                    continue
                }
                if (entry.isDirectory) {
                    out.mkdirs()
                } else {
                    out.parentFile?.mkdirs()
                    FileOutputStream(out).use { input.copyTo(it) }
                }
            }
        }
    }

    private fun finish(url: String): Set<ItemOperationCallback> {
        synchronized(taskRegistry) {
            taskRegistry.tasks.remove(url)
            return joined.remove(url).orEmpty()
        }
    }

    /**
     * The download's own callback hears every event; the registered listeners (the model
     * downloads' screens, which take an item) hear only the downloads of an item; the callbacks
     * that waited on it (waiting) hear it too, once each.
     */
    private fun notify(
        callback: ItemOperationCallback?, item: BaseItemElement?, waiting: Set<ItemOperationCallback> = emptySet(),
        event: (ItemOperationCallback) -> Unit
    ) {
        mainHandler.post {
            callback?.let(event)
            for (listener in listeners) {
                if (listener !== callback && item != null) {
                    event(listener)
                }
            }
            for (other in waiting) {
                if (other !== callback && (item == null || other !in listeners)) {
                    event(other)
                }
            }
        }
    }

    /**
     * Marks the entries of a list whose url is the finished download's url with the new load
     * state (0 saved, 1 loading, 2 failed) and returns their positions, for the list to redraw.
     */
    fun createDownloadItems(state: Int, items: List<*>?, url: String?): ArrayList<Int> {
        val positions = ArrayList<Int>()
        items?.forEachIndexed { index, item ->
            if (item is BaseItemElement && TextUtils.equals(item.mUrl, url)) {
                item.mLoadState = state
                positions.add(index)
            }
        }
        return positions
    }

    companion object {
        @Volatile
        private var instance: DownloadManager2? = null

        /** Marks the entries of a list whose url is the download's url with the new load state. */
        @JvmStatic
        fun updateState(state: Int, items: List<*>?, url: String?) {
            items?.forEach { item ->
                if (item is BaseItemElement && TextUtils.equals(item.mUrl, url)) {
                    item.mLoadState = state
                }
            }
        }

        @JvmStatic
        fun getInstance(context: Context): DownloadManager2 {
            return instance ?: synchronized(this) {
                instance ?: DownloadManager2(context.applicationContext ?: context).also { instance = it }
            }
        }
    }
}
