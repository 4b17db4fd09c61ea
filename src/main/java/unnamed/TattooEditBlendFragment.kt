/*
 * A tattoo editor page where the user picks one of four blend modes for the selected tattoo. Its
 * two view models are resolved lazily from owners found by AncestorFinder and handed to the
 * presenter, which applies a blend through setBlend. onViewStateRestored wires each item's click
 * to its mode and binds the labels, corners and icons. It then keeps at most one item highlighted
 * by rerunning syncSelectedBlend whenever the EditViewModel's pending value changes. blendViews
 * maps each blend mode to its item view and is rebuilt from the binding on every read.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bravonex.pridavio.databinding.FragmentTattooEditBlendBinding
import com.bravonex.pridavio.widget.recycleview.NormalItemCustomView
import lornenor.pictureeditor.photoeditor.R
import kotlin.LazyThreadSafetyMode
import unnamed.TattooViewModelLazy as MultiRoleHolder
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.fragment.app.Fragment
import unnamed.ViewModelProviderFactory as ViewModelLazyProducer
import unnamed.ProviderFunction as StoreOwnerProducer
import kotlin.jvm.internal.Ref.ObjectRef as ObjectHolder

class TattooEditBlendFragment : BaseEditFragment<FragmentTattooEditBlendBinding, TattooEditView, TattooEditPresenter>(), TattooEditView {
    val tattooViewModel: MultiRoleHolder
    val blendViewModel: MultiRoleHolder
    val blendViews: Lazy<Map<SerializerRegistry, NormalItemCustomView>>

    init {
        val ownerProducer = AncestorFinder(this, 0)
        val storeOwnerProducer = StoreOwnerProducer(26, ownerProducer)
        // NONE adds no locking, so two threads reading an owner lazy at the same moment could each
        // run its producer.
        val mode = LazyThreadSafetyMode.NONE
        val ownerLazy = lazy(mode, storeOwnerProducer)
        val tattooClass = TattooViewModel::class
        val storeProducer = ViewModelLazyProducer(ownerLazy, 2)
        val extrasProducer = ViewModelLazyProducer(ownerLazy, 3)
        val factoryProducer = FactoryProducer(this, ownerLazy, 1)
        tattooViewModel = MultiRoleHolder(tattooClass, storeProducer, factoryProducer, extrasProducer)
        val blendOwnerProducer = AncestorFinder(this, 1)
        val blendOwnerLazy = lazy(mode, StoreOwnerProducer(27, blendOwnerProducer))
        val blendClass = EditViewModel::class
        val blendStoreProducer = ViewModelLazyProducer(blendOwnerLazy, 4)
        val blendExtrasProducer = ViewModelLazyProducer(blendOwnerLazy, 5)
        val blendFactoryProducer = FactoryProducer(this, blendOwnerLazy, 0)
        blendViewModel = MultiRoleHolder(blendClass, blendStoreProducer, blendFactoryProducer, blendExtrasProducer)
        // This is not a cached lazy: isInitialized always reports true, but each read of value
        // calls the factory and builds a new map from the current binding. The map is new, but its
        // views are the binding's own, so the view comparison in syncSelectedBlend still matches
        // across reads.
        blendViews = object : Lazy<Map<SerializerRegistry, NormalItemCustomView>> {
            private val factory = BlendViewsFactory(3, this@TattooEditBlendFragment)
            override val value: Map<SerializerRegistry, NormalItemCustomView>
                get() = factory()
            override fun isInitialized(): Boolean = true
        }
    }

    override fun createBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): HasRootView = FragmentTattooEditBlendBinding.inflate(layoutInflater, viewGroup, false)

    /**
     * Reading the two value properties here resolves both view models when the presenter is
     * created; the casts assume the holders yield TattooViewModel and EditViewModel.
     */
    override fun createPresenter(ov: BaseMvpFragment<*, *, *>): TattooEditPresenter = TattooEditPresenter(
        ov as TattooEditView,
        this.tattooViewModel.value as TattooViewModel,
        this.blendViewModel.value as EditViewModel
    )

    override fun getFragmentTag(): String = "TattooEditBlendFragment"

    override fun onViewStateRestored(bundle: Bundle?) {
        super.onViewStateRestored(bundle)

        // Each item's listener carries its own blend mode, so a click applies that mode without
        // looking the view up again.
        for ((key, value) in blendViews.value) {
            value.setOnClickListener(ClickListenerHolder(6, this, key))
        }

        // All four items pass false as isVipItem to applyCornerRadius.
        val enableItemRoundedCorner = false

        // Only the first label comes from resources; the others are literal names run through
        // toTitleCase. The start radius goes to blend00 and blend01, and the end radius to blend00
        // and blend03.
        bindBlendItem(binding.blend00, enableItemRoundedCorner, mContext.getString(R.string.normal), true, true, R.drawable.icon_tattooblend_normal)
        bindBlendItem(binding.blend01, enableItemRoundedCorner, "blend01", true, false, R.drawable.icon_tattooblend_multiply)
        bindBlendItem(binding.blend02, enableItemRoundedCorner, "blend02", false, false, R.drawable.icon_tattooblend_overlay)
        bindBlendItem(binding.blend03, enableItemRoundedCorner, "blend03", false, true, R.drawable.icon_tattooblend_hardlight)

        // The ref holds the highlighted view between observer calls. It starts from a sync against
        // null, and each pending change replaces it with the view that syncSelectedBlend returns.
        val selectedView = ObjectHolder<NormalItemCustomView?>()
        selectedView.element = syncSelectedBlend(null)
        val dataSourceProvider = getDataSourceProvider()
        // initialize does nothing here. The observer below is bound to viewLifecycleOwner, so
        // LiveData stops delivering to it when the view is destroyed.
        dataSourceProvider.initialize()
        (blendViewModel.value as EditViewModel).pending.observe(viewLifecycleOwner) { selectedView.element = syncSelectedBlend(selectedView.element) }
    }

    /**
     * If the item's blend is MULTIPLY while blend00 is highlighted, blend01 is selected and
     * refreshed, blend00 is cleared and refreshed, and blend01 is returned. With no selected item,
     * or a mode absent from the map, the old view is cleared and null is returned. When the view
     * is the same as before, it is returned unchanged with no refresh.
     */
    fun syncSelectedBlend(selectedView: NormalItemCustomView?): NormalItemCustomView? {
        val item = (presenter as TattooEditPresenter).getSelectedItem()
        if (item == null) {
            if (selectedView != null) {
                selectedView.isItemSelected = false
            }
            selectedView?.refreshSelectionState()
            return null
        }
        val blend = item.textStyle.blend.mode
        val view = blendViews.value[blend]

        if (view == selectedView) {
            return selectedView
        }

        if (view != null) {
            view.isItemSelected = true
        }
        view?.refreshSelectionState()

        if (selectedView != null) {
            selectedView.isItemSelected = false
        }
        selectedView?.refreshSelectionState()
        return view
    }

    /** The view's lifecycle owner, which the selection coroutine follows. */
    fun getDataSourceProvider(): LifecycleOwner = viewLifecycleOwner

    companion object {
        @JvmStatic
        fun newInstance() = TattooEditBlendFragment()

        @JvmStatic
        fun bindBlendItem(itemView: NormalItemCustomView, isVipItem: Boolean, name: String, hasStartRadius: Boolean, hasEndRadius: Boolean, imageResId: Int) {
            // Clears the selection so every item starts unhighlighted; syncSelectedBlend marks the
            // right one afterwards.
            itemView.isItemSelected = false
            itemView.setNameText(StringUtils.toTitleCase(name))
            itemView.applyCornerRadius(hasStartRadius, hasEndRadius, isVipItem)
            itemView.getThumbImageView().setImageResource(imageResId)
        }
    }

    /** The fragment's locale context, as the pages name it. */
    val mContext: android.content.ContextWrapper
        get() = localeContext
}

/** The view model factory of a lazily resolved owner (its default factory, else the fragment's); kind tells the call sites apart. */
class FactoryProducer(private val fragment: Fragment, private val owner: Lazy<*>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = unnamed.ProviderFunction(kind, fragment, owner).invoke()
}

// The view lifecycle owner as the blend page reads it (androidx's FragmentViewLifecycleOwner):
// reading viewLifecycleOwner has already initialized it, and its registry is its lifecycle.
private fun LifecycleOwner.initialize() = Unit

private val LifecycleOwner.lifecycleRegistry: Lifecycle
    get() = lifecycle

/** The blend page's items by the blend mode each one picks (kind 3: blend00 normal to blend03 hard light). */
class BlendViewsFactory(private val kind: Int, private val fragment: TattooEditBlendFragment) : () -> Map<SerializerRegistry, NormalItemCustomView> {
    override fun invoke(): Map<SerializerRegistry, NormalItemCustomView> {
        // Builds a new insertion-ordered map from the fragment's current binding on each call,
        // with entries running from blend00 to blend03.
        val binding = fragment.binding
        return linkedMapOf(
            SerializerRegistry.NORMAL to binding.blend00,
            SerializerRegistry.MULTIPLY to binding.blend01,
            SerializerRegistry.OVERLAY to binding.blend02,
            SerializerRegistry.HARDLIGHT to binding.blend03
        )
    }
}

/** A blend item's click (kind 6): with a tattoo selected, it takes the item's blend mode. */
class ClickListenerHolder(private val kind: Int, private val fragment: TattooEditBlendFragment, private val blend: SerializerRegistry) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View) {
        val presenter = fragment.presenter as TattooEditPresenter
        // setBlend runs only when ensureItemSelected returns false; otherwise the click does
        // nothing further here.
        if (!presenter.ensureItemSelected()) {
            presenter.setBlend(blend)
        }
    }
}
