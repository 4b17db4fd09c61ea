package unnamed

import com.bravonex.pridavio.data.itembean.headshot.HeadshotMenuItem

/**
 * A result of the headshot screen was reported (kind 28): the selected menu item is flagged as a
 * violation, so its row offers the retry.
 */
class SharedListener(@JvmField val kind: Int, @JvmField val fragment: HeadshotFragment) : () -> Unit {
    override fun invoke() {
        val adapter = fragment.menuHolder?.adapter ?: return
        val position = adapter.selectedPosition
        val item = adapter.getItem(position) as? HeadshotMenuItem ?: return
        item.violation = true
        adapter.notifyItemChanged(position)
    }
}
