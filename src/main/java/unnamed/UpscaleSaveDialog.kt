/*
 * Presents the save options for an upscaled image held in the activity-scoped UpscaleViewModel,
 * with one row per size: original, HD, QHD and UHD. A row is hidden when its path is empty.
 * Whether a row's Img view is VISIBLE is the selection state, so the chosen sizes are read
 * straight from the views. Save sends that selection to both onSaveFinished and saveFlow, and the
 * UHD row is rebuilt when a PurchasedEvent arrives.
 */
package unnamed

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.bravonex.pridavio.data.event.PurchasedEvent
import com.bravonex.pridavio.data.itembean.upscale.AiUpscalerMode
import com.bravonex.pridavio.data.itembean.upscale.UpscaleImageEntry
import com.bravonex.pridavio.databinding.DialogUpsacleSaveBinding
import lornenor.pictureeditor.photoeditor.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.flow.MutableSharedFlow

class UpscaleSaveDialog : BaseFragment<DialogUpsacleSaveBinding>() {

    val viewModel by activityViewModels<UpscaleViewModel>()
    var onSaveFinished: (List<UpscaleImageEntry.ImageInfo>) -> Unit = { }

    /** The images chosen at each save click; the upscale screen collects it. */
    val saveFlow = MutableSharedFlow<List<UpscaleImageEntry.ImageInfo>>(extraBufferCapacity = 1)

    /**
     * Casts to the base type to reach its nullable binding, and throws if that binding is null.
     */
    val binding: DialogUpsacleSaveBinding
        get() = (this as BaseFragment<DialogUpsacleSaveBinding>).binding!!

    /**
     * The result always follows the order original, HD, QHD, UHD; views that are INVISIBLE or GONE
     * are skipped, so nothing selected gives an empty list.
     */
    fun getVisibleImages(imgEntry: UpscaleImageEntry) = ArrayList<UpscaleImageEntry.ImageInfo>().apply {
        if (binding.srcImg.visibility == View.VISIBLE)
            add(imgEntry.mSrcInfo)
        if (binding.hdImg.visibility == View.VISIBLE)
            add(imgEntry.mHdInfo)
        if (binding.qhdImg.visibility == View.VISIBLE)
            add(imgEntry.mQhdInfo)
        if (binding.uhdImg.visibility == View.VISIBLE)
            add(imgEntry.mUhdInfo)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val imgEntry = viewModel.imageEntry.value

        val srcInfo = imgEntry.mSrcInfo
        binding.srcSize.isVisible = srcInfo.mPath.isNotEmpty()
        binding.srcText.text = "${localeContext.getString(R.string.crop_original)}(${srcInfo.mWidth}*${srcInfo.mHeight})"
        // The original starts selected only when it exists and the entry's selected mode is SRC;
        // HD and QHD start selected whenever they exist.
        binding.srcImg.isInvisible = !(srcInfo.mPath.isNotEmpty() && imgEntry.mSelectedMode == AiUpscalerMode.SRC)
        binding.srcSize.setOnClickListener(ImageToggleClickListener(this, 1))

        val hdInfo = imgEntry.mHdInfo
        binding.hdSize.isVisible = hdInfo.mPath.isNotEmpty()
        binding.hdText.text = "HD(${hdInfo.mWidth}*${hdInfo.mHeight})"
        binding.hdImg.isInvisible = hdInfo.mPath.isEmpty()
        // HD passes 3 and QHD passes 2 to ImageToggleClickListener, so the indices do not follow
        // the row order.
        binding.hdSize.setOnClickListener(ImageToggleClickListener(this, 3))

        val qhdInfo = imgEntry.mQhdInfo
        binding.qhdSize.isVisible = qhdInfo.mPath.isNotEmpty()
        binding.qhdText.text = "QHD(${qhdInfo.mWidth}*${qhdInfo.mHeight})"
        binding.qhdImg.isInvisible = qhdInfo.mPath.isEmpty()
        binding.qhdSize.setOnClickListener(ImageToggleClickListener(this, 2))

        updateUhdOption(imgEntry)
        updateSaveButton()

        binding.root.setOnClickListener(ImageToggleClickListener(this, 0))
        // This empty listener consumes taps inside the container, so they do not reach the root
        // listener with index 0.
        binding.container.setOnClickListener { }
        binding.save.setOnClickListener {
            onSaveFinished(getVisibleImages(imgEntry))
            // tryEmit never suspends. The flow has no replay, so a list emitted while nothing is
            // collecting is not kept.
            saveFlow.tryEmit(getVisibleImages(imgEntry))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PurchasedEvent?) {
        updateUhdOption(viewModel.imageEntry.value)
    }

    fun updateUhdOption(imgEntry: UpscaleImageEntry) {
        val isPremium = BillingHelper.getInstance(requireContext()).isPro
        val uhdInfo = imgEntry.mUhdInfo
        binding.uhdSize.isVisible = uhdInfo.mPath.isNotEmpty()
        binding.uhdText.text = "UHD(${uhdInfo.mWidth}*${uhdInfo.mHeight})"
        // UHD starts selected only for pro users who have a UHD path; non-pro users see proImg
        // instead.
        binding.uhdImg.isInvisible = !(isPremium && uhdInfo.mPath.isNotEmpty())
        binding.proImg.isVisible = !isPremium
        // The listener captures isPremium as it is at this call, so after a purchase this method
        // must run again to replace it.
        binding.uhdSize.setOnClickListener(UhdSizeClickListener(isPremium, this))
    }

    fun updateSaveButton() {
        val selectedImages = getVisibleImages(viewModel.imageEntry.value)

        // A disabled button is also tinted normal_gray_9b instead of colorAccent.
        val needDisable = selectedImages.isEmpty()
        binding.save.isEnabled = !needDisable
        binding.save.backgroundTintList =
            ColorStateList.valueOf(resources.getColor(if (!needDisable) R.color.colorAccent else R.color.normal_gray_9b))
    }

    override fun getFragmentTag(): String {
        return "UpscaleSaveDialog"
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogUpsacleSaveBinding {
        return DialogUpsacleSaveBinding.inflate(inflater, container, false)
    }
}
