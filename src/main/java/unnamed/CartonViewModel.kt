package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * State of the carton screen that survives recreation: whether a rewarded ad already removed the
 * watermark (kept in the saved state under "mRewardedRemoveWatermark").
 */
class CartonViewModel(handle: SavedStateHandle) : ViewModel() {

    /** Writes values into the saved state, value first. */
    class SavedState(private val handle: SavedStateHandle) {
        fun save(value: Any?, key: String) {
            handle[key] = value
        }
    }

    val savedState = SavedState(handle)

    private val watermarkRemoved = MutableStateFlow(handle.get<Boolean>("mRewardedRemoveWatermark") ?: false)

    var rewardedRemoveWatermark: Boolean
        get() = watermarkRemoved.value
        set(value) {
            watermarkRemoved.value = value
        }

    /** Refreshes the watermark of the shown result whenever the removal is granted. */
    suspend fun collectUiState(fragment: CartonFragment) {
        watermarkRemoved.collect { removed ->
            if (removed) (fragment.presenter as CartonPresenter?)?.refreshWatermark()
        }
    }
}
