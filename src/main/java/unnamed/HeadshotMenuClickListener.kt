package unnamed

import android.view.View
import com.bravonex.pridavio.data.itembean.headshot.HeadshotMenuItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * Item clicks of the headshot menu (kind 0): the clicked position and item go to
 * HeadshotFragment.onMenuItemClick; rows that hold no menu item are ignored.
 */
class HeadshotMenuClickListener(@JvmField val kind: Int, @JvmField val fragment: HeadshotFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItemOrNull(position) as? HeadshotMenuItem ?: return
        fragment.onMenuItemClick(position, item)
    }
}
