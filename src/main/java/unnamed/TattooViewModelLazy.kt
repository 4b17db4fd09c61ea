package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.reflect.KClass

/**
 * A fragment's view model read lazily, in the form the decompiled pages build it: the view model
 * class and the producers of its store and factory (as androidx's ViewModelLazy). The fourth
 * producer, of creation extras, has no use with lifecycle 2.3.
 */
class TattooViewModelLazy(
    private val viewModelClass: KClass<*>,
    private val storeProducer: Function0<*>,
    private val factoryProducer: Function0<*>,
    @Suppress("UNUSED_PARAMETER") extrasProducer: Function0<*>
) : Lazy<Any> {
    private var cached: ViewModel? = null

    @Suppress("UNCHECKED_CAST")
    override val value: Any
        get() = cached ?: ViewModelProvider(
            storeProducer.invoke() as ViewModelStore,
            factoryProducer.invoke() as ViewModelProvider.Factory
        ).get((viewModelClass as KClass<ViewModel>).java).also { cached = it }

    override fun isInitialized(): Boolean = cached != null
}
