package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bravonex.pridavio.data.itembean.tattoo.TattooGroup

/**
 * The tattoo groups the tattoo screen shows (TattooGroupFragment's; its pages read it through
 * their parent fragment). The presenter fills it once the tattoo package is loaded. Each group
 * page keeps its own instance too, for the group position it shows.
 */
class TattooDataSource : ViewModel() {
    @JvmField
    val groups = MutableLiveData<List<TattooGroup>>()

    val tattooLiveData: MutableLiveData<List<TattooGroup>>
        get() = groups

    /** On a group page's own instance: which group of the pager the page shows. */
    @JvmField
    var groupPosition = 0
}

/** The value a live data holds now; null before the first value. */
fun <T> LiveData<T>.currentValue(): T? = value
