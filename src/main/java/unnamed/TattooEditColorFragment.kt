package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.bravonex.pridavio.databinding.FragmentTattooEditColorBinding

/**
 * The tattoo colour page: the preset tints (black, green), the original colours (delete), and
 * the colour bar. The presets are the tints the colour model holds (BaseSettings: BlackColor,
 * GreenColor, UnknownVersion for none); the blue and red items have no tint of their own in it
 * and are left without an action.
 */
class TattooEditColorFragment :
    BaseEditFragment<FragmentTattooEditColorBinding, TattooEditView, TattooEditPresenter>(), TattooEditView {

    private val tattooViewModel = viewModels<BodyFitViewModel>(ownerProducer = { requireParentFragment() })
    private val editViewModel = viewModels<EditViewModel>(ownerProducer = { requireParentFragment() })

    override fun createPresenter(ov: BaseMvpFragment<*, *, *>): TattooEditPresenter =
        TattooEditPresenter(ov as TattooEditView, tattooViewModel.value, editViewModel.value)

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): HasRootView =
        FragmentTattooEditColorBinding.inflate(inflater, group, false)

    override fun getFragmentTag(): String = "TattooEditColorFragment"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivBlack.setOnClickListener { pickTint(BlackColor.INSTANCE) }
        binding.ivGreen.setOnClickListener { pickTint(GreenColor.INSTANCE) }
        binding.ivDelete.setOnClickListener { pickTint(UnknownVersion.INSTANCE) }
        binding.seekBarColor.setRange(0, 100)
        binding.seekBarColor.setOnSeekBarChangeListener(SeekBarChangeListener { _, progress, fromUser ->
            if (fromUser && !presenter.ensureItemSelected()) {
                presenter.setColorProgress(progress / 100.0f)
            }
        })
        editViewModel.value.pending.observe(viewLifecycleOwner) { item ->
            // The bar shows the picked place on it; a preset tint leaves it at the start.
            val color = (item as TextSticker?)?.textStyle?.color
            binding.seekBarColor.setProgress(if (color is SolidFill) (color.color * 100).toInt() else 0)
        }
    }

    private fun pickTint(tint: BaseSettings) {
        if (!presenter.ensureItemSelected()) {
            presenter.setColor(tint)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = TattooEditColorFragment()
    }
}
