/*
 * Runs the AI beauty retouch screen: it keeps the face being edited, turns slider and toggle input
 * into per-face levels, and prepares faces for the GPU before their result is shown. A face is
 * picked through moveFaceToRect, which pans and zooms the preview onto it, or skips the animation
 * when the preview is already there, and then hands it to processFace. processFace sets
 * faceProperty, builds or resizes the filters on the render dispatcher, pretreats the face and
 * prepares the skin or teeth masks the selected item needs. The state group, faceProperty and
 * filterGroup are shared by these steps, and filterGroup must exist before any pretreatment or
 * mask step. The unlock bar comes from comparing unlockItems with each face's levels, and
 * markDirty flags the group for a redraw.
 */
package unnamed

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import com.bramerel.process.photographics.data.graphics_item.ContainerItem
import com.bravonex.pridavio.data.itembean.AiBeautyRvItem
import com.bravonex.pridavio.data.itembean.UnlockBean
import com.bravonex.pridavio.data.itembean.base.BaseItemElement
import java.io.File
import com.bravonex.pridavio.databinding.FragmentAibeautyBinding
import lornenor.pictureeditor.photoeditor.R
import jp.co.cyberagent.android.gpuimage.compat.GPUImageNativeLibrary
import jp.co.cyberagent.android.gpuimage.compat.BaseFilter
import jp.co.cyberagent.android.gpuimage.compat.BaseFilter as ShaderFilter
import unnamed.MultiPassFilter
import unnamed.MultiPassFilter as BlurShaderFilter
import java.util.Objects
import kotlin.math.abs
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import unnamed.DispatchRunnable as FaceGroupReleaseTask

/**
 * Presenter of the AI beauty fragment; coroutines run in the owner's lifecycleScope, so they are
 * cancelled with that lifecycle.
 */
class AiBeautyPresenter(
    fragment: AiBeautyFragment,
    owner: LifecycleOwner,
    val statistics: RecommendState
) : AbstractEditPresenter(fragment) {

    /**
     * The face group being edited; it stays null until assigned. Matting support and the unlock
     * bar depend on whether all of its tasks are done, and moveFaceToRect and computeFaceMatrix
     * require it to be non-null.
     */
    @JvmField
    var state: TaskGroup? = null
    /**
     * The face being edited. changeProgress writes its levels, and processFace sets it inside its
     * coroutine before the filters are built.
     */
    @JvmField var faceProperty: FaceLandmarkInfo? = null

    /**
     * Created on the first initFilters call and reused for later faces. processBitmap and
     * applyFaceEffects dereference it with !!, so initFilters has to run before them.
     */
    var filterGroup: AiBeautyPretreatmentHelper? = null
    /**
     * Built on the first moveFaceToRect call and reused after that.
     */
    var faceTransformer: ResourceManager? = null
    @JvmField
    var faceCache: FaceCache? = null

    /**
     * -1 means no value was restored; restoreInstanceState reads it from the saved bundle with -1
     * as the default.
     */
    var autoJumpIndex2 = -1
    /**
     * Reused by each computeFaceMatrix call, which resets it before building the transform.
     */
    val previewMatrix = Matrix()
    /**
     * Only entries whose mUnlockType is 2 are considered by updateUnlockState and
     * resetFaceUnlocks.
     */
    var unlockItems: List<AiBeautyRvItem> = ArrayList<AiBeautyRvItem>()
    /**
     * Unregistered from ListenerRegistry2 in destroy.
     */
    @JvmField
    val unlockListener = ViewCallbackDispatcher(this, 0)

    @JvmField val lifecycleOwner: LifecycleOwner = owner

    /** Item mode: the screen edits a picture-in-picture item, not the whole photo. */
    val isItemMode: Boolean
        get() = isPipPresenter()

    /** The editing picture or its AI beauty faces are missing: the screen closes as on cancel. */
    fun handleMissingData() {
        // onCancel below marks the group dirty and passes 30 to the superclass, whatever position
        // it receives.
        onCancel(30)
    }

    /** The compare button's touch: the original shows while it is held (onMaskTouch). */
    fun handleTouch(event: android.view.MotionEvent, touched: android.view.View): Boolean = onMaskTouch(event, touched)

    /** The screen's view is still attached (the coroutines check it after each suspension). */
    val isViewAttached: Boolean
        get() = (view as BaseFragment<*>).isViewReady()

    /** The face whose teeth the teeth-tidy item works on: the selected face. */
    val teethDetectInfo: FaceLandmarkInfo
        get() = faceProperty!!

    /** Shows or hides the busy state of the edit controls while a face is processed. */
    fun setProcessing(processing: Boolean) {
        (view as BaseEditFragment<*, *, *>).setItemVisible(4, processing)
    }

    /** Loads the preview picture and pretreats the face with it (the auto-beauty toggle). */
    suspend fun loadAndProcessBitmap(face: FaceLandmarkInfo?) = pretreatFaceIfNeed(face)

    /** Prepares the extra masks the selected item needs on this face. */
    suspend fun checkSelectedItem(face: FaceLandmarkInfo) = applySelectedFaceEffects(face)

    /** Prepares the masks of the given item types (7 skin, 8 teeth) on the selected face. */
    suspend fun prepareModels(group: TaskGroup?, types: List<Int>) {
        // Chooses the face in this order: faceProperty first, then the group's selectedFace; when
        // both are null, no masks are prepared.
        val face = faceProperty ?: group?.selectedFace ?: return
        applyFaceEffects(face, types)
    }

    /** The same for the face the teeth item detected on. */
    suspend fun detectFeatures(face: FaceLandmarkInfo, types: List<Int>) = applyFaceEffects(face, types)

    /**
     * Downloads a model item and hands each step to the collector: the progress in percent (Int),
     * then true once the file is saved, or false when the download failed.
     */
    suspend fun downloadModel(collector: kotlinx.coroutines.flow.FlowCollector<Any?>, modelItem: BaseItemElement) {
        // An unlimited buffer lets trySend from the download callbacks always queue the value
        // without suspending. The consumer loop below drains the values in the order they arrived.
        val results = kotlinx.coroutines.channels.Channel<Any?>(kotlinx.coroutines.channels.Channel.UNLIMITED)
        DownloadManager2.getInstance(context).download(false, modelItem, object : ItemOperationCallback {
            override fun onItemStateChanged(newState: Int, item: BaseItemElement?, itemId: String?) {}
            override fun onProgressUpdate(downloadedBytes: Long, totalBytes: Long, item: BaseItemElement?) {
                // The product is computed in Long before the division, for example 512 of 2048
                // bytes gives 25. No progress is sent while the total is 0 or unknown, which
                // avoids a division by zero.
                if (totalBytes > 0) results.trySend((downloadedBytes * 100 / totalBytes).toInt())
            }
            override fun onFileSaved(outputFile: File?, downloadUrl: String?, groupId: Int, item: BaseItemElement?) {
                // Closing the channel after the final true or false ends the loop below, so
                // downloadModel returns only after the file is saved or the download fails.
                results.trySend(true)
                results.close()
            }
            override fun onItemFailed(cause: Throwable?, errorMessageId: String?, errorCode: Int, item: BaseItemElement?) {
                results.trySend(false)
                results.close()
            }
        })
        // Suspends between values until the channel is closed. If neither the saved callback nor
        // the failed callback fires, the loop keeps waiting.
        for (result in results) {
            collector.emit(result)
        }
    }

    /**
     * One download step of a list item's model: loading while progress comes in, ready once
     * saved, back to not downloaded (with the network toast) when it failed; the row is redrawn.
     */
    fun onModelDownloaded(item: AiBeautyRvItem, modelItem: BaseItemElement, position: Int, result: Any?) {
        // Any progress value, such as the Int 25, falls into the else branch and shows loading
        // (state 1). Only the Boolean results end the download.
        when (result) {
            true -> {
                // On success both the list row and the model item are marked ready. On failure
                // only the row goes back to state 3.
                item.mLoadState = 0
                modelItem.mLoadState = 0
            }
            false -> {
                item.mLoadState = 3
                CommonUtils.showCenterToast(0, context.getString(R.string.network_error))
            }
            else -> item.mLoadState = 1
        }
        // Skips the redraw when the fragment has gone away while the download was running.
        if (isViewAttached) {
            (view as AiBeautyFragment).adapter.notifyItemChanged(position)
        }
    }

    private suspend fun applySelectedFaceEffects(face: FaceLandmarkInfo) {
        val beautyView = view as AiBeautyFragment
        val selectedPosition = beautyView.adapter.getSelectedPosition()
        // A missing row at the selected position, for example when nothing is selected, means no
        // masks are prepared.
        val item = beautyView.adapter.getItemOrNull(selectedPosition) as AiBeautyRvItem?
        if (item != null) {
            val types = listOf(7, 8)
            // When the selected item is skin (7) or teeth (8), masks for both types are requested
            // together. applyFaceEffects then skips any mask that already exists.
            if (types.contains(item.mAiBeautyType)) {
                applyFaceEffects(face, types)
            }
        }
    }

    private suspend fun pretreatFaceIfNeed(face: FaceLandmarkInfo?) {
        if (face == null) {
            return
        }
        // The loading indicator is shown only when the face has no mesh yet. It is hidden again
        // whether processing succeeds or fails, because runCatching holds the failure, which is
        // then logged; a cancellation is rethrown once loading is hidden.
        val hasMesh = ModelUtils.isPresent(face.faceMesh)
        if (!hasMesh) {
            (view as AiBeautyFragment).showLoading(true)
        }
        val result = runCatching {
            // A null preview bitmap is passed on to processBitmap as it is; this method does not
            // check it.
            val bitmap = RenderHelper.loadPreviewBitmap(this, null) as Bitmap?
            processBitmap(face, bitmap)
        }
        (view as AiBeautyFragment).showLoading(false)
        result.exceptionOrNull()?.let { if (it is kotlinx.coroutines.CancellationException) throw it }
        ResultUtils.logFailure(result)
    }

    /**
     * Runs on the render dispatcher, because processFace calls it inside withContext. Each filter
     * is created and initialised only when ModelUtils reports it is not yet initialised, so later
     * faces reuse the same filters. Every filter is resized to the current face's image size on
     * each call.
     */
    private fun initFilters(face: FaceLandmarkInfo) {
        if (filterGroup == null) {
            filterGroup = AiBeautyPretreatmentHelper(Objects.requireNonNull(context))
        }
        // The target size is taken from the face's image rectangle, so a 1080 by 1440 rect sizes
        // every filter to 1080 by 1440.
        val width = face.imageRect.width()
        val height = face.imageRect.height()
        val helper = filterGroup!!
        // The helper's size is set first, because each filter below is resized from helper.width
        // and helper.height.
        helper.width = width
        helper.height = height
        val context = helper.context

        var skinFilter = helper.skinFilter
        if (!ModelUtils.isInitialized(skinFilter)) {
            // The vertex stage passes each position through uMVPMatrix and forwards one texture
            // coordinate. The fragment source comes from GPUImageNativeLibrary by index.
            skinFilter = ShaderFilter(
                context,
                "uniform mat4 uMVPMatrix;attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = uMVPMatrix * position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                GPUImageNativeLibrary.a(context, 39)
            )
            skinFilter.init()
        }
        helper.skinFilter = skinFilter
        skinFilter!!.onOutputSizeChanged(helper.width, helper.height)

        var wideBlurFilter = helper.wideBlurFilter
        if (!ModelUtils.isInitialized(wideBlurFilter)) {
            // The two blur filters are MultiPassFilter instances; they differ only in their first
            // number and their fragment source index.
            wideBlurFilter = BlurShaderFilter(context, 2, GPUImageNativeLibrary.a(context, 40))
            wideBlurFilter.init()
        }
        helper.wideBlurFilter = wideBlurFilter
        wideBlurFilter!!.onOutputSizeChanged(helper.width, helper.height)

        var narrowBlurFilter = helper.narrowBlurFilter
        if (!ModelUtils.isInitialized(narrowBlurFilter)) {
            narrowBlurFilter = BlurShaderFilter(context, 1, GPUImageNativeLibrary.a(context, 52))
            narrowBlurFilter.init()
        }
        helper.narrowBlurFilter = narrowBlurFilter
        narrowBlurFilter!!.onOutputSizeChanged(helper.width, helper.height)

        var brightFilter = helper.brightFilter
        if (!ModelUtils.isInitialized(brightFilter)) {
            brightFilter = ShaderFilter(
                context,
                "uniform mat4 uMVPMatrix;attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = uMVPMatrix * position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                GPUImageNativeLibrary.a(context, 113)
            )
            brightFilter.init()
        }
        helper.brightFilter = brightFilter
        brightFilter!!.onOutputSizeChanged(helper.width, helper.height)

        var sharpenFilter = helper.sharpenFilter
        if (!ModelUtils.isInitialized(sharpenFilter)) {
            sharpenFilter = MultiPassFilter(context, 3, GPUImageNativeLibrary.a(context, 70))
            sharpenFilter.init()
        }
        helper.sharpenFilter = sharpenFilter
        sharpenFilter!!.onOutputSizeChanged(helper.width, helper.height)

        var contrastFilter = helper.contrastFilter
        if (!ModelUtils.isInitialized(contrastFilter)) {
            contrastFilter = ShaderFilter(
                context,
                "uniform mat4 uMVPMatrix;attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = uMVPMatrix * position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                GPUImageNativeLibrary.a(context, 116)
            )
            contrastFilter.init()
        }
        helper.contrastFilter = contrastFilter
        contrastFilter!!.onOutputSizeChanged(helper.width, helper.height)

        var saturationFilter = helper.saturationFilter
        if (!ModelUtils.isInitialized(saturationFilter)) {
            saturationFilter = ShaderFilter(
                context,
                "uniform mat4 uMVPMatrix;attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = uMVPMatrix * position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                GPUImageNativeLibrary.a(context, 88)
            )
            saturationFilter.init()
        }
        helper.saturationFilter = saturationFilter
        saturationFilter!!.onOutputSizeChanged(helper.width, helper.height)

        var warmthFilter = helper.warmthFilter
        if (!ModelUtils.isInitialized(warmthFilter)) {
            warmthFilter = ShaderFilter(
                context,
                "uniform mat4 uMVPMatrix;attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = uMVPMatrix * position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                GPUImageNativeLibrary.a(context, 73)
            )
            warmthFilter.init()
        }
        helper.warmthFilter = warmthFilter
        warmthFilter!!.onOutputSizeChanged(helper.width, helper.height)

        var tintFilter = helper.tintFilter
        if (!ModelUtils.isInitialized(tintFilter)) {
            tintFilter = ShaderFilter(
                context,
                "uniform mat4 uMVPMatrix;attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = uMVPMatrix * position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                GPUImageNativeLibrary.a(context, 48)
            )
            tintFilter.init()
        }
        helper.tintFilter = tintFilter
        tintFilter!!.onOutputSizeChanged(helper.width, helper.height)

        var blendFilter = helper.blendFilter
        if (!ModelUtils.isInitialized(blendFilter)) {
            // Unlike the other filters, this vertex shader forwards three texture coordinates, so
            // its fragment stage gets three coordinate sets.
            blendFilter = ShaderFilter(
                context,
                "uniform mat4 uMVPMatrix;attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\nattribute vec4 inputTextureCoordinate2;\nattribute vec4 inputTextureCoordinate3;\n \nvarying vec2 textureCoordinate;\nvarying vec2 textureCoordinate2;\nvarying vec2 textureCoordinate3;\n \nvoid main()\n{\n    gl_Position = uMVPMatrix * position;\n    textureCoordinate = inputTextureCoordinate.xy;\n    textureCoordinate2 =  inputTextureCoordinate2.xy;\n    textureCoordinate3 =  inputTextureCoordinate3.xy;\n}",
                GPUImageNativeLibrary.a(context, 18)
            )
            blendFilter.init()
        }
        helper.blendFilter = blendFilter
        blendFilter!!.onOutputSizeChanged(helper.width, helper.height)

        var teethFilter = helper.teethFilter
        if (!ModelUtils.isInitialized(teethFilter)) {
            teethFilter = ShaderFilter(
                context,
                "uniform mat4 uMVPMatrix;attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = uMVPMatrix * position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                GPUImageNativeLibrary.a(context, 58)
            )
            teethFilter.init()
        }
        helper.teethFilter = teethFilter
        teethFilter!!.onOutputSizeChanged(helper.width, helper.height)

        // Unlike the filters above, there is no isInitialized check here: the current output
        // filter is passed to BaseFilter.create on every call.
        val outputFilter = BaseFilter.create(context, helper.outputFilter)
        helper.outputFilter = outputFilter
        outputFilter!!.onOutputSizeChanged(helper.width, helper.height)

        // The face group is handed to the helper last, after every filter has been sized.
        filterGroup!!.faceGroup = state
    }

    override fun isMattingSupported(): Boolean {
        val group = this.state
        // Matting is reported as supported only while a group exists and still has tasks that are
        // not done.
        return group != null && !group.allTasksDone()
    }

    override fun applyMattingChanges() {
        // Returns early in collage mode. Because && binds tighter than ||, it also returns when
        // the graphic item has no items outside item mode.
        if ((serviceState.primary as ContainerItem).hasCollageMode() || graphicItem.mItems.isEmpty() && !isItemMode) {
            return
        }
        // Clears the item selection, then pretreats the current face again in the lifecycle scope.
        graphicItem.setSelectedIndex(-1)
        lifecycleOwner.lifecycleScope.launch {
            pretreatFaceIfNeed(faceProperty)
        }
    }

    override fun getSourceType(): Int {
        return ImageLoadUtils.TAG_30
    }

    override fun onApplyResult(bitmap: Bitmap?, needReloadEffect: Boolean) {
        // intentionally empty
    }

    override fun setMaskEnabled(enabled: Boolean) {
        if (enabled) {
            // The analytics event is logged only when the mask is enabled. With no group, nothing
            // else happens after it.
            Analytics.logEvent(context, "RetouchClick", "Contrast")
        }
        val group = state ?: return
        // The compare flag lives on the group, and the render request makes the next frame use it.
        group.compareEnabled = enabled
        (view as BaseEditFragment<*, *, *>).requestRender()
    }

    override fun restoreInstanceState(intent: Intent?, savedState: Bundle?, restoreState: Bundle?) {
        super.restoreInstanceState(intent, savedState, restoreState)
        if (savedState != null) {
            autoJumpIndex2 = savedState.getInt("Key.Image.Auto.Jump", -1)
        }
        // The count is raised only outside item mode. The prefix increment means the first open
        // records 1, and processBitmap applies the automatic preset only when the count equals 1.
        if (!isItemMode) {
            val recommendState = statistics
            val index = ++recommendState.openAiBeautyCount
            recommendState.counter.record(index, "mOpenAiBeautyCount")
        }
    }

    override fun onPresenterReady() {
        markDirty()
    }

    override fun notifyViewChanged() {
        // Hides the loading indicator before the superclass updates the view.
        val fragment = view as AiBeautyFragment
        fragment.showLoading(false)
        super.notifyViewChanged()
    }

    override fun destroy() {
        super.destroy()
        // The listener is removed first. The release task is then posted to the fragment's
        // renderer instead of running here.
        ListenerRegistry2.getInstance().removeListener(unlockListener)
        val releaseTask = PresenterReleaseTask(0, this)
        (view as BaseEditFragment<*, *, *>).postToRenderer(releaseTask)
    }

    override fun onCancel(position: Int) {
        markDirty()
        super.onCancel(30)
    }

    override fun addToHistory(requestCode: Int) {
        super.addToHistory(requestCode)
        if (autoJumpIndex2 == -1) {
            val events = Analytics.resumedPages
            TextUtils.isEmpty("AiRetouch")
        }
    }

    /**
     * Types 1 to 8 each write one level of the current face. Any other type changes no level but
     * is still reported and redrawn.
     */
    fun changeProgress(type: Int, progress: Int) {
        val property = faceProperty
        if (property == null) {
            // With no current face the change is only logged, and no level, badge or render is
            // touched.
            Logger2.log("AiBeautyPresenter", "mCurrentFaceProperty == null changeProgress")
            return
        }

        when (type) {
            1 -> property.smoothLevel = progress
            2 -> property.brightLevel = progress
            3 -> property.contrastLevel = progress
            4 -> property.saturationLevel = progress
            5 -> property.warmthLevel = progress
            6 -> property.tintLevel = progress
            7 -> property.shadowLevel = progress
            8 -> property.highlightLevel = progress
        }

        val changes = HashMap<Int, Boolean>()
        // The changed flag is whether the value is nonzero, so type 2 with progress 0 sends
        // {2=false}, which clears that row's mark.
        changes[type] = progress != 0
        val view = this.view
        (view as AiBeautyFragment).updateChangedState(changes)
        (view as BaseEditFragment<*, *, *>).requestRender()
    }

    fun updateUnlockState() {
        // Pro users return here, and the unlock bar is not updated at all.
        if (BillingHelper.getInstance(context).isPro()) {
            return
        }
        val group = state
        val view = this.view
        var unlockType = 0
        // The bar is computed only while the group has tasks that are not done; otherwise the code
        // at the end sends UnlockBean(0).
        if (group != null && !group.allTasksDone()) {
            val faces = group.faces
            label@ for (index in 0 until faces.size) {
                val instance = faces[index]
                for (bean in unlockItems) {
                    if (bean.mUnlockType != 2) continue
                    // A face counts as using an item only when its level for that item's type is
                    // above 0. For example, contrastLevel 20 with a type-3 item of unlock type 2
                    // gives unlock type 2.
                    val used = when (bean.mAiBeautyType) {
                        1 -> instance.smoothLevel > 0
                        2 -> instance.brightLevel > 0
                        3 -> instance.contrastLevel > 0
                        4 -> instance.saturationLevel > 0
                        5 -> instance.warmthLevel > 0
                        6 -> instance.tintLevel > 0
                        7 -> instance.shadowLevel > 0
                        8 -> instance.highlightLevel > 0
                        else -> false
                    }
                    if (used) {
                        unlockType = 2
                        // The labelled break leaves both loops at the first face that uses a
                        // locked item, since one match is enough to show the bar.
                        break@label
                    }
                }
            }
            // After the loops, unlockType is 2 if any face used a locked item and 0 otherwise.
            val unlockBean = UnlockBean(unlockType)
            (view as BaseEditFragment<*, *, *>).applyItemElement(30, unlockBean)
            return
        }

        val unlockBean = UnlockBean(0)
        (view as BaseEditFragment<*, *, *>).applyItemElement(30, unlockBean)
    }

    fun setTeethEnabled(enabled: Boolean) {
        // Requires faceProperty when enabling. On a mirrored face it shows the no-teeth toast and
        // calls itself with false, which deselects the toggle and writes 0.
        if (enabled && faceProperty!!.mirrored) {
            CommonUtils.showCenterToast(0, context.getString(R.string.not_found_teeth))
            setTeethEnabled(false)
            return
        }
        val fragment = view as AiBeautyFragment
        fragment.setTeethSelected(enabled)
        // The toggle is stored as 100 or 0 through changeProgress type 8, that is, in the face's
        // highlightLevel field.
        val value = if (enabled) 100 else 0
        changeProgress(8, value)
    }

    /**
     * Shows the busy state, marks the face as the group's selected face, then computes the
     * transform that fits the face rectangle into rect within the preview container.
     */
    fun moveFaceToRect(rect: Rect, face: FaceLandmarkInfo, force: Boolean) {
        val view = this.view
        val host = view as BaseEditFragment<*, *, *>
        host.setItemVisible(4, true)
        val containerSize = (view as AiBeautyFragment).mPreviewContainer.getContainerSize()
        val region = face.faceRect
        if (faceTransformer == null) {
            faceTransformer = ResourceManager(context, 17)
        }
        // Requires a face group; a null state throws here.
        val group = state!!
        group.selectedFace = face
        val target = faceTransformer!!.computeTransform(
            region,
            containerSize,
            rect,
            group.imageWidth,
            group.imageHeight
        )

        // A difference under 0.005 on translate x, translate y and scale counts as already in
        // place. For example, a current scale of 1.000 against a target of 1.004 skips the
        // animation and processes the face at once.
        if (abs(target.translateX - graphicItem.mTranslateX) < 0.005f &&
            abs(target.translateY - graphicItem.mTranslateY) < 0.005f &&
            abs(target.scale - graphicItem.mScale) < 0.005f
        ) {
            processFace(face, force)
            return
        }

        val item = serviceState.primary as ContainerItem
        // The animation starts from the primary container item's current transform.
        val oldProperty = Transform2D(
            item.mTranslateX,
            item.mTranslateY,
            item.mScale
        )

        host.setEditingEnabled(true)
        // FaceMoveEndCallback receives the face and the force flag when the animation is done.
        TransformAnimator.animate(item, oldProperty, target, FaceMoveEndCallback(0, this, face, force), face)
    }

    /**
     * Returns the face rectangle in view pixels as {left, top, right, bottom}. It scales the rect
     * from image pixels into the preview rect, then maps it through the item's translation and
     * zoom.
     */
    fun computeFaceMatrix(): FloatArray {
        val previewFragment = view as AiBeautyFragment
        val viewSize = previewFragment.mPreviewContainer.getContainerSize()
        val previewRect = previewFragment.mPreviewContainer.getPreviewRect()
        val width = viewSize.width
        val height = viewSize.height
        previewMatrix.reset()
        val property = graphicItem
        val widthF = width.toFloat()
        val heightF = height.toFloat()
        // The stored translation is in half-view units, so mTranslateX 0.5 in a 1080-pixel-wide
        // view moves 270 pixels.
        previewMatrix.postTranslate(
            property.mTranslateX * widthF / 2f,
            property.mTranslateY * heightF / 2f
        )
        val scale = graphicItem.mScale
        // postScale runs after postTranslate, so the points are shifted first and then zoomed
        // about the view centre.
        previewMatrix.postScale(scale, scale, widthF / 2f, heightF / 2f)
        val region = faceProperty!!.faceRect
        val src = state!!

        // For example, region.left 250 in a 1000-pixel-wide image with a preview rect 800 wide
        // starting at 40 gives 250/1000*800+40 = 240. Multiplying by 1f keeps the division in
        // float.
        val left = region.left * 1f / src.imageWidth * previewRect.width() + previewRect.left
        val top = region.top * 1f / src.imageHeight * previewRect.height() + previewRect.top
        val right = region.right * 1f / src.imageWidth * previewRect.width() + previewRect.left
        val bottom = region.bottom * 1f / src.imageHeight * previewRect.height() + previewRect.top
        val points = FloatArray(4)
        previewMatrix.mapPoints(
            points,
            floatArrayOf(left, top, right, bottom)
        )
        return points
    }

    /**
     * Both models are awaited first, and teeth are pretreated only when the teeth model loaded and
     * the face is not mirrored. Pretreatment runs on the render dispatcher. Afterwards the view is
     * updated only if it is still ready; otherwise the skip is just logged.
     */
    suspend fun processBitmap(candidate: FaceLandmarkInfo, croppedBitmap: Bitmap?) {
        val view = this.view
        val skinModelReady = TaskAwaiter.await(ModelUtils.loadSkinModel(context)) as Boolean
        val teethModelReady = TaskAwaiter.await(ModelUtils.loadTeethModel(context)) as Boolean
        val withTeeth = teethModelReady && !candidate.mirrored
        var pretreated = false

        val renderContext = RenderHelper.awaitRenderContext(view as RenderViewHost)
        withContext(renderContext.dispatcher) {
            // pretreated stays false unless the helper reports success, and that stops the
            // automatic preset below.
            pretreated = filterGroup!!.pretreatFace(candidate, croppedBitmap, skinModelReady, withTeeth)
        }

        val baseFragment = view as BaseFragment<*>
        if (baseFragment.isViewReady()) {
            // Only on the first full-photo open and after a successful pretreatment: the preset is
            // applied, the compare button and its hint are shown, and the face rect is drawn. The
            // list update further down is then skipped.
            if (statistics.openAiBeautyCount == 1 && pretreated) {
                val checker = BillingHelper.getInstance(context)
                candidate.applyPreset(true, checker.isPro())
                val fragment = view as AiBeautyFragment
                fragment.showCompare(true)
                (fragment.binding as FragmentAibeautyBinding).remindCompaire.bindHint("remindCompaireAiBeauty")
                (fragment.binding as FragmentAibeautyBinding).remindCompaire.showHint()
                fragment.setFaceRect(computeFaceMatrix())
                (view as BaseEditFragment<*, *, *>).requestRender()
                return
            }
            val fragment = view as AiBeautyFragment
            fragment.showCompare(false)
            if (!fragment.skipListUpdate) {
                val adapter = fragment.adapter
                if (adapter != null) {
                    val selectedPosition = adapter.getSelectedPosition()
                    // With no row selected (0 or below), the second row is selected.
                    if (selectedPosition <= 0) {
                        fragment.adapter.setSelectedPosition(1)
                    }

                    val data: List<AiBeautyRvItem> = fragment.adapter.data
                    for (i in data.indices) {
                        val item = data[i]
                        // Each row's mark follows the new face: type 0 follows autoChanged, and
                        // types 1 to 8 are marked when their level is above 0.
                        when (item.mAiBeautyType) {
                            0 -> item.mChanged = candidate.autoChanged
                            1 -> item.mChanged = candidate.smoothLevel > 0
                            2 -> item.mChanged = candidate.brightLevel > 0
                            3 -> item.mChanged = candidate.contrastLevel > 0
                            4 -> item.mChanged = candidate.saturationLevel > 0
                            5 -> item.mChanged = candidate.warmthLevel > 0
                            6 -> item.mChanged = candidate.tintLevel > 0
                            7 -> item.mChanged = candidate.shadowLevel > 0
                            8 -> item.mChanged = candidate.highlightLevel > 0
                            else -> {}
                        }
                    }

                    (fragment.binding as FragmentAibeautyBinding).rvAibeauty.scrollToPosition(
                        selectedPosition
                    )
                    // The whole list is redrawn, because every row's mark may have changed.
                    fragment.adapter.notifyDataSetChanged()
                    fragment.onFaceChanged(candidate)
                }
            }

            (view as BaseEditFragment<*, *, *>).requestRender()
            return
        }

        Logger2.log("AiBeautyPresenter", "pretreatmentFaceIfNeed view.isRemoving()")
    }

    fun processFace(face: FaceLandmarkInfo, forceRefresh: Boolean) {
        // Shows the face id and score as a toast only when debug text is set.
        if (!FloatUtil.getDebugText().isNullOrEmpty()) {
            CommonUtils.showCenterToast(1, "mFaceID:" + face.faceId + ",mFaceScore:" + face.faceScore)
        }

        // Selecting the face that is already current does nothing when the group does not hold
        // exactly one face: it clears the dirty flag and hides loading. With exactly one face it
        // goes on and processes the face again.
        if (face === faceProperty) {
            val faces = state!!.faces
            if (faces == null || faces.size != 1) {
                state!!.dirty = false
                (view as AiBeautyFragment).showLoading(false)
                return
            }
        }

        // The order inside the coroutine is required: the face is set, then the filters are built
        // on the render dispatcher, then pretreatment and masks use filterGroup.
        lifecycleOwner.lifecycleScope.launch {
            faceProperty = face
            val renderContext = RenderHelper.awaitRenderContext(view as RenderViewHost)
            withContext(renderContext.dispatcher) {
                initFilters(face)
            }
            pretreatFaceIfNeed(face)
            applySelectedFaceEffects(face)
            // A render is requested only when forceRefresh is set.
            if (forceRefresh) {
                (view as BaseEditFragment<*, *, *>).requestRender()
            }
        }
    }

    override fun onDestroy() {
        // Only when a group exists is it marked dirty and its release task posted to
        // TaskPostThread, so the release runs there instead of on the calling thread.
        if (this.state != null) {
            markDirty()
            TaskPostManager.getInstance(context)
            val group = state
            TaskPostThread.getInstance(context).post(FaceGroupReleaseTask(9, group))
        }
        super.onDestroy()
    }

    suspend fun applyFaceEffects(face: FaceLandmarkInfo, types: List<Int>) {
        // Skin is prepared only when type 7 is requested, the face has no skin mask yet and the
        // skin model loads.
        val applySkin = if (!types.contains(7) || ModelUtils.isPresent(face.skinMask)) {
            false
        } else {
            TaskAwaiter.await(ModelUtils.loadSkinModel(context)) as Boolean
        }
        // Teeth are prepared only when type 8 is requested, the face has no teeth mask, the face
        // is not mirrored and the teeth model loads.
        val applyTeeth = if (!types.contains(8) || ModelUtils.isPresent(face.teethMask) || face.mirrored) {
            false
        } else {
            TaskAwaiter.await(ModelUtils.loadTeethModel(context)) as Boolean
        }

        // Returns before showing the busy state when there is nothing to prepare.
        if (!applySkin && !applyTeeth) return

        (view as BaseEditFragment<*, *, *>).setItemVisible(4, true)
        // The finally block hides the busy state even when preparation fails or the coroutine is
        // cancelled.
        try {
            val renderContext = RenderHelper.awaitRenderContext(view as RenderViewHost)
            withContext(renderContext.dispatcher) {
                filterGroup!!.applyFaceEffects(face, applySkin, applyTeeth)
            }
        } finally {
            (view as BaseEditFragment<*, *, *>).setItemVisible(4, false)
        }
    }

    /**
     * For each item of unlock type 2, sets the face's matching level to 0 when it is nonzero and
     * records the type as false. For example, smoothLevel 40 becomes 0 and adds {1=false}. A null
     * face gives an empty map.
     */
    fun resetFaceUnlocks(face: FaceLandmarkInfo?): HashMap<Int, Boolean> {
        val unlockMap = HashMap<Int, Boolean>()
        if (face != null) {
            for (bean in unlockItems) {
                if (bean.mUnlockType != 2) continue
                when (bean.mAiBeautyType) {
                    // This checks != 0 rather than > 0, so negative levels are also reset.
                    1 -> if (face.smoothLevel != 0) {
                        face.smoothLevel = 0
                        unlockMap[1] = false
                    }

                    2 -> if (face.brightLevel != 0) {
                        face.brightLevel = 0
                        unlockMap[2] = false
                    }

                    3 -> if (face.contrastLevel != 0) {
                        face.contrastLevel = 0
                        unlockMap[3] = false
                    }

                    4 -> if (face.saturationLevel != 0) {
                        face.saturationLevel = 0
                        unlockMap[4] = false
                    }

                    5 -> if (face.warmthLevel != 0) {
                        face.warmthLevel = 0
                        unlockMap[5] = false
                    }

                    6 -> if (face.tintLevel != 0) {
                        face.tintLevel = 0
                        unlockMap[6] = false
                    }

                    7 -> if (face.shadowLevel != 0) {
                        face.shadowLevel = 0
                        unlockMap[7] = false
                    }

                    8 -> if (face.highlightLevel != 0) {
                        face.highlightLevel = 0
                        unlockMap[8] = false
                    }

                    else -> {}
                }
            }
        }
        return unlockMap
    }

    /**
     * Flags the group as dirty when there is one. A render is requested only when faceCache is
     * set.
     */
    fun markDirty() {
        val group = state
        if (group != null) {
            group.dirty = true
        }
        if (faceCache != null) {
            (view as BaseEditFragment<*, *, *>).requestRender()
        }
    }
}
