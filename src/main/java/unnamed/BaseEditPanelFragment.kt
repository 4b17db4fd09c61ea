package unnamed

import lornenor.pictureeditor.photoeditor.R
import kotlin.LazyThreadSafetyMode
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

abstract class BaseEditPanelFragment<T> : BaseFragment2<T, PlaybackView, ImageBgStylePresenter>(),
    PlaybackView where T : HasRootView {
    @JvmField
    val viewModelLazy: ViewModelLazy<BgCollageViewModel> = run {
        val runtimeClass = BgCollageViewModel::class.java

        val group = run {
            val fragmentProvider = FragmentProvider(
                24,
                this
            )
            ProviderFunction(
                18,
                fragmentProvider
            )
        }

        // NONE skips locking, so the first read must stay on one thread; key and viewModelAccessor
        // share this single lazy value.
        val accessor = lazy(LazyThreadSafetyMode.NONE, group)

        // The view model is the collage page's shared BgCollageViewModel.
        val type = runtimeClass.kotlin

        val key = ViewModelProviderFactory(accessor, 20)
        val viewModelAccessor = ViewModelProviderFactory(accessor, 21)

        val ownerProvider = ProviderFunction(
            11,
            this,
            accessor
        )

        ViewModelLazy(type, key as () -> ViewModelStore, ownerProvider as () -> ViewModelProvider.Factory)
    }

    final override fun getContentHeight(): Int {
        // Reading the value creates the view model on first use
        val viewModel = viewModelLazy.value
        val context = localeContext
        val resources = context.resources

        // Truncates the pixel size, e.g. 240.7 px becomes 240.
        return resources.getDimension(R.dimen.background_fragment_height).toInt()
    }

    /** The tag the host panel (BackgroundFragment.findOrCreateFragment) registered this panel under. */
    @JvmField
    var fragmentTag: String? = null

    abstract fun refreshContent()

    /**
     * A locked element of the panel was picked: the editor offers its unlock view, sized to this
     * panel (as BaseImageBgFragment does).
     */
    open fun applyItemElement(index: Int, item: com.bravonex.pridavio.data.itembean.base.BaseItemElement?) {
        (host as? ImageBaseEditActivity)?.showUnlockView(item, index, getContentHeight())
    }

    final override fun getPeekHeight(): Int {

        val superHeight = super.getPeekHeight()
        val viewModel = viewModelLazy.value
        // Any Number type is accepted; the offset is truncated before subtracting, e.g. 600 minus
        // an offset of 120.6 gives 480.
        val viewHeight = viewModel.heightOffset.value as Number
        return superHeight - viewHeight.toFloat().toInt()

    }

    final override fun onReset() {
        //ignore
    }

    override fun onBack() {
        //ignore
    }

    override fun setProgress(progress: Int) {
        //ignore
    }

    override fun showItems(items: List<*>) {
        //ignore;
    }

    override fun updateItems(items: List<*>, changedItems: List<*>) {
        //ignore;
    }

    override fun updateSelection(position: Int, previousPosition: Int) {
        //ignore;
    }

    override fun getController(): BgPath? {
        return null
    }

    override fun showMessage(msg: String, lengthShort: Boolean) {
        //ignore;
    }

    override fun showFilters(filters: List<*>) {
        //ignore;
    }

    override fun showHistory(history: List<*>) {
        //ignore;
    }

    override fun hideProgress() {
        //ignore;
    }

}
