/*
 * Rebuilds the gallery cache for a folder: adds a placeholder item when storage permission is
 * missing, loads the cache on IO, fills the folder's items on Default under a timestamp task id,
 * then launches the idle task and the item refresh.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.GlobalScope

suspend fun SelectImagePresenter.refreshCache(currentFolder: FolderItem) {
    val newCache = ArrayList<GalleryItem>()
    val releaseAll = SelectImagePresenter.Companion.stateCache
    val hasPermission = PermissionUtils.hasStoragePermission(context)
    
    if (!hasPermission) {
        val di = GalleryItem()
        di.enabled = true
        di.startOffset = -1
        synchronized(lock) {
            newCache.add(di)
        }
    }

    withContext(Dispatchers.IO) {
        loadCache()
    }

    val taskId = System.currentTimeMillis()
    try {
        withContext(Dispatchers.Default) {
            loadFolderItems(currentFolder, newCache, taskId)
        }
    } finally {
        SelectImagePresenter.Companion.launchIdleTask()
        // 在finally中执行新任务
        GlobalScope.launch {
            refreshCacheItems(newCache, taskId)
        }
    }
}
