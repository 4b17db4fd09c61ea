package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bravonex.pridavio.data.itembean.upscale.AiUpscalerMode
import com.bravonex.pridavio.data.itembean.upscale.UpscaleImageEntry
import com.bravonex.pridavio.data.itembean.upscale.createImageInfo

/** LiveData that always holds an entry (callers read `.value` without a null check). */
class UpscaleEntryLiveData(initial: UpscaleImageEntry) : MutableLiveData<UpscaleImageEntry>(initial) {
    override fun getValue(): UpscaleImageEntry = super.getValue()!!
}

/**
 * State of the upscale tool: the source image and the results per mode, the selected mode, and which
 * modes are free for non-Pro users.
 */
class UpscaleViewModel : ViewModel() {
    val mImageEntryLiveData = UpscaleEntryLiveData(UpscaleImageEntry(createImageInfo(AiUpscalerMode.SRC, "", 0, 0)))

    var mFreeHD = false
    var mFreeQHD = false
    var mFreeUHD = false

    /** The mode the user asked for while its job runs (the entry's selection changes when the result arrives). */
    var mPendingMode: AiUpscalerMode? = null

    fun onModeSelected(mode: AiUpscalerMode, pending: Boolean) {
        mPendingMode = if (pending) mode else null
    }
}

/** Sets a LiveData held in a property (the presenter and fragment pass `holder::liveData`). */
fun <T> setLiveDataValue(property: kotlin.reflect.KProperty0<MutableLiveData<T>>, value: T) {
    property.get().value = value
}

/** Same as [setLiveDataValue] (UpscaleFragment's name). */
fun <T> updateLiveValue(property: kotlin.reflect.KProperty0<MutableLiveData<T>>, value: T) = setLiveDataValue(property, value)

/** The entry LiveData under UpscaleSaveDialog's name. */
val UpscaleViewModel.imageEntry: UpscaleEntryLiveData
    get() = mImageEntryLiveData
