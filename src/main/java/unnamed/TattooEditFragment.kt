/*
 * Runs a tattoo editing screen whose bar of eight tabs is paired, in order, with the eight pages
 * of a view pager; choosing a tab tints it, sets the screen's layout and moves the pager. Tabs are
 * built lazily per view binding, so they follow view recreation. Clicks reach the screen through
 * one listener that acts on an integer kind, and pager moves come back through a page-change
 * callback. Both go through selectTab, whose identity check stops the pager's echo. The editing
 * tattoo flows from the container's loading view model into the page-level and activity-level view
 * models.
 */
package unnamed

import android.graphics.Rect
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.content.res.Configuration

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.bramerel.process.photographics.data.graphics_item.ContainerItem
import com.bravonex.pridavio.databinding.ActivityEditBinding
import com.bravonex.pridavio.databinding.FragmentTattooEditBinding
import com.bravonex.pridavio.databinding.ItemTattooEditAdjustBinding
import com.bravonex.pridavio.databinding.ItemTattooEditBlendBinding
import com.bravonex.pridavio.databinding.ItemTattooEditBodyFitBinding
import com.bravonex.pridavio.databinding.ItemTattooEditColorBinding
import com.bravonex.pridavio.databinding.ItemTattooEditEraserBinding
import com.bravonex.pridavio.databinding.ItemTattooEditRealBinding

import lornenor.pictureeditor.photoeditor.R

import kotlinx.coroutines.launch
import androidx.viewpager2.widget.ViewPager2
import unnamed.HasRootView as ItemTattooEditBinding
import unnamed.BooleanTimeout as ChangeEvent
import unnamed.TattooEditRealFragment as TattooRealColorFragment
import unnamed.TattooEditEraserFragment as TattooEraserFragment
import unnamed.TattooEditBodyFitFragment as TattooBodyFitFragment
import unnamed.TattooEditBlendFragment as TattooBlendingFragment
import unnamed.TattooEditAdjustFragment as TattooAdjustFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.DefaultLifecycleObserver

/**
 * Screen that owns the tab bar, the pages and the presenter, and passes the tattoo and the
 * eraser's touch bridge on to the view models the pages read.
 */
class TattooEditFragment :
    BaseContainerFragment<FragmentTattooEditBinding, TattooEditView, TattooDepthPresenter>(),
    TattooEditView {
    override fun getFragmentTag(): String
        = "TattooEditFragment"

    /**
     * The presenter gets the two parent-scoped view models; tattooId comes from the monotonic
     * clock and is posted later with every change event in notifyChange.
     */
    override fun createPresenter(baseView: BaseMvpFragment<*, *, *>): TattooDepthPresenter =
        TattooDepthPresenter(baseView as TattooEditView, bodyFitViewModel, loadingViewModel).apply {
            tattooId = SystemClock.elapsedRealtimeNanos()
        }

    /**
     * Scoped to the parent fragment, so this screen and its container share one instance; the
     * presenter reads it through createPresenter.
     */
    val bodyFitViewModel by viewModels<BodyFitViewModel>(
        ownerProducer = { requireParentFragment() },
    )
    val loadingViewModel by viewModels<LoadingViewModel>(
        ownerProducer = { requireParentFragment() },
    )

    /**
     * The pages' edit state: the pages hang from this screen (the blend page's kind 1 owner, the
     * others' parent) and read their EditViewModel from its own store.
     */
    val pageViewModel by viewModels<EditViewModel>()

    /** The adjust and eraser pages read the tattoo from the activity's store. */
    val activityViewModel by viewModels<LoadingViewModel>(ownerProducer = { requireActivity() })
    /**
     * Activity-scoped; it receives the editing sticker as editStateLiveData and holds the touch
     * bridge from onViewCreated until onDestroyView.
     */
    val activityTattooViewModel by viewModels<BodyFitViewModel>(ownerProducer = { requireActivity() })

    // Pages of the view pager, each mapped to the tab that opens it.
    private var tabsBinding: Any? = null
    /**
     * Map cached for the binding in tabsBinding; insertion order is the pager order, so adjust is
     * page 0 and flip is page 7.
     */
    private var tabsCache = LinkedHashMap<Fragment, ItemTattooEditBinding>()
    val tabs: LinkedHashMap<Fragment, ItemTattooEditBinding>
        get() {
            // Identity comparison: a new view binding after the view is recreated builds new page
            // fragments and new tab bindings, while the same binding returns the cached map. The
            // getter reads binding, so it is only usable while the view exists.
            if (tabsBinding !== binding) {
                tabsBinding = binding
                tabsCache = LinkedHashMap<Fragment, ItemTattooEditBinding>().also {
                    it[TattooAdjustFragment.newInstance()] = binding.adjustContainer
                    it[TattooBlendingFragment.newInstance()] = binding.blendContainer
                    it[TattooBodyFitFragment.newInstance()] = binding.bodyFitContainer
                    it[TattooEraserFragment.newInstance()] = binding.eraserContainer
                    it[TattooColorFragment.newInstance()] = binding.colorContainer
                    it[TattooRealColorFragment.newInstance()] = binding.realContainer
                    it[TattooFilpMirrorFragment.newInstance(true)] = binding.mirrorContainer
                    it[TattooFilpMirrorFragment.newInstance(false)] = binding.flipContainer
                }
            }
            return tabsCache
        }

    /**
     * Tab that is tinted as selected; null before the first selectTab and after onDestroyView, so
     * the next selectTab always goes ahead.
     */
    var selectedBinding: ItemTattooEditBinding? = null

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentTattooEditBinding = FragmentTattooEditBinding.inflate(inflater, parent, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.applyCancelContainer.bottomTab.visibility = View.GONE
        // Page list taken from the map keys, so page index i and the i-th tab in tabs.values stay
        // aligned.
        val listTab = tabs.keys.toList()
        binding.viewPager.adapter = HairStateAdapter(0, this).apply {
            data = listTab
            notifyDataSetChanged()
        }
        // Swiping is off, so the page changes only through selectTab.
        binding.viewPager.isUserInputEnabled = false
        // Each tab passes its kind to TabClickListener: 5 to 10 are the six tabs with pages of
        // their own, 11 and 12 are the mirror and flip buttons, and 0 and 1 are cancel and apply.
        binding.adjustContainer.root.setOnClickListener(TabClickListener(this, 5))
        binding.blendContainer.root.setOnClickListener(TabClickListener(this, 6))
        binding.bodyFitContainer.root.setOnClickListener(TabClickListener(this, 7))
        binding.eraserContainer.root.setOnClickListener(TabClickListener(this, 8))
        binding.colorContainer.root.setOnClickListener(TabClickListener(this, 9))
        binding.realContainer.root.setOnClickListener(TabClickListener(this, 10))
        binding.viewPager.registerOnPageChangeCallback(TattooPageChangeCallback(this))
        binding.mirrorContainer.mirror.setOnClickListener(TabClickListener(this, 11))
        binding.flipContainer.flip.setOnClickListener(TabClickListener(this, 12))
        binding.applyCancelContainer.ivBtnCancel.setOnClickListener(TabClickListener(this, 0))
        binding.applyCancelContainer.ivBtnApply.setOnClickListener(TabClickListener(this, 1))
        viewLifecycleOwner.lifecycleScope.launch {

            binding.root.visibility = View.VISIBLE
        }
        // Each change of the pending value refreshes the presenter's unlock state.
        loadingViewModel.pending.observe(viewLifecycleOwner) { waiting ->
            presenter.updateUnlockState()

        }
        // The editing tattoo sits in the container's view model; it is handed on to the pages'.
        loadingViewModel.pending.observe(viewLifecycleOwner) {
            // The same value goes to all three models; a value that is not a TextSticker reaches
            // editStateLiveData as null.
            pageViewModel.pending.value = it
            activityViewModel.pending.value = it
            activityTattooViewModel.editStateLiveData.value = it as? TextSticker
        }


        // The eraser page hangs its brush on this bridge while it shows (TattooEditEraserFragment.onResume).
        activityTattooViewModel.touchBridge = TattooTouchBridge(touchControlView, loadingViewModel.session)

        // With selectedBinding still null, selecting the adjust tab tints it and puts the pager on
        // page 0.
        presenter.setControlBtnVisible(false)
        selectTab(binding.adjustContainer)
        adjustBodyWidths()
        // Makes the root visible again at each start while the root stays attached.
        LifecycleViewObserver {
            binding.root.visibility = View.VISIBLE
        }.attach(binding.root, viewLifecycleOwner.lifecycle)
    }



    /**
     * Sizes every tab to a shared width and centers the row with equal side margins. For example,
     * a 1080 px screen with 10 dp = 30 px, and a visible item count of 5, gives (1080 - 30) / 5 =
     * 210 px per tab.
     */
    fun adjustBodyWidths() {
        val paddingTab = DensityUtils.dpToPx(mContext, 10f).toInt()
        val widthScreen = DensityUtils.getScreenWidth(mContext)
        val requestedWidthParams =
            ((widthScreen - paddingTab) / DensityUtils.getVisibleItemCount(
                requireContext(),
                5
            )).toInt()
        val tabs = listOf(
            binding.adjustContainer,
            binding.blendContainer,
            binding.bodyFitContainer,
            binding.eraserContainer,
            binding.colorContainer,
            binding.realContainer,
            binding.mirrorContainer,
            binding.flipContainer
        )
        // Every tab gets the width, but only tabs that are not GONE are counted toward the row's
        // width.
        val count = tabs
            .onEach {
                it.root.layoutParams.width = requestedWidthParams
            }
            .count { it.root.visibility != View.GONE }
        val systemPaddings = widthScreen - requestedWidthParams * count
        // Half of what remains goes on each side. With 5 visible tabs, 1080 - 1050 = 30 leaves 15
        // px margins. With 8 visible tabs, 1080 - 1680 is below 4, so each margin falls back to
        // half the padding, 15 px.
        val leftRightPadding = if (systemPaddings >= 4) systemPaddings / 2 else paddingTab / 2
        binding.llContainer.updateLayoutParams<MarginLayoutParams> {
            marginStart = leftRightPadding
            marginEnd = leftRightPadding
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Screen width and item count can change with the configuration, so widths and margins are
        // computed again.
        adjustBodyWidths()
    }

    /**
     * Accent for the selected state, white otherwise; every tab tint goes through this.
     */
    fun colorFor(selected: Boolean): Int {
        return mContext.getColor(if (selected) R.color.colorAccent else R.color.white)
    }

    fun updateEraserIcons(
        container: ItemTattooEditEraserBinding,
        tabSelected: Boolean,
        eraseOpen: Boolean
    ) {
        // The brush is accent only while the eraser tab is selected and erasing is on. The pen is
        // accent whenever erasing is off, even when the tab is not selected. For example,
        // tabSelected true with eraseOpen false gives a white brush and an accent pen.
        val brushColor = colorFor(tabSelected && eraseOpen)
        val penColor = colorFor(!eraseOpen)
        container.brush.setColorFilter(brushColor)
        container.pen.setColorFilter(penColor)
        // Pen and divider show only while the eraser tab is selected.
        container.pen.isVisible = tabSelected
        container.divider.isVisible = tabSelected
    }

    /**
     * A null view reaches the else branch and still runs the border step at the end.
     */
    fun updateTabTint(view: ItemTattooEditBinding?, selected: Boolean) {
        when (view) {
            is ItemTattooEditAdjustBinding -> {
                val color = colorFor(selected)

                view.icon.setColorFilter(color)
                view.text.setTextColor(color)
            }

            is ItemTattooEditBodyFitBinding -> {
                val color = colorFor(selected)

                view.icon.setColorFilter(color)
                view.text.setTextColor(color)
            }

            is ItemTattooEditBlendBinding -> {
                val color = colorFor(selected)

                view.icon.setColorFilter(color)
                view.text.setTextColor(color)
            }

            is ItemTattooEditEraserBinding -> {
                val eraserControlsContainer = view
                val container = binding.root
                val set = ConstraintSet()
                val extraArea = binding.extraArea
                val layoutParams = extraArea.layoutParams
                // Selected: the extra area grows to the 48 size plus 8 dp, and the pager's top
                // aligns with the extra area's top. Deselected: the area shrinks to the top
                // padding, and the pager starts below its bottom.
                if (selected) {
                    layoutParams.height = mContext.resources
                        .getDimensionPixelSize(R.dimen.default_btn_size_48) + DensityUtils.dpToPx(
                        mContext, 8f
                    ).toInt()
                    // Cloning first keeps the container's other constraints; only the pager's top
                    // link is replaced.
                    set.clone(container)
                    set.connect(
                        R.id.view_pager,
                        ConstraintSet.TOP,
                        R.id.extra_area,
                        ConstraintSet.TOP
                    )
                } else {
                    layoutParams.height = mContext.resources
                        .getDimensionPixelSize(R.dimen.default_fragment_paddingtop)
                    set.clone(container)
                    set.connect(
                        R.id.view_pager,
                        ConstraintSet.TOP,
                        R.id.extra_area,
                        ConstraintSet.BOTTOM
                    )
                }
                extraArea.layoutParams = layoutParams
                set.applyTo(container)

                val color = colorFor(selected)
                val selectedHolder = presenter.getSelectedSticker()?.textStyle
                // When no sticker or eraser is selected this defaults to true, so the brush
                // (erasing) is chosen.
                val isClamper = selectedHolder?.mEraser?.isEnabled ?: true
                updateEraserIcons(eraserControlsContainer, selected, isClamper)

                view.text.setTextColor(color)
                // The listeners must be set before callOnClick, which runs TabClickListener kind 2
                // or 3 to set the presenter's eraser mode and the icon tints.
                if (selected) {
                    eraserControlsContainer.brush.setOnClickListener(TabClickListener(this, 2))
                    eraserControlsContainer.pen.setOnClickListener(TabClickListener(this, 3))
                    if (isClamper) {
                        eraserControlsContainer.brush.callOnClick()
                    } else {
                        eraserControlsContainer.pen.callOnClick()
                    }

                    val containerItem = presenter.graphicItem
                    val shapeConfig = containerItem?.editingGridItem?.shapeConfig
                    // Turns border drawing off on every sticker and records whether any was changed.
                    var isDrawBorder = false
                    shapeConfig
                        ?.items
                        ?.forEach {
                            (it as? TextSticker)?.textStyle?.let { style ->
                                with(style::mDrawBorder) {
                                    val alreadyOff = get() == false
                                    if (!alreadyOff) {
                                        set(false)
                                    }
                                    isDrawBorder = isDrawBorder || !alreadyOff
                                }
                            }
                        }
                    if (isDrawBorder) {
                        (presenter.view as BaseEditFragment<*, *, *>).requestRender()
                    }
                } else {
                    // setOnClickListener makes a view clickable, and clearing the listener does
                    // not undo that, so clickability is turned off explicitly.
                    eraserControlsContainer.brush.setOnClickListener(null)
                    eraserControlsContainer.pen.setOnClickListener(null)

                    eraserControlsContainer.brush.isClickable = false
                    eraserControlsContainer.pen.isClickable = false

                    // Leaving the eraser tab resets the presenter's eraser.
                    presenter.resetEraser()

                }
            }

            is ItemTattooEditColorBinding -> {
                val color = colorFor(selected)

                view.icon.setColorFilter(color)
                view.text.setTextColor(color)
            }

            is ItemTattooEditRealBinding -> {
                val color = colorFor(selected)

                view.icon.setColorFilter(color)
                view.text.setTextColor(color)
            }

            else -> Unit
        }
        // Borders are restored after any tint change except selecting the eraser. In selectTab the
        // old tab is deselected first, so moving onto the eraser restores the borders and then
        // turns them off again.
        if (view !is ItemTattooEditEraserBinding || !selected) {
            presenter.setDrawBorder()
        }
    }

    /**
     * Cancel, apply and back all end here in the same way: the unlock view is cleared, borders
     * return, and a change event carrying true and this presenter's tattooId is posted on the
     * shared loading view model.
     */
    fun notifyChange() {
        editActivity.clearUnlockView()
        val presenter = presenter
        presenter.setDrawBorder()
        presenter.loadingViewModel.events.post(ChangeEvent(true, presenter.tattooId))


    }

    /**
     * The only path that changes the selection; re-entry with the current tab does nothing, which
     * ends the loop through setCurrentItem and TattooPageChangeCallback.
     */
    fun selectTab(view: ItemTattooEditBinding) {
        val previousBinding = selectedBinding
        if (previousBinding !== view) {
            val rect = Rect()
            ViewCoordinates.getDescendantRect(
                binding.tabScrollView,
                view.root,
                rect
            )
            // Centers the tab in the scroll view. For example, a tab at left 600, 210 wide, in a
            // 1080-wide scroll view gives 600 - (1080 - 210) / 2 = 165.
            val scrollToX = rect.left - (binding.tabScrollView.width - view.root.width) / 2
            binding.tabScrollView.smoothScrollTo(scrollToX, 0)
            selectedBinding = view

            updateTabTint(previousBinding, selected = false)
            updateTabTint(selectedBinding, selected = true)
            // The tab's position in the map is its page index; return leaves selectTab at the
            // first match. A view not in the map leaves the pager where it is.
            tabs.onEachIndexed { index, entry ->
                if (entry.value === view) {
                    binding.viewPager.setCurrentItem(index, false)
                    return
                }
            }
        }
    }

    override fun hasUnlockView(): Boolean {
        return editActivity.isUnlockShowing()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the screen's effects on shared state: eraser reset, borders on, control buttons
        // back, and the touch bridge dropped so the activity model no longer holds it.
        presenter.resetEraser()
        presenter.setDrawBorder()
        presenter.setControlBtnVisible(true)
        activityTattooViewModel.touchBridge = null
        selectedBinding = null
        editActivity.hideUnlockRemove()
        // The unlock-remove button's listener is cleared on the activity's binding, which outlives
        // this view.
        val activityEditBinding = editActivity.binding as ActivityEditBinding

        activityEditBinding.unlockRemove.setOnClickListener(null)

    }

    /**
     * Always consumes back and applies the same close path as cancel and apply.
     */
    override fun onBackPressed(): Boolean {
        notifyChange()
        return true
    }
    override fun onStart() {
        super.onStart()
    }



    /** The fragment's locale context, as the pages name it. */
    val mContext: android.content.ContextWrapper
        get() = localeContext

    /** The edit activity this screen sits in. */
    val editActivity: ImageBaseEditActivity
        get() = hostActivity


    /** Shows or hides the edit activity's loading view while the presenter works (type tells the callers apart). */
    fun setLoadingState(type: Int, show: Boolean) {
        hostActivity.setLoadingState(show)
    }

}

/**
 * Clicks of the tattoo edit screen's bar, by kind: 0 cancel and 1 apply close the screen as back
 * does; 2 brush and 3 pen switch the eraser between erasing and restoring; 5 to 10 open the adjust,
 * blend, body-fit, eraser, color and real tabs; 11 mirrors and 12 flips the selected tattoo.
 */
class TabClickListener(private val fragment: TattooEditFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // The binding is read at click time, so it is the current view's binding.
        val binding = fragment.binding
        when (kind) {
            0, 1 -> fragment.notifyChange()
            2, 3 -> {
                // Kind 2 (brush) turns erasing on and kind 3 (pen) turns it off; icons are tinted
                // as if the eraser tab were selected.
                fragment.presenter.setEraserEnabled(kind == 2)
                fragment.updateEraserIcons(binding.eraserContainer, true, kind == 2)
            }
            5 -> fragment.selectTab(binding.adjustContainer)
            6 -> fragment.selectTab(binding.blendContainer)
            7 -> fragment.selectTab(binding.bodyFitContainer)
            8 -> fragment.selectTab(binding.eraserContainer)
            9 -> fragment.selectTab(binding.colorContainer)
            10 -> fragment.selectTab(binding.realContainer)
            11, 12 -> {
                // Without a selected item the click does nothing; kind 11 flips horizontally and
                // 12 vertically, followed by a render.
                val sticker = fragment.presenter.getSelectedItem() ?: return
                if (kind == 11) sticker.flipHorizontal() else sticker.flipVertical()
                fragment.requestRender()
            }
        }
    }
}

/** Keeps the tattoo edit screen's selected tab on the page its pager shows. */
class TattooPageChangeCallback(private val fragment: TattooEditFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // Pages and tabs.values share one order, so the position maps straight to its tab; a
        // position past the end is ignored.
        val tab = fragment.tabs.values.elementAtOrNull(position) ?: return
        fragment.selectTab(tab)
    }
}

/**
 * The pager page behind the mirror and the flip tab. Their buttons act on the selected tattoo at
 * once (TabClickListener kinds 11 and 12), so the page shows nothing of its own.
 */
class TattooFilpMirrorFragment : Fragment() {
    companion object {
        @JvmStatic
        fun newInstance(mirror: Boolean) = TattooFilpMirrorFragment().apply {
            arguments = Bundle().apply { putBoolean("mirror", mirror) }
        }
    }
}

/**
 * Runs an action each time a lifecycle starts, for as long as a view stays attached: attach
 * registers it, and the view's detach removes it again.
 */
class LifecycleViewObserver(private val action: () -> Unit) : DefaultLifecycleObserver {
    /**
     * Called at each ON_START of the observed lifecycle.
     */
    override fun onStart(owner: LifecycleOwner) {
        action()
    }

    /**
     * The observer is removed the first time the view detaches, and the attach-state listener then
     * removes itself, so neither outlives that detach.
     */
    fun attach(view: View, lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = Unit

            override fun onViewDetachedFromWindow(v: View) {
                lifecycle.removeObserver(this@LifecycleViewObserver)
                v.removeOnAttachStateChangeListener(this)
            }
        })
    }
}
