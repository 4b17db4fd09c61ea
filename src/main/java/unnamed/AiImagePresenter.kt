/*
 * Runs the image editor's AI face functions. It decides whether a bottom function can open at once
 * from a cached face result or must go through BottomFunctionApplyCoroutine. Face, landmark and
 * skin-tone detection run on the native-call dispatcher, and their results are stored on the
 * container's editing grid item. One cached face result is kept with a FaceCacheKey of the edit
 * state: the grid item id, the undo stack's size and top entry, and the texture width, height and
 * rotation. getCachedResult returns it only while every part of the key matches, and
 * prepareFaceDetection is the only method that fills it. The prepare methods show a toast and
 * return false when models are missing or no face is found, and checkAiModelAndDownload starts
 * model downloads and shows their progress in a LoadingFragment.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import com.bramerel.process.photographics.data.graphics_item.ContainerItem
import com.bravonex.pridavio.data.AiModelChecker
import com.bravonex.pridavio.data.ImageBottomFunctionData
import com.bravonex.pridavio.data.itembean.base.BaseItemElement
import com.bravonex.pridavio.data.itembean.downloadItem.FaceLandmarksModelItem
import com.bravonex.pridavio.data.itembean.downloadItem.MattingModeItem
import com.bravonex.pridavio.data.itembean.downloadItem.SkinColorEffectItem
import com.bravonex.pridavio.data.itembean.downloadItem.SkinToneModelItem
import com.bravonex.pridavio.ui.activity.ImageEditActivity
import lornenor.pictureeditor.photoeditor.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class AiImagePresenter(context: ImageEditActivity, val activity: ImageEditActivity) : BaseEditFunctionPresenter(context) {
    /**
     * The last face result and the key of the edit state it was computed for. Both are set
     * together in prepareFaceDetection and cleared together in clearCachedResults.
     */
    var cachedResult: CachedFaceResult? = null
    var cachedKey: FaceCacheKey? = null

    /** The picture is a bundled sample (Key.IsSample, set by ImageEditActivity). */
    @JvmField
    var isSample = false

    /** The picture the save page shows behind its result (ImageSaveFragment.setBackgroundBitmap), as ToolsEditPresenter.previewBitmap. */
    @JvmField
    var previewBitmap: android.graphics.Bitmap? = null

    /** The container is marked with the sample flag once a face function is ready. */
    private val mRenderState: Boolean
        get() = isSample

    /** The images of the edited container. */
    fun getCollageItems(): List<*> = (serviceState.primary as ContainerItem).mItems

    init {
        logTag = "ImageEditPresenter"
        pendingTask = null
        handler = MessageDispatcher(5, this)
        executorTask = DisposableContainer(0)
    }

    /**
     * Runs when a save finishes and first hides the loading indicator. A matting item runs the
     * pending task once and then clears it so it cannot run again. An item that AiModelChecker
     * reports progress for reopens the bottom function through downloadBottomFunction(true).
     */
    override fun onFileSaved(file: File?, cutoutPhotoPath: String, type: Int, itemBean: BaseItemElement?) {
        val activity = view as ImageEditActivity
        activity.setLoading(false)
        if (itemBean is MattingModeItem) {
            val task = pendingTask
            if (task != null) {
                task.run()
                pendingTask = null
            }
        } else if (itemBean != null && AiModelChecker.isProgressReportItem(itemBean)) {
            activity.downloadBottomFunction(true)
        }
    }

    override fun openFunction(mBottomItemBean: ImageBottomFunctionData) {
        // Fast path, only for type 30 when its model is known to be available. If a cached result
        // for the current edit state builds a frame config with at least one task, that config
        // goes on the editing grid item, the bound selection is cleared with -1, and the function
        // opens without detecting. Any failed check falls through to the coroutine below.
        if (mBottomItemBean.mBottomType == 30 && AiModelChecker.isKnownAvailable(context, mBottomItemBean.mBottomType)) {
            val containerItem = serviceState.primary as ContainerItem
            val gridImageItem = containerItem.getEditingGridItem()
            if (gridImageItem != null) {
                val cachedResult = getCachedResult(createFaceCacheKey(gridImageItem))
                if (cachedResult != null) {
                    val frameConfig = FaceDetectManager.getInstance(this.context).buildFaceProperty(cachedResult)
                    if (frameConfig != null) {
                        val taskGroup = frameConfig.tasks
                        if (taskGroup != null && taskGroup.isNotEmpty()) {
                            containerItem.setSelectedBoundIndex(-1)
                            gridImageItem.frameConfig = frameConfig
                            containerItem.mIsRendering = mRenderState
                            openBottomFunction(mBottomItemBean)
                            return
                        }
                    }
                }
            }
        }
        // The general path checks and downloads models and applies the function inside the
        // activity's lifecycle scope.
        ModelUtils.getLifecycleFlow(activity).launch {
            BottomFunctionApplyCoroutine(this@AiImagePresenter, mBottomItemBean).execute()
        }
    }

    /**
     * Takes its undo stack from the "default" BackForwardManager. A null grid item gives id 0, a
     * null stack gives size 0, and a null or empty stack gives no top entry. A null primary item
     * throws through the !!. Example: after two edits the size is 2 and the top entry is the
     * second edit; a third edit makes the size 3, so an older key no longer matches.
     */
    fun createFaceCacheKey(gridImageItem: GridImageItem?): FaceCacheKey {
        val stack = BackForwardManager.getOrCreateInstance(context, "default")
            .undoStack as java.util.Stack<*>?
        val containerItem = serviceState.primary as ContainerItem?
        return FaceCacheKey(
            if (gridImageItem != null) gridImageItem.itemId else 0L,
            if (stack != null) stack.size else 0,
            if (stack == null || stack.isEmpty()) null else stack.lastElement(),
            containerItem!!.mDealTextureWidth,
            containerItem.mDealTextureHeight,
            containerItem.mRotation90
        )
    }

    // The cached result is only reused while the edit state it was computed for is unchanged.
    fun getCachedResult(
        cacheKey: FaceCacheKey
    ): CachedFaceResult? {
        val cachedResult = this.cachedResult
        if (cachedResult == null) return null
        val currentCacheKey = this.cachedKey
        // A null cached key always misses. Top entries are compared by identity (===), so a
        // different undo entry misses even at the same stack size.
        return if (currentCacheKey != null && currentCacheKey.itemId == cacheKey.itemId && currentCacheKey.size == cacheKey.size && currentCacheKey.topEntryRef?.get() === cacheKey.topEntryRef?.get() && currentCacheKey.width == cacheKey.width && currentCacheKey.height == cacheKey.height && currentCacheKey.rotation == cacheKey.rotation) {
            cachedResult
        } else null
    }

    /** The editor's state holder under the touch callbacks' name (the same object as serviceState). */
    @JvmField
    val state: ServiceState = serviceState

    /** A picture of the scene is selected (one of the container's background items, a pip). */
    fun isPipSelected(): Boolean {
        val container = serviceState.primary as ContainerItem? ?: return false
        val index = container.getSelectedIndex()
        // The index must fall inside mBgItems, so -1 (nothing selected) or an index past the
        // background items gives false, as does a container that is not in scene mode.
        return container.isSceneMode() && index >= 0 && index < container.mBgItems.size
    }

    /**
     * The picture is a scene of background pictures (pips) rather than a collage grid: the collage
     * menu then crops, turns and cuts out the active background picture.
     */
    fun isAiMode(): Boolean = isFreestyle()

    /**
     * The collage layout can be edited: after the gallery picks the pictures of a collage, the
     * collage layout panel (function 28) opens only then (ImageEditActionRunnable kind 0).
     */
    fun isEditable(): Boolean = isCollageMode()

    /** As isFreestyle (the touch callbacks' name). */
    fun isFreestyleMode(): Boolean = isFreestyle()

    /** Draws the editor's picture again. */
    fun requestRender() {
        (view as ImageBaseEditActivity).requestSurfaceRender()
    }

    /** A picture of the collage grid is selected. */
    fun hasSelectedItem(): Boolean = (serviceState.primary as ContainerItem?)?.getSelectedItem() != null

    /**
     * After this, getCachedResult returns null, so the next prepareFaceDetection detects afresh
     * and refills the cache.
     */
    fun clearCachedResults() {
        this.cachedResult = null
        this.cachedKey = null
    }

    suspend fun detectFaces(
        bitmap: Bitmap?,
        gridImageItem: GridImageItem?
    ): Boolean {
        // The bitmap is only checked here; detection itself reads from the grid item. A null or
        // recycled bitmap gives false without detecting.
        if (bitmap == null || bitmap.isRecycled) return false
        val detection = withContext(AppUtils3.getNativeCallDispatcher()) {
            FaceDetectManager.getInstance(context).detectFaceRects(gridImageItem)
        }
        val faceProperty = detection.faceProperty
        val rect = faceProperty.rects
        if (rect == null || rect.isEmpty()) return false
        // Throws when faces are found but gridImageItem is null.
        val frameConfig = gridImageItem!!.blendConfig
        frameConfig.jsonData = faceProperty.toJsonArray()
        faceProperty.count
        frameConfig.items = rect
        frameConfig.values = detection.transforms
        frameConfig.level = faceProperty.width
        frameConfig.count = faceProperty.height
        // Several faces leave none chosen: rank -1 and disabled. For example, 3 rects give rank -1
        // and enabled false, while 1 rect gives rank 0 and enabled true.
        if (rect.size > 1) {
            frameConfig.rank = -1
            frameConfig.enabled = false
        } else {
            frameConfig.rank = 0
            frameConfig.enabled = true
        }
        return true
    }

    suspend fun detectFacesIfNeeded(
        bitmap: Bitmap?
    ): Boolean {
        val containerItem = serviceState.primary as ContainerItem?
        val gridImageItem = containerItem!!.getEditingGridItem()
        // With no grid item being edited this returns false without a toast. A failed detection
        // shows the no_face toast.
        return if (gridImageItem == null) false else {
            val detected = detectFaces(bitmap, gridImageItem)
            if (!detected) {
                CommonUtils.showCenterToast(0, context.getString(R.string.no_face))
            }
            detected
        }
    }

    /**
     * The picture being edited at the editor's texture size (the size the face cache key records),
     * from its picture file. Throws when there is no readable picture.
     */
    fun prepareBottomFunctionBitmap(): Bitmap {
        val containerItem = serviceState.primary as ContainerItem
        val gridImageItem = containerItem.getEditingGridItem()
        val source = BitmapFactory.decodeFile(requireNotNull(gridImageItem?.imagePath) { "no picture to edit" })
            ?: error("picture ${gridImageItem.imagePath} not readable")
        val width = containerItem.mDealTextureWidth
        val height = containerItem.mDealTextureHeight
        // A texture size of zero or less keeps the decoded size. Otherwise the picture is scaled
        // with filtering to exactly width by height, without keeping its aspect ratio.
        if (width <= 0 || height <= 0) return source
        return Bitmap.createScaledBitmap(source, width, height, true)
    }

    suspend fun prepareFaceDetection(bitmap: Bitmap?): Boolean {
        val gridImageItem = (serviceState.primary as ContainerItem?)!!.getEditingGridItem()
        val cacheKey = createFaceCacheKey(gridImageItem)
        val cachedResult = getCachedResult(cacheKey)
        // Reusing the cache also needs the bitmap's size to equal the cached result's. For
        // example, a cached 1080x1440 result is not reused for a 720x960 bitmap, so
        // detectFaceProperty gets null.
        val useCachedResult = (cachedResult != null && bitmap != null && !bitmap.isRecycled && cachedResult.width == bitmap.width && cachedResult.height == bitmap.height)
        val reusedResult = if (useCachedResult) cachedResult else null
        val (faceProperty, result) = withContext(AppUtils3.getNativeCallDispatcher()) {
            FaceDetectManager.getInstance(context).detectFaceProperty(reusedResult, bitmap)
        }
        // Only a fresh result replaces the cache. It is stored with the key taken before detection
        // ran.
        if (reusedResult == null && result != null) {
            this.cachedResult = result
            this.cachedKey = cacheKey
        }
        if (faceProperty != null) {
            val rect = faceProperty.tasks
            // Success needs at least one task. The config then goes on the grid item and the
            // container's mIsRendering takes the sample flag.
            if (rect != null && rect.isNotEmpty()) {
                gridImageItem?.frameConfig = faceProperty
                (serviceState.primary as ContainerItem?)!!.mIsRendering = mRenderState
                return true
            }
        }
        CommonUtils.showCenterToast(0, context.getString(R.string.no_face))
        return false
    }

    suspend fun prepareFaceLandmarks(bitmap: Bitmap?): Boolean {
        val modelPath = FaceLandmarksModelItem.getModelPath(
            context,
            "face_det_picture.model"
        )
        val modelPath2 = FaceLandmarksModelItem.getModelPath(
            context,
            "face_lmks2.model"
        )
        // Both landmark model files must exist; if either is missing, the model_downloading toast
        // is shown and false is returned.
        val allReady = ValueUtils.fileExists(modelPath) && ValueUtils.fileExists(modelPath2)
        val effectLandmarks = withContext(AppUtils3.getNativeCallDispatcher()) {
            FaceDetectManager.getInstance(context).detectLandmarks(bitmap)
        }
        if (!allReady) {
            CommonUtils.showCenterToast(0, context.getString(R.string.model_downloading))
            return false
        }
        // Only a valid result is kept, as the grid item's gridStyle.
        if (effectLandmarks != null && effectLandmarks.isValid) {
            val gridImageItem = (serviceState.primary as ContainerItem?)!!.getEditingGridItem()
            if (gridImageItem != null) {
                gridImageItem.gridStyle = effectLandmarks
            }
            (serviceState.primary as ContainerItem?)!!.mIsRendering = mRenderState
            return true
        }
        CommonUtils.showCenterToast(0, context.getString(R.string.no_face))
        return false
    }

    suspend fun prepareSkinTone(bitmap: Bitmap?): Boolean {
        val modelsReady = File(SkinToneModelItem.getModelPath(context, "skin_v3_3.0.0.model")).exists() && File(
            SkinToneModelItem.getModelPath(context, "face_skin_seg_v2.model")
        ).exists()
        // Ready only when both skin-tone models, both landmark models and SkinColorEffectItem are
        // all present. A false modelsReady skips the other checks.
        val allReady = if (modelsReady) {
            ValueUtils.fileExists(FaceLandmarksModelItem.getModelPath(context, "face_det_picture.model")) && ValueUtils.fileExists(
                FaceLandmarksModelItem.getModelPath(context, "face_lmks2.model")
            ) && SkinColorEffectItem.isReady(context)
        } else {
            false
        }
        val effectSettings = withContext(AppUtils3.getNativeCallDispatcher()) {
            FaceDetectManager.getInstance(context).detectSkinTone(bitmap)
        }
        if (!allReady) {
            CommonUtils.showCenterToast(0, context.getString(R.string.model_downloading))
            return false
        }
        if (effectSettings == null) {
            CommonUtils.showCenterToast(0, context.getString(R.string.no_face))
            return false
        }
        val gridImageItem = (serviceState.primary as ContainerItem?)!!.getEditingGridItem()
        if (gridImageItem != null) {
            val borderStyle = gridImageItem.borderStyle
            // Both bitmaps of the previous border style are recycled and nulled before it is
            // replaced, so their pixel memory is freed at once.
            if (borderStyle != null) {
                val bitmap2 = borderStyle.firstBitmap
                if (bitmap2 != null && !bitmap2.isRecycled) {
                    bitmap2.recycle()
                }
                val bitmap3 = borderStyle.secondBitmap
                if (bitmap3 != null && !bitmap3.isRecycled) {
                    bitmap3.recycle()
                }
                borderStyle.firstBitmap = null
                borderStyle.secondBitmap = null
                gridImageItem.borderStyle = null
            }
        }
        if (gridImageItem != null) {
            gridImageItem.borderStyle = effectSettings
        }
        (serviceState.primary as ContainerItem?)!!.mIsRendering = mRenderState
        return true
    }

    // Returns true when no model download is needed; otherwise starts the download and shows its progress.
    suspend fun checkAiModelAndDownload(
        itemBean: ImageBottomFunctionData
    ): Boolean {
        // A null check result means there is nothing to download, so the caller may go on (true).
        // Every other path returns false, including when totalProgress is 0 and no loading page is
        // shown.
        val aiModelData = AiModelChecker.check(context, itemBean.mBottomType) ?: return true
        val totalProgress = aiModelData.downloadAiModel(context, this)
        if (totalProgress > 0) {
            val currentActivity = view as ImageEditActivity
            val modelNames = aiModelData.getLoadingModelNames()
            try {
                val currentFragment = currentActivity.currentFragment
                // The current fragment is reused, with the new total and pending function, only if
                // it exists, is not being removed and removeFragmentByClass reports success.
                // Otherwise a new LoadingFragment is added to top_fragment_container with the
                // total, the model names and the simulated-progress flag, and it becomes the
                // current fragment.
                if (currentFragment != null && !currentFragment.isRemoving && AppUtils3.removeFragmentByClass(
                        currentActivity,
                        LoadingFragment::class.java
                    )
                ) {
                    currentFragment.totalProgress = totalProgress
                    currentFragment.pendingFunction = itemBean
                } else {
                    val bundle = Bundle()
                    bundle.putLong("Key_DownLoad_TotalProgress", totalProgress)
                    bundle.putStringArrayList("loading_model_names", modelNames)
                    bundle.putBoolean("simulated_model_progress", true)
                    val loadingFragment = AppUtils3.addFragment(
                        currentActivity,
                        LoadingFragment::class.java,
                        R.id.top_fragment_container,
                        bundle,
                        true,
                        false
                    ) as LoadingFragment
                    currentActivity.currentFragment = loadingFragment
                    loadingFragment.pendingFunction = itemBean
                }
            } catch (e: Exception) {
            }
        }
        return false
    }


    /** The scope of the presenter's own coroutines (the AI model check); cancelled on release. */
    @JvmField
    val job: kotlinx.coroutines.Job = kotlinx.coroutines.SupervisorJob()

    /** The presenter was re-created from saved state, so the gallery's select callback is lost. */
    @JvmField
    var needRefreshGallery = false

    /** The gallery page changed the picked pictures while this page was open (GalleryTypeFragment). */
    @JvmField
    var itemsChanged = false

    /** The gallery page has loaded the collage's pictures (GalleryTypeFragment). */
    @JvmField
    var collageLoaded = false

    override fun onPresenterCreated(intent: android.content.Intent?, arguments: Bundle?, savedInstanceState: Bundle?) {
        // Set before super runs, so anything super triggers already sees the flag.
        needRefreshGallery = savedInstanceState != null
        super.onPresenterCreated(intent, arguments, savedInstanceState)
    }

    override fun onRelease() {
        // Cancels the presenter's own coroutines before the base class releases the rest.
        job.cancel()
        super.onRelease()
    }

    /** No picture of the container stays selected. */
    fun deselectAll() {
        (serviceState.primary as ContainerItem?)?.setSelectedIndex(-1)
    }

    /** The selected bound item when it is a text, otherwise null. */
    fun getSelectedTextItem(): CurvedTextItem? =
        (serviceState.primary as ContainerItem?)?.getSelectedBoundItem() as? CurvedTextItem

}
