/*
 * Sorts a folder's items into those already known to contain a face, which go straight into
 * `result`, and those whose face state is unknown, which are queued for detection. The known-state
 * decision uses `SelectImagePresenter.stateCache`, keyed by item id. The queued items then pass
 * through face detection on `Dispatchers.Default`. Each outcome is written back to
 * `item.endOffset` and `FaceDetectHelper.detectedMap` and appended to `result`. Every change to
 * `result` happens under `presenter.lock`, and `collectImages` is handed locked snapshots in
 * batches.
 */
package unnamed

import android.text.TextUtils
import com.bravonex.pridavio.ui.adapter.recyclerview.SelectImageAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onCompletion

suspend fun loadPortraitsCoroutine(
    folderItem: FolderItem,
    presenter: SelectImagePresenter,
    result: ArrayList<GalleryItem>,
    startTime: Long
) {
    // Holds only items still at -1 after the cache lookup. Items known to have no face (1) are
    // dropped and never reach `result`.
    val portraitFiles: ArrayList<GalleryItem> = ArrayList()

    (folderItem.items ?: emptyList()).forEachIndexed { index, item ->
        if (item != null && !TextUtils.isEmpty(item.path)) {
            item.startOffset = index

            // Known states are cached by id; unknown ones (-1) are restored from the cache
            val stateCache = SelectImagePresenter.stateCache
            // An `endOffset` of 0 is cached as true, and any other known value is cached as false.
            // A cache miss leaves -1, so the item goes to detection.
            if (item.endOffset != -1) {
                stateCache[item.id] = item.endOffset == 0
            } else {
                val cached = stateCache[item.id]
                if (cached != null) {
                    item.endOffset = if (cached) 0 else 1
                }
            }
            if (item.endOffset == 0) {
                synchronized(presenter.lock) { result.add(item) }
            } else if (item.endOffset == -1) {
                portraitFiles.add(item)
            }
        }
    }

    val portraitFilesSize = portraitFiles.size
    Logger2.log(4, presenter.tag, "portraitFilesSize: $portraitFilesSize")

    // With nothing to detect, it returns without calling `collectImages`, so items added from the
    // cache are not pushed from here.
    if (portraitFilesSize <= 0) {
        return
    }
    // Pushes the faces found in the cache before the slower detection starts, but only when there
    // are at least two.
    if (result.size > 1) {
        SelectImagePresenter.collectImages(presenter, result, startTime, false)
    }
    val isLowEnd = AppUtils.isLowEndDevice(presenter.context)
    var prevFoundFaces = 0

    val faceManager = FaceDetectManager.getInstance(
        presenter.context
    )
    var foundFaceNumber = 0

    portraitFiles.asFlow()
        .mapNotNull { item ->
            // Low-end devices stop detecting once a face was found
            if (isLowEnd && foundFaceNumber > 0) {
                // A skipped item emits nothing, so it keeps `endOffset` -1 and is never added to
                // `result`.
                return@mapNotNull null
            }
            val paths = ArrayList<String>()
            var faceNumber = 0
            if (!TextUtils.isEmpty(item.path)) {
                paths.add(item.path ?: "")
                // Detects one path per call. An empty path leaves `faceNumber` at 0, which counts
                // as no face.
                faceNumber = faceManager.detectLocalPictureFace(paths)
            }
            // The value is overwritten rather than summed. On a low-end device, the first item
            // with a face therefore stops all later items.
            foundFaceNumber = faceNumber
            // Position 0 means a face was found and -1 means none; the next step maps these to
            // `endOffset` 0 or 1.
            SelectImagePresenter.FaceDetectResult(item, if (faceNumber > 0) 0 else -1)
        }
        .onCompletion {
            Logger2.log(4, presenter.tag, "foundFaceNumber: $foundFaceNumber")
        }
        .map { detectResult ->
            FaceDetectHelper.detectedMap[detectResult.mItem.path ?: ""] = detectResult.mFindFacePos >= 0
            if (detectResult.mFindFacePos >= 0) {
                detectResult.mItem.endOffset = 0
            } else {
                detectResult.mItem.endOffset = 1
            }
            prevFoundFaces++
            detectResult
        }
        .flowOn(Dispatchers.Default)
        .collect { detectResult ->
            val size = synchronized(presenter.lock) {
                result.add(detectResult.mItem)
                result.size
            }
            val index = size / SelectImageAdapter.MAX_SCAN_LINE
            // For example, if `MAX_SCAN_LINE` were 4, sizes 1, 5 and 9 push a snapshot, as does
            // any size whose quotient passes `lastSize`.
            if (size % SelectImageAdapter.MAX_SCAN_LINE == 1 || index > presenter.lastSize) {
                val snapshot = synchronized(presenter.lock) { ArrayList(result) }
                SelectImagePresenter.collectImages(presenter, snapshot, startTime, false)
                presenter.lastSize = index
            }
        }
}
