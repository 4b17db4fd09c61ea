package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.bravonex.pridavio.data.itembean.home.HomeMenuRecycleViewItem
import com.bravonex.pridavio.ui.adapter.recyclerview.HomeMenuAdapter
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * One group of the home menu: its title over a row of items (home_menu_item_layout). A tap on an
 * item goes to the page set as its listener.
 */
class HomeMenuItemView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : FrameLayout(context, attrs, defStyleAttr) {
    lateinit var viewContext: Context
    lateinit var menuAdapter: HomeMenuAdapter
    private var listener: HomeMenuCallback? = null

    fun setHomeMenuItemClickListener(listener: HomeMenuCallback) {
        this.listener = listener
    }

    fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as? HomeMenuRecycleViewItem ?: return
        listener?.onHomeMenuItemClick(item)
    }
}
