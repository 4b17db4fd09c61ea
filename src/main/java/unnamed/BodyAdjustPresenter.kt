/*
 * Drives a body-adjust editing screen. On restore it takes the edited grid item's mask
 * configuration (adjustState), and switchToolForGroup installs a ToolManager as the container's
 * renderer, holding one handle tool per chosen item id. Item selection, contrast and mask
 * toggling, and cancel keep the container's texture size and adjustState's textureWidth and
 * textureHeight matched to the texture being shown. Body detection runs face detection and then
 * body detection on the IO dispatcher, inside the host's lifecycle scope, and posts the outcome to
 * the presenter's handler as one of two runnables. adjustGroup records undoable operations while
 * the screen is open and is cleared by releaseEditing and destroy.
 */
package unnamed

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Path
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import com.bramerel.baseutils.cache.ImageCache
import com.bramerel.baseutils.utils.ImageUtils as BitmapUtils
import com.bramerel.process.photographics.data.graphics_item.ContainerItem
import com.bravonex.pridavio.data.itembean.BodyAdjustRvGroup
import com.bravonex.pridavio.data.itembean.UnlockBean
import com.bravonex.pridavio.data.itembean.base.BaseItemElement
import com.bravonex.pridavio.data.itembean.downloadItem.BodyDetectModeItem
import com.bravonex.pridavio.data.itembean.downloadItem.FaceDetectModeItem
import com.bravonex.pridavio.data.itembean.tools.BodyAdjustRvItem
import java.io.File
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

/**
 * c is the panel, kept under viewRef and a; oq supplies the lifecycle scope that the detection
 * coroutines run in.
 */
class BodyAdjustPresenter(c: BodyAdjustFragment, oq: LifecycleOwner) : AbstractEditPresenter(c), BackForwardListener, BooleanListener, ItemOperationCallback {

    /**
     * Read by updateUnlockState; null or an empty result counts as no detected bodies.
     */
    @JvmField
    var detectResult: DetectResult? = null

    /**
     * The editing grid item's maskConfig, taken in restoreInstanceState and again in
     * switchToolForGroup; many methods dereference it with !!, so they need restore to have found
     * an editing item.
     */
    @JvmField
    var adjustState: CropParams? = null
    
    /**
     * selectItem adds the previously selected id here before it takes the deferred path for a
     * nonzero offset; diffCount checks membership to set each item's changed flag.
     */
    @JvmField
    val modifiedItemIds = HashSet<String>()
    
    /**
     * Fetched by a fixed key; restoreInstanceState decides whether it records, and releaseEditing
     * and destroy clear it.
     */
    @JvmField
    val adjustGroup: BackForwardManager = BackForwardManager.getInstanceByKey("BodyAdjustGroup")
    
    /**
     * Created on the first switchToolForGroup call and installed as the container's renderer; it
     * holds the current handle tool.
     */
    @JvmField
    var toolManager: ToolManager? = null
    /**
     * Created in restoreInstanceState only once an editing grid item is found.
     */
    @JvmField
    var storage: SnapHelper? = null
    /**
     * Chosen from the first bitmap that is saved and reused for every later save.
     */
    var compressFormat: Bitmap.CompressFormat? = null
    
    /**
     * The editing item's image path on entry, or the path read back from the saved bundle;
     * onCancel and onDestroy write it back to the item.
     */
    var originalPath: String? = null
    
    /**
     * retryDetection looks up the Body_Figure group here and does nothing while this is null.
     */
    @JvmField
    @JvmSuppressWildcards
    var groupList: List<BodyAdjustRvGroup>? = null
    /**
     * Built in restoreInstanceState; selectItem clears its first field for every group except
     * Body_Figure.
     */
    @JvmField
    var renderer: MultiRoleHolder? = null
    var adjustValue: Float = 0f
    /**
     * Set true by selectItem just before it posts SelectItemRunnable.
     */
    @JvmField
    var busy: Boolean = false

    /**
     * Added to ListenerRegistry2 when the ToolManager is first created, and removed in destroy.
     */
    val eventListener = ViewCallbackDispatcher(this, 1)

    @JvmField
    val host: LifecycleOwner = oq
    
    @JvmField
    var groupLoader: ResourceManager? = null

    // The names the body-adjust Java files (BodyAdjustTouchHandler, BodyAdjustFragment, MultiRoleDelegate) read.
    /** The panel this presenter was built with. */
    @JvmField
    val viewRef: ViewRef = c

    /** The panel again, under the shrunk name MultiRoleDelegate reads. */
    @JvmField
    val a: Any = c

    /** The edited container (graphicItem), set with it in initGraphicItem. */
    @JvmField
    var item: ContainerItem? = null

    /** The presenter itself: BodyAdjustTouchHandler reads the container as holder.item. */
    @JvmField
    val holder: BodyAdjustPresenter = this

    /** True once the open group was changed; apply without it goes back to the groups unsaved. */
    @JvmField
    var edited: Boolean = false

    /** The ids of the items left modified (the same set as modifiedItemIds). */
    @JvmField
    val usedItemIds: HashSet<String> = modifiedItemIds

    /** What AdjustCompareUtils compares an item against: the ids of the modified items. */
    @JvmField
    val currentValues: Set<String> = modifiedItemIds

    /**
     * item must mirror graphicItem after the base set-up, because the touch handler reads the
     * container through holder.item.
     */
    override fun initGraphicItem() {
        super.initGraphicItem()
        item = graphicItem
    }

    /** Redraws the panel with the current adjustment. */
    fun updateRender() = (view as BaseEditFragment<*, *, *>).requestRender()

    /** Touches of the compare button: the original is shown while it is held. */
    fun handleTouch(event: android.view.MotionEvent, v: android.view.View): Boolean = onMaskTouch(event, v)

    /** Gets the current picture for the callback (the group's first step, the apply), as postTask does. */
    fun submitBackgroundTask(callback: BitmapCallback) = postTask(callback)

    /**
     * Asks the renderer for the current picture at its own size (capturePicture, as captureResult
     * takes it: the callbacks load it into the texture and Body_Height takes its size as the
     * picture's); it comes back to the callback on the presenter's handler.
     */
    fun postTask(callback: BitmapCallback) = capturePicture(HandlerBitmapCallback(callback, handler))

    /** Set by the first onDestroy, so the teardown runs once. */
    private var destroyed = false

    override fun getPresenterName(): String {
        return "BodyAdjustPresenter"
    }

    /**
     * Runs once. It releases editing first. Then, if the view is ready and an editing grid item
     * exists, it frees the textures, swaps the previous texture back, restores the original path
     * and size, and applies. Any exception in that restore part is swallowed.
     */
    override fun onDestroy() {
        if (!destroyed) {
            destroyed = true
            releaseEditing()
            super.onDestroy()
            try {
                val bodyAdjustFragment = view as BaseFragment<*>
                if (bodyAdjustFragment.isViewReady()) {
                    val i = graphicItem.getEditingGridItem()
                    if (i != null) {
                        if (adjustState != null) {
                            val manager = GraphicsContextManager.getInstance(context)
                            // The contrast, mask and previous textures go to a TaskRunner2 on the
                            // graphics executor, and the sizes are then zeroed.
                            manager.executor.execute(TaskRunner2(25, arrayOf(adjustState!!.contrastTexture, adjustState!!.maskTexture, i.previousTexture)))
                            adjustState!!.textureHeight = 0
                            adjustState!!.textureWidth = adjustState!!.textureHeight
                        }
                        // The swap runs first, so the size read below is that of the restored
                        // texture.
                        restoreItemsOrder()
                        val texture = i.currentTexture
                        val width = texture.width
                        val height = texture.height
                        i.imagePath = originalPath
                        graphicItem.updateTextureSize(width, height)
                        applyMattingResult(39)
                    }
                }
            } catch (ex: Exception) {
            }
        }
    }

    /**
     * Reports whether adjustGroup has an operation to undo.
     */
    override fun isMattingSupported(): Boolean {
        return this.adjustGroup.canUndo()
    }

    /**
     * Each saved capture becomes an operation in adjustGroup.
     */
    override fun onCaptureSaved(flag: Int, u: ApplyCommand) {
        this.adjustGroup.addOperation(flag, u)
    }

    override fun onCaptureChanged(index: Int, item: ApplyCommand) {
    }

    override fun getSourceType(): Int {
        return ImageLoadUtils.TAG_43
    }

    /**
     * restoreInstanceState reads mOriginalPath back whenever it is given a saved bundle.
     */
    override fun saveState(bundle: Bundle) {
        super.saveState(bundle)
        val originalPath = this.originalPath
        bundle.putString("mOriginalPath", originalPath)
    }

    /**
     * Does nothing for collage containers. Otherwise retryDetection runs in the host's lifecycle
     * scope, so it is cancelled together with the host.
     */
    override fun applyMattingChanges() {
        if ((serviceState.primary as ContainerItem).hasCollageMode()) {
            return
        }
        host.lifecycleScope.launch {
            retryDetection()
        }
    }

    override fun onFileSaved(file: File, url: String, result: Int, element: BaseItemElement?) {
        // A finished face or body detection download reloads the groups with true; onItemFailed
        // reloads them with false.
        if (element is FaceDetectModeItem || element is BodyDetectModeItem) {
            (view as BodyAdjustFragment).checkAndReloadGroups(true)
        }
    }

    override fun onProgressUpdate(l: Long, l2: Long, element: BaseItemElement?) {
        // Progress is forwarded only while the fragment's networkState exists and is showing.
        if (element is FaceDetectModeItem || element is BodyDetectModeItem) {
            val BodyAdjustFragment = view as BodyAdjustFragment
            if (BodyAdjustFragment.networkState != null && BodyAdjustFragment.networkState.isShowing()) {
                BodyAdjustFragment.networkState.updateProgress(l, element)
            }
        }
    }

    /**
     * Has two modes. With no maskPath on the fragment, s toggles the contrast texture. With a
     * maskPath, s toggles the mask texture and the handle tool's compare mode. In both modes the
     * other flag is cleared, the container's texture size follows the texture now shown, and the
     * UI is refreshed.
     */
    fun onContrastChanged(s: Boolean) {
        if (s) {
            Analytics.logEvent(context, "BodyClick", "Contrast")
        }
        val fragment = view
        if (TextUtils.isEmpty((fragment as BodyAdjustFragment).maskPath)) {
            val state = adjustState
            if (state != null) {
                state.showContrast = s
                state.showMask = false
                if (s) {
                    // If the contrast texture isn't ready, showContrast is still set but the sizes
                    // are left as they were.
                    if (isReady(state.contrastTexture)) {
                        val texture = adjustState!!.contrastTexture
                        val width = texture.width
                        val height = texture.height
                        graphicItem.updateTextureSize(width, height)
                        adjustState!!.textureWidth = width
                        adjustState!!.textureHeight = height
                    }
                } else {
                    // Turning contrast off goes back to the size of the current texture.
                    val texture = graphicItem.getEditingGridItem().currentTexture
                    val width = texture.width
                    val height = texture.height
                    graphicItem.updateTextureSize(width, height)
                    adjustState!!.textureWidth = width
                    adjustState!!.textureHeight = height
                }
                fragment.refreshUi()
            }
        } else {
            val tool = toolManager
            if (tool != null) {
                val handleTool = tool.handleTool
                if (handleTool != null) {
                    handleTool.compareMode = s
                }
            }
            val state = adjustState
            if (state != null) {
                state.showMask = s
                state.showContrast = false
                if (s) {
                    if (isReady(state.maskTexture)) {
                        val texture = adjustState!!.maskTexture
                        graphicItem.updateTextureSize(texture.width, texture.height)
                        val current = adjustState!!
                        // The size before the mask is shown is kept, so turning the mask off can
                        // return to it.
                        current.savedWidth = current.textureWidth
                        current.savedHeight = current.textureHeight
                        val mask = current.maskTexture
                        current.textureWidth = mask.width
                        current.textureHeight = mask.height
                    }
                } else {
                    // Falls back to the container's processed texture size when either saved size
                    // is 0 or less.
                    if (state.savedWidth > 0 && state.savedHeight > 0) {
                        state.textureWidth = state.savedWidth
                        state.textureHeight = state.savedHeight
                    } else {
                        state.textureWidth = graphicItem.mDealTextureWidth
                        state.textureHeight = graphicItem.mDealTextureHeight
                    }
                    graphicItem.updateTextureSize(state.textureWidth, state.textureHeight)
                }
                fragment.refreshUi()
            }
        }
    }

    /**
     * Builds the renderer first. With no editing grid item it warns, notifies the view and stops,
     * leaving storage and adjustState unset. A null bundle2 counts as a fresh entry: the history
     * is cleared and originalPath comes from the item. Otherwise originalPath is read back from
     * the bundle.
     */
    override fun restoreInstanceState(intent: Intent?, bundle: Bundle?, bundle2: Bundle?) {
        super.restoreInstanceState(intent, bundle, bundle2)
        val context = context
        
        val i = MultiRoleHolder(5)
        i.primary = context.applicationContext
        Matrix()
        
        renderer = i
        val editingGridItem = graphicItem.getEditingGridItem()
        if (editingGridItem == null) {
            Logger2.warn("BodyAdjustPresenter", "editingGridItem == null")
            notifyViewChanged()
            return
        }
        storage = SnapHelper(context)
        
        adjustState = editingGridItem.maskConfig
        val tempMaskParams = adjustState!!
        // releaseEditing sets this back to true.
        tempMaskParams.reserved = false
        val importantTextureWidth = editingGridItem.mDealTextureWidth
        val importantTextureHeight = editingGridItem.mDealTextureHeight
        tempMaskParams.textureWidth = importantTextureWidth
        tempMaskParams.textureHeight = importantTextureHeight
        // adjustGroup records only when the default manager has nothing to undo.
        val invalidServer = !BackForwardManager.getOrCreateInstance(context, "default").canUndo()
        
        val bodyAdjustGroup = this.adjustGroup
        if (!invalidServer) {
            bodyAdjustGroup.isRecording = false
        } else {
            bodyAdjustGroup.isRecording = true
        }
        // Registers for the capture callbacks; destroy removes it again.
        bodyAdjustGroup.register(this)
        if (bundle2 == null) {
            bodyAdjustGroup.clear()
            originalPath = editingGridItem.imagePath
            return
        }
        originalPath = bundle2.getString("mOriginalPath")
    }

    override fun onPresenterReady() {
        // Clears any renderer and history left on the container and in adjustGroup.
        releaseEditing()
    }

    override fun onItemStateChanged(i: Int, element: BaseItemElement?, s: String?) {}

    /**
     * Hides the panel item at index 4 and detaches the renderer before the base notification runs.
     */
    override fun notifyViewChanged() {
        (view as BaseEditFragment<*, *, *>).setItemVisible(4, false)
        releaseEditing()
        super.notifyViewChanged()
    }

    /**
     * Undoes the registrations made in restoreInstanceState and switchToolForGroup, and empties
     * the history.
     */
    override fun destroy() {
        super.destroy()

        val bodyAdjustGroup: BackForwardManager = this.adjustGroup
        bodyAdjustGroup.clear()
        bodyAdjustGroup.removeListener(this)

        (view as BaseEditFragment<*, *, *>).setItemVisible(4, false)
        ListenerRegistry2.getInstance().removeListener(this.eventListener)
    }

    /**
     * Posts the cancel event, swaps the previous texture back and restores the original path. It
     * then sets both the container's size and adjustState's size to the texture now current,
     * applies, and notifies the view. It needs an editing grid item and adjustState.
     */
    override fun onCancel(i: Int) {
        val editingGridItem = graphicItem.getEditingGridItem()
        onOperationApplied(false)
        restoreItemsOrder()
        val texture = editingGridItem.currentTexture
        val width = texture.width
        val height = texture.height
        editingGridItem.imagePath = originalPath
        graphicItem.updateTextureSize(width, height)
        adjustState!!.textureWidth = width
        adjustState!!.textureHeight = height
        applyMattingResult(39)
        notifyViewChanged()
    }

    /**
     * Acts only on free-mode containers: it restores the bound items from mPreBoundItemList and,
     * when the previous texture is ready, makes it current again.
     */
    override fun restoreItemsOrder() {
        if (hasGraphicItem() && graphicItem.isFreeMode()) {
            graphicItem.mBoundItems = mPreBoundItemList as MutableList<StickerItem>

            val editingGridItem: GridImageItem = graphicItem.getEditingGridItem()
            if (isReady(editingGridItem.previousTexture)) {
                // 交换当前纹理与上一纹理
                val uw = editingGridItem.currentTexture
                editingGridItem.currentTexture = editingGridItem.previousTexture
                editingGridItem.previousTexture = uw

                (view as PresenterView2<*, *, *>).postToRenderer(DeferredTask(editingGridItem, 1))
                val current = editingGridItem.currentTexture
                graphicItem.updateTextureSize(current.width, current.height)
            }
        }
    }

    fun onReload() {
        // The same detection rerun as applyMattingChanges, without its collage check.
        host.lifecycleScope.launch { retryDetection() }
    }

    override fun onCaptureFailed(i: Int) {
    }

    override fun onItemFailed(e: Throwable, s: String, i: Int, element: BaseItemElement?) {
        if (element is FaceDetectModeItem || element is BodyDetectModeItem) {
            (view as BodyAdjustFragment).checkAndReloadGroups(false)
        }
    }

    /**
     * Pro users skip this. A null or empty detection sends UnlockBean(0). Otherwise the code is 2
     * if any body has a nonzero value in one of the checked lost counts, and 0 if none does. For
     * example, one body with lostCountW 3 gives 2.
     */
    fun updateUnlockState() {
        if (BillingHelper.getInstance(context).isPro()) {
            return
        }
        if (detectResult == null || detectResult!!.isEmpty()) {
            val noparts = UnlockBean(0)
            view.applyItemElement(39, noparts)
        } else {
            var partCode = 0
            for (body in detectResult!!.bodies) {
                if (body.lostCountS != 0 || body.lostCountT != 0
                    || body.lostCountW != 0 || body.lostCountX != 0
                    || body.lostCountY != 0 || body.lostCountB != 0
                    || body.lostCountC != 0
                ) {
                    partCode = 2
                    break
                }
            }
            val partParams = UnlockBean(partCode)
            view.applyItemElement(39, partParams)
        }
    }
    
    /**
     * For groups other than Body_Figure: with z true and an offset near zero, the item is selected
     * at once and its tool is reset, shown, and the edits applied. With a larger offset, the old
     * selection is recorded as modified and SelectItemRunnable is posted after layout. With z
     * false, the tool is only switched. These groups then reset the container's matrix and show
     * the preview. Body_Figure only switches the tool. The UI is refreshed in every case.
     */
    fun selectItem(item: BodyAdjustRvItem, z: Boolean) {
        val isBody = TextUtils.equals(item.mGroupId, "Body_Figure")
        if (!isBody) {
            renderer!!.first = null
            if (z) {
                val groupId = item.mGroupId
                val BodyAdjustFragment = view as BodyAdjustFragment
                val containerSize = BodyAdjustFragment.editorState.containerSize
                val rect = BodyAdjustFragment.editorState.previewRect
                val itemId = item.mItemId
                val adjustState = adjustState
                // For example, an offset of 0.003 counts as unchanged, while 0.2 takes the
                // deferred path below.
                if (abs(adjustState!!.offset) < 0.005f) {
                    adjustState.selectedItemId = itemId
                    switchToolForGroup(itemId)
                    val toolManager = toolManager
                    if (toolManager != null) {
                        val handleTool = toolManager.handleTool
                        if (handleTool != null) {
                            handleTool.reset()
                            handleTool.hidden = false
                        }
                        val currentTool = toolManager.handleTool
                        if (currentTool != null) {
                            currentTool.onProgressUpdate()
                        }

                        (this.view).applyEdits()
                    }
                } else {
                    if (!TextUtils.isEmpty(adjustState.selectedItemId)) {
                        this.modifiedItemIds.add(this.adjustState!!.selectedItemId)
                    }
                    this.busy = true
                    postAfterLayout(
                        SelectItemRunnable(this,
                            containerSize, rect, groupId,
                            itemId, 0
                        )
                    )
                }
            } else {
                val itemId = item.mItemId
                adjustState!!.selectedItemId = itemId
                switchToolForGroup(itemId)
            }
            graphicItem.resetMatrixAndProperty()
            view.setPreviewVisible(true)
        } else {
            val itemId = item.mItemId
            this.adjustState!!.selectedItemId = itemId
            switchToolForGroup(itemId)
        }
        view.refreshUi()
    }

    /**
     * Animates the container back to no translation and scale 1 unless each value is already
     * within 0.005. For example, scale 1.003 with zero translation returns without animating.
     */
    fun resetTransform() {
        val targetTransform = Transform2D(0f, 0f, 1f)
        if (abs(0f - graphicItem.mTranslateX) < 0.005f && abs(
                targetTransform.ty - graphicItem.mTranslateY
            ) < 0.005f && abs(
                targetTransform.scale - graphicItem.mScale
            ) < 0.005f
        ) {
            return
        }

        startTransformAnimator(graphicItem,
                graphicItem.previewTransform,
                targetTransform,
                this
            )
    }

    override fun onValueChanged(z: Boolean) {
        view.setPreviewVisible(z)
    }

    fun saveBitmapToCache(s: String, bitmap: Bitmap) {
        // The format is picked on the first call: PNG when BitmapAlphaChecker finds alpha, JPEG
        // otherwise.
        if (compressFormat == null) {
            this.compressFormat =
                if (BitmapAlphaChecker(3).hasAlpha(bitmap)) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        }
        // Key s serves both as the memory-cache key and as the disk path written at quality 99.
        ImageCache.getInstance().put(s, BitmapDrawable(bitmap))
        BitmapUtils.saveBitmapToDisk(bitmap, compressFormat, s, 99)
    }

    /**
     * Marks the mask config reserved, detaches the renderer and clears the history; called from
     * onDestroy, onPresenterReady and notifyViewChanged.
     */
    fun releaseEditing() {
        val maskParams = adjustState
        if (maskParams != null) {
            maskParams.reserved = true
        }
        graphicItem.setRenderer(null)
        adjustGroup.clear()
    }

    /**
     * How many adjustments of the item differ from the picture as detected: 1 once the item was
     * left modified (modifiedItemIds), else 0.
     */
    private fun diffCount(item: BodyAdjustRvItem, result: DetectResult?): Int =
        if (modifiedItemIds.contains(item.mItemId)) 1 else 0

    /**
     * An item is marked changed exactly when diffCount is nonzero, that is, when its id is in
     * modifiedItemIds.
     */
    fun updateChangedFlags(itemList: List<BodyAdjustRvItem>) {
        var item: BodyAdjustRvItem
        val iterator: Iterator<BodyAdjustRvItem> = itemList.iterator()
        while (iterator.hasNext()) {
            item = iterator.next()
            item.mChanged = diffCount(item, detectResult) != 0
        }
    }
    
    /**
     * Detects the bodies again on the picture being edited, for the items of the figure group
     * (the group that works on the detected body); nothing happens before the groups are loaded.
     */
    suspend fun retryDetection() {
        val figure = groupList?.firstOrNull { it.mGroupId == "Body_Figure" } ?: return
        // Loads the preview bitmap, then detects and posts the result for that group's items.
        buildAndPostResult(this, RenderHelper.loadPreviewBitmap(this, null), figure.mItems, figure.mGroupId)
    }

    /** Runs a task once the screen has laid out again (BaseEditFragment.runAfterLayout). */
    fun postAfterLayout(runnable: Runnable) = (view as BaseEditFragment<*, *, *>).runAfterLayout(runnable)

    /**
     * Refetches the container and stops if it is null. Creates the ToolManager once, then points
     * it and its current tool at the latest preview rect, mask config and container. A new handle
     * tool is built only when the id differs from toolName, and ids not listed get a
     * CropCornerDrawer. The manager is installed as the container's renderer on every call that
     * gets past the null check.
     */
    fun switchToolForGroup(e: String) {
        val ai = serviceState.primary as ContainerItem?
        graphicItem = ai
        if (ai == null) {
            return
        }
        if (this.toolManager == null) {
            val context = context
            val params = ToolManager()
            Matrix()
            params.context = context.applicationContext
            toolManager = params
            
            // Registration happens only together with the manager's creation; destroy removes it.
            ListenerRegistry2.getInstance().addListener(this.eventListener)
        }
        val toolParams = this.toolManager!!
        val editorState = (view as BodyAdjustFragment).editorState
        val previewRect = editorState.previewRect
        toolParams.previewRect = previewRect
        val previousTool = toolParams.handleTool
        if (previousTool != null) {
            previousTool.previewRect = previewRect
        }
        val maskParams = this.graphicItem.getEditingGridItem().maskConfig
        this.adjustState = maskParams
        toolParams.cropParams = maskParams
        val handleTool = toolParams.handleTool
        if (handleTool != null) {
            handleTool.cropParams = maskParams
        }
        val graphicsItem = this.graphicItem
        toolParams.graphicItem = graphicsItem
        if (handleTool != null) {
            handleTool.graphicItem = graphicsItem
        }
        val resources = toolParams.context
        // Selecting the same id again keeps the existing tool; for example, choosing Height_H
        // twice builds only one CropBorderHandle.
        if (!TextUtils.equals(toolParams.toolName, e) && toolParams.graphicItem != null) {
            toolParams.toolName = e
            when (e) {
                "Slim_Manual" -> {
                    val adjustTool = ResizableHandleItem(
                        resources, toolParams.previewRect,
                        toolParams.cropParams, 1
                    )
                    adjustTool.path = Path()
                    toolParams.handleTool = adjustTool
                }

                "Chest_Manual" -> {
                    toolParams.handleTool = CropHandleView(
                        resources, toolParams.previewRect,
                        toolParams.cropParams
                    )
                }

                "Height_H" -> {
                    toolParams.handleTool = CropBorderHandle(
                        resources, toolParams.previewRect,
                        toolParams.cropParams, 0
                    )
                }

                "Height_V" -> {
                    toolParams.handleTool = CropBorderHandle(
                        resources, toolParams.previewRect,
                        toolParams.cropParams, 1
                    )
                }

                "Head_Manual" -> {
                    toolParams.handleTool = ResizeHandle(
                        resources, toolParams.previewRect,
                        toolParams.cropParams, 0
                    )
                }

                "Muscles_Magnify" -> {
                    toolParams.handleTool = ResizeHandle(
                        resources, toolParams.previewRect,
                        toolParams.cropParams, 1
                    )
                }

                "Muscles_Muscles" -> {
                    val adjustTool = ResizableHandleItem(
                        resources, toolParams.previewRect,
                        toolParams.cropParams, 0
                    )
                    adjustTool.path = Path()
                    toolParams.handleTool = adjustTool
                }

                else -> {
                    toolParams.handleTool = CropCornerDrawer(
                        resources, toolParams.previewRect,
                        toolParams.cropParams
                    )
                }
            }
            // Each new tool gets the container and is initialised before it is used.
            val adjustTool = toolParams.handleTool
            if (adjustTool != null) {
                adjustTool.graphicItem = toolParams.graphicItem
                adjustTool.init()
            }
        }

        this.graphicItem.setRenderer(this.toolManager)
    }

    /**
     * Finds the faces of the picture, then the body under each; the group key (e.g. "Body_Chest")
     * picks the primary body. Null when there is no face.
     */
    fun detectBodies(bitmap: Bitmap?, groupKey: String?): DetectResult? {
        val faces = FaceDetectManager.getInstance(context).detectFaceProperty(bitmap) ?: return null
        // Called on Dispatchers.IO from buildAndPostResult.
        return FaceBodyDetectManager.getInstance(context).detectFaceAndBody(bitmap, faces, groupKey)
    }

    private fun isReady(texture: TextureInfo?): Boolean = ModelUtils.isReady(texture)

    companion object {
        // A linear search by group id. It returns -1 for a null list, a null id or no match. Each
        // element is cast to BodyAdjustRvGroup.
        @JvmStatic
        fun findGroupIndex(groupId: String?, groupList: List<*>?): Int {
            if (groupList != null && groupId != null) {
                var i = 0
                while (i < groupList.size) {
                    if (TextUtils.equals((groupList[i] as BodyAdjustRvGroup).mGroupId, groupId)) {
                        return i
                    }
                    ++i
                }
            }
            return -1
        }

        // Resets the transform and adjustState. It replays an ApplyCommand into adjustGroup only
        // when the bitmap, the id and the container are all non-null. It then shows the group list
        // and refreshes the UI.
        @JvmStatic
        fun applyBitmapResult(
            presenter: BodyAdjustPresenter,
            result: Bitmap?,
            id: String?,
            state: ContainerItem?
        ) {
            presenter.apply {
                val BodyAdjustFragment = this.view
                presenter.resetTransform()
                this.adjustState!!.reset()
                if (result != null && id != null && state != null) {
                    val command = ApplyCommand(ImageLoadUtils.TAG_43, state)
                    this.adjustGroup.replay(command)
                }
                (BodyAdjustFragment as BodyAdjustFragment).showGroupList()
                (BodyAdjustFragment as BodyAdjustFragment).refreshUi()
            }
        }

        // Detection runs on Dispatchers.IO. The outcome is posted to the presenter's handler:
        // TaskRunnable when there is no face or no body, and DispatchRunnable7 with the result
        // otherwise.
        @JvmStatic
        suspend fun buildAndPostResult(
            presenter: BodyAdjustPresenter,
            result: Bitmap?,
            groups: List<*>,
            id: String?
        ) {
            presenter.apply {
                val handler: Handler = presenter.handler

                val faceDetectResult =
                    withContext(Dispatchers.IO) { detectBodies(result, id) }
                val adjustMode = groups
                val targetId = id

                if (faceDetectResult == null || faceDetectResult.bodies.isNullOrEmpty()) {
                    handler.post(TaskRunnable(presenter, adjustMode, targetId))
                } else {
                    handler.post(DispatchRunnable7(presenter, faceDetectResult, adjustMode, targetId, 0))
                }
            }
        }
    }
}

/** The edited texture's new size goes to the item (its processed texture size). */
private fun ContainerItem.updateTextureSize(width: Int, height: Int) = updateContainerSize(width, height)

// The screen (BodyAdjustFragment) as this presenter drives it through its view.
private fun BaseView.applyItemElement(index: Int, bean: BaseItemElement) = (this as BaseEditFragment<*, *, *>).applyItemElement(index, bean)

private fun BaseView.setPreviewVisible(visible: Boolean) = (this as BaseEditFragment<*, *, *>).setPreviewVisible(visible)

private fun BaseView.applyEdits() = (this as BaseEditFragment<*, *, *>).applyEdits()

private fun BaseView.refreshUi() = (this as BaseEditFragment<*, *, *>).refreshView()

/** Moves the item to the target transform (TransformAnimator); the presenter hears the end. */
private fun startTransformAnimator(item: BaseItem, from: Transform2D?, to: Transform2D, listener: BooleanListener) {
    TransformAnimator.animate(item, from, to, listener)
}

/** Posts the apply (true) or cancel (false) event, as AbstractEditPresenter.onCancel does. */
private fun onOperationApplied(applied: Boolean) = AbstractEditPresenter.postApplyOrCancelEvent(applied)
