/*
 * Drives the carton tool screen. It builds a CartonPresenter over a CartonViewModel that the two
 * share, and sets up the result feedback helper, the pro banner and the top-bar buttons when the
 * view is created. It then collects the view-model's UI state while the view lives. Watermark
 * removal is granted by a completed rewarded ad whose id ends in "_Watermark", or by a matching
 * unlock result in resumeUnlockedItem. Both paths set viewModel.rewardedRemoveWatermark, save it
 * under "mRewardedRemoveWatermark" and ask the presenter to refresh the watermark.
 */
package unnamed

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bravonex.pridavio.data.event.ProCloseEvent
import com.bravonex.pridavio.data.event.PurchasedEvent
import com.bravonex.pridavio.data.itembean.tools.CartonItem
import lornenor.pictureeditor.photoeditor.R
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import androidx.constraintlayout.widget.ConstraintLayout

class CartonFragment : CartonFragmentBase() {

    /**
     * Scoped to the fragment, so the same instance is handed to the presenter in createPresenter
     * and read back through cartonPresenter.viewModel in resumeUnlockedItem; the watermark flag
     * lives here.
     */
    private val viewModel: CartonViewModel by viewModels()
    private val helper = lazy(CartonFragmentTask(this, 0))

    override fun getFragmentTag() = "CartonFragmentKt"

    /**
     * The ov argument is ignored. viewModels() resolves the view-model from the fragment's store
     * on first access, so this needs the fragment to be attached.
     */
    override fun createPresenter(ov: BaseMvpFragment<*, *, *>?): PresenterView {
        return CartonPresenter(this, viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws a NullPointerException if the base class has not bound the layout by this point.
        val mBinding = binding!!
        touchControlView.setItemChangeListener(EditTouchCallback(1, this))
        // Does nothing unless a RemoveWatermarkDialog is already in the child fragment manager,
        // for example one restored along with this fragment; for such a dialog it restarts reward
        // collection against this fragment.
        launchWatermarkDialog()
        feedbackHelper = ExpandFeedbackHelper(this,
            mBinding.fragmentTopPro.ivFeedback, mBinding.aiGuidelineMask.root,
            CartonFragmentTask(this, 1), CartonFragmentTask(this, 2),
            SharedFragmentCallback(5, this), SharedFragmentListener(10, this))
        // Skipped when there is no adapter. If getItemOrNull gives null, the default view is shown
        // and the null model is still passed to refreshViolationState.
        cartonAdapter?.apply {
            val pos = selectedPosition
            val model = (getItemOrNull(pos) as CartonItem?)
            // A selected item that already has a result path shows that result again when the view
            // is rebuilt.
            if (model?.hasResultPath() == true) {
                feedbackHelper.showResult(model.mResult)
            } else {
                feedbackHelper.showDefault()
            }

            refreshViolationState(model, pos)
        }
        updateProBanner()
        // All three buttons use SortedTouch and differ only in its second argument.
        mBinding.fragmentTopPro.topProContainer.setOnClickListener(SortedTouch(this, 0))
        mBinding.fragmentTopPro.imgSave.setOnClickListener(SortedTouch(this, 1))
        mBinding.fragmentTopPro.btnBack.setOnClickListener(SortedTouch(this, 2))
        // Tied to the view lifecycle, so collection is cancelled when the view is destroyed and
        // starts again with each new view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.collectUiState(this@CartonFragment)
        }
    }

    override fun onRewardAdsShow(watermark: String?, adId: String?, adType: String?) {
        // Outcomes for watermark ads stop here and never reach super. A null id or any other id
        // goes to the base handling; the refuse and completed callbacks below follow the same
        // rule.
        if (watermark?.endsWith("_Watermark") == true) {
            dismissWatermarkDialog()
            return
        }
        super.onRewardAdsShow(watermark, adId, adType)
    }

    override fun onRewardAdsRefuse(watermark: String?, adId: String?, adType: String?) {
        if (watermark?.endsWith("_Watermark") == true) {
            dismissWatermarkDialog()
            return
        }
        super.onRewardAdsRefuse(watermark, adId, adType)
    }

    override fun onRewardAdsCompleted(watermark: String?, adId: String?, adType: String?) {
        if (watermark?.endsWith("_Watermark") == true) {
            dismissWatermarkDialog()
            // Kept in memory and saved under the same key that resumeUnlockedItem writes, then the
            // presenter redraws the watermark.
            viewModel.rewardedRemoveWatermark = true
            viewModel.savedState.save(true, "mRewardedRemoveWatermark")
            (presenter as CartonPresenter).refreshWatermark()
            return
        }
        super.onRewardAdsCompleted(watermark, adId, adType)
    }

    /**
     * Delivered on the main thread because updateProBanner changes views; the base handling runs
     * first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: PurchasedEvent) {
        super.onEvent(event)
        updateProBanner()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: ProCloseEvent) {
        super.onEvent(event)
        updateProBanner()
    }

    override fun resumeUnlockedItem() {
        super.resumeUnlockedItem()
        // The unlock result comes from the host activity; when it is null, nothing changes.
        val result = toolsActivity.unlockStat
        if (result != null) {
            val cartonPresenter = presenter as CartonPresenter
            val rewardId = result.unlockId
            val state = cartonPresenter.viewModel
            val items = cartonPresenter.items
            // Nothing is checked when the presenter has no items or the reward was already
            // granted; pro users are skipped next.
            if (items != null && !state.rewardedRemoveWatermark) {
                val featureFlags = BillingHelper.getInstance(cartonPresenter.context)
                if (!featureFlags.isPro()) {
                    // Grant the watermark removal when the rewarded id belongs to one of the items
                    for (element in items) {
                        // Example: an item with mUnlockId "x" is matched against "x_Watermark".
                        var watermarkId = ""
                        if (element != null) {
                            val unlockId = element.mUnlockId
                            if (unlockId != null && unlockId.isNotEmpty()) {
                                watermarkId = element.mUnlockId + "_Watermark"
                            }
                        }
                        // Both the id match and the billing helper's isUnlocked check must pass;
                        // the first item that passes sets the flag and ends the loop.
                        if (TextUtils.equals(rewardId, watermarkId) && featureFlags.isUnlocked(1, 7, rewardId)) {
                            state.rewardedRemoveWatermark = true
                            state.savedState.save(true, "mRewardedRemoveWatermark")
                            break
                        }
                    }
                    // Can only be true here if the loop matched, since the flag was false on
                    // entry.
                    if (state.rewardedRemoveWatermark) {
                        cartonPresenter.refreshWatermark()
                    }
                }
            }
        }
    }

    override fun onBackPressed(): Boolean {
        val dialog = childFragmentManager.findFragmentByTag(
            RemoveWatermarkDialog::class.java.name
        )
        // Closing the dialog consumes the back press, so the base class does not also go back.
        if (dialog is RemoveWatermarkDialog) {
            dialog.close(false, false)
            return true
        }

        return super.onBackPressed()
    }
    /**
     * The lookup tag is the dialog's class name, so the dialog must have been added under that
     * tag; otherwise this returns without doing anything.
     */
    fun dismissWatermarkDialog() {
        val dialog = childFragmentManager.findFragmentByTag(
            RemoveWatermarkDialog::class.java.name
        ) as? RemoveWatermarkDialog ?: return
        dialog.close(false, false)
    }

    /**
     * Collection runs in the dialog's own lifecycle scope, so it stops when the dialog is
     * destroyed, not when this fragment is.
     */
    fun launchWatermarkDialog() {
        val dialog = childFragmentManager.findFragmentByTag(
            RemoveWatermarkDialog::class.java.name
        ) as? RemoveWatermarkDialog ?: return
        dialog.lifecycleScope.launch {
            dialog.collectRewardActions(this@CartonFragment)
        }
    }

    fun updateProBanner() {
        // Event handlers may call this after the view is gone, hence the early return.
        val mBinding = binding ?: return
        // Despite its name, removeBanner is true for non-pro users, and it makes the container
        // visible.
        val removeBanner = !BillingHelper.getInstance(localeContext).isPro()
        mBinding.fragmentTopPro.topProContainer.setViewVisibility(removeBanner)
        // The marquee appears only for non-pro users, with promotions enabled, when canShowMarquee
        // accepts the text view. It then sets the container's top margin to -8 dp converted by
        // DensityUtils.
        if (removeBanner && PromotionConfigHolder.isPromotionEnabled()) {
            val promoText = mBinding.fragmentTopPro.marqueeTextview
            if (PromotionConfigHolder.canShowMarquee(promoText)) {
                val params = mBinding.fragmentTopPro.topProContainer.layoutParams as ConstraintLayout.LayoutParams
                mBinding.fragmentTopPro.marqueeTextview.setViewVisibility(true)
                params.topMargin = DensityUtils.dpToPx(localeContext, -8F)
                mBinding.fragmentTopPro.topProContainer.layoutParams = params
            }
        }
    }
    fun showProgressDialog(allowHide: Boolean, cancellable: Boolean) {
        val mDialog = getProgressDialog()
        // allowHide true shows the dialog with progress reset to 0; false hides it. cancellable is
        // only passed on to startProgress.
        if (allowHide) {
            val fragmentManager = childFragmentManager
            mDialog.setProgress(0)
            try {
                // Flushes pending commits so isAdded reflects any earlier add, which stops the
                // dialog from being added twice.
                fragmentManager.executePendingTransactions()
                if (!mDialog.isAdded) {
                    // commitAllowingStateLoss does not throw if the state has already been saved;
                    // the dialog is tagged with its class name.
                    fragmentManager.beginTransaction()
                        .add(R.id.frameFragment, mDialog, mDialog.javaClass.name)
                        .commitAllowingStateLoss()
                }
            } catch (e: Throwable) {
                // A failed add is logged and reported, but progress still starts below.
                Logger2.error(e, "ProgressAiDialog")
                Analytics.recordException(e, null, "")
            }
            // Runs in the dialog's lifecycle scope, so progress stops if the dialog is destroyed.
            mDialog.lifecycleScope.launch {
                mDialog.startProgress(cancellable)
            }
        } else {
            mDialog.hideProgress()
        }
    }

    /** Redraws the carton list's row at index (DispatchRunnable7 case 1: a task result arrived for that item). */
    fun refreshItem(index: Int) {
        // Does nothing when the adapter is null.
        cartonAdapter?.notifyItemChanged(index)
    }
}
