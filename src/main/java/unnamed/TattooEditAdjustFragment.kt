/*
 * Hosts two sliders for a sticker's brightness and opacity. The presenter gets both
 * activity-scoped view models. Slider moves go to TattooAdjustSeekListener, with type 1 for
 * brightness and 0 for alpha. Whenever adjustViewModel.pending holds a TextSticker with a style,
 * its stored scale values are pushed back into both sliders. Titles are laid out beside the
 * sliders on creation and again on each configuration change.
 */
package unnamed

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.bravonex.pridavio.databinding.FragmentTattooEditAdjustBinding
import lornenor.pictureeditor.photoeditor.R

class TattooEditAdjustFragment :
    BaseContainerFragment<FragmentTattooEditAdjustBinding, TattooEditView, TattooEditPresenter>(), TattooEditView {

    /**
     * Both view models are scoped to the activity, so they are shared with its other fragments and
     * outlive this fragment's view.
     */
    private val tattooViewModel: BodyFitViewModel by viewModels(ownerProducer = { requireActivity() })
    private val adjustViewModel: LoadingViewModel by viewModels(ownerProducer = { requireActivity() })

    override fun createPresenter(ov: BaseMvpFragment<*, *, *>): TattooEditPresenter {
        return TattooEditPresenter(ov as TattooEditView, tattooViewModel, adjustViewModel)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTattooEditAdjustBinding {
        return FragmentTattooEditAdjustBinding.inflate(inflater, container, false)
    }

    override fun getFragmentTag() = "TattooEditAdjustFragment"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSeekBarTitles()
        // Brightness runs from -50 to 50 with zero in the centre, so progress 0 puts the thumb
        // mid-track.
        binding.seekBarBrightness.run {
            setNeedShowShadow(false)
            setRange(-50, 50)
            setZeroProgressInCenter(true)
            setAttachValue(0)
            setProgressBackgroundColorRes(R.color.translucent_white)
            setProgress(0)
        }
        binding.seekBarAlpha.run {
            setCanUse(true)
        }

        binding.seekBarBrightness.setOnSeekBarChangeListener(TattooAdjustSeekListener(this, 1))
        binding.seekBarBrightness.setCannotUseListener {
            Toast.makeText(
                requireContext(),
                R.string.enhance_cant_use_tips,
                Toast.LENGTH_SHORT
            ).show()
        }
        binding.seekBarAlpha.run {
            setNeedShowShadow(false)
            // Alpha starts at 100, the top of its 0 to 100 range.
            setRange(0, 100)
            setProgress(100)
            setCanUse(true)
            setProgressBackgroundColorRes(R.color.translucent_white)
        }
        binding.seekBarAlpha.setOnSeekBarChangeListener(TattooAdjustSeekListener(this, 0))
        binding.seekBarAlpha.setCannotUseListener {
            Toast.makeText(
                requireContext(),
                R.string.tattoo_tips_select_tattoo,
                Toast.LENGTH_SHORT
            ).show()
        }

        // This is tied to the view lifecycle, so updates stop once the view is destroyed. Values
        // other than TextSticker are ignored, and a sticker without a text style leaves the
        // sliders unchanged.
        adjustViewModel.pending.observe(viewLifecycleOwner, Observer<Any?> {
            if (it !is TextSticker) {
                return@Observer
            }

            it.let { sticker ->
                if (sticker.textStyle != null) {
                    val adjustHistory = sticker.textStyle.scale
                    // toInt truncates toward zero, so 12.7 becomes 12 and -3.9 becomes -3.
                    binding.seekBarBrightness.setProgress(adjustHistory.brightness.toInt())
                    // Alpha is stored in slider units too, 0 to 100.
                    binding.seekBarAlpha.setProgress(adjustHistory.alpha)
                }
            }
        })
    }

    /**
     * Both rows use the same sizes, 25f and 15f. This is re-run from onConfigurationChanged so the
     * rows are recomputed under the new configuration.
     */
    private fun setupSeekBarTitles() {
        Preferences.layoutTitleWithSeekBar(
            localeContext,
            binding.titleOpacity,
            binding.seekBarAlpha,
            25f,
            15f,
            false
        )
        Preferences.layoutTitleWithSeekBar(
            localeContext,
            binding.titleLightness,
            binding.seekBarBrightness,
            25f,
            15f,
            false
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setupSeekBarTitles()
    }

    companion object {
        @JvmStatic
        fun newInstance() = TattooEditAdjustFragment()
    }
}
