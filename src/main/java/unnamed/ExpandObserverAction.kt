package unnamed

import androidx.lifecycle.Observer

/**
 * Observers of the expand screen. Kinds 0 (restart list), 1 (record chain) and 2 (page state)
 * refresh the start and compare buttons; kind 3 gets the guideline-mask visibility: a result
 * under the mask cannot be saved, so the save button is disabled and dimmed while it shows.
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
                fragment.updateStartButton()
                fragment.refreshCompareButton()
            }
        }
    }
}
