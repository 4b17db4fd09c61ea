package unnamed

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import com.bramerel.baseutils.utils.ImageUtils
import com.bramerel.process.photographics.data.graphics_item.ContainerItem
import lornenor.pictureeditor.photoeditor.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.TattooEditFragment as EditFragment
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.Json
import kotlinx.serialization.Serializable
import com.google.gson.Gson
import kotlinx.coroutines.rx2.await
import android.graphics.BitmapFactory

class TattooDepthPresenter(
    gc: TattooEditView,
    lt: TattooViewModel,
    related: EditViewModel
) :
    AbstractTattooPresenter(gc, lt, related) {
    var mTatooId: Long = 0

    /** The id TattooEditFragment gives this presenter; the change event posted on back carries it. */
    var tattooId: Long
        get() = mTatooId
        set(value) {
            mTatooId = value
        }

    /** The edit state the tattoo pages share. */
    val viewModel: BodyFitViewModel
        get() = controller

    /** The edit screen's loading state and events. */
    val loadingViewModel: LoadingViewModel
        get() = target as LoadingViewModel

    val mView: OutlineHost
        get() = view as OutlineHost

    fun getSelectedTattoo(): TextSticker? = getSelectedItem()

    fun getSelectedSticker(): TextSticker? = getSelectedItem()
    /**
     * Stores the tattoo id, latest edit id, and the selected item's bound id and property as JSON.
     * Nothing is written for a null bundle.
     */
    override fun saveState(savedState: Bundle?) {
        super.saveState(savedState)
        savedState?.let {
            val selectedItem = getSelectedItem()
            val state = TattooEditSavedState(
                mTatooId,
                viewModel.mLatestEditItemIdLiveData.value as Long?,
                selectedItem?.mBoundId ?: 0L,
                selectedItem?.textStyle?.let { Gson().toJson(it) }
            )
            it.putString(
                "TattooEditPresenter.SavedStateData",
                JsonDecoder.json.encodeToString(
                    TattooEditSavedState.serializer(),
                    state
                )
            )
        }
    }

    override fun restoreInstanceState(
        intent: Intent?,
        savedInstanceState: Bundle?,
        restore: Bundle?
    ) {
        super.restoreInstanceState(intent, savedInstanceState, restore)
        // Without a container or editing grid item, neither the saved state nor the shared cache
        // is touched.
        val containerItem = graphicItem ?: return
        val selectable = containerItem.editingGridItem ?: return
        restore?.let {
            val string = it.getString("TattooEditPresenter.SavedStateData", "")
            // Unreadable or absent data decodes to null and is ignored.
            val savedState: TattooEditSavedState? = runCatching {
                JsonDecoder.json.decodeFromString(
                    TattooEditSavedState.serializer(),
                    string
                )
            }.getOrNull()
            if (savedState != null) {
                mTatooId = savedState.tattooId
                setLiveDataValue(viewModel::mLatestEditItemIdLiveData, savedState.latestEditItemId ?: 0L)
                val editingItem = savedState.property
                val srcEditingItem = getSelectedItem()
                // The saved property is applied only to the same bound item, and only when it
                // differs.
                if (srcEditingItem != null && srcEditingItem.mBoundId == savedState.boundId &&
                    editingItem != null && editingItem != Gson().toJson(srcEditingItem.textStyle)
                ) {
                    runCatching { Gson().fromJson(editingItem, StrokeSettings::class.java) }.getOrNull()?.let { srcEditingItem.textStyle = it }
                }
            }
        }
        // Seeds the shared cache once per positive id. An existing entry is kept.
        if (mTatooId > 0 && TattooContainerPresenter.Companion.sharedCache[mTatooId] == null) {
            TattooContainerPresenter.Companion.sharedCache.put(mTatooId, selectable.shapeConfig.copy())
        }
    }

    /**
     * True when a valid depth bitmap exists or was built. False after a toast when there is no
     * item, no network, a failed download or a failed build. Cancellation fails without a toast.
     */
    suspend fun createDepthBitmap(): Boolean {
        val editingGridItem = graphicItem.editingGridItem
        if (editingGridItem == null) {
            Logger2.log("createDepthBitmap", " createMaskBitmap  mThumbNailBitmap : null")
            CommonUtils.showCenterToast(
                0,
                context.getString(R.string.failed)
            )
            return false
        }
        if (ImageUtils.isBitmapValid(editingGridItem.depthBitmap)) {
            return true
        }
        // The depth model is downloaded only when not yet available, and that needs a network.
        val downLoadDepthModel = ModelUtils.depthEstimateModel(context).await() as Boolean
        if (!downLoadDepthModel) {
            if (!StringUtils.isNetworkAvailable(context)) {
                CommonUtils.showCenterToast(
                    0,
                    context.getString(R.string.network_error)
                )
                return false
            }
            // Any download error, including a false result, hides the loading state and aborts.
            val error = runCatching {
                (mView as EditFragment).setLoadingState(4, true)
                val wd = DepthModelUtils.download(context)
                if (!wd) {
                    throw IllegalStateException("downLoadDepthModel fail")
                }
            }.exceptionOrNull()
            if (error != null) {
                if (error is CancellationException) {
                    (mView as EditFragment).setLoadingState(4, false)
                    throw error
                }
                Analytics.recordException(error, null, "")
                CommonUtils.showCenterToast(
                    0,
                    context.getString(R.string.open_network)
                )
                (mView as EditFragment).setLoadingState(4, false)
                return false
            }
        }
        var bmp: Result<Bitmap?> = runCatching {
            (mView as EditFragment).setLoadingState(4, true)
            val source = loadSourceBitmap().getOrThrow()
            // buildDepthBitmap runs on the main thread.
            withContext(Dispatchers.Main) {
                buildDepthBitmap(source)
            } as Bitmap?
        }

        (mView as EditFragment).setLoadingState(4, false)
        // A null or invalid bitmap counts as failure, so depthBitmap is never set to it.
        bmp = bmp.mapCatching { bitmap ->
            if (bitmap == null || !ImageUtils.isBitmapValid(bitmap)) {
                throw IllegalArgumentException("bitmap not valid")
            }
            bitmap
        }
        if (bmp.isSuccess) {
            editingGridItem.depthBitmap = bmp.getOrNull()
            System.nanoTime()
            return true
        }
        val t2 = bmp.exceptionOrNull()
        if (t2 != null && t2 !is CancellationException) {
            CommonUtils.showCenterToast(
                0,
                context.getString(R.string.failed)
            )
        }
        StringUtils.logIfFailure(bmp, "createDepthBitmap")
        return false
    }

    /** The picture being edited, decoded from its file; a failure when it cannot be read. */
    fun loadSourceBitmap(): Result<Bitmap> = runCatching {
        val path = graphicItem.editingGridItem?.imagePath
        requireNotNull(path?.let { BitmapFactory.decodeFile(it) }) { "source bitmap of $path not readable" }
    }

    /**
     * The depth map of source, from the depth estimation model. The estimator is a native
     * library that is not in this build, so no map is made (null), and createDepthBitmap fails
     * with its toast.
     */
    fun buildDepthBitmap(source: Bitmap): Bitmap? = null
}

/**
 * The depth model on disk. No download source is in this build: "downloading" checks the model
 * files again (ModelUtils.depthEstimateModel), so only a model already on disk is found.
 */
object DepthModelUtils {
    suspend fun download(context: android.content.Context): Boolean =
        ModelUtils.depthEstimateModel(context).await() as Boolean
}

/** The depth map of a picture, once built (GridImageItem holds none of its own); kept while the item lives. */
var GridImageItem.depthBitmap: Bitmap?
    get() = DepthBitmaps.maps[this]
    set(value) {
        if (value == null) DepthBitmaps.maps.remove(this) else DepthBitmaps.maps[this] = value
    }

private object DepthBitmaps {
    val maps = java.util.WeakHashMap<GridImageItem, Bitmap>()
}

/** The tattoo edit presenter (its saved state key is "TattooEditPresenter.SavedStateData"). */
typealias TattooEditPresenter = TattooDepthPresenter

/** What the tattoo edit presenter saves across recreation: its id, the latest edited item id, and the selected tattoo's bound id and edit property (as Gson JSON). */
@Serializable
data class TattooEditSavedState(
    val tattooId: Long,
    val latestEditItemId: Long?,
    val boundId: Long,
    val property: String?
)

/** The Json the tattoo edit presenter saves its state with. */
private object JsonDecoder {
    val json = Json { ignoreUnknownKeys = true }
}
