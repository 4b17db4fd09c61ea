/*
 * Loads home menu data through HomeMenuLoader and puts it into HomeFragment's views. Each path
 * fetches data on the chosen dispatcher with withContext, then touches views in the caller's
 * context, so the caller must be on the main thread. Both paths cast presenter.view to
 * HomeFragment and throw ClassCastException if it is another type.
 */
package unnamed

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.bravonex.pridavio.data.itembean.home.HomeFunctionItem
import com.bravonex.pridavio.data.itembean.home.HomeMenuGroup
import com.bravonex.pridavio.databinding.HomeMenuItemLayoutBinding
import com.bravonex.pridavio.ui.adapter.recyclerview.HomeMenuAdapter
import lornenor.pictureeditor.photoeditor.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The home menu coroutine HomeFragment and HomePresenter launch. mode 0 rebuilds the menu groups,
 * mode 1 the magic list; loadOnIo reads the data on the IO dispatcher.
 */
class HomeMenuLoader2(
    val loadOnIo: Boolean,
    val presenter: HomePresenter,
    val continuation: Any?,
    val mode: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope is unused, and any mode other than 0 takes the magic-list path.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (mode == 0) {
            updateHomeMenuItemView(presenter, loadOnIo)
        } else {
            updateHomeMenuItemAdapter(presenter, loadOnIo)
        }
    }

    suspend fun getHomeMenuGroups(presenter: HomePresenter): List<HomeMenuGroup>? {
        // Reuses HomeMenuLoader in mode 0 and casts its untyped result; a null result is allowed
        // and leaves the menu empty.
        @Suppress("UNCHECKED_CAST")
        return HomeMenuLoader(presenter, null, 0).invokeSuspend(Unit) as List<HomeMenuGroup>?
    }

    suspend fun updateHomeMenuItemView(presenter: HomePresenter, loadOnIo: Boolean) {
        // Main.immediate runs the block without redispatch when already on the main thread, while
        // IO moves the read off it.
        val dispatcher = if (loadOnIo) Dispatchers.IO else Dispatchers.Main.immediate
        val homeMenuGroups = withContext(dispatcher) { getHomeMenuGroups(presenter) }
        val view = presenter.view as HomeFragment
        // Clearing first keeps repeated calls from stacking duplicate groups; a null or empty
        // result leaves the container empty.
        view.binding.homeBottomContainerExpand.llMenuContainer.removeAllViews()
        if (homeMenuGroups != null && homeMenuGroups.isNotEmpty()) {
            for (homeMenuGroup in homeMenuGroups) {
                val context = view.localeContext
                val menuItemView = HomeMenuItemView(context, null, 0)
                menuItemView.viewContext = context
                val itemBinding = HomeMenuItemLayoutBinding.inflate(LayoutInflater.from(menuItemView.context), menuItemView, true)
                itemBinding.tvTitle.text = StringUtils.localize(context, homeMenuGroup.mTitle)
                val mMenuPaddingHorizontal = context.resources.getDimension(R.dimen.default_margin_size_24).toInt()
                val mMenuItemMargin = context.resources.getDimension(R.dimen.default_recycler_margin_item).toInt()
                val columnWidth = ObjectsUtil.calculateItemWidth(context, mMenuPaddingHorizontal, mMenuItemMargin, homeMenuGroup.mColumn.toFloat())
                // The item width is the smaller of the group's max width converted to pixels and
                // the per-column width, so wide screens don't stretch items past mMaxWidth.
                val itemWidth = minOf(DensityUtils.dpToPx(context, homeMenuGroup.mMaxWidth), columnWidth)
                // Height follows the layout ratio and truncates, e.g. a width of 300 px with ratio
                // 1.5 gives 200 px.
                val itemHeight = (itemWidth / homeMenuGroup.mLayoutRatio).toInt()
                // The decoration uses the same margin and padding as the width calculation, so
                // mColumn items fit across the row.
                itemBinding.rvContent.addItemDecoration(ItemSpaceDecoration(context, 0, mMenuItemMargin, mMenuPaddingHorizontal, 0))
                val menuAdapter = HomeMenuAdapter(context)
                menuAdapter.mItemWidth = itemWidth
                menuAdapter.mItemHeight = itemHeight
                menuItemView.menuAdapter = menuAdapter
                itemBinding.rvContent.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                itemBinding.rvContent.adapter = menuItemView.menuAdapter
                itemBinding.rvContent.isNestedScrollingEnabled = false
                itemBinding.rvContent.itemAnimator = null
                // Clicks are routed to the menu view's own handler, and the fragment is registered
                // as its home menu click listener.
                menuItemView.menuAdapter.setNewData(homeMenuGroup.mItems as MutableList<Any?>?)
                menuItemView.menuAdapter.setOnItemClickListener(
                    OnItemClickListener { adapter, itemView, position -> menuItemView.onItemClick(
                        adapter, itemView, position) })
                menuItemView.setHomeMenuItemClickListener(view)
                view.binding.homeBottomContainerExpand.llMenuContainer.addView(menuItemView)
            }
        }
    }

    suspend fun getHomeMenuItems(presenter: HomePresenter): ArrayList<HomeFunctionItem> {
        // The result is cast to a non-null ArrayList, so a null from the loader throws here.
        @Suppress("UNCHECKED_CAST")
        return HomeMenuLoader(presenter, null, 1).invokeSuspend(Unit) as ArrayList<HomeFunctionItem>
    }

    suspend fun updateHomeMenuItemAdapter(presenter: HomePresenter, loadOnIo: Boolean) {
        val dispatcher = if (loadOnIo) Dispatchers.IO else Dispatchers.Main.immediate
        val homeMenuItems = withContext(dispatcher) { getHomeMenuItems(presenter) }
        (presenter.view as HomeFragment).magicAdapter.setNewData(homeMenuItems)
    }
}
