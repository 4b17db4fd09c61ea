/*
 * Runs an AI headshot tool screen. It loads the first edit photo through the presenter on an IO
 * thread and builds a style menu split into a female and a male tab. When a style is picked it
 * either starts the presenter's function or routes the user through the Pro page or an unlock
 * dialog with a rewarded ad. The reward callbacks hand the unlocked tag back to the presenter.
 * Shared fields such as pendingProItem, fromWatermarkPro, resumeShowAd and pendingAdTags tie the
 * menu click, the ad callbacks and the ProCloseEvent and PurchasedEvent handlers together, and the
 * last three survive state saving. Views, listeners and the menu controller are set up in
 * onViewCreated; the reward listeners are removed in onDestroyView and the EventBus registration
 * in onDestroy.
 */
package unnamed

import androidx.core.content.res.ResourcesCompat
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.google.android.material.tabs.TabLayout
import com.bravonex.pridavio.data.event.ProCloseEvent
import com.bravonex.pridavio.data.event.PurchasedEvent
import com.bravonex.pridavio.data.itembean.headshot.HeadshotMenuItem
import com.bravonex.pridavio.data.itembean.headshot.HeadshotMenuLoader
import com.bravonex.pridavio.data.itembean.tools.CartonItem
import com.bravonex.pridavio.databinding.ActivityEditBinding
import com.bravonex.pridavio.databinding.FragmentToolsHeadshotBinding
import com.bravonex.pridavio.ui.activity.tools.ToolsEditActivity
import com.bravonex.pridavio.widget.normal.MarqueeTextView

import lornenor.pictureeditor.photoeditor.R

import java.util.ArrayList
import java.util.Objects

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.launch
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The presenter comes from createPresenter; this fragment is also the reward-ad listener and the
 * preview bounds listener of the tools screen.
 */
class HeadshotFragment :
    ToolsBaseFragment<FragmentToolsHeadshotBinding, HeadshotFragment, HeadshotPresenter>(),
    RewardAdsListener,
    EditorCallback,
    BoundsListener {

    /**
     * Built in onViewCreated; every use goes through a null-safe call, so calls made before that
     * do nothing.
     */
    var expandFeedbackHelper: ExpandFeedbackHelper? = null
    @JvmField
    var feedbackMessage: String? = null
    /**
     * Read from the "GalleryType" argument (default 0) and handed to saveAndOpenGallery when back
     * leaves the tool.
     */
    var galleryType: Int = 0
    /**
     * Holds the selection from before a locked or paid item was clicked; applySelectedItem puts it
     * back.
     */
    var selectedMenuPosition: Int = 0
    @JvmField
    var menuHolder: HeadshotMenuController? = null
    var pendingState = false
    /**
     * Set to true by updatePopup when it schedules the auto jump.
     */
    var autoJumpPending = false
    @JvmField
    var tabSwitching = false
    /** Set when the user picked a style tab (TabCallbackDispatcher 3), not selectTab. */
    @JvmField
    var tabSelectedByUser = false
    /**
     * The style whose unlock dialog was opened last. A ProCloseEvent reopens the unlock flow for
     * it while the user is still not Pro, and clears it once they are.
     */
    @JvmField
    var pendingProItem: HeadshotMenuItem? = null
    /**
     * updatePopup does nothing while this is false.
     */
    var autoJumpEnabled = false
    @JvmField
    var imagePath: String? = null
    /**
     * Cached by getProcessingDialog after the first lookup or creation.
     */
    var progressDialog: ProgressAiDialog? = null
    /**
     * Saved with the instance state. When set, a ProCloseEvent re-shows the rewarded ad if the
     * current result is still invalid.
     */
    var resumeShowAd = false
    /**
     * Set when the watermark dialog opens the Pro page, so the next ProCloseEvent for a non-Pro
     * user only clears it and starts nothing.
     */
    var fromWatermarkPro = false
    /**
     * The unlock dialog, reused across startUnlockFlow calls and rebound after recreation in
     * onActivityCreated.
     */
    var adFragment: CartonIapDialog? = null
    /**
     * Passed to CacheKey2.create in getAdRequest and saved under "mIdGenerators"; after recreation
     * its available entries become valid paths again.
     */
    var pendingAdTags: ArrayList<CacheKey2> = ArrayList(4)
    @JvmField
    var lastFunctionTag: String = ""
    /**
     * Taken from the arguments only on first creation and cleared once updatePopup finds the
     * group, so the auto jump happens at most once.
     */
    var autoJumpGroupId: String = ""
    @JvmField
    var updatePopupTag: String = ""
    val lazyInit = lazy(HeadshotFunction(this, 0))
    /** The preview the photo is drawn in (the tools screen's touch control view), set at view creation. */
    lateinit var previewContainer: com.bravonex.pridavio.widget.editcontrol.TouchControlView

    /** Redraws the photo, after the face picker or the result changed. */
    fun refreshView() = refreshSurface()

    /** Shows the processing dialog while a function runs, and takes it away after. */
    fun showProcessing(show: Boolean) {
        val dialog = getProcessingDialog()
        if (show) {
            // Adds the dialog to the child fragment manager so it survives with the fragment.
            dialog.showInContainer(childFragmentManager)
        } else {
            dialog.showDialog()
        }
    }

    /** The menu loader whose downloads reach this screen (HeadshotMenuLoadLambda kind 1). */
    val initialMenuLoader = lazyOf(HeadshotMenuLoader)

    /**
     * The new preview rectangle goes to both the presenter and its decorator, if it has one,
     * before redrawing, so the result is drawn in the new bounds.
     */
    override fun onBoundsChanged(size: ImageSize, rect: Rect) {
        presenter.previewRect = rect
        val cropState = presenter.previewDecorator
        if (cropState != null) {
            cropState.previewRect = rect
        }
        presenter.refreshPreview()
    }

    override fun createPresenter(view: BaseMvpFragment<*, *, *>): HeadshotPresenter {
        return HeadshotPresenter(this)
    }

    /**
     * Undoes registerEditListener so the activity's reward helper no longer calls back into this
     * fragment once its view is gone.
     */
    override fun onDestroyView() {
        val rewardAdsHelper = toolsActivity.unlockStat
        if (rewardAdsHelper != null) {
            rewardAdsHelper.onRewardListeners.remove(this)
            rewardAdsHelper.onFinishListeners.remove(this)
        }
        super.onDestroyView()
    }

    /**
     * Nulling the controller makes later menu callbacks return early.
     */
    override fun onDestroy() {
        menuHolder = null
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * The keys written here are read back in onViewCreated; the progress flag records whether the
     * dialog is currently added.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        progressDialog?.let { outState.putBoolean("isShowProgressDialog", it.isAdded) }
        outState.putSerializable("mIdGenerators", pendingAdTags)
        outState.putBoolean("mResumeShowAd", resumeShowAd)
        outState.putBoolean("mFromWatermarkPro", fromWatermarkPro)
    }

    /**
     * The dimension resource value, truncated to whole pixels.
     */
    override fun getContentHeight(): Int {
        return localeContext.resources.getDimension(R.dimen.edit_fragment_rvItem_height_134)
            .toInt()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        previewContainer = touchControlView
        // After recreation: re-show the processing dialog if it was up, and restore the ad flags
        // and the pending ad tags.
        if (savedInstanceState != null) {
            if (savedInstanceState.getBoolean(
                    "isShowProgressDialog",
                    false
                )
            ) {
                progressDialog = getProcessingDialog().apply { showDialog() }
            }
            resumeShowAd = savedInstanceState.getBoolean("mResumeShowAd")
            fromWatermarkPro = savedInstanceState.getBoolean("mFromWatermarkPro")
            val idGenerators =
                savedInstanceState.getSerializable("mIdGenerators") as? ArrayList<CacheKey2>
            if (idGenerators != null) {
                pendingAdTags = idGenerators
            }
        }
        val arguments = arguments
        if (arguments != null) {
            galleryType = arguments.getInt("GalleryType", 0)
            // Read only on first creation, so a recreated screen does not repeat the jump.
            if (savedInstanceState == null) {
                autoJumpGroupId = arguments.getString("Key.Image.Auto.Jump.GroupId") ?: ""
            }
        }
        // The Pro badge and its top background are shown only to users who are not Pro.
        ViewUtils.setVisible(binding.imgPro, !BillingHelper.getInstance(localeContext).isPro())
        ViewUtils.setVisible(binding.bgProTop, !BillingHelper.getInstance(localeContext).isPro())
        // The marquee appears only for non-Pro users, when promotion is enabled and canShowMarquee
        // accepts the view.
        if (!BillingHelper.getInstance(localeContext).isPro() &&
            binding != null && PromotionConfigHolder.isPromotionEnabled()
        ) {
            val marqueeTextview: MarqueeTextView = binding.marqueeTextview
            if (PromotionConfigHolder.canShowMarquee(marqueeTextview)) {
                ViewUtils.setVisible(binding.marqueeTextview, true)
            }
        }

        // The paths list must be present and non-empty, or this throws; only the first path is
        // used.
        val editFilePaths = requireArguments().getStringArrayList("Key.Edit.File.Paths")!!
        val firstImagePath = editFilePaths[0]
        imagePath = firstImagePath
        val headshotPresenter = presenter
        headshotPresenter.fallbackPath = firstImagePath
        // An empty path skips the load, leaving the presenter with just the fallback path.
        if (!TextUtils.isEmpty(firstImagePath)) {
            // Loads the source image off the main thread and hands the result to the presenter
            val source = Single.fromCallable(PresenterCallable(6, headshotPresenter, firstImagePath))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            // Adding the observer to the presenter's disposables ties the load to the presenter's
            // other work.
            val observer = ConsumerSingleObserver(PresenterConsumer(headshotPresenter, 2), SharedErrorConsumer(12))
            source.subscribe(observer)
            headshotPresenter.disposables.add(observer)
        }

        binding.btnBack.setOnClickListener(ClickAction(this, 0))
        binding.ivSave.setOnClickListener(ClickAction(this, 1))
        binding.imgPro.setOnClickListener(ClickAction(this, 2))
        binding.ivCompare.setOnTouchListener(TouchDispatcher(5, this))
        touchControlView.setItemChangeListener(EditTouchCallback(4, this))
        binding.clPickFace.tvPickFaceContinue.setOnClickListener(ClickAction(this, 3))
        // Starts in menu mode with the face picker hidden.
        showMenuView()
        expandFeedbackHelper = ExpandFeedbackHelper(
            this,
            Objects.requireNonNull(binding.ivFeedback),
            Objects.requireNonNull(binding.aiGuidelineMask.root),
            HeadshotFunction(this, 1),
            HeadshotFunction(this, 2),
            SharedCallback(10, this),
            SharedListener(28, this)
        )
        updateFeedbackView()
        ViewUtils.adjustMaskLayout(
            localeContext,
            binding?.aiGuidelineMask?.root
        )
        menuHolder = HeadshotMenuController(
            Objects.requireNonNull(localeContext),
            Objects.requireNonNull(binding.rvHeadshotMenu),
            HeadshotMenuClickListener(0, this)
        )
        val tabLayout = binding.tabHeadshotGender
        // Builds exactly two tabs, female then male, with the first selected. This order matches
        // setMenuItems, which puts female items before male ones.
        tabLayout.removeAllTabs()
        val tabLabels = intArrayOf(R.string.headshot_female, R.string.headshot_male)
        for (i in tabLabels.indices) {
            val view = LayoutInflater.from(localeContext)
                .inflate(R.layout.item_tab_headshot_gender, tabLayout, false) as TextView
            view.setText(tabLabels[i])
            val tab = tabLayout.newTab()
            tab.setCustomView(view)
            tabLayout.addTab(tab, i == 0)
            styleTab(tab, i == 0)
        }
        tabLayout.addOnTabSelectedListener(TabCallbackDispatcher(3, this))
        val loader = HeadshotMenuLoader
        // Local items are shown at once; the coroutine is launched only when the loader reports
        // that a download is needed.
        setMenuItems(loader.loadLocalItems(localeContext))
        if (loader.needDownload()) {
            viewLifecycleOwner.lifecycleScope.launch(block = HeadshotMenuLoadLambda(this, 0))
        }
        // For non-Pro users the reward listeners are registered and a headshot ad is preloaded.
        if (!BillingHelper.getInstance(localeContext).isPro()) {
            registerEditListener()
            val rewardAdsHelper = toolsActivity.unlockStat
            toolsActivity.disableResponseAd = true
            rewardAdsHelper?.let {
                it.setAdParams("", "headshot", "headshot", null)
                it.loadAd()
            }
        }
        AppEventBus.register(this)
        viewLifecycleOwner.lifecycleScope.launch(block = HeadshotMenuLoadLambda(this, 1))
    }

    override fun isSwipeEnabled(): Boolean = true

    /**
     * After recreation, this rebinds the unlock dialog found by its tag. Unless presenter status
     * is 1, it also re-adds every available pending tag as a valid path and restarts the function
     * from the fallback path when the current ad request is already available.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (savedInstanceState != null) {
            val dialog = childFragmentManager.findFragmentByTag(CartonIapDialog::class.java.name) as? CartonIapDialog
            adFragment = dialog
            bindAdFragment(dialog)
            if (toolsActivity.unlockStat != null && presenter.status != 1) {
                for (record in pendingAdTags) {
                    if (record.isAvailable()) {
                        presenter.addValidPath(record.category)
                    }
                }
                if (getAdRequest().isAvailable()) {
                    getProcessingDialog().setTipVisible(false)
                    presenter.startFunction(presenter.fallbackPath)
                }
            }
        }
    }

    /**
     * Adds this fragment to the reward helper's reward and finish listener lists; when there is no
     * helper it does nothing.
     */
    fun registerEditListener() {
        toolsActivity.getUnlockStat()
        val rewardAdsHelper = toolsActivity.unlockStat
        if (rewardAdsHelper != null) {
            rewardAdsHelper.onRewardListeners.add(this)
            rewardAdsHelper.onFinishListeners.add(this)
        }
    }

    /**
     * Rebuilds the menu as None, then female items (gender 1), then male items (gender 0); items
     * with other gender values are left out. An empty list shows None plus six placeholder items
     * instead. Example: 3 female and 2 male give 6 rows, and pendingPosition is 4, the first male
     * row.
     */
    fun setMenuItems(items: List<HeadshotMenuItem>) {
        val controller = menuHolder ?: return
        val adapter = controller.adapter
        val recyclerView = controller.recyclerView

        if (items.isEmpty()) {
            val placeholders = arrayListOf(HeadshotMenuItem.noneItem())
            repeat(6) { placeholders.add(HeadshotMenuItem.tempItem()) }

            controller.pendingPosition = -1
            adapter.setNewData(placeholders as MutableList<Any>)
            recyclerView.invalidateItemDecorations()
            adapter.setSelectedPosition(0)
            return
        }

        val femaleItems = ArrayList<HeadshotMenuItem>()
        for (item in items) {
            if (item.gender == 1) femaleItems.add(item)
        }
        val maleItems = ArrayList<HeadshotMenuItem>()
        for (item in items) {
            if (item.gender == 0) maleItems.add(item)
        }
        // The old selection is read before the data is replaced, so the same style can be selected
        // again by its tag.
        val selectedItem = adapter.getItem(adapter.selectedPosition) as HeadshotMenuItem?
        val previousFunctionTag =
            if (selectedItem != null && !selectedItem.isNone) selectedItem.functionTag else ""
        val newItems = arrayListOf(HeadshotMenuItem.noneItem()).apply {
            addAll(femaleItems)
        }
        // Male items follow the female ones; remember where they start
        controller.pendingPosition = if (maleItems.isNotEmpty()) newItems.size else -1
        newItems.addAll(maleItems)

        adapter.setNewData(newItems as MutableList<Any>)
        recyclerView.invalidateItemDecorations()
        controller.selectByTag(previousFunctionTag)
        // A new list may contain the auto-jump group, so the jump is tried again.
        updatePopup()
    }

    /**
     * Does nothing when the fragment is detached. It allows state loss so it can run even after
     * state was saved.
     */
    fun dismissProDialog() {
        if (isAdded) {
            val dialog =
                childFragmentManager.findFragmentByTag(CartonIapDialog::class.java.name) as? CartonIapDialog
            dialog?.dismissAllowingStateLoss()
        }
    }

    /**
     * Uses the presenter's current path, or "headshot" when that is null or empty, as both
     * arguments of the key.
     */
    fun getAdRequest(): CacheKey2 {
        var functionTag = presenter?.currentPath
        if (functionTag == null || functionTag.isEmpty()) {
            functionTag = "headshot"
        }
        return CacheKey2.Companion.create(functionTag, functionTag, pendingAdTags)
    }

    /**
     * Looks in order at the cached field, then the fragment with this tag (after recreation), then
     * creates a new dialog with four tips and tipIndex -1.
     */
    fun getProcessingDialog(): ProgressAiDialog {
        val dialogRef = Ref.ObjectRef<ProgressAiDialog?>()
        dialogRef.element = progressDialog
        if (dialogRef.element == null) {
            val found =
                childFragmentManager.findFragmentByTag(ProgressAiDialog::class.java.name) as? ProgressAiDialog
            dialogRef.element = found
            if (found == null) {
                val created = ProgressAiDialog()
                dialogRef.element = created
                val args = Bundle()
                args.putString("ARGUMENTS_FUNCTION", "headshot")
                args.putBoolean("ARGUMENTS_NEED_BACK", false)
                created.arguments = args
                val tips = arrayListOf(
                    R.string.headshot_process_tip1,
                    R.string.headshot_process_tip2,
                    R.string.headshot_process_tip3,
                    R.string.headshot_process_tip4
                )
                val tipList = created.tipList
                tipList.clear()
                tipList.addAll(tips)
                created.tipIndex = -1
            }
            progressDialog = dialogRef.element
        }
        val dialog = dialogRef.element!!
        // Listeners are set only when none are attached, so a dialog found again is wired once.
        // The ObjectRef lets the back callback reach the same dialog.
        if (dialog.backClickListener == null) {
            dialog.cancelListener = ClickAction(this, 4)
            dialog.purchaseListener = ClickAction(this, 5)
            dialog.backClickListener = DialogBackCallback(3, this, dialogRef)
        }
        return dialog
    }

    /**
     * Hides the face picker and shows the gender tabs, the menu list and the top buttons.
     */
    fun showMenuView() {
        binding.clPickFace.root.visibility = View.GONE
        binding.tabHeadshotGender.visibility = View.VISIBLE
        binding.rvHeadshotMenu.visibility = View.VISIBLE
        setViewsVisibility(View.VISIBLE)
    }

    /**
     * While the progress dialog is added, back re-shows it and cancels processing instead of
     * leaving the tool.
     */
    fun handleBack() {
        val dialog = progressDialog
        if (dialog != null && dialog.isAdded) {
            dialog.showDialog()
            presenter.onCancelClick(false)
            return
        }
        // With no processing dialog added, back saves and opens the gallery for galleryType.
        toolsActivity.saveAndOpenGallery(galleryType)
    }

    /**
     * When the current result is not yet valid, this keeps resumeShowAd for the next ProCloseEvent
     * and exits the ad. The Pro page opens in every case.
     */
    fun onAdResultClosed(resumeShowAd: Boolean, pro: Boolean) {
        fromWatermarkPro = false
        if (!presenter.isResultValid(presenter.currentPath)) {
            this.resumeShowAd = resumeShowAd
            val rewardAdsHelper = toolsActivity.unlockStat
            toolsActivity.disableResponseAd = true
            rewardAdsHelper?.onAdExit()
        }
        toolsActivity.showProPage("headshot dialog", null, pro)
    }

    /**
     * Checks run in order: placeholders are ignored, then None resets the presenter, then a cached
     * result is reused. After that, a free style with no ad starts at once; a Pro-only style opens
     * the Pro page for a non-Pro user; a style with an invalid result opens the unlock flow.
     * Anything else starts directly, including Pro items for Pro users.
     */
    fun onMenuItemClick(position: Int, item: HeadshotMenuItem) {
        if (item.isTemp) {
            return
        }
        val controller = menuHolder ?: return
        val adapter = controller.adapter
        val previousPosition = adapter.selectedPosition
        adapter.setSelectedPosition(position)
        if (item.isNone) {
            lastFunctionTag = ""
            controller.selectByTag("")
            // requestId is incremented, and the current result and path are cleared before the
            // presenter is told of an empty result.
            presenter.requestId++
            presenter.currentResult = null
            presenter.currentPath = ""
            presenter.onChangeResult("", "", null)
            return
        }
        presenter.setCurrentPath(item.functionTag)
        // The event value drops the "Headshot_" prefix, so "Headshot_Studio" is logged as
        // "Studio".
        Analytics.logEvent(
            localeContext,
            "HeadshotClick",
            item.eventName.replace("Headshot_", "")
        )
        if (presenter.tryRestoreCache(item.functionTag)) {
            return
        }
        // Kept so applySelectedItem can go back to it if the unlock or purchase does not finish.
        selectedMenuPosition = previousPosition
        if (!item.isPro && !item.supportAd) {
            presenter.addValidPath(item.functionTag)
            presenter.onStartClick()
            return
        }
        if (item.isPro && !item.supportAd && !BillingHelper.getInstance(localeContext).isPro()) {
            Analytics.logEvent("Headshot_ProUnlock")
            onAdResultClosed(false, true)
            return
        }
        if (!presenter.isResultValid(presenter.currentPath)) {
            startUnlockFlow(item)
            return
        }
        presenter.onStartClick()
    }

    override fun getInitialFocusView(): View? = binding?.btnBack

    /**
     * Restores selectedMenuPosition. A position past the end becomes -1, which clears the
     * selection; only a real, non-None item sets the presenter path.
     */
    fun applySelectedItem() {
        val controller = menuHolder ?: return
        val adapter = controller.adapter
        var position = selectedMenuPosition
        if (position >= adapter.itemCount) {
            position = -1
        }
        adapter.setSelectedPosition(position)
        val item = if (position >= 0) {
            adapter.getItem(position) as HeadshotMenuItem?
        } else {
            null
        }
        if (item != null && !item.isNone) {
            presenter.setCurrentPath(item.functionTag)
        }
    }

    /**
     * tabSwitching is true only around selectTab. A tab with no parent throws. When scroll is set,
     * the menu scrolls using the tab index.
     */
    fun selectGenderTab(position: Int, scroll: Boolean) {
        val tab = binding.tabHeadshotGender.getTabAt(position) ?: return
        tabSwitching = true
        val tabLayout = tab.parent
            ?: throw IllegalArgumentException("Tab not attached to a TabLayout")
        tabLayout.selectTab(tab)
        tabSwitching = false
        if (scroll) {
            menuHolder?.smoothScrollTo(position)
        }
    }

    /**
     * The guideline mask is re-laid out for the new configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ViewUtils.adjustMaskLayout(
            localeContext,
            binding?.aiGuidelineMask?.root
        )
    }

    /**
     * Pro users get the selected style from cache, or a no-network toast, or a fresh run from the
     * fallback path, and pendingProItem is cleared on every Pro path. A non-Pro user coming from
     * the watermark page only has the flag cleared. A pending item reopens its unlock flow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ProCloseEvent) {
        val controller = menuHolder
        if (BillingHelper.getInstance(localeContext).isPro()) {
            val selectedItem =
                if (controller != null) controller.adapter.getItem(controller.adapter.selectedPosition) as HeadshotMenuItem? else null
            if (selectedItem != null && !selectedItem.isNone) {
                if (presenter.tryRestoreCache(selectedItem.functionTag)) {
                    pendingProItem = null
                } else if (!StringUtils.isNetworkAvailable(localeContext)) {
                    CommonUtils.showCenterToast(
                        0,
                        localeContext.getString(R.string.hair_loading_failed)
                    )
                    pendingProItem = null
                } else {
                    presenter.setCurrentPath(selectedItem.functionTag)
                    presenter.startFunction(presenter.fallbackPath)
                    pendingProItem = null
                }
            } else {
                pendingProItem = null
            }
        } else if (fromWatermarkPro) {
            fromWatermarkPro = false
        } else if (pendingProItem != null) {
            val item = pendingProItem
            startUnlockFlow(item!!)
        } else {
            // With no pending item, the ad is shown again only if resumeShowAd is set, status is
            // not 0, -1 or -2, and the result is invalid; the earlier selection is then restored.
            val status = presenter.status
            if (resumeShowAd && status != 0 && status != -1 && status != -2 && !presenter.isResultValid(
                    presenter.currentPath
                )
            ) {
                showRewardAd()
            }
            applySelectedItem()
        }
    }

    /**
     * The watermark action only dismisses the dialog and removes the watermark. Any other action
     * adds the function tag as a valid path and resumes the presenter's pending callback. Both
     * skip presenter work while the fragment is being removed or its state is saved.
     */
    override fun onRewardAdsCompleted(action: String?, function: String?, success: String?) {
        if (action == "headshot_remove_watermark") {
            dismissProDialog()
            if (!isRemoving && !isStateSaved) {
                presenter.clearWatermark()
                presenter.refreshPreview()
            }
            return
        }
        if (!isRemoving && !isStateSaved) {
            getProcessingDialog().setTipVisible(false)
            Logger2.log(3, "HeadshotPresenter", "onRewardAdsCompleted: tag=$function")
            if (!TextUtils.isEmpty(function)) {
                presenter.validPaths.add(function)
            }
            presenter.runPendingCallback(!presenter.functionStarted)
        }
    }

    /**
     * A refused watermark ad just closes the dialog; any other refusal cancels processing through
     * onCancelClick(true).
     */
    override fun onRewardAdsRefuse(action: String?, function: String?, success: String?) {
        if (action == "headshot_remove_watermark") {
            dismissProDialog()
            return
        }
        Logger2.log(3, "HeadshotPresenter", "onRewardAdsRefuse: ")
        if (presenter.timestamps[1] >= 0L) {
            val events = Analytics.resumedPages
            TextUtils.isEmpty("_Ad")
        }
        presenter.onCancelClick(true)
    }

    /**
     * The dialog's tip is hidden while the ad plays, except during removal or after state was
     * saved.
     */
    override fun onRewardAdsShow(action: String?, function: String?, success: String?) {
        if (action == "headshot_remove_watermark") {
            dismissProDialog()
            return
        }
        if (!isRemoving && !isStateSaved) {
            getProcessingDialog().setTipVisible(false)
        }
    }

    /**
     * Hooks the dialog presenter's load, finish and dismiss callbacks to this fragment; a null
     * dialog is ignored.
     */
    fun bindAdFragment(dialog: CartonIapDialog?) {
        if (dialog == null) {
            return
        }
        dialog.getPresenter().onLoadCallback = CartonDialogListener(this, dialog, 0)
        dialog.getPresenter().onFinishCallback = CartonDialogListener(this, dialog, 1)
        dialog.getPresenter().onDismissCallback = SharedDismissListener(4, this)
    }

    override fun getFragmentTag(): String = "HeadshotFragment"

    /**
     * When visible, the feedback icon goes through updateFeedbackView so it appears only with a
     * message. The Pro badge views are forced to GONE for Pro users.
     */
    fun setViewsVisibility(visibility: Int) {
        binding.btnBack.visibility = visibility
        binding.ivSave.visibility = visibility
        if (visibility == View.VISIBLE) {
            updateFeedbackView()
        } else {
            binding.ivFeedback.visibility = visibility
        }
        var proVisibility = visibility
        if (BillingHelper.getInstance(localeContext).isPro()) {
            proVisibility = View.GONE
        }
        binding.imgPro.visibility = proVisibility
        binding.bgProTop.visibility = proVisibility
    }

    /**
     * The ad request's uniqueKey becomes unlockId and its category becomes itemId, with no group.
     * Nothing is shown when the activity has no reward helper.
     */
    fun showRewardAd() {
        Logger2.log(3, "HeadshotFragment", "showAd: ")
        registerEditListener()
        val rewardAdsHelper = toolsActivity.unlockStat
        toolsActivity.disableResponseAd = true
        if (rewardAdsHelper == null) {
            return
        }
        val request = getAdRequest()
        val unlockId = request.uniqueKey
        val tag = request.category
        rewardAdsHelper.adType = "headshot"
        rewardAdsHelper.unlockId = unlockId
        rewardAdsHelper.itemId = tag
        rewardAdsHelper.groupId = null
        RewardAdsHelper.show(rewardAdsHelper, false, 0)
    }

    /**
     * The remove-watermark dialog shown over the result (EditTouchCallback's watermark tap): its
     * choices are handled while the dialog lives, as CartonFragment.launchWatermarkDialog.
     */
    fun launchWatermarkDialog(dialog: RemoveWatermarkDialog) {
        // Launched in the dialog's own lifecycleScope, so collection stops when the dialog is
        // destroyed.
        dialog.lifecycleScope.launch {
            // Reward: the rewarded ad removes the watermark; Pro: the Pro page, marked as opened
            // for the watermark (the ProCloseEvent handler reads it).
            dialog.actions.collect { action ->
                if (action == RemoveWatermarkDialog.ACTION_REWARD) {
                    dialog.mBinding.btnLoading.visibility = View.VISIBLE
                    showWatermarkRewardAd()
                } else {
                    fromWatermarkPro = true
                    toolsActivity.showProPage("watermark_headshotSave")
                }
            }
        }
    }

    /**
     * The rewarded ad that removes the result's watermark; its callbacks come back with the
     * action "headshot_remove_watermark" (onRewardAdsShow/Completed/Refuse).
     */
    fun showWatermarkRewardAd() {
        registerEditListener()
        // Without a reward helper the ad is not shown.
        val rewardAdsHelper = toolsActivity.unlockStat ?: return
        toolsActivity.disableResponseAd = true
        rewardAdsHelper.setAdParams("headshot", "headshot_remove_watermark", getAdRequest().category, null)
        RewardAdsHelper.show(rewardAdsHelper, false, 0)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentToolsHeadshotBinding {
        return FragmentToolsHeadshotBinding.inflate(inflater, container, false)
    }

    /**
     * Showing the dialog first sets its preview to the fallback path, then adds it to the child
     * fragment manager.
     */
    fun onBottomFeedbackChanged(show: Boolean) {
        val dialog = getProcessingDialog()
        if (show) {
            dialog.previewImage = presenter.fallbackPath
            dialog.showInContainer(childFragmentManager)
            return
        }
        dialog.showDialog()
    }

    /**
     * Describes the locked style to the unlock dialog. The unlock id comes from the current ad
     * request, the animation from the item, and the event name has its prefix stripped. waitForAd
     * is set to true.
     */
    fun startUnlockFlow(item: HeadshotMenuItem) {
        pendingProItem = item
        val cartonItem = CartonItem()
        cartonItem.mLocalType = 1
        cartonItem.mUnlockType = 1
        cartonItem.mUnlockId = getAdRequest().uniqueKey
        cartonItem.mIconPath = "ad_headshot_photo"
        cartonItem.mUrl = item.animationPath
        cartonItem.mAnimationPath = cartonItem.getSourcePath(localeContext, cartonItem.mUrl, 1)
        cartonItem.mDimensionRatio = "1:1"
        cartonItem.mEventName = item.eventName.replace("Headshot_", "")
        cartonItem.waitForAd = true
        // The dialog comes from the field, then the tag lookup, then a new instance. Pro is
        // disabled and the callbacks are bound only when the field was empty.
        var dialog = adFragment
        if (dialog == null) {
            dialog = childFragmentManager.findFragmentByTag(CartonIapDialog::class.java.name) as? CartonIapDialog
            if (dialog == null) {
                dialog = CartonIapDialog()
            }
            dialog.getPresenter().proEnabled = false
            bindAdFragment(dialog)
            adFragment = dialog
        }
        dialog.showCartonIapDialog(cartonItem, childFragmentManager)
    }

    /**
     * A selected tab gets the medium font in white, others the regular font in gray; custom views
     * that are not TextViews are skipped.
     */
    fun styleTab(tab: TabLayout.Tab, selected: Boolean) {
        val tabView = tab.customView as? TextView ?: return
        tabView.typeface = ResourcesCompat.getFont(
            localeContext,
            if (selected) R.font.outfit_medium else R.font.outfit_regular
        )
        tabView.setTextColor(
            localeContext.getColor(
                if (selected) R.color.white else R.color.normal_gray_9b
            )
        )
    }

    /**
     * With a message, the helper shows it, and the icon is made INVISIBLE while the face picker is
     * visible. Without one, the helper hides and the icon is GONE.
     */
    fun updateFeedbackView() {
        val message = feedbackMessage
        if (message != null && message.length != 0) {
            expandFeedbackHelper?.show(message)
            val pickFaceRoot = binding?.clPickFace?.root
            if (pickFaceRoot != null && pickFaceRoot.visibility == View.VISIBLE) {
                binding.ivFeedback.visibility = View.INVISIBLE
            }
            return
        }
        expandFeedbackHelper?.hide()
        binding.ivFeedback.visibility = View.GONE
    }

    /**
     * Runs only with a group id and autoJumpEnabled set, and waits while there is more than one
     * face and no preview. It picks the first non-placeholder item whose itemType equals the group
     * id; the male tab is chosen when that index is at or after pendingPosition. Example:
     * pendingPosition 4 and a match at 5 give tab 1.
     */
    fun updatePopup() {
        if (autoJumpGroupId.length == 0 || !autoJumpEnabled) {
            return
        }
        val faceList = presenter.faceList
        // Only jump once the face choice is settled
        if (faceList != null && faceList.size > 1 && !presenter.hasPreview) {
            return
        }
        val controller = menuHolder ?: return
        val groupId = autoJumpGroupId
        val adapter = controller.adapter
        var target: HeadshotSelection? = null
        if (groupId.length != 0) {
            val data = adapter.data
            var index = -1
            for ((position, entry) in data.withIndex()) {
                val menuItem = entry as HeadshotMenuItem
                if (!menuItem.isTemp && menuItem.itemType == groupId) {
                    index = position
                    break
                }
            }
            if (index >= 0) {
                val maleStart = controller.pendingPosition
                val tabIndex = if (maleStart >= 0 && index >= maleStart) 1 else 0
                val menuItem = adapter.data[index] as HeadshotMenuItem
                target = HeadshotSelection(index, tabIndex, menuItem)
            }
        }
        if (target != null) {
            val jumpGroupId = autoJumpGroupId
            // Cleared before the jump so it happens once.
            autoJumpGroupId = ""
            autoJumpPending = true
            val eventName = controller.findEventName(jumpGroupId)
            if (eventName != null) {
                Analytics.logEvent(localeContext, "UpdatePopup", "Click_$eventName")
                updatePopupTag = eventName
            }
            // Posted to the menu list, so the jump runs on a later main-thread pass, after the new
            // data is set.
            binding.rvHeadshotMenu.post(TaskRunnable(21, this, target, controller))
        }
    }

    /**
     * Always consumes back, leaving the decision to handleBack.
     */
    override fun onBackPressed(): Boolean {
        handleBack()
        return true
    }

    /**
     * Sets the ad layout to a translucent black ARGB background. Status 1 records and selects the
     * current path; -1 or -2 restore the earlier selection; any other value does nothing more.
     */
    fun onAdResultClosed(status: Int) {
        val activityBinding = toolsActivity.binding
        if (activityBinding != null) {
            (activityBinding as ActivityEditBinding).appAdLayout.setBackgroundColor(0x33000000)
        }
        if (status != -2 && status != -1) {
            if (status == 1) {
                val functionTag = presenter.currentPath ?: ""
                lastFunctionTag = functionTag
                menuHolder?.selectByTag(functionTag)
            }
            return
        }
        applySelectedItem()
    }

    /**
     * After a purchase the pending callback resumes and the preview redraws. The Pro badges and
     * the unlock dialog go away, the menu rebinds so its items redraw, and the ad is exited.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PurchasedEvent) {
        presenter.runPendingCallback(!presenter.functionStarted)
        presenter.refreshPreview()
        binding.imgPro.visibility = View.GONE
        binding.bgProTop.visibility = View.GONE
        adFragment?.dismissAllowingStateLoss()
        menuHolder?.adapter?.notifyDataSetChanged()
        val rewardAdsHelper = toolsActivity.unlockStat
        toolsActivity.disableResponseAd = true
        rewardAdsHelper?.onAdExit()
    }
}
