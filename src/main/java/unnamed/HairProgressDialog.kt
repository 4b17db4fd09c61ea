/*
 * Shows the progress of an AI hair task: a Lottie animation, a label that joins a rotating tip
 * with progressPercent, and, for users who are not Pro, an upsell block with price labels.
 * onResume starts progressAnimator from 0 to 40 over 5 s and starts the tip rotation, which
 * reposts itself every 3 s until onPause removes it. onAnimatorProgress chains the animator's
 * later stages, and on 100 it removes the dialog through navigateToResult. When no purchase is
 * cached, the dialog queries subscriptions as their callback and fills the price labels once
 * onProductsLoaded accepts a list.
 */
package unnamed

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.billingclient.api.BillingResult
import com.bravonex.pridavio.databinding.DialogHairProgressBinding
import com.bravonex.pridavio.data.itembean.billing.ProPurchaseBean
import lornenor.pictureeditor.photoeditor.R
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.bravonex.pridavio.AppApplication

class HairProgressDialog : BaseBindingDialogFragment<DialogHairProgressBinding>(), AiTaskCallback {
    var pendingAnimator: TaskJob? = null
    var resultAnimator: TaskJob? = null
    @JvmField
    var progressPercent = 0

    /**
     * The five tip strings, shown in turn; tipIndex walks them in order and wraps back to the
     * first.
     */
    val progressTips: ArrayList<Int> = arrayListOf(
        R.string.ai_processing,
        R.string.hair_process_tip2,
        R.string.hair_process_tip3,
        R.string.hair_process_tip4,
        R.string.hair_process_tip5
    )

    /**
     * Starts at -1, so the first scheduleTipRotation call advances it to 0 and shows the first
     * tip.
     */
    @JvmField
    var tipIndex = -1
    @JvmField
    val progressAnimator: ValueAnimator
    /**
     * A bottom margin that arrived before the binding existed; -1 means none, and onResume
     * reapplies it only when it is positive.
     */
    var pendingBottomMargin = -1

    /**
     * One Runnable instance is kept so that removeCallbacks, in onPause and in
     * scheduleTipRotation, finds the copy already posted; a fresh lambda each time would not match
     * it.
     */
    private val tipRotationTask = Runnable { scheduleTipRotation() }

    override fun createBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): HasRootView {
        return DialogHairProgressBinding.inflate(layoutInflater, viewGroup, false)
    }

    init {
        // Covers only the first stage, 0 to 40; onAnimatorProgress later resets this same
        // animator's values for the 40-to-60 and 60-to-90 stages.
        val anim = ValueAnimator.ofInt(0, 40)
        anim.addUpdateListener(AnimatorUpdateHandler(this, 0))
        anim.addListener(TargetAnimatorListener(13, this))
        progressAnimator = anim
    }

    override fun onResume() {
        super.onResume()

        if (!binding.viewLottie.isAnimating) {
            binding.viewLottie.playAnimation()
        }
        // start() runs whatever int values were last set on the animator (0 to 40 at first), now
        // over 5000 ms.
        progressAnimator.setDuration(5000)
        progressAnimator.start()

        scheduleTipRotation()

        // Applies a margin that applyBottomMargin stored while the binding was null.
        if (pendingBottomMargin > 0) {
            applyBottomMargin(pendingBottomMargin)
        }
    }

    override fun onPause() {
        mainHandler.removeCallbacks(tipRotationTask)
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivBack.visibility = View.INVISIBLE

        // On the non-Pro path the tip and upsell are shown. A null best purchase triggers a
        // subscription query with this dialog as callback, and the labels are still set from the
        // null bean until onProductsLoaded replaces them.
        if (!BillingHelper.getInstance(AppApplication.getAppContext()).isPro()) {
            updateTipVisibility(true)
            updateProVisibility(true)
            val purchaseBean: ProPurchaseBean? = ProManager.getInstance().purchaseManager.getBestPurchase()
            if (purchaseBean == null) {
                BillingManager.instance.querySubscriptions(this)
            }
            setTitleTexts(EditorProUtils.getPriceLabels(localeContext, purchaseBean))
        } else {
            updateTipVisibility(false)
            updateProVisibility(false)
        }

        binding.tvCancel.setOnClickListener(ClickDispatcher2(this, 0))
        binding.itemProPurchase.setOnClickListener(ClickDispatcher2(this, 1))
    }

    fun navigateToResult() {
        try {
            if (isAdded()) {
                // parentFragmentManager throws when detached; the catch below reports it.
                val manager: FragmentManager? = parentFragmentManager

                if (manager != null) {
                    // Runs queued transactions first, so the removal sees the manager's settled
                    // state. commitNowAllowingStateLoss then removes the dialog at once, even
                    // after state has been saved. Any Throwable is logged under the dialog's tag
                    // and recorded, not rethrown.
                    manager.executePendingTransactions()
                    val transaction = manager.beginTransaction()
                    transaction.remove(this)
                    transaction.commitNowAllowingStateLoss()
                }
            }
        } catch (th: Throwable) {
            Logger2.error(th, "ProgressHairDialog")
            Analytics.recordException(th, null, "")
        }
    }

    /**
     * Expects at least two labels: the first is styled for tvGradientFreeTry, and the second goes
     * to tvThenPreYear as plain text. Nothing happens while the fragment is not added.
     */
    fun setTitleTexts(texts: Array<String>) {
        if (!isAdded()) return
        binding.tvGradientFreeTry.text = StringUtils.toStyledText(texts[0])
        binding.tvThenPreYear.text = texts[1]
    }

    /**
     * With no binding yet, the margin is only stored for onResume. With a binding, it sets the
     * container's bottom margin, shows or hides the upsell by Pro state, and resets the stored
     * value to -1.
     */
    fun applyBottomMargin(margin: Int) {
        val viewBinding = binding
        if (viewBinding == null) {
            Logger2.debug("ProgressHairDialog", " onResult mViewBinding == null")
            pendingBottomMargin = margin
            return
        }

        val contentContainer = viewBinding.contentContainer
        val layoutParams = contentContainer.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.bottomMargin = margin
        contentContainer.layoutParams = layoutParams

        val isPro = BillingHelper.getInstance(localeContext).isPro()
        updateProVisibility(!isPro)
        pendingBottomMargin = -1
    }

    /**
     * True shows layoutPro and fills its tip with two strings joined by a comma; false sets it to
     * GONE and leaves the text as it was.
     */
    fun updateProVisibility(isPro: Boolean) {
        binding.layoutPro.visibility = if (isPro) View.VISIBLE else View.GONE
        if (isPro) {
            binding.tvProTips.text = "${getString(R.string.all_inclusive)}, ${getString(R.string.no_ads_evermore)}"
        }
    }

    /**
     * Pro users always get tvTip hidden, whatever the argument; exceptions from reaching the
     * binding are swallowed.
     */
    fun updateTipVisibility(changeVisible: Boolean) {
        var changeVisible2 = changeVisible
        val isPro = BillingHelper.getInstance(AppApplication.getAppContext()).isPro()
        if (isPro) {
            changeVisible2 = false
        }
        try {
            val viewBinding = binding
            if (viewBinding != null) {
                viewBinding.tvTip.visibility = if (changeVisible2) View.VISIBLE else View.GONE
            }
        } catch (e: Exception) { }
    }

    /**
     * When progressPercent is 35, for example, this shows the current tip followed by " 35%".
     * tipIndex must already be in 0..4, which scheduleTipRotation ensures before calling.
     */
    fun updateProgressText() {
        if (!isAdded()) return
        val tipResId = progressTips[tipIndex]
        val tip = getString(tipResId)
        binding.tvProgress.text = "$tip $progressPercent%"
    }

    /**
     * Removing the task before posting keeps at most one rotation pending, even when onResume
     * calls this while one is already queued.
     */
    fun scheduleTipRotation() {
        if (!isAdded()) return
        tipIndex++
        if (tipIndex >= progressTips.size) {
            tipIndex = 0
        }
        updateProgressText()
        mainHandler.removeCallbacks(tipRotationTask)
        mainHandler.postDelayed(tipRotationTask, 3000)
    }

    override fun onProStateChanged(s: String, z: Boolean, z2: Boolean, z3: Boolean, z4: Boolean) {
    }

    override fun onProductsLoaded(s: String, list: ArrayList<*>) {
        if (list.isNotEmpty()) {
            val store = ProManager.getInstance().purchaseManager
            // Only a non-empty list that setPurchaseList accepts updates the labels. The update is
            // posted to mainHandler and is skipped if no best purchase exists by then.
            if (store.setPurchaseList(s, list)) {
                val task = Runnable { store.getBestPurchase()?.let { setTitleTexts(EditorProUtils.getPriceLabels(localeContext, it)) } }
                mainHandler.post(task)
            }
        }
    }

    override fun onBillingResult(bean: BillingResult, isMember: Boolean) {
    }

    override fun getTopView(): View? = binding?.tvCancel

    override fun getFragmentTag(): String = "ProgressHairDialog"

    /** True once the sheet is added to its manager (CallbackAdapter shows it only if not yet added). */
    fun isFragmentReady(): Boolean = isAdded

    companion object {
        @JvmStatic
        fun onAnimatorProgress(dialog: HairProgressDialog, i: Int) {
            // A call with 40 sets 40..60 over 5000 ms and restarts; 60 sets 60..90 over 10000 ms
            // and restarts; 100 calls navigateToResult; any other value does nothing.
            val animator = dialog.progressAnimator
            if (i != 40) {
                if (i != 60) {
                    if (i == 100) {
                        dialog.navigateToResult()
                    }
                } else {
                    animator.setIntValues(60, 90)
                    animator.setDuration(10000)
                    animator.start()
                }
            } else {
                animator.setIntValues(40, 60)
                animator.setDuration(5000)
                animator.start()
            }
        }
    }
}
