package unnamed

/**
 * Guideline-mask changes of the carton screen (kind 5): a result under the mask cannot be saved,
 * so the save button is disabled and dimmed while the mask shows.
 */
class SharedFragmentCallback(@JvmField val kind: Int, @JvmField val fragment: CartonFragment) : (Boolean) -> Unit {
    override fun invoke(maskShown: Boolean) {
        val binding = fragment.binding ?: return
        val save = binding.fragmentTopPro.imgSave
        save.isEnabled = !maskShown
        save.alpha = if (maskShown) 0.4f else 1f
    }
}
