/*
 * Runs the image upscaling tool screen: the user picks a target resolution (HD, QHD, UHD or the
 * source), and onModeSelected decides whether to switch to an already generated image, start a
 * presenter job at once, or first send the user to the pro page or a carton unlock dialog. The
 * shared state is the activity-scoped view model's image entry, whose selected mode drives the
 * size label. The presenter's task process carries the pending job across those dialogs. EventBus
 * events for the pro page closing and for purchases later resume or terminate that job and refresh
 * the pro banner, and onBackPressed closes the open layers in a fixed order.
 */
package unnamed

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.bravonex.pridavio.data.event.ProCloseEvent
import com.bravonex.pridavio.data.event.ProFromIdentify
import com.bravonex.pridavio.data.event.PurchasedEvent
import com.bravonex.pridavio.data.itembean.tools.CartonItem
import com.bravonex.pridavio.data.itembean.upscale.AiUpscaleDataInstanceHelper
import com.bravonex.pridavio.data.itembean.upscale.AiUpscalerMode
import com.bravonex.pridavio.data.itembean.upscale.UpscaleImageEntry
import com.bravonex.pridavio.data.itembean.upscale.UpscaleJob
import com.bravonex.pridavio.databinding.FragmentToolsUpscaleBinding
import com.bravonex.pridavio.ui.fragment.tools.upscale.UpscalePresenter
import com.bravonex.pridavio.widget.normal.MarqueeTextView
import lornenor.pictureeditor.photoeditor.R
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UpscaleFragment : ToolsBaseFragment<FragmentToolsUpscaleBinding, UpscaleContract.UpscaleView, UpscalePresenter>(), UpscaleContract.UpscaleView {
    /**
     * Read from the "GalleryType" argument in onViewCreated (0 when absent) and passed to
     * saveAndOpenGallery when leaving the screen.
     */
    var galleryType = 0
    /**
     * Cached progress dialog; getOrCreateUpscaleDialog first looks it up by its class-name tag so
     * a dialog restored by the fragment manager is reused rather than duplicated.
     */
    var upscaleDialog: ProgressAiDialog? = null
    /**
     * Set when onModeSelected shows a carton dialog; dismissed from onBackPressed and from the
     * ProCloseEvent handler.
     */
    var cartonDialog: CartonIapDialog? = null
    /**
     * Activity-scoped, so the image entry and free-mode flags are shared with the activity and
     * outlive this fragment's view.
     */
    val viewModel: UpscaleViewModel by activityViewModels()
    /**
     * Evaluated during construction, so localeContext must already be non-null at that point or
     * the !! throws NullPointerException.
     */
    val dataHelper = AiUpscaleDataInstanceHelper(localeContext!!)

    override fun getFragmentTag(): String = "UpscaleFragment"

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentToolsUpscaleBinding =
        FragmentToolsUpscaleBinding.inflate(inflater, container, false)

    override fun createPresenter(mvpView: BaseMvpFragment<*, *, *>): UpscalePresenter = UpscalePresenter(this, viewModel, viewLifecycleOwner)

    override fun getContentHeight(): Int = localeContext.resources.getDimension(R.dimen.edit_fragment_rvItem_height_134).toInt()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps the default of 0 when there are no arguments or the key is missing.
        arguments?.let { galleryType = it.getInt("GalleryType", 0) }

        updateProBanner()

        binding.fragmentTopPro.run {
            topProContainer.setOnClickListener { showProDialog("Upscale_TopPro", false) }
            // The integer given to UpscaleClickListener selects which action it performs; the same
            // class serves the save, back, help, purchase and mode buttons.
            imgSave.setOnClickListener(UpscaleClickListener(this@UpscaleFragment, 10))
            btnBack.setOnClickListener(UpscaleClickListener(this@UpscaleFragment, 0))
        }
        // Press-and-hold comparison: the original shows while the finger is down and the result
        // returns on release or cancel. Returning true consumes ACTION_DOWN, which Android
        // requires for the later ACTION_UP to reach this listener.
        binding.ivCompareOrigin.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> presenter.showOrigin(true)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> presenter.showOrigin(false)
            }
            true
        }
        binding.ivTopHelp.setOnClickListener(UpscaleClickListener(this, 8))

        binding.scaleSrc.setOnClickListener(UpscaleClickListener(this, 4))
        binding.scaleHd.setOnClickListener(UpscaleClickListener(this, 5))
        binding.scaleQhd.setOnClickListener(UpscaleClickListener(this, 6))
        binding.scaleUhd.setOnClickListener(UpscaleClickListener(this, 7))

        // Whenever the entry changes, the size label shows the dimensions stored for the currently
        // selected mode.
        viewModel.mImageEntryLiveData.observe(viewLifecycleOwner) { updateImageSize(it.findImageInfoByMode(it.mSelectedMode)) }

        // Only non-pro users get the unlock interstitial preloaded here, so it is ready before any
        // paid mode is chosen.
        if (!BillingHelper.getInstance(localeContext).isPro()) {
            toolsActivity.disableResponseAd = true
            val interstitialAd = toolsActivity.getUnlockStat()
            interstitialAd.setAdParams("", "upscale", "upscale", null)
            interstitialAd.loadAd()
        }

        (host.supportFragmentManager.findFragmentByTag(UpscaleSaveDialog::class.java.name) as? UpscaleSaveDialog)?.let { saveDialog ->
            saveDialog.lifecycleScope.launch {
                // After recreation, a save dialog still in the activity's fragment manager is
                // reconnected so its emitted selections reach saveSelectedImages; collection runs
                // in the dialog's scope and stops when the dialog is destroyed.
                saveDialog.saveFlow.collect { saveSelectedImages(it) }
            }
        }

        // Runs in the view's lifecycle scope, so the restore is cancelled if the view is destroyed
        // first.
        viewLifecycleOwner.lifecycleScope.launch { presenter.restoreUI() }
    }

    override fun onViewStateRestored(savedState: Bundle?) {
        super.onViewStateRestored(savedState)
        // Only on recreation: a restored progress dialog is shown again when the presenter has no
        // running task process, and any restored carton dialog is dropped.
        if (savedState != null) {
            val taskProcess = presenter.mTaskProcess
            if (taskProcess == null || !taskProcess.isRunning()) (childFragmentManager.findFragmentByTag(ProgressAiDialog::class.java.name) as ProgressAiDialog?)?.showDialog()

            (childFragmentManager.findFragmentByTag(CartonIapDialog::class.java.name) as CartonIapDialog?)?.dismissAllowingStateLoss()
        }
    }

    override fun needsInsets(): Boolean = true

    /**
     * Returns an empty string when the source size supports the mode or the mode is SRC. Otherwise
     * it compares the lowest supported mode with a threshold: HD uses the requested mode, QHD uses
     * HD and UHD uses UHD. If the lowest supported mode ranks above the threshold, the result is
     * the "above resolution" tip; otherwise it is the "too low" tip. minWith throws on an empty
     * support list.
     */
    fun getResolutionTip(mode: AiUpscalerMode): String {
        val entry = viewModel.mImageEntryLiveData.value
        val support = AiUpscalerMode.findSupportMode(entry.mSrcInfo.mWidth, entry.mSrcInfo.mHeight)
        val lowest = support.minWith { a, b -> a.compareTo(b) }
        if (!support.contains(mode)) {
            when (mode) {
                AiUpscalerMode.HD -> return if (lowest.compareTo(mode) > 0) {
                    localeContext.getString(R.string.tip_upscale_above_resolution, "HD")
                } else {
                    localeContext.getString(R.string.tip_upscale_too_low)
                }
                AiUpscalerMode.QHD -> return if (lowest.compareTo(AiUpscalerMode.HD) > 0) {
                    localeContext.getString(R.string.tip_upscale_above_resolution, "QHD")
                } else {
                    localeContext.getString(R.string.tip_upscale_too_low)
                }
                AiUpscalerMode.UHD -> return if (lowest.compareTo(AiUpscalerMode.UHD) > 0) {
                    localeContext.getString(R.string.tip_upscale_above_resolution, "UHD")
                } else {
                    localeContext.getString(R.string.tip_upscale_too_low)
                }
                else -> {}
            }
        }
        return ""
    }

    /**
     * Dialog listeners are plain fields that a dialog recreated by the system does not keep. A
     * null backClickListener therefore marks a fresh or restored instance, and all four listeners
     * are attached together.
     */
    fun getOrCreateUpscaleDialog(): ProgressAiDialog {
        if (upscaleDialog == null) {
            upscaleDialog = childFragmentManager.findFragmentByTag(ProgressAiDialog::class.java.name) as ProgressAiDialog?
            if (upscaleDialog == null) {
                upscaleDialog = ProgressAiDialog()
                upscaleDialog!!.arguments = Bundle().apply {
                    putString("ARGUMENTS_FUNCTION", "upscale")
                    putBoolean("ARGUMENTS_NEED_BACK", false)
                }
            }
        }
        if (upscaleDialog!!.backClickListener == null) {
            upscaleDialog!!.cancelListener = View.OnClickListener { presenter.terminalJob() }
            upscaleDialog!!.purchaseListener = UpscaleClickListener(this, 2)
            upscaleDialog!!.retryListener = View.OnClickListener { presenter.refreshRunningJob() }
            upscaleDialog!!.backClickListener = View.OnClickListener { onBackPressed() }
        }
        return upscaleDialog!!
    }

    fun showProDialog(eventProIdentify: String, needDismiss: Boolean) {
        toolsActivity.showProPage("Upscale", UpscaleProIdentify(eventProIdentify), needDismiss)
        val container = AppUtils3.findActiveFragment(toolsActivity, ProImageContainerFragment::class.java)
        val taskProcess = presenter.mTaskProcess
        // The pro page is always opened; a pending task process is also given the active pro
        // container and the unlock ad.
        taskProcess?.let { toolsActivity.disableResponseAd = true; it.showProPage(container, toolsActivity.unlockStat) }
    }

    fun onModeSelected(mode: AiUpscalerMode) {
        presenter.run {
            val entry = viewModel.mImageEntryLiveData.value
            // Reselecting the current mode or a rapid second tap is ignored before any running job
            // is terminated.
            if (entry.mSelectedMode == mode || Animator2.getInstance().isFastClick()) return

            terminalJob()
            // An already generated image for the mode only changes the selection, with no new job.
            if (entry.findImageInfoByMode(mode).mPath.isNotEmpty()) {
                val entryProperty = viewModel::mImageEntryLiveData
                updateLiveValue(entryProperty, entryProperty.get().value.copy(mSelectedMode = mode))
                return
            }
            // Non-pro UHD on a locked item records the job without a pro check and opens the pro
            // page tagged "Upscale_CartonIapDialog"; the ProCloseEvent handler later runs or
            // terminates that recorded job.
            if (mode == AiUpscalerMode.UHD && !BillingHelper.getInstance(localeContext).isPro() && !graphicItem.isUnlocked) {
                processTaskJob(UpscaleJob(entry.mSrcInfo, mode, entry.mSelectedMode, false, false))
                val fragment = view as UpscaleFragment
                trackProUpscaleClick("upscale_UHD")
                fragment.showProDialog("Upscale_CartonIapDialog", true)
                return
            }
            if (BillingHelper.getInstance(localeContext).isPro() || graphicItem.isUnlocked) viewModel.onModeSelected(mode, true)
            // Example: a non-pro user picks HD while mFreeHD is false and the item is locked, so
            // checkPro is true; if mFreeHD is true, or the item is unlocked, it is false. Pro
            // users never need the check.
            val checkPro = if (!BillingHelper.getInstance(localeContext).isPro()) {
                val notFree = when (mode) {
                    is AiUpscalerMode.HD -> !viewModel.mFreeHD
                    is AiUpscalerMode.QHD -> !viewModel.mFreeQHD
                    is AiUpscalerMode.UHD -> !viewModel.mFreeUHD
                    else -> true
                }
                notFree && !graphicItem.isUnlocked
            } else {
                false
            }
            // The job is recorded first; without a pro check it starts immediately through
            // refreshRunningJob.
            processTaskJob(UpscaleJob(entry.mSrcInfo, mode, entry.mSelectedMode, checkPro, false))
            if (!checkPro) {
                refreshRunningJob()
                return
            }
            val fragment = view as UpscaleFragment
            // With no carton item for the mode, no dialog is shown and the recorded job stays
            // unstarted.
            val itemByMode: CartonItem? = fragment.dataHelper.getItemByMode(mode)
            if (itemByMode != null) {
                val dialog = CartonIapDialog()
                fragment.cartonDialog = dialog
                dialog.getPresenter().isUpscale = true
                dialog.getPresenter().isIconInLocal = false
                // The same DataInitializer instance is handed to the dismiss callback, the
                // lifecycle observer and the load callback, so the three share one flag.
                val pending = DataInitializer()
                pending.enabled = true
                dialog.getPresenter().onDismissCallback = CartonRewardConsumer(pending, fragment, dialog)
                dialog.lifecycle.addObserver(CartonDialogObserver(pending, fragment))
                dialog.getPresenter().onLoadCallback = CartonRewardConsumer(fragment, pending, dialog)
                val fragmentManager = fragment.childFragmentManager
                dialog.showCartonIapDialog(itemByMode, fragmentManager)
            }
        }
    }

    /**
     * Every entry's path, including SRC, is passed to the save view. An unlisted mode throws
     * before the save view opens.
     */
    fun saveSelectedImages(bitmaps: List<UpscaleImageEntry.ImageInfo>) {
        bitmaps.forEach {
            when (it.mMode) {
                AiUpscalerMode.SRC -> Unit
                // the field read and the isEmpty result are not used
                AiUpscalerMode.HD -> {
                    Analytics.resumedPages
                    TextUtils.isEmpty("Use_Upscale_HD")
                }
                AiUpscalerMode.QHD -> {
                    Analytics.resumedPages
                    TextUtils.isEmpty("Use_Upscale_QHD")
                }
                AiUpscalerMode.UHD -> {
                    Analytics.resumedPages
                    TextUtils.isEmpty("Use_Upscale_UHD")
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
        toolsActivity.openSaveView(bitmaps.map { it.mPath }, null, true, 43)
    }

    /**
     * Example: a 1920 by 1080 image shows "1920*1080". The label and the help icon are hidden when
     * the info is null or either side is zero or negative.
     */
    fun updateImageSize(info: UpscaleImageEntry.ImageInfo?) {
        binding.imageSize.text = if (info == null) "" else "${info.mWidth}*${info.mHeight}"
        binding.imageSize.visibility = if (info == null || info.mWidth <= 0 || info.mHeight <= 0) View.GONE else View.VISIBLE
        binding.ivTopHelp.visibility = if (info == null || info.mWidth <= 0 || info.mHeight <= 0) View.GONE else View.VISIBLE
    }

    /**
     * The top pro banner is shown only to non-pro users. When a promotion marquee can be shown,
     * the banner is pulled up by an 8dp negative top margin.
     */
    fun updateProBanner() {
        if (binding != null) {
            val isPro = BillingHelper.getInstance(localeContext).isPro()
            binding.fragmentTopPro.topProContainer.setViewVisibility(!isPro)
            if (!isPro && binding != null && PromotionConfigHolder.isPromotionEnabled()) {
                val marqueeTextview: MarqueeTextView = binding.fragmentTopPro.marqueeTextview
                if (PromotionConfigHolder.canShowMarquee(marqueeTextview)) {
                    val params = binding.fragmentTopPro.topProContainer.layoutParams as ViewGroup.MarginLayoutParams
                    binding.fragmentTopPro.marqueeTextview.setViewVisibility(true)
                    params.topMargin = DensityUtils.dpToPx(localeContext, -8f)
                    binding.fragmentTopPro.topProContainer.layoutParams = params
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(proCloseEvent: ProCloseEvent?) {
        updateProBanner()
        val proFromIdentify: ProFromIdentify? = proCloseEvent?.mProFromIdentify
        val upscaleIdentify = proFromIdentify as? UpscaleProIdentify
        // Only pro pages opened from the UHD path of onModeSelected carry this identify; other
        // closes just refresh the banner.
        if (upscaleIdentify?.identify == "Upscale_CartonIapDialog") {
            // Closing the pro page without becoming pro abandons the recorded UHD job.
            if (!BillingHelper.getInstance(localeContext).isPro()) {
                presenter.terminalJob()
                return
            }
            cartonDialog?.dismissAllowingStateLoss()
            // Without a network connection the job is terminated with a toast instead of started.
            if (!StringUtils.isNetworkAvailable(localeContext)) {
                CommonUtils.showToast(Toast.LENGTH_SHORT, localeContext.getString(R.string.hair_loading_failed))
                presenter.terminalJob()
                return
            }
            presenter.refreshRunningJob()
            return
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(purchasedEvent: PurchasedEvent) {
        updateProBanner()
        // The HD and QHD ad tags are hidden once the purchase makes the user pro.
        if (BillingHelper.getInstance(localeContext).isPro()) {
            binding.hdAdTag.visibility = View.GONE
            binding.qhdAdTag.visibility = View.GONE
        }
    }

    /**
     * Closes one layer per press, in order: a visible progress dialog stops the job, then an open
     * save dialog is popped, then a resumed carton dialog is dismissed. Only after all of those
     * does the fragment remove itself and open the gallery. Every path returns true, so the press
     * is always consumed.
     */
    override fun onBackPressed(): Boolean {
        val dialog = upscaleDialog
        if (dialog != null && dialog.isAdded) {
            presenter.terminalJob()
            return true
        }
        (host.supportFragmentManager.findFragmentByTag(UpscaleSaveDialog::class.java.name) as? UpscaleSaveDialog)?.let { AppUtils3.popBackStackToFragment(it.host, UpscaleSaveDialog::class.java);return true }
        cartonDialog?.let { if (it.isResumed) { it.dismissAllowingStateLoss();return true } }
        AppUtils3.removeFragmentInstance(host, this)
        toolsActivity.saveAndOpenGallery(galleryType)
        return true
    }

    companion object {
        @JvmStatic
        fun trackProUpscaleClick(itemName: String) {
            // Maps the three item names to their analytics events; any other name logs nothing.
            when (itemName) {
                "upscale_HD" -> Analytics.logEvent("ProUpscale_HDBotton")
                "upscale_QHD" -> Analytics.logEvent("ProUpscale_QHDBotton")
                "upscale_UHD" -> Analytics.logEvent("ProUpscale_UHDBotton")
            }
        }
    }
}
