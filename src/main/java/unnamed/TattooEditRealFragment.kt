/*
 * Hosts the tattoo editor's realism slider. View setup configures a 0 to 100 seek bar and sends
 * user drags to the presenter. It refreshes the slider from the selected tattoo each time the
 * body-fit view model's event bus emits. Both view models are scoped to the parent fragment, so
 * their state is shared with sibling fragments.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.bravonex.pridavio.databinding.FragmentTattooEditRealBinding
import lornenor.pictureeditor.photoeditor.R
import kotlin.Lazy
import kotlinx.coroutines.launch

class TattooEditRealFragment : BaseEditFragment<FragmentTattooEditRealBinding, TattooEditView?, TattooEditPresenter>(), TattooEditView {
    /**
     * The owner is requireParentFragment, so this fragment must be added as a child fragment. The
     * lookup runs lazily, at first access.
     */
    private val viewModelDelegate: Lazy<BodyFitViewModel> =
        viewModels<BodyFitViewModel>(ownerProducer = { requireParentFragment() })
    override fun getFragmentTag(): String
        = "TattooEditRealFragment"
    private val styleViewModelDelegate: Lazy<EditViewModel> =
        viewModels<EditViewModel>(ownerProducer = { requireParentFragment() })

    /**
     * The presenter gets the same shared view model instances that this fragment observes.
     */
    override fun createPresenter(ov: BaseMvpFragment<*, *, *>): TattooEditPresenter {
        return TattooEditPresenter(this, viewModelDelegate.value, styleViewModelDelegate.value)
    }

    override fun onBackPressed(): Boolean {
        return hostActivity!!.handleBackPressed()
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): HasRootView {
        return FragmentTattooEditRealBinding.inflate(inflater, group, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The slider starts at 0 until the event bus collection below calls updateRealProgress.
        binding.seekBarReal.progress = 0
        binding.seekBarReal.setNeedShowShadow(false)
        binding.seekBarReal.setRange(0, 100)
        binding.seekBarReal.setCanUse(true)

        binding.seekBarReal.setProgressBackgroundColorRes(R.color.translucent_white)

        binding.seekBarReal.setOnSeekBarChangeListener(RealSeekBarListener(this))

        binding.seekBarReal.setCannotUseListener(MultiTypeHandler3(12))

        styleViewModelDelegate.value.pending.observe(
            viewLifecycleOwner,
            TaggedFunction(
                6,
                UiUpdateFunction(7, this)
            )
        )
        // Collection is tied to the view's lifecycle scope, so it stops when the view is
        // destroyed. Each event, whatever its value, re-reads the selected tattoo.
        viewLifecycleOwner.lifecycleScope.launch { viewModelDelegate.value.eventBus.flow.collect { updateRealProgress() } }
    }

    /** The slider shows the selected tattoo's realism; 0 without one. */
    fun updateRealProgress() {
        val item = (presenter as TattooEditPresenter).getSelectedTattoo()
        // Any null in the chain, from no selected tattoo down to no shadow strength, shows 0.
        binding.seekBarReal.setProgress(item?.textStyle?.shadow?.strength?.toInt() ?: 0)
    }

    companion object {
        @JvmStatic
        fun newInstance() = TattooEditRealFragment()
    }
}

/** The realism slider: a change by the user sets the selected tattoo's realism. */
class RealSeekBarListener(private val fragment: TattooEditRealFragment) : SeekBarChangeListener {
    override fun onProgressChanged(seekBar: com.bravonex.pridavio.widget.seekbar.CustomSeekBar, progress: Int, fromUser: Boolean) {
        // Only changes flagged as coming from the user reach the presenter; other changes leave
        // the tattoo as it is.
        if (fromUser) {
            (fragment.presenter as TattooEditPresenter).setRealistic(progress)
        }
    }
}
