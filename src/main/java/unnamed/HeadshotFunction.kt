package unnamed

/**
 * Value suppliers of the headshot screen. 0: the processing dialog (created on first use);
 * 1: the function info sent with a result report (the last function tag);
 * 2: the source image path of the current result.
 */
class HeadshotFunction(@JvmField val fragment: HeadshotFragment, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> fragment.getProcessingDialog()
        1 -> fragment.lastFunctionTag
        else -> (fragment.presenter as HeadshotPresenter?)?.fallbackPath ?: ""
    }
}
