/*
 * Runs the expand tool screen. onViewCreated sets up a ratio list, a seek bar, the touch handler
 * on the shared touch control view and the top-bar buttons, then observes the view model's
 * restart, chain and state stores. The presenter receives the same view model, and its mExpandJob
 * is what back, the progress dialog and the pro page act on. The start button, free-use hint and
 * compare button are re-derived from the billing pro status, ExpandPresenter.getFreeUsesCount()
 * and the current ExpandRecordChain. Reward-ad listeners are registered through acquireListenerHub
 * and removed again in onDestroyView.
 */
package unnamed

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.bramerel.process.photographics.data.graphics_item.ContainerItem
import com.bravonex.pridavio.data.event.ProCloseEvent
import com.bravonex.pridavio.data.event.PurchasedEvent
import com.bravonex.pridavio.data.event.SaveFragmentCloseEvent
import com.bravonex.pridavio.data.itembean.CropRvItem
import com.bravonex.pridavio.data.itembean.expand.ExpandRecordChain
import com.bravonex.pridavio.data.itembean.expand.calculateExpandScale
import com.bravonex.pridavio.databinding.FragmentToolsExpandBinding
import com.bravonex.pridavio.ui.adapter.recyclerview.ImageRatioAdapter
import com.bravonex.pridavio.widget.editcontrol.TouchControlView
import com.bravonex.pridavio.widget.recycleview.CenterLayoutManager
import com.bravonex.pridavio.widget.tools.expand.FreeRadioCropView

import lornenor.pictureeditor.photoeditor.R

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ExpandFragment : ToolsBaseFragment<FragmentToolsExpandBinding, ExpandView, ExpandPresenter>(),
    ExpandView, EditorCallback, RewardAdsListener {
    /**
     * Cached progress dialog that getOrCreateDialog fills in; onBackPressed checks whether it is
     * added to choose between closing the tool and cancelling the job.
     */
    private var expandDialog: ProgressAiDialog? = null
    @JvmField var cropView: FreeRadioCropView? = null
    private var galleryType = 0
    private var mCropHelper: CropOverlayManager? = null
    lateinit var mImageRatioAdapter: ImageRatioAdapter
    @JvmField var layoutManager: CenterLayoutManager? = null
    private var touchHandle: ExpandTouchHandler? = null
    private var mHasRestorePoint = false
    var feedbackHandle: ExpandFeedbackHelper? = null
    @get:JvmName("getExpandViewModel")
    private val viewModel: AiExpandViewModel by viewModels()
    /**
     * Built by ExpandProviderAction in mode 0 on first read, then reused.
     */
    private val saveOriginalDialog by lazy(ExpandProviderAction(this, 0))

    override fun getFragmentTag() = "ExpandFragment"

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentToolsExpandBinding =
        FragmentToolsExpandBinding.inflate(inflater, container, false)

    /**
     * The presenter gets this fragment's view model instance, so its stores are the same ones
     * observed in onViewCreated.
     */
    override fun createPresenter(v: BaseMvpFragment<*, *, *>) = ExpandPresenter(this, viewModel, viewLifecycleOwner)

    /**
     * Back is always consumed. While the dialog is added, back only cancels the running
     * expand job and the tool stays open.
     */
    override fun onBackPressed(): Boolean {
        val dialog = expandDialog
        // With no dialog on screen, back closes the tool: the crop overlay is detached and hidden,
        // this fragment is removed, and the gallery opens with the type read from the arguments.
        if (dialog == null || !dialog.isAdded) {
            mCropHelper?.detach()
            cropView?.visibility = View.GONE
            AppUtils3.removeFragmentIfAdded(toolsActivity, ExpandFragment::class.java)
            this@ExpandFragment.toolsActivity.saveAndOpenGallery(galleryType)
        } else {
            presenter.mExpandJob?.cancelTask()
        }
        return true
    }

    override fun onDestroyView() {
        // Reverses what onViewCreated set on the shared touch control view (container handling
        // off, guide shown), so other tools get it back in its default state.
        touchHandle?.let { helper ->
            helper.controlView?.apply {
                setTouchType(0)
                setCanHandleContainer(true)
                setShowGuide(false)
            }
        }
        // The picture area no longer draws the expand preview (ExpandObserverAction).
        (ServiceState.getInstance(localeContext).primary as ContainerItem?)?.editingGridItem?.textLayer?.transform = null
        val activity = this@ExpandFragment.toolsActivity
        // Undoes acquireListenerHub's registrations so later ad callbacks no longer reach this
        // destroyed view.
        activity.unlockStat?.let { helper ->
            helper.onFinishListeners.remove(this)
            helper.onRewardListeners.remove(this)
        }
        super.onDestroyView()
        mCropHelper?.detach()
        cropView?.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both stores are cleared at creation, before onViewCreated starts observing them.
        viewModel.chainStore.clear()
        viewModel.canRestartStore.clear()
    }

    override fun getContentHeight(): Int {
        val resources = localeContext.resources
        // A null binding or a visible seek bar gives the taller second_fragment_height, otherwise
        // second_content_height; the float dimension is truncated by toInt.
        return (if (binding == null || binding.seekBar.visibility == View.VISIBLE) resources.getDimension(
            R.dimen.second_fragment_height
        ) else resources.getDimension(R.dimen.second_content_height)).toInt()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val requestKey = "com.bravonex.pridavio.ui.fragment.tools.expand.SaveOriginalPhotoDialog.FragmentResultListener"
        val fm = childFragmentManager
        // Registered on the child fragment manager and tied to the view lifecycle, so only a
        // dialog shown through childFragmentManager (hostFragmentManager) that posts under this
        // exact key reaches SaveOriginalResultListener.
        fm.setFragmentResultListener(requestKey, viewLifecycleOwner, SaveOriginalResultListener(this))
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        if (args != null) {
            // Defaults to 0 when the argument is absent; onBackPressed passes it on to
            // saveAndOpenGallery.
            galleryType = args.getInt("GalleryType", 0)
        }

        val adapter = ImageRatioAdapter(localeContext).apply {
            selectedColor = localeContext.resources.getColor(R.color.colorAccent)
            normalColor = localeContext.resources.getColor(R.color.normal_gray_9b)
        }
        mImageRatioAdapter = adapter

        val handler = ExpandTouchHandler(localeContext, touchControlView, viewModel, viewLifecycleOwner)
        touchHandle = handler

        val touchView: TouchControlView = touchControlView
        handler.controlView = touchView
        // The handler is registered on the touch view that onDestroyView later resets.
        touchView.switchHandler(6, handler)
        touchView.setCanHandleContainer(false)
        touchView.setShowGuide(true)

        val layoutManager = CenterLayoutManager(localeContext, RecyclerView.HORIZONTAL, false)
        this.layoutManager = layoutManager
        binding.rvCrop.layoutManager = layoutManager

        binding.rvCrop.adapter = mImageRatioAdapter
        binding.rvCrop.itemAnimator = null
        mImageRatioAdapter.setNewData(CropRvItem.getImageCropItems(localeContext))

        // The seek bar covers 100 to 200 and draws its attach circle at 125.
        binding.seekBar.setRange(100, 200)
        binding.seekBar.setAttachValue(125)
        binding.seekBar.setDrawAttachCircle(true)

        // For pro users, or users with free uses left, this casts chainStore.value with no null
        // check, so the store must already hold a chain by this point.
        updateStartButton()
        ViewUtils.adjustMaskLayout(localeContext, binding?.aiGuidelineMask?.root)

        feedbackHandle = ExpandFeedbackHelper(
            this,
            binding.fragmentTopPro.ivFeedback,
            binding.aiGuidelineMask.root,
            ExpandProviderAction(this, 1),
            ExpandProviderAction(this, 2),
            ExpandObserverAction(this, 3),
            ExpandSeekAction(this),
        )

        refreshCompareButton()
        binding.fragmentTopPro.topProContainer.setOnClickListener(ExpandActionListener(this, 0))
        binding.fragmentTopPro.imgSave.setOnClickListener(ExpandActionListener(this, 1))
        binding.fragmentTopPro.btnBack.setOnClickListener(ExpandActionListener(this, 2))
        updateProUnlockHint()

        viewModel.canRestartStore.observe(viewLifecycleOwner, ExpandObserverAction(this, 0))
        viewModel.chainStore.observe(viewLifecycleOwner, ExpandObserverAction(this, 1))

        // The three ScreenLoadCoroutine blocks run in the view lifecycle scope, so they are
        // cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = ScreenLoadCoroutine(this, 0))

        viewModel.stateStore.observe(viewLifecycleOwner, ExpandObserverAction(this, 2))

        viewLifecycleOwner.lifecycleScope.launch(block = ScreenLoadCoroutine(this, 1))
        viewLifecycleOwner.lifecycleScope.launch(block = ScreenLoadCoroutine(this, 2))

        mImageRatioAdapter.setOnItemClickListener(RatioItemClickListener(this))
        binding.seekBar.setUpActionListener(ExpandSeekAction(this))
        binding.seekBar.setOnSeekBarChangeListener(ExpandSeekAction(this))
        binding.imgUndo.setOnClickListener(ExpandActionListener(this, 6))
        binding.imgRedo.setOnClickListener(ExpandActionListener(this, 7))
        binding.textStartBg.setOnClickListener(ExpandActionListener(this, 8))
        binding.ivCompareOrigin.setOnTouchListener(TouchDispatcher(3, this))

        // Non-pro users with free unlocks left get the reward ads prepared.
        val mainPresenter = presenter
        val featureFlags = BillingHelper.getInstance(mainPresenter.context)
        // Ads are loaded only for non-pro users whose free-use count is above zero;
        // acquireListenerHub also subscribes this fragment to the ad callbacks.
        if (!featureFlags.isPro()) {
            val maxUnlockTimes = ExpandPresenter.getFreeUsesCount()
            if (!featureFlags.isPro() && maxUnlockTimes > 0) {
                val listenerHub = acquireListenerHub()
                listenerHub.loadAd()
            }
        }

        if (savedInstanceState != null) {
            // After recreation, getOrCreateDialog finds the dialog the child manager restored by
            // its tag and attaches this fragment's listeners to it again.
            getOrCreateDialog()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ViewUtils.adjustMaskLayout(localeContext, binding?.aiGuidelineMask?.root)
    }

    /**
     * Each call adds this fragment to both listener lists again and returns the activity's helper.
     */
    fun acquireListenerHub(): RewardAdsHelper {
        val activity = this@ExpandFragment.toolsActivity
        return activity.getUnlockStat().apply {
            onFinishListeners.add(this@ExpandFragment)
            onRewardListeners.add(this@ExpandFragment)
        }
    }



    /**
     * Three outcomes. A non-pro user with 0 free uses gets an enabled app-colour button. Otherwise
     * the button is enabled only if the chain already has a result or calculateExpandScale() is
     * non-null, and is greyed out if not. The return value always matches viewModel.canStart.
     */
    fun updateStartButton(): Boolean = if (!BillingHelper.getInstance(localeContext).isPro() && ExpandPresenter.getFreeUsesCount() <= 0) {
        binding.textStartBg.setBackgroundResource(R.drawable.bg_ripple_rect_appcolor_r12)
        binding.textStart.setTextColor(localeContext.getColor(R.color.black))
        viewModel.canStart = true
        true
    } else {
        val property = (viewModel.chainStore.value as ExpandRecordChain).mEditingProperty
        if (viewModel.hasExpandResult(viewModel.chainStore.value as ExpandRecordChain) || property.calculateExpandScale() != null) {
            binding.textStartBg.setBackgroundResource(R.drawable.bg_expend_start)
            binding.textStart.setTextColor(localeContext.getColor(R.color.black))
            viewModel.canStart = true
            true
        } else {
            binding.textStartBg.setBackgroundResource(R.drawable.bg_expend_start_disable)
            binding.textStart.setTextColor(localeContext.getColor(R.color.normal_gray_9b))
            viewModel.canStart = false
            false
        }
    }



    /**
     * Lookup order is the cached field, then the child manager by class-name tag, then a new
     * dialog with function "expand" and no back button.
     */
    fun getOrCreateDialog(): ProgressAiDialog {
        val dialog = expandDialog
            ?: childFragmentManager.findFragmentByTag(ProgressAiDialog::class.java.name) as ProgressAiDialog?
            ?: ProgressAiDialog().apply {
                arguments = Bundle().apply {
                    putString("ARGUMENTS_FUNCTION", "expand")
                    putBoolean("ARGUMENTS_NEED_BACK", false)
                }
            }
        expandDialog = dialog
        // Listeners are set only while backClickListener is unset, so repeated calls keep the
        // first set.
        if (dialog.backClickListener == null) {
            dialog.cancelListener = ExpandActionListener(this, 3)
            dialog.purchaseListener = ExpandActionListener(this, 4)
            dialog.backClickListener = ExpandActionListener(this, 5)
        }
        return dialog
    }


    fun openResultPreview() {
        // Saves the result image when there is one, otherwise the aspect image, as a single-path
        // list.
        val resultBitmap = (viewModel.chainStore.value as ExpandRecordChain).mEditingProperty.let { it.resultImage ?: it.aspect }.path
        toolsActivity.openSaveView(listOf(resultBitmap), null, true, 44)
    }

    override fun onRewardAdsShow(adInfo: String, errorCode: String, reserved: String) {
        // Skipped while the fragment is removing or detached, since the dialog lookup needs its
        // child fragment manager.
        if (!isRemoving && !isDetached) {
            getOrCreateDialog().setTipVisible(false)
        }
    }

    override fun onRewardAdsRefuse(adInfo: String, errorCode: String, reserved: String) {

    }

    override fun onRewardAdsCompleted(adInfo: String, errorCode: String, reserved: String) {
        if (!isRemoving && !isDetached) {
            getOrCreateDialog().setTipVisible(false)
        }
    }


    fun updateProUnlockHint() {
        val featureFlags = BillingHelper.getInstance(localeContext)
        // Pro users see neither the free-unlock text nor the pro icon.
        if (featureFlags.isPro()) {
            binding.tvFreeUnlocksToday.visibility = View.GONE
            binding.ivPro.visibility = View.GONE
            return
        }
        binding.tvFreeUnlocksToday.visibility = View.VISIBLE
        // Example: a count of 2 formats as "2 /3" with the pro icon hidden; 0 formats as "0 /3"
        // and shows the pro icon.
        val unlocksDone = ExpandPresenter.getFreeUsesCount()
        val formatted = localeContext.resources.getString(
            R.string.free_unlocks_today_n,
            "$unlocksDone /3"
        )
        binding.tvFreeUnlocksToday.text = formatted
        binding.ivPro.visibility = if (unlocksDone <= 0) View.VISIBLE else View.GONE
    }

    fun refreshCompareButton() {
        // isLocked is true when the chain already holds an expand result. It shows the compare
        // button, shows feedback for the result path, and relabels start as restart.
        val isLocked = viewModel.hasExpandResult(viewModel.chainStore.value as ExpandRecordChain)

        binding.ivCompareOrigin.visibility = if (isLocked) View.VISIBLE else View.INVISIBLE

        if (isLocked) {
            val originBitmap = (viewModel.chainStore.value as ExpandRecordChain).mEditingProperty.resultImage.path
            feedbackHandle?.showFeedback(originBitmap)
        } else {
            feedbackHandle?.hideFeedback()
        }

        binding.textStart.text = if (isLocked)
            localeContext.getString(R.string.restart)
        else
            localeContext.getString(R.string.start)
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(task: ProCloseEvent) {
        // After the pro page closes, the hint and the start button are recomputed because pro
        // status or the free-use count may have changed.
        updateProUnlockHint()
        updateStartButton()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(paid: PurchasedEvent) {
    }

    @Subscribe
    fun onEvent(param: SaveFragmentCloseEvent) {
        // The result image becomes the editing property's applied image, the view model applies
        // the editing property (mode 3) and the state store is reset to 0. With no thread mode
        // set, this runs on the posting thread.
        val expandJob = (viewModel.chainStore.value as ExpandRecordChain).mEditingProperty
        expandJob.applyImage(expandJob.resultImage)
        AiExpandViewModel.applyEditingProperty(viewModel, 3)
        viewModel.stateStore.value = 0
    }

    // Names ExpandActionListener and the task coroutine read (the same state as above).
    /** The screen's view model (ScreenLoadCoroutine collects its event flows). */
    fun getViewModel(): AiExpandViewModel = viewModel
    /** Where ScreenLoadCoroutine's mode 2 finds the restart flow: the same view model. */
    val helperLazy: Lazy<AiExpandViewModel>
        get() = lazyOf(viewModel)
    val mContext: android.content.Context
        get() = localeContext
    val mPresenter: ExpandPresenter?
        get() = presenter
    val recordHistory: AiExpandViewModel
        get() = viewModel
    val feedbackHelper: ExpandFeedbackHelper?
        get() = feedbackHandle
    /** The save-original dialog is a child, like the result listener onActivityCreated sets. */
    val hostFragmentManager: androidx.fragment.app.FragmentManager
        get() = childFragmentManager

    /** Saving opens the save page with the expand result. */
    fun saveResult() = openResultPreview()

    /** The close button does what back does. */
    fun closeFragment() {
        // Shares back's logic, so while the progress dialog is added this only cancels the running
        // job.
        onBackPressed()
    }

    /** True when the start button may run: an existing result or a computable expand scale. */
    fun isResized(): Boolean {
        // A null-safe form of updateStartButton's second check; it ignores pro status and free
        // uses and returns false when there is no chain.
        val chain = viewModel.chainStore.value as ExpandRecordChain? ?: return false
        return viewModel.hasExpandResult(chain) || chain.mEditingProperty.calculateExpandScale() != null
    }

    /** The reward-ad helper an expand job starts on (this fragment listens to it). */
    fun taskHost(): RewardAdsHelper = acquireListenerHub()

    /** The progress page of the running expand (ToolTaskContinuation's name for getOrCreateDialog). */
    fun progressHost(): ProgressAiDialog = getOrCreateDialog()

    /** The expand progress page, once one was made for this screen; null before. */
    val dialog: ProgressAiDialog?
        get() = expandDialog

    companion object {
        @JvmStatic
        fun openProPage(fragment: ExpandFragment, switchTab: Boolean) = openExpandPage(fragment, switchTab)

        @JvmStatic
        fun openExpandPage(fragment: ExpandFragment, switchTab: Boolean) {
            // Shows the "Expand" pro page, then hands the found ProImageContainerFragment and the
            // reward helper to the running expand job. With no job, only the page is shown, but
            // the listeners are still registered.
            fragment.toolsActivity.showProPage(
                "Expand",
                ExpandPageFactory(),
                switchTab
            )
            val pro =
                AppUtils3.findFragment(fragment.toolsActivity, ProImageContainerFragment::class.java)
            fragment.presenter.mExpandJob?.showProPage(pro, fragment.acquireListenerHub())
        }
    }
}
