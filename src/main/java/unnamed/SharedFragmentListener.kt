package unnamed

import com.bravonex.pridavio.data.itembean.tools.CartonItem

/**
 * A result of the carton screen was reported (kind 10): the selected item is marked as a
 * violation and its row redrawn.
 */
class SharedFragmentListener(@JvmField val kind: Int, @JvmField val fragment: CartonFragment) : () -> Unit {
    override fun invoke() {
        val adapter = fragment.cartonAdapter ?: return
        val position = adapter.selectedPosition
        if (position < 0 || position >= adapter.data.size) return
        fragment.refreshViolationState(adapter.getItem(position) as CartonItem?, position)
    }
}
