package unnamed

import androidx.lifecycle.Observer
import com.bramerel.process.photographics.data.graphics_item.ContainerItem
import com.bravonex.pridavio.data.itembean.expand.ExpandRecordChain

/**
 * Observers of the expand screen. Kinds 0 (restart list), 1 (record chain) and 2 (page state)
 * refresh the start and compare buttons; kind 3 gets the guideline-mask visibility: a result
 * under the mask cannot be saved, so the save button is disabled and dimmed while it shows.
 * Kind 1 also hands the picture area its preview: the editing property becomes the transform of
 * the photo's layer (FilterPipeline.updateTextLayers), which draws the photo in its frame, and
 * once the frame is expanded the result filling the frame (the property taken onto the result,
 * as the save page's close does, at full scale).
 */
class ExpandObserverAction(@JvmField val fragment: ExpandFragment, @JvmField val kind: Int) :
    Observer<Any?>, (Any?) -> Unit {
    override fun onChanged(value: Any?) = invoke(value)

    override fun invoke(value: Any?) {
        val binding = fragment.binding ?: return
        when (kind) {
            3 -> {
                val maskShown = value == true
                val save = binding.fragmentTopPro.imgSave
                save.isEnabled = !maskShown
                save.alpha = if (maskShown) 0.4f else 1f
            }
            else -> {
                if (kind == 1) {
                    val chain = value as ExpandRecordChain
                    val shown = chain.mEditingProperty.copy()
                    if (fragment.getViewModel().hasExpandResult(chain)) {
                        shown.applyImage(chain.mEditingProperty.resultImage)
                        shown.zoom = 1f
                    }
                    (ServiceState.getInstance(fragment.requireContext()).primary as ContainerItem?)?.editingGridItem?.textLayer?.transform = shown
                    fragment.refreshSurface()
                }
                fragment.updateStartButton()
                fragment.refreshCompareButton()
            }
        }
    }
}
