package unnamed

/**
 * Value suppliers of the carton screen. 0: the AI progress dialog (created on first use);
 * 1: the function info sent with a result report (the selected item's id);
 * 2: the source image path of the current results.
 */
class CartonFragmentTask(@JvmField val fragment: CartonFragment, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val presenter = fragment.presenter as CartonPresenter?
        return when (kind) {
            0 -> fragment.getProgressDialog()
            1 -> presenter?.currentItem?.mItemId ?: ""
            else -> presenter?.sourcePath ?: ""
        }
    }
}
