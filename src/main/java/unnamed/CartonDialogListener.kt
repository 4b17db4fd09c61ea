package unnamed

import androidx.core.util.Consumer
import com.bravonex.pridavio.data.itembean.tools.CartonItem

/**
 * Buttons of the headshot unlock dialog (CartonIapDialog). Kind 0, the unlock button: the reward ad
 * is shown and the function starts (it completes once the ad rewards). Kind 1, close: the pending
 * item is dropped and the earlier menu selection comes back.
 */
class CartonDialogListener(
    @JvmField val fragment: HeadshotFragment,
    @JvmField val dialog: CartonIapDialog,
    @JvmField val kind: Int
) : Consumer<CartonItem> {
    override fun accept(item: CartonItem?) {
        fragment.pendingProItem = null
        if (kind == 0) {
            fragment.showRewardAd()
            fragment.presenter.onStartClick()
        } else {
            fragment.applySelectedItem()
        }
    }
}
