/*
 * Fragment that shows five selectable images keyed by progress values 0, 8, 16, 30 and 48, with a
 * point indicator constrained under the selected one. Its presenter gets two view models scoped to
 * the parent fragment. Watching the pending sticker turns its body-fit path into a progress and
 * clicks the matching image. A short delayed check falls back to progress 0 if the sticker has not
 * placed the indicator by then.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.bravonex.pridavio.databinding.FragmentTattooEditBodyFitBinding
import com.bravonex.pridavio.widget.widget_imageview.RoundedImageView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TattooEditBodyFitFragment :
    BaseEditFragment<FragmentTattooEditBodyFitBinding, TattooEditView, TattooEditPresenter>(),
    TattooEditView {

    /**
     * Owned by the parent fragment, so other fragments using that owner see the same instances.
     * They are lazy and first resolved in `createPresenter`.
     */
    private val bodyFitViewModelProvider = viewModels<BodyFitViewModel>(ownerProducer = { requireParentFragment() })
    private val tattooViewModelProvider = viewModels<EditViewModel>(ownerProducer = { requireParentFragment() })

    override fun onBackPressed(): Boolean {
        // Back handling is left entirely to the host activity.
        return hostActivity.handleBackPressed()
    }

    override fun createPresenter(args: BaseMvpFragment<*, *, *>): BasePresenter? {
        return TattooEditPresenter(
            args as TattooEditView,
            bodyFitViewModelProvider.value,
            tattooViewModelProvider.value
        )
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): HasRootView {
        return FragmentTattooEditBodyFitBinding.inflate(inflater, container, false)
    }

    // Progress value -> the image view that selects it
    private val progressViews = LinkedHashMap<Int, RoundedImageView>()
    // Whether the tattoo's own body fit has placed the indicator since the view was created
    private var pointMoved = false
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset on every view creation so the delayed fallback below applies to the new view.
        pointMoved = false
        // `LinkedHashMap` keeps insertion order. Its keys are the values `moveViewPoint` matches
        // against.
        progressViews[0] = binding.ivProgressZero
        progressViews[8] = binding.ivProgressOne
        progressViews[16] = binding.ivProgressTwo
        progressViews[30] = binding.ivProgressThree
        progressViews[48] = binding.ivProgressFour

        for (entry in progressViews) {
            // Each listener captures its own key, so clicking an image moves the indicator to that
            // image's progress.
            entry.value.setOnClickListener {
                moveViewPoint(entry.key)
            }
        }

        tattooViewModelProvider.value.pending.observe(viewLifecycleOwner) {
            (it as TextSticker?)?.textStyle?.run {
                // A null or unlisted `bodyFitPath` keeps the default 8. For example,
                // `"body_prop/sketches_2.png"` gives 30.
                var progress = 8
                when (bodyFitPath) {
                    "body_prop/sketches_0.png" -> {
                        progress = 8
                    }
                    "body_prop/sketches_1.png" -> {
                        progress = 16
                    }
                    "body_prop/sketches_2.png" -> {
                        progress = 30
                    }
                    "body_prop/sketches_3.png" -> {
                        progress = 48
                    }
                }
                val targetIV = progressViews[progress] ?: return@observe
                // A null path still clicks the image for 8 but leaves `pointMoved` false, so the
                // fallback can then move the indicator to 0.
                if (bodyFitPath != null) pointMoved = true
                // Goes through the click listener, so the indicator moves exactly as with a user
                // tap.
                targetIV.performClick()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Gives the observer 16 ms to place the indicator first; otherwise it is shown under
            // progress 0.
            delay(16)
            if (!pointMoved) moveViewPoint(0)
        }
    }

    // Shows the point indicator under the view registered for the given progress
    fun moveViewPoint(progress: Int) {
        // Hidden first, so a progress with no matching image leaves the indicator invisible.
        binding.viewPoint.visibility = View.INVISIBLE
        for (entry in progressViews) {
            if (entry.key != progress) {
                continue
            }
            binding.viewPoint.visibility = View.VISIBLE
            val root: ConstraintLayout = binding.root
            // Cloning keeps every current constraint and changes only the indicator's start and
            // end. Tying both to the target's edges centres the indicator horizontally on it.
            val set = ConstraintSet()
            set.clone(root)
            set.connect(binding.viewPoint.id, ConstraintSet.START, entry.value.id, ConstraintSet.START)
            set.connect(binding.viewPoint.id, ConstraintSet.END, entry.value.id, ConstraintSet.END)
            set.applyTo(root)
        }
    }

    override fun getFragmentTag(): String
        = "TattooEditBodyFitFragment"

    companion object {
        /**
         * Lets Java callers use `newInstance` as a static method.
         */
        @JvmStatic
        fun newInstance() = TattooEditBodyFitFragment()
    }
}
