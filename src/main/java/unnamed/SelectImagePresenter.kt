package unnamed

import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bramerel.process.photographics.data.graphics_item.ContainerItem
import com.bravonex.pridavio.data.AiModelChecker
import com.bravonex.pridavio.data.itembean.base.BaseItemElement
import com.bravonex.pridavio.ui.fragment.common.SelectImageFragment
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class SelectImagePresenter(
    view: SelectImageFragment,
    owner: LifecycleOwner
) : ActivityHolder(view), ItemOperationCallback {

    @JvmField
    var job: Job? = null
    /** Rows of the Portrait grid already shown while faces are still being detected. */
    @JvmField
    var lastSize = 0
    private val tagName = "SelectImagePresenter"
    private val lifecycleOwner: LifecycleOwner = owner
    /** The owner whose lifecycle scope the fragment's coroutines run in. */
    @JvmField
    val scope: LifecycleOwner = owner
    @JvmField
    val lock = Any()

    /** The photo grid this presenter serves. */
    val mView: SelectImageFragment
        get() = view as SelectImageFragment

    override fun getTag(): String {
        return tagName
    }

    /**
     * Keeps styleInfo.shape on the same background after removal; acts only when the current
     * item's style has gradientType 2.
     */
    fun adjustSelectedIndexAfterRemoval(removedIndex: Int) {
        val containerItem = ServiceState.getInstance(context).primary as ContainerItem? ?: return
        val styleInfo = containerItem.mStyle
        if (styleInfo == null || styleInfo.gradientType != 2) {
            return
        }
        if (containerItem.isSceneMode) {
            val oldShape = styleInfo.shape
            if (oldShape == removedIndex) {
                // Removing the shaped item itself moves shape to mBgItems.size - 2 (4 items gives
                // 2), or to 0 with fewer than two.
                if (containerItem.mBgItems.size >= 2) {
                    styleInfo.shape = containerItem.mBgItems.size - 2
                } else {
                    styleInfo.shape = 0
                }
            } else if (removedIndex < oldShape) {
                // A removal before shape shifts it down by one: shape 3, removed 1 gives 2.
                styleInfo.shape = oldShape - 1
            }
        } else if (containerItem.isCollageMode) {
            val oldShape = styleInfo.shape
            val selectedIndex = containerItem.selectedIndex
            // In collage mode the reset compares against selectedIndex, not removedIndex.
            if (oldShape == selectedIndex) {
                styleInfo.shape = 0
            } else if (removedIndex < oldShape) {
                styleInfo.shape = oldShape - 1
            }
        }
        // Stamped whenever gradientType is 2, even if shape did not change.
        styleInfo.timestamp = System.currentTimeMillis()
    }

    override fun onFileSaved(filePath: File, destUrl: String, totalSize: Int, item: BaseItemElement) {
        if (AiModelChecker.isProgressReportItem(item)) {
            mView.onModelLoadFinished(true)
        }
    }

    override fun onProgressUpdate(progress: Long, totalSize: Long, item: BaseItemElement) {
        if (!AiModelChecker.isProgressReportItem(item)) {
            return
        }
        val modelLoadingFragment = mView.modelLoadingFragment
        if (modelLoadingFragment == null) {
            return
        }
        // Progress is dropped while the loading fragment is hidden.
        if (modelLoadingFragment.isVisible()) {
            modelLoadingFragment.updateProgress(progress, item)
        }
    }

    override fun onItemStateChanged(totalSize: Int, item: BaseItemElement, sourcePath: String) {

    }

    override fun onItemFailed(error: Throwable, sourcePath: String, totalSize: Int, item: BaseItemElement) {
        if (AiModelChecker.isProgressReportItem(item)) {
            mView.onModelLoadFinished(false)
        }
    }

    override fun destroy() {
        super.destroy()
        val JobVar = job
        JobVar?.cancel(null)
        // The idle task runs only if a load job was ever started, finished or not.
        JobVar?.let { launchIdleTask() }
    }

    /**
     * Reads the face states that launchIdleTask saved ("image_portrait_record", image id to
     * has-face) into stateCache, once: a filled cache is left as it is. A record that does not
     * decode is ignored.
     */
    fun loadCache() {
        if (stateCache.isNotEmpty()) {
            return
        }
        val record = Preferences.getStringOrNull("image_portrait_record") ?: return
        val states = runCatching {
            Json.decodeFromString(MapSerializer(Long.serializer(), Boolean.serializer()), record)
        }.getOrNull() ?: return
        stateCache.putAll(states)
        currentPath = record
    }

    /** The Portrait folder's photos that hold a face go into result (loadPortraitsCoroutine). */
    suspend fun loadFolderItems(folder: FolderItem, result: ArrayList<GalleryItem>, startTime: Long) {
        loadPortraitsCoroutine(folder, this, result, startTime)
    }

    /** Hands the collected photos to the grid, as a face-check result started at startTime. */
    suspend fun refreshCacheItems(result: ArrayList<GalleryItem>, startTime: Long) {
        collectImages(this, result, startTime, true)
    }

    fun startLoading(folder: FolderItem) {
        // Cancels the previous folder load; job is kept so destroy can cancel it.
        job?.cancel(null)
        val JobVar = lifecycleOwner.lifecycleScope.launch { refreshCache(folder) }
        job = JobVar
    }

    fun handleActivityResult(requestCode: Int, data: Intent, uris: ArrayList<String>, callback: suspend (ArrayList<String>) -> Boolean) {
        // This launch isn't stored in job, so destroy won't cancel it; lifecycleScope still does.
        job?.cancel(null)
        lifecycleOwner.lifecycleScope.launch { jumpToBottomType(requestCode, callback, uris, data) }
    }

    /** A photo of the Portrait folder after face detection: mFindFacePos is -1 when it holds no face. */
    class FaceDetectResult(@JvmField val mItem: GalleryItem, @JvmField val mFindFacePos: Int)

    companion object {
        @JvmField
        val stateCache = ConcurrentHashMap<Long, Boolean>()

        @JvmField
        var currentPath = ""

        /**
         * Saves stateCache (image id to has-face) as "image_portrait_record" when it differs from
         * the record last saved or read (currentPath); loadCache reads it back. An empty cache
         * leaves the saved record as it is.
         */
        @JvmStatic
        fun saveStateRecord() {
            if (stateCache.isEmpty()) {
                return
            }
            val record = runCatching {
                Json.encodeToString(MapSerializer(Long.serializer(), Boolean.serializer()), HashMap(stateCache))
            }.getOrNull() ?: return
            if (record != currentPath) {
                currentPath = record
                Preferences.putString("image_portrait_record", record)
            }
        }

        @JvmStatic
        fun launchIdleTask() {
            // GlobalScope, so the task outlives this presenter.
            GlobalScope.launch(Dispatchers.IO) { saveStateRecord() }
        }

        // Builds the list off the main thread, then hands it to the UI on the main thread
        @JvmStatic
        suspend fun collectImages(presenter: SelectImagePresenter, uris: List<Any?>?, totalSize: Long, showResult: Boolean) {
            val finalList = withContext(
                Dispatchers.Default,
                { synchronized(presenter.lock) { val items = uris as MutableList<SortableItem>; if (items.size > 1) items.sortBy { it.startOffset }; items.toList() } }
            )
            // Main.immediate skips redispatch when already on the main thread.
            withContext(
                Dispatchers.Main.immediate,
                SelectImageUpdateCoroutine(presenter, finalList, totalSize, showResult, null) as suspend CoroutineScope.() -> Unit
            )
        }
    }
}
