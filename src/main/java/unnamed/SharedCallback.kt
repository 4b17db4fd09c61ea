package unnamed

/**
 * Guideline-mask changes of the headshot screen (kind 10): a result under the mask cannot be
 * saved, so save is disabled and dimmed while the mask shows.
 */
class SharedCallback(@JvmField val kind: Int, @JvmField val fragment: HeadshotFragment) : (Boolean) -> Unit {
    override fun invoke(maskShown: Boolean) {
        val binding = fragment.binding ?: return
        binding.ivSave.isEnabled = !maskShown
        binding.ivSave.alpha = if (maskShown) 0.4f else 1f
    }
}
