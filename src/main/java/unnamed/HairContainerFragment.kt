/*
 * Hosts the hair editing screen, where a bottom tab bar drives a two-page ViewPager2 with the
 * apply, cancel, undo, redo and compare controls around it. When the presenter's hair data is
 * neither ready nor enabled, a pick-face panel covers the pager until restoreMainView runs, which
 * also notifies every registered child page. Face auto-selection waits for the AnimaFinishEvent
 * and is repeated on later resumes. The view model's LiveData keeps the undo and redo buttons, and
 * the compare button's visibility, in step with the edit history.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.bravonex.pridavio.data.event.AnimaFinishEvent
import com.bravonex.pridavio.databinding.FragmentHairContainerNewBinding
import com.bravonex.pridavio.widget.editcontrol.DefaultBottomTablView
import lornenor.pictureeditor.photoeditor.R
import org.greenrobot.eventbus.Subscribe

class HairContainerFragment :
    BaseContainerFragment<FragmentHairContainerNewBinding, HairContainerFragment, HairPresenter>() {

    /**
     * Created in onViewCreated and set as the pager's adapter; it is null until then.
     */
    var pagerAdapter: HairStateAdapter? = null
    /**
     * Set by onEvent once the opening animation finishes, so that onResume knows it may repeat
     * face selection.
     */
    var hasAppliedAnimation = false
    val viewModel: HairStyleViewModel by viewModels()
    /**
     * Child pages keyed by pager position; onBackPressed asks the current page first and
     * restoreMainView notifies all of them.
     */
    @JvmField
    val fragmentsByPosition = hashMapOf<Int, HairStyleFragment>()

    override fun onResume() {
        super.onResume()
        // The touch listener is installed again on each resume.
        touchControlView.setItemChangeListener(EditTouchCallback(3, this))
        // Until the animation has finished, face selection is left to onEvent.
        if (hasAppliedAnimation) {
            presenter.autoSelectFace(touchControlView.previewRect)
            presenter.attachFaceListener(touchControlView.previewRect)
        }
    }

    override fun isHostFragment(): Boolean = false

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val styleTitle = localeContext.resources.getString(R.string.hair_style)
        val colorTitle = localeContext.resources.getString(
            R.string.bottom_navigation_hair_color
        )
        val tabTitles = listOf(
            StringUtils.toTitleCase(styleTitle),
            StringUtils.toTitleCase(colorTitle),
        )

        val tabView: DefaultBottomTablView = binding.applyCancelCantainer.bottomTab
        tabView.updateTabVisibility(tabTitles.size)
        tabView.setTabText(0, tabTitles[0])
        tabView.setTabText(1, tabTitles[1])
        // Only the tabs change pages, because user swiping is turned off below; each change jumps
        // without a smooth scroll.
        binding.applyCancelCantainer.bottomTab.setOnTabSelectedChangeListener {
            binding.viewPager2.setCurrentItem(it, false)
        }

        // The second argument tells the shared listener which control was hit: 0 cancel, 1 apply,
        // 2 undo, 3 redo, 4 the pick-face continue button.
        binding.applyCancelCantainer.ivBtnCancel.setOnClickListener(HairMenuClickListener(this, 0))
        binding.applyCancelCantainer.ivBtnApply.setOnClickListener(HairMenuClickListener(this, 1))
        binding.ivCompare.setOnTouchListener { touchedView, event -> presenter.onMaskTouch(event, touchedView) }
        binding.imgUndo.setOnClickListener(HairMenuClickListener(this, 2))
        binding.imgRedo.setOnClickListener(HairMenuClickListener(this, 3))

        // Only sub-tab 1 is honoured, and the tag carries it to the delayed jump below. For
        // example, an argument of 1 selects the second tab and opens page 1 after 200 ms, while -1
        // or 0 leave page 0.
        val defaultTab = arguments?.getInt("Key.Image.Auto.Jump.SubTab", -1) ?: -1
        if (defaultTab == 1) {
            binding.applyCancelCantainer.bottomTab.selectTab(defaultTab)
            binding.viewPager2.tag = defaultTab
        }

        pagerAdapter = HairStateAdapter(this)
        binding.viewPager2.isUserInputEnabled = false
        binding.viewPager2.offscreenPageLimit = 1
        binding.viewPager2.adapter = pagerAdapter
        // The jump is deferred 200 ms after the adapter is set; a missing or non-Int tag falls
        // back to page 0.
        postDelayedWithLifecycle(binding.viewPager2, 200L) {
            binding.viewPager2.setCurrentItem((binding.viewPager2.tag as? Int) ?: 0, false)
        }
        binding.clPickFace.tvPickFaceContinue.setOnClickListener(HairMenuClickListener(this, 4))

        val data = presenter.hairData
        var y = -1
        // Null, ready or enabled data shows the editor straight away; otherwise the pick-face
        // panel replaces the pager and the action bar.
        if (data == null || data.isReady() || data.enabled) {
            restoreMainView()
            applyPendingAutoJump()
        } else {
            binding.clPickFace.root.visibility = View.VISIBLE
            binding.viewPager2.visibility = View.INVISIBLE
            binding.applyCancelCantainer.root.visibility = View.INVISIBLE
            // Continue is usable only with a rank of at least 0; with no hair data the -1 default
            // keeps it disabled.
            binding.clPickFace.tvPickFaceContinue.isEnabled = (presenter.hairData?.rank ?: y) >= 0
        }

        // Both buttons start disabled until the history LiveData emits.
        binding.imgUndo.isEnabled = false
        binding.imgRedo.isEnabled = false
        // Undo is enabled while the undo list holds an entry, redo while the redo list does.
        viewModel.hasItemsLiveData.observe(viewLifecycleOwner) { binding.imgUndo.isEnabled = it; updateCompareVisibility() }
        viewModel.hasColorsLiveData.observe(viewLifecycleOwner) { binding.imgRedo.isEnabled = it; updateCompareVisibility() }
        viewModel.loadHairStyles()
    }

    /**
     * Picks the face type from the hair data's values entry at its rank, clamping a negative rank
     * to 0 and falling back to 1 for an out-of-range rank or null data. For example, rank -1 with
     * values [4, 7] gives 4, and rank 5 with two values gives 1. Because of the faceTypeApplied
     * flag, only the first call sets faceType.
     */
    fun applyPendingAutoJump() {
        val model = viewModel
        val data = presenter.hairData
        var y = 1
        if (data != null) {
            var s = data.rank
            if (s < 0) {
                s = 0
            }
            val k = data.values
            y = if (s in k.indices) {
                k[s]
            } else {
                1
            }
        }
        if (!model.faceTypeApplied) {
            model.faceTypeApplied = true
            model.faceType.setValue(y)
        }
    }

    @Subscribe
    fun onEvent(event: AnimaFinishEvent) {
        // Close events are ignored, so only a finished opening animation triggers face selection.
        if (event.mClose) return
        hasAppliedAnimation = true
        presenter.autoSelectFace(touchControlView.previewRect)
        presenter.attachFaceListener(touchControlView.previewRect)
    }

    /**
     * The presenter's coroutines run in the view lifecycle's scope.
     */
    override fun createPresenter(host: BaseMvpFragment<*, *, *>): HairPresenter =
        HairPresenter(this, viewLifecycleOwner.lifecycleScope)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): HasRootView =
        FragmentHairContainerNewBinding.inflate(inflater, container, false)

    /**
     * Gives the current page the first chance to consume back; otherwise it clears FLAG_SECURE and
     * cancels through the presenter. Either way the press is reported as handled.
     */
    override fun onBackPressed(): Boolean {
        val currentFragment = fragmentsByPosition[binding.viewPager2.currentItem]
        if (currentFragment == null || !currentFragment.onBackPressed()) {
            // FLAG_SECURE is cleared whenever secureFlagEnabled is set, and otherwise only when
            // the ScreenShotProtect preference is true.
            if (!ObjectsUtil.secureFlagEnabled) {
                if (Preferences.getBoolean("ScreenShotProtect")) {
                    hostActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                }
            } else {
                hostActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
            presenter.onCancel(46)
            return true
        } else {
            return true
        }
    }

    override fun getFragmentTag(): String = "HairContainerNewFragment"

    /** Redraws the edit view (the presenter asks after each hair or face-tracking change). */
    override fun refresh() {
        requestRender()
    }

    /** Tells the host activity a face-fit animation is running (it holds other edits meanwhile). */
    fun setAnimating(animating: Boolean) {
        hostActivity.setAnimating(animating)
    }

    /**
     * Hides the pick-face panel, shows the pager and action bar, and calls onFacePicked on each
     * child page already registered.
     */
    fun restoreMainView() {
        binding.clPickFace.root.visibility = View.GONE
        binding.viewPager2.visibility = View.VISIBLE
        binding.applyCancelCantainer.root.visibility = View.VISIBLE

        for (child in fragmentsByPosition.values) {
            child.onFacePicked()
        }
    }

    /**
     * Compare is shown only when the presenter reports matting support, and this is re-checked on
     * every undo or redo state change.
     */
    fun updateCompareVisibility() {
        binding?.ivCompare?.visibility = if (presenter.isMattingSupported()) View.VISIBLE else View.GONE
    }
}
