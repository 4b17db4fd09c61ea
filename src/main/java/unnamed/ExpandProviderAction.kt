package unnamed

/**
 * Suppliers of the expand screen: kind 0 builds the save-original dialog (the fragment's lazy
 * field), kind 1 is the function id the feedback report names, any other kind the source image path.
 */
class ExpandProviderAction(@JvmField val fragment: ExpandFragment, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> SaveOriginalDialog()
        1 -> "expand"
        else -> (fragment.presenter as ExpandPresenter?)?.sourcePath ?: ""
    }
}
