package unnamed

import androidx.core.util.Consumer
import com.bravonex.pridavio.data.itembean.tools.CartonItem

/**
 * Pro button of a tool's unlock dialog. Kind 4: the headshot screen opens the Pro page; the
 * pending item stays, so closing the Pro page reopens the dialog (HeadshotFragment's ProCloseEvent).
 */
class SharedDismissListener(@JvmField val kind: Int, @JvmField val fragment: HeadshotFragment) : Consumer<CartonItem> {
    override fun accept(item: CartonItem?) {
        Analytics.logEvent("Headshot_ProUnlock")
        fragment.onAdResultClosed(false, true)
    }
}
