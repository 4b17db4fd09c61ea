/*
 * Drives one page of the hair editor: a row of group tabs above a horizontal list of styles
 * flattened from the groups of one type, kept in step so that scrolling the list moves the tab
 * highlight and tapping a tab jumps the list. Groups come from a view model shared through the
 * parent fragment and are reloaded on every post. After each load, a one-time scroll to the face's
 * gender group and a one-time jump to a style named in the arguments are retried until their
 * targets exist. Picking a style either hands it to the presenter or, for locked styles, parks it
 * in pendingItem behind an ad dialog or the pro page, whose close and purchase events arrive
 * through EventBus. Back press and load failure abandon the work and fall back to the previously
 * selected style.
 */
package unnamed

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bravonex.pridavio.data.event.ProCloseEvent
import com.bravonex.pridavio.data.event.PurchasedEvent
import com.bravonex.pridavio.data.itembean.hair.HairStyleGroup
import com.bravonex.pridavio.data.itembean.hair.HairStyleItem
import com.bravonex.pridavio.data.itembean.tools.CartonItem
import com.bravonex.pridavio.databinding.FragmentHairStyleBinding
import com.bravonex.pridavio.ui.adapter.recyclerview.ImageHairStyleAdapter
import com.bravonex.pridavio.ui.adapter.recyclerview.ImageHairStyleTabAdapter
import com.bravonex.pridavio.widget.recycleview.CenterLayoutManager
import lornenor.pictureeditor.photoeditor.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HairStyleFragment : BaseMvpFragment<FragmentHairStyleBinding, HairStyleView, HairStylePresenter>(),
    HairStyleView {
    /**
     * Progress sheet shown while a style is processed; its visibility decides what back press
     * does, and its bottom margin follows the pro state in updatePeekHeight.
     */
    @JvmField
    var bottomSheet: HairProgressDialog? = null
    /**
     * Ad unlock dialog, found by tag or created on first use in showAdUnlock and then reused, so
     * its callbacks are wired once.
     */
    var adDialog: CartonIapDialog? = null
    /**
     * Locked style waiting on the pro page or an ad; ProCloseEvent reads it to apply the style,
     * offer an ad, or roll back.
     */
    var pendingItem: HairStyleItem? = null
    /**
     * Selection held before the latest selectStyle, used by restoreSelection when a pick is
     * abandoned.
     */
    var lastSelectedPosition = 0
    /**
     * Face type from the view model; 0 leads to the Male group, any other value to Female, and
     * null blocks the gender scroll.
     */
    var gender: Int? = null
    /**
     * Makes the gender scroll one-shot; the auto jump also sets it, so the gender scroll cannot
     * move the list afterwards.
     */
    var autoScrolled = false
    /**
     * When true, scrollToSelectedGroup does nothing.
     */
    var autoScrollDisabled = false
    /** Set by a tab click that jumps the style list; the jump's own scroll event then leaves the tabs alone. */
    @JvmField
    var scrollLocked = false
    /**
     * Scoped to the parent fragment, so groups, ad unlocks and pending results are shared with the
     * container rather than owned by this page.
     */
    val viewModel: HairStyleViewModel by viewModels(ownerProducer = { requireParentFragment() })
    val tabAdapter by lazy { ImageHairStyleTabAdapter(localeContext) }
    val styleAdapter by lazy { ImageHairStyleAdapter(localeContext) }
    /**
     * Registered in onViewCreated and removed in onDestroy.
     */
    val eventReceiver = RegistryListener(3, this)
    /**
     * Compared with hair and hair_color below; it filters the groups, sets the presenter's color
     * flag and picks the container's bottom tab.
     */
    var groupType = "hair"
    /**
     * Style name from the arguments to select once it is loaded; emptied after the jump so it runs
     * once.
     */
    var autoJumpGroupId = ""
    @JvmField
    var popupId = ""
    @JvmField
    var selectedEventName: String = ""
    @JvmField
    val resourceListener = ResourceListener(this)
    /**
     * Removed from the host's unlock stats in onDestroy.
     */
    val downloadListener = HairRewardListener(this)

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): HasRootView {
        return FragmentHairStyleBinding.inflate(inflater, container, false)
    }

    override fun createPresenter(view: BaseMvpFragment<*, *, *>): HairStylePresenter {
        return HairStylePresenter(view as HairStyleView, viewLifecycleOwner).apply {
            taskConfig = HairTaskConfig()
            lastStyleName = ""
            resultPath = ""
            isHairColor = true
            // Overrides the line above: the flag ends up true only when groupType is hair_color at
            // the time the presenter is created.
            isHairColor = groupType == "hair_color"
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a fresh start reads the argument, so a restored fragment does not repeat the jump.
        if (savedInstanceState == null) {
            autoJumpGroupId = arguments?.getString("Key.Image.Auto.Jump.GroupId").orEmpty()
        }
        binding.rvTabHairStyle.layoutManager =
            CenterLayoutManager(localeContext, RecyclerView.HORIZONTAL, false)
        // Snapshot of the groups already in the view model, so the list fills before the live data
        // posts.
        val groups = ArrayList(viewModel.groupList.filter { it.groupType == groupType })
        tabAdapter.setOnItemClickListener { _, _, position ->
            selectTab(position)
        }
        binding.rvTabHairStyle.adapter = tabAdapter

        binding.rvHairStyle.layoutManager = CenterLayoutManager(localeContext, RecyclerView.HORIZONTAL, false)
        styleAdapter.setOnItemClickListener { _, _, position ->
            selectStyle(position)
        }
        binding.rvHairStyle.adapter = styleAdapter
        binding.rvHairStyle.addItemDecoration(GroupSpacingDecoration(this))
        binding.rvHairStyle.clearAnimation()
        binding.rvHairStyle.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // A tab click sets the lock right before its jump. The first scroll event after
                // that is swallowed, so the tab just picked is not replaced by the group of
                // whatever item lands first on screen.
                if (scrollLocked) {
                    scrollLocked = false
                    return
                }
                val lm = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val first = lm.findFirstVisibleItemPosition()
                val last = lm.findLastVisibleItemPosition()

                if (first < 0 || last < 0) return
                // The first non-temp visible style decides the group; temp items are skipped, and
                // with only temp items in view the tabs stay as they are.
                val targetId = (first..last)
                    .firstNotNullOfOrNull { index ->
                        styleAdapter.getItem(index)
                            ?.takeUnless { it.isTemp }
                            ?.groupId
                    }
                    ?: return
                // A tab matches when any of its styles carries that groupId.
                val groupIndex = tabAdapter.data.indexOfFirst {
                    it.styleItemList.any { style -> style.groupId == targetId }
                }
                if (groupIndex < 0) return
                tabAdapter.setSelectedPosition(groupIndex)
                (binding.rvTabHairStyle.layoutManager as CenterLayoutManager)
                    .smoothScrollToPositionInCenter(binding.rvTabHairStyle, groupIndex)
            }
        })
        // Start on the first tab; the gender scroll or the auto jump may move it once data is
        // loaded.
        tabAdapter.setSelectedPosition(0)
        loadStyleData(groups)
        // The view model posts the groups of both pages; this page lists those of its type, as above.
        viewModel.groupsLiveData.observe(
            viewLifecycleOwner, Observer { groups ->
                loadStyleData(ArrayList(groups.filter { it.groupType == groupType }))
            })
        viewModel.hasItemsLiveData.observe(
            viewLifecycleOwner, Observer { hasHairStyles ->
                if (hasHairStyles) updatePeekHeight()
            })
        // The container pushes the picked face's type once; it decides which gender group the
        // list first scrolls to.
        viewModel.faceType.observe(viewLifecycleOwner, Observer { faceType ->
            gender = faceType
            scrollToSelectedGroup()
        })
        ListenerRegistry2.getInstance().addListener(eventReceiver)
    }

    fun loadStyleData(groups: ArrayList<HairStyleGroup>) {
        val data = ArrayList<HairStyleItem>()
        if (groups.isEmpty()) {
            // Placeholder items while the groups are not loaded yet
            for (i in 0 until 6) {
                data.add(HairStyleItem(true))
            }
        } else {
            groups.forEach { group ->
                data.addAll(group.styleItemList)
            }
        }
        tabAdapter.setNewData(groups)
        // An extra item goes in front of all groups, so each style sits one position after its
        // place in the flattened groups. For example, groups of 3 and 4 styles fill positions 1–3
        // and 4–7 after the item at 0, and with no groups the list is that item plus 6
        // placeholders.
        styleAdapter.setNewData(data.apply {
            add(
                0,
                HairStyleItem()
            )
        })
        // Cached decoration offsets are recomputed for the new item set.
        binding.rvHairStyle.invalidateItemDecorations()
        // Both one-time scrolls are retried on every load, since each returns early until its
        // target group or style exists.
        scrollToSelectedGroup()
        applyPendingAutoJump()
    }

    fun updatePeekHeight() {
        // Pro users get a fixed 182 dp margin; others get the host's bottom panel height, which
        // requires the host to be an ImageBaseEditActivity because the cast throws otherwise.
        bottomSheet?.applyBottomMargin(if (BillingHelper.getInstance(localeContext).isPro()) {
            DensityUtils.dpToPx(localeContext, 182f)
        } else {
            (host as ImageBaseEditActivity).bottomPanelHeight
        })
    }

    override fun getFragmentTag(): String {
        return "HairStyleFragment"
    }

    fun allowsBackPress(): Boolean {
        return false
    }

    override fun onBackPressed(): Boolean {
        // Back is consumed and ignored while the host shows its loading view.
        if ((host as ImageBaseEditActivity).isLoadingVisible()) return true
        bottomSheet?.let { sheet ->
            if (sheet.isVisible) {
                sheet.navigateToResult()
                (presenter as HairStylePresenter).let {
                    it.currentItem = null
                    it.startTime = 0L
                    it.isProcessing = false
                    it.resultPath = ""
                    it.processTask?.job?.cancel()
                }
                restoreSelection()
                return true
            }
        }
        return false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PurchasedEvent) {
        // Only a purchase that made the user pro matters: the ad dialog goes, the list redraws,
        // and the sheet margin switches to the pro value.
        if (BillingHelper.getInstance(localeContext).isPro()) {
            adDialog?.dismissAllowingStateLoss()
            styleAdapter.notifyDataSetChanged()
            updatePeekHeight()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ProCloseEvent) {
        // Runs when the pro page closes; with no pending item the close is ignored.
        if (pendingItem != null) {
            // The user became pro on that page, so the parked style is applied directly.
            if (BillingHelper.getInstance(localeContext).isPro()) {
                adDialog?.dismiss()
                pendingItem?.let {
                    (presenter as HairStylePresenter).applyStyle(it)
                }
            } else {
                val item = pendingItem!!
                // Still not pro: offer the ad if the style allows it, otherwise undo the selection
                // and drop the pending item.
                if (item.supportAd) {
                    showAdUnlock(item)
                } else {
                    restoreSelection()
                    pendingItem = null
                }
            }
        }
    }

    fun applyPendingAutoJump() {
        if (autoJumpGroupId.isEmpty()) return
        // The argument is matched against style names, ignoring case, not against group ids; temp
        // and unnamed items never match.
        val styleIndex = styleAdapter.data.indexOfFirst {
            !it.isTemp && it.styleName.isNotEmpty() && it.styleName.equals(
                autoJumpGroupId,
                ignoreCase = true
            )
        }
        // Each early return keeps autoJumpGroupId, so a later load or onFacePicked tries again; a
        // visible face picker defers the jump.
        if (styleIndex < 0) return
        val parent = parentFragment as? HairContainerFragment ?: return
        if (parent.binding?.clPickFace?.root?.visibility == View.VISIBLE) return
        val jumpGroupId = autoJumpGroupId
        // Cleared before acting so the jump runs once; autoScrolled is set so the gender scroll
        // cannot override it.
        autoJumpGroupId = ""
        autoScrolled = true
        val pid: String? = jumpGroupId
        if (pid != null) {
            Analytics.logEvent(localeContext, "UpdatePopup", "Click_$pid")
            popupId = pid
        }
        // The container's bottom tab for this page is 0 for hair and 1 for any other type; its
        // listener is called directly as well as selecting the tab.
        val tabIndex = if (groupType == "hair") 0 else 1
        parent.binding?.applyCancelCantainer?.bottomTab?.let { tab ->
            if (tab.currentTab != tabIndex) {
                tab.selectTab(tabIndex)
                tab.tabSelectedListener?.onTabSelected(tabIndex)
            }
        }
        // The tab row is synced to the group of the target style before selectStyle scrolls to it
        // and applies it.
        val targetGroupId = (styleAdapter.getItem(styleIndex))?.groupId
        if (targetGroupId != null) {
            val tabIdx = tabAdapter.data.indexOfFirst { tab ->
                tab.groupId == targetGroupId
            }
            if (tabIdx >= 0 && tabIdx != tabAdapter.selectedPosition) {
                tabAdapter.setSelectedPosition(tabIdx)
            }
        }
        selectStyle(styleIndex)
    }

    /**
     * Called by HairContainerFragment once a face is picked: the auto jump that waited for the
     * face picker to close is tried again.
     */
    fun onFacePicked() {
        applyPendingAutoJump()
    }

    fun scrollToSelectedGroup() {
        // Runs at most once per fragment, and only once both gender and tabs are known.
        if (autoScrolled || autoScrollDisabled) return
        val gender = this.gender ?: return
        if (tabAdapter.data.isEmpty()) return
        val targetGender = if (gender == 0) "Male" else "Female"
        val groupIndex = tabAdapter.data.indexOfFirst {
            it.groupId.equals(
                targetGender,
                ignoreCase = true
            )
        }
        // A missing group returns before autoScrolled is set, so a later load can still find it;
        // an already selected group counts as done without scrolling.
        if (groupIndex < 0) return
        autoScrolled = true
        if (groupIndex == tabAdapter.selectedPosition) return
        val group = tabAdapter.getItem(groupIndex) ?: return
        tabAdapter.setSelectedPosition(groupIndex)
        // The list jumps so the group's first style sits at the start. For example, with tabs Male
        // then Female and Male holding 5 styles after the leading item, Female starts at index 6.
        val styleIndex = styleAdapter.data.indexOfFirst {
            it.groupId == group.groupId
        }
        if (styleIndex >= 0) {
            (binding.rvHairStyle.layoutManager as CenterLayoutManager)
                .scrollToPositionWithOffset(styleIndex, 0)
        }
    }

    private fun selectTab(position: Int) {
        // Tapping the selected tab does nothing.
        if (tabAdapter.selectedPosition == position) return
        tabAdapter.getItem(position)?.let { group ->
            tabAdapter.setSelectedPosition(position)
            val idx = styleAdapter.data.indexOfFirst {
                it.groupId == group.groupId
            }
            if (idx >= 0) {
                // Set only when a jump happens, so the scroll listener swallows exactly that
                // jump's event.
                scrollLocked = true
                (binding.rvHairStyle.layoutManager as CenterLayoutManager)
                    .scrollToPositionWithOffset(idx, 0)
            }
        }
    }

    fun selectStyle(position: Int) {
        // Re-tapping the selected style does nothing, and temp items cannot be selected.
        if (styleAdapter.selectedPosition == position) return
        styleAdapter.getItem(position)?.let { item ->
            if (item.isTemp) return
            // A style's red point is cleared on its first pick and that cell is redrawn.
            if (item.mShowRedPoint && RedPointManager.shouldShowRedPoint(item.styleName, item.mShowRedPoint)) {
                RedPointManager.removeRedPoint(item.styleName)
                styleAdapter.notifyItemChanged(position)
            }
            Analytics.logEvent(localeContext, "HairClick", buildEventName(item))
            // The previous selection is kept so a cancelled unlock or a failed load can roll back
            // to it.
            lastSelectedPosition = styleAdapter.selectedPosition
            styleAdapter.setSelectedPosition(position)
            val lm = binding.rvHairStyle.layoutManager as CenterLayoutManager
            lm.smoothScrollToPositionInCenter(binding.rvHairStyle, position)
            // Unlock order: pro users and free styles apply at once; next come styles already
            // unlocked by an ad in the shared view model; then the ad offer if the style supports
            // it; otherwise the pro page, with the style parked for ProCloseEvent.
            if (BillingHelper.getInstance(requireContext()).isPro() || !item.isPro) {
                (presenter as HairStylePresenter).applyStyle(item)
            } else if (item.styleName?.let { viewModel.adUnlockedStyles.contains(it) } == true) {
                (presenter as HairStylePresenter).applyStyle(item)
            } else if (item.supportAd) {
                showAdUnlock(item)
            } else {
                pendingItem = item
                Analytics.iapName = "Hair_ProUnlock"
                AdDialogListener.openProPage(this, "HairStyle_ProUnlock")
            }
        }
    }

    /**
     * Uses the item's eventName, or Style_None or Color_None by page type when that name is empty.
     */
    fun buildEventName(item: HairStyleItem): String {
        val group = if (groupType == "hair") "Style" else "Color"
        val name = item.eventName
        return if (name.isEmpty()) "${group}_None" else name
    }

    fun showAdUnlock(item: HairStyleItem) {
        // Parked so that ProCloseEvent and the dialog callbacks can reach the style.
        pendingItem = item
        // The dialog content is rebuilt from the style's lottie path, ratio and event name on each
        // call.
        val carton = CartonItem().apply {
            mLocalType = 1
            mUnlockType = 1
            mUnlockId = "hair"
            mIconPath = "ad_hair_style"
            mUrl = item.lottiePath
            mAnimationPath = getSourcePath(localeContext, mUrl, 1)
            unlockCountRes = R.string.unlock_once
            unlockDesc = R.string.try_for_free
            mDimensionRatio = item.mDimensionRatio
            waitForAd = true
            mEventName = item.eventName
        }
        // A dialog still held by the child fragment manager is reused by tag; callbacks are
        // attached only when this field is first filled.
        if (adDialog == null) {
            adDialog = (childFragmentManager.findFragmentByTag(CartonIapDialog::class.java.name) as CartonIapDialog?)
                ?: CartonIapDialog()
            adDialog?.let {
                it.getPresenter().onDismissCallback = AdDialogListener(this, 0)
                it.getPresenter().onLoadCallback = AdFreeClickListener(0, this, it)
                it.getPresenter().onFinishCallback = AdDialogListener(this, 1)
            }
        }
        adDialog?.showCartonIapDialog(carton, childFragmentManager)
    }

    fun restoreSelection() {
        val index = lastSelectedPosition
        // Only a valid index that differs from the current selection is restored.
        if (index in styleAdapter.data.indices && styleAdapter.selectedPosition != index) {
            styleAdapter.setSelectedPosition(index)
        }
    }

    fun addRecentKeyword(result: String) {
        // Records the result in the shared view model, drops pending colors and refreshes empty
        // states, then keeps the event name of the current selection if it is a real, named style.
        viewModel.pendingItems.add(result)
        viewModel.pendingColors.clear()
        viewModel.updateEmptyStates()
        val current = styleAdapter.getItem(styleAdapter.selectedPosition)
        selectedEventName = if (current != null && !current.isTemp && current.styleName.isNotEmpty()) {
            buildEventName(current)
        } else ""
    }

    fun selectStyleByResult(result: String) {
        // An empty result selects the leading item at position 0 and clears the event name.
        if (result.isEmpty()) {
            styleAdapter.setSelectedPosition(0)
            selectedEventName = ""
            return
        }
        // Otherwise the first non-temp style whose resultMap holds the result as a value is
        // selected; with no match the selection falls back to position 0.
        val position = styleAdapter.data.indexOfFirst {
            !it.isTemp && it.resultMap.values.contains(
                result
            )
        }
        styleAdapter.setSelectedPosition(if (position >= 0) position else 0)
        selectedEventName = if (position >= 0) {
            buildEventName(styleAdapter.data[position])
        } else ""
    }

    fun onLoadFailed(error: String) {
        // Stops listening for resources first, then closes the sheet, shows a toast and reselects
        // the previous style.
        ResourceRegistry.instance.unregister(resourceListener)
        bottomSheet?.navigateToResult()
        CommonUtils.showCenterToast(0, getString(R.string.hair_loading_failed))
        restoreSelection()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        binding?.rvHairStyle?.let {
            // The recycled pool is emptied so every cell is inflated again under the new
            // configuration instead of reused, then all items and decorations are redrawn.
            it.recycledViewPool.clear()
            styleAdapter.notifyDataSetChanged()
            it.invalidateItemDecorations()
        }
    }

    override fun onDestroy() {
        // Undoes the registration from onViewCreated and the host's unlock listener; the soft cast
        // here tolerates a host of another type.
        ListenerRegistry2.getInstance().removeListener(eventReceiver)
        (host as? ImageBaseEditActivity)?.unlockStat?.removeOnFinishListener(downloadListener)
        super.onDestroy()
    }
}
