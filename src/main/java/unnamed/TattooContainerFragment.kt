package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bravonex.pridavio.databinding.FragmentTattooContainerBinding
import lornenor.pictureeditor.photoeditor.R
import kotlin.LazyThreadSafetyMode
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import kotlinx.coroutines.launch
import unnamed.TattooViewModelLazy as MultiRoleHolder

class TattooContainerFragment :
    BaseContainerFragment<FragmentTattooContainerBinding, OutlineHost, TattooContainerPresenter>() {

    @JvmField
    val viewModelLazy: MultiRoleHolder

    init {
        val runtimeClass = LoadingViewModel::class.java

        val group = run {
            val fragmentProvider = ProviderFunction(
                22,
                this
            )
            ProviderFunction(23, fragmentProvider)
        }

        // NONE skips locking, so the first read must stay on one thread.
        val accessor = lazy(LazyThreadSafetyMode.NONE, group)

        val errorMessages = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(runtimeClass)
        val type = errorMessages

        val key = ViewModelProviderFactory(accessor, 26)
        val viewModelAccessor = ViewModelProviderFactory(accessor, 27)

        val ownerProvider = ProviderFunction(
            14,
            this,
            accessor
        )

        viewModelLazy = MultiRoleHolder(type, key, ownerProvider, viewModelAccessor)
    }

    override fun createPresenter(host: BaseMvpFragment<*, *, *>): TattooContainerPresenter {
        // Calling viewModel() here creates the view model if it was not read before.
        return TattooContainerPresenter(this, viewModel(), sharedAdjustViewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Undoes onViewCreated: the session is cleared, and the shared touch view gets container
        // handling back with the guide hidden.
        viewModel().session = null
        touchControlView.setTouchType(0)
        touchControlView.setPinkBoundItemType(0)
        touchControlView.setCanHandleContainer(true)
        touchControlView.setShowGuide(false)
    }

    override fun getContentHeight(): Int {
        // Truncates the pixel size to whole pixels.
        return mContext.resources.getDimension(R.dimen.second_fragment_height).toInt()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The session is stored on the view model before the touch view switches to it.
        val session = (
            ContainerHandler(
            mContext,
            touchControlView,
            0).apply {
                this.interactive = false
                this.listener = TattooSelectListener(viewModel())
                this.interactive = false
            }
        ).also {
            viewModel().session = it
        }

        touchControlView.apply {
            switchHandler(5, session)
            setCanHandleContainer(false)
            setShowGuide(true)
            setPinkBoundItemType(4)
        }

        // The observer follows sharedAdjustViewModel's lifecycle, not this fragment's view
        // lifecycle.
        Transformations.distinctUntilChanged(viewModel().mShowEditLiveData as LiveData<Boolean>).observe(sharedAdjustViewModel, TaggedFunction(1, UiUpdateFunction(2, this)))

        val owner = sharedAdjustViewModel
        // initialize() runs before lifecycleRegistry is read to build each coroutine scope.
        owner.initialize()
        owner.lifecycleRegistry.coroutineScope.launch { viewModel().events.flow.collect { onPageClosed(it) } }

        val owner1 = sharedAdjustViewModel
        owner1.initialize()
        owner1.lifecycleRegistry.coroutineScope.launch { viewModel().messages.flow.collect { refreshView() } }
    }

    /**
     * A page closed (its event: whether the change is kept, and its id). The edit page goes back
     * to the groups; the group page closes the tool, applying a kept change (as the tool's apply:
     * onProgressChanged, whose capture records the step and closes the tool) and cancelling any
     * other.
     */
    fun onPageClosed(event: Any?) {
        val closed = event as? TimedValue ?: return
        if (viewModel().mShowEditLiveData.value == true) {
            viewModel().mShowEditLiveData.value = false
        } else if (closed.value) {
            presenter.onProgressChanged(EditOpTags.TATTOO)
        } else {
            presenter.onCancel(EditOpTags.TATTOO)
        }
    }

    fun viewModel(): LoadingViewModel {
        return viewModelLazy.value as LoadingViewModel
    }

    override fun getFragmentTag(): String {
        return "TattooContainerFragment"
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentTattooContainerBinding {
        return FragmentTattooContainerBinding.inflate(inflater, parent, false)
    }

    /** The fragment's locale context, as the pages name it. */
    val mContext: android.content.ContextWrapper
        get() = localeContext

    override fun isContainerFragment() = true

    /** The view's lifecycle owner, which the loading observer and the container's coroutines follow. */
    val sharedAdjustViewModel: LifecycleOwner
        get() = viewLifecycleOwner
}

// The view lifecycle owner as the container reads it (androidx's FragmentViewLifecycleOwner):
// reading viewLifecycleOwner has already initialized it, and its registry is its lifecycle.
private fun LifecycleOwner.initialize() = Unit

private val LifecycleOwner.lifecycleRegistry: Lifecycle
    get() = lifecycle
