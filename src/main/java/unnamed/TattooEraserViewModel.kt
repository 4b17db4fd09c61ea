package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The tattoo eraser page's own state: the erase mode it shows (1 erase, 2 restore). */
class TattooEraserViewModel : ViewModel() {
    @JvmField
    val eraseModeFlow = MutableStateFlow(1)
}
