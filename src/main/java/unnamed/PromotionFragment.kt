/*
 * Shows a subscription promotion screen that offers a yearly and a weekly plan, and restyles it at
 * runtime from PromotionConfigHolder's image files and color strings. onViewCreated builds the
 * benefit list, styles the views, preselects the yearly plan and asks the presenter for products
 * and purchases. The presenter answers through the ProView callbacks: showPurchaseResult fills
 * prices, showDiscount fills the terms text, and setPurchaseState and setProVisible switch between
 * the product layout and the success layout. onClick maps each view id to an action, and the
 * purchase product id depends on which plan row is selected. onDestroyView posts ProCloseEvent and
 * stops the animations and the countdown timer.
 */
package unnamed

import org.greenrobot.eventbus.EventBus
import android.animation.AnimatorSet
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.NinePatch
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.NinePatchDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bravonex.pridavio.data.event.ProCloseEvent
import com.bravonex.pridavio.data.event.PurchasedEvent
import com.bravonex.pridavio.data.itembean.billing.ProPurchaseBean
import com.bravonex.pridavio.data.itembean.pro.ProDiscountBean
import com.bravonex.pridavio.databinding.FragmentPromotionBinding
import com.bravonex.pridavio.ui.activity.MainActivity

import lornenor.pictureeditor.photoeditor.R

import java.io.FileInputStream
import java.text.SimpleDateFormat
import java.util.Locale

class PromotionFragment : BaseMvpFragment<FragmentPromotionBinding, ProView, ProPresenter?>(), ProView, View.OnClickListener, Runnable {
    /**
     * Set true when a restore tap starts refreshPurchases, and cleared by setProVisible and
     * setPurchaseState. While it is true, further restore taps are ignored, so only one restore
     * request runs at a time.
     */
    var restoreInProgress = false
    /**
     * When set, onDestroyView removes its listeners and cancels it.
     */
    @JvmField var animatorSet: AnimatorSet? = null
    var pendingRequest: CloudAiResultDialog? = null

    override fun createPresenter(view: BaseMvpFragment<*, *, *>): ProPresenter {
        return ProPresenter(this)
    }

    /**
     * Returns null once the binding has been cleared, so callers must handle a missing view.
     */
    override fun getTopView(): View? {
        return if (binding == null) null else binding!!.ivBack
    }

    override fun getFragmentTag(): String {
        return TAG
    }

    /**
     * Clears the analytics material name and pops the back stack to ProImageContainerFragment.
     * Returning true tells the caller that the back press has been handled.
     */
    override fun onBackPressed(): Boolean {
        Analytics.setMaterialName(null)
        AppUtils3.popBackStackToFragment(host, ProImageContainerFragment::class.java)
        return true
    }

    /**
     * Clears the restore flag before the view check, so a restore tap is not blocked even if the
     * view is gone. The PurchaseRunnable is posted to the UI thread only while isFragmentOnTop
     * holds.
     */
    override fun setProVisible(visible: Boolean) {
        restoreInProgress = false
        if (!isViewReady() || host == null) return
        if (isFragmentOnTop) {
            host!!.runOnUiThread(PurchaseRunnable(this, visible, 3))
        }
    }

    /**
     * Returns early when the host already holds the target fragment, so repeated taps cannot stack
     * copies. A MainActivity host uses the full-screen container; any other host uses the top
     * container.
     */
    fun openFragment(targetClass: Class<out Fragment?>) {
        if (ClassHelper.hasFragment(host, targetClass)) {
            return
        }
        val containerId =
            if (host is MainActivity) R.id.full_fragment_container else R.id.top_fragment_container
        AppUtils3.showFragment(
            host,
            targetClass,
            containerId,
            R.anim.top_in,
            R.anim.top_out,
            null
        )
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPromotionBinding {
        return FragmentPromotionBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Under a right-to-left language, both save-badge backgrounds are mirrored horizontally by
        // setting scaleX to -1.
        if (AppUtils4.isRtlLanguage()) {
            binding!!.tvSaveBg.scaleX = -1.0f
            binding!!.ivOffBg.scaleX = -1.0f
        }
        binding!!.tvYearOriginalPrice.paint.isStrikeThruText = true
        val describerAdapter = SliderStyleMetrics(localeContext!!)
        val proBenefits = presenter!!.buildProBenefits()
        binding!!.rvProDescriber.setItems(proBenefits, describerAdapter)
        binding!!.rvProDescriber.mOnTransformItem = ResourceManager(false, this, proBenefits)
        binding!!.tvProDetail.movementMethod = LinkMovementMethod.getInstance()
        // The first state comes from BillingHelper's isPro. isRestore is false here, so a
        // purchased user sees the have_purchased title.
        val isPro =
            BillingHelper.getInstance(localeContext).isPro()
        showPurchaseState(isPro, false)
        // When no config is present, the tag falls back to an empty string.
        presenter!!.loadProducts(PromotionConfigHolder.config?.tag ?: "")
        val purchaseManager = BillingManager.instance
        // The presenter receives the purchase and subscription results. The restore button makes
        // the same refreshPurchases call, but with both flags true.
        purchaseManager.refreshPurchases(false, false, presenter!!)
        purchaseManager.querySubscriptions(presenter!!)
        // At 600dp or wider the join-now animation is hidden and gets no listener. On narrower
        // screens it gets a TargetAnimatorListener that holds this fragment.
        val screenWidthDp = resources.configuration.screenWidthDp
        if (screenWidthDp >= 600) {
            binding!!.animBtnJoinNow.setVisibility(GONE)
        } else {
            binding!!.animBtnJoinNow.setVisibility(VISIBLE)
            binding!!.animBtnJoinNow.addAnimatorListener(TargetAnimatorListener(14, this))
        }
        // The styling below runs only when configMode is set. Every color is applied only if its
        // string is non-empty and Color.parseColor accepts it. runCatching swallows parse errors,
        // so a bad value leaves the drawable or text color from the layout.
        val config = PromotionConfigHolder.configMode
        if (config != null) {
            // The top image is used only if the decoded bitmap carries a nine-patch chunk; a plain
            // bitmap is dropped.
            var configImgFile = config.getFileByName(config.imageTop)
            if (configImgFile != null && configImgFile.exists()) {
                val stream = FileInputStream(configImgFile)
                // use closes the stream even when decoding throws, and a failed decode yields null
                // instead of a crash.
                val bitmap = runCatching { stream.use { BitmapFactory.decodeStream(it) } }.getOrNull()
                if (bitmap != null && bitmap.ninePatchChunk != null) {
                    var np = NinePatch(bitmap, bitmap.ninePatchChunk)
                    binding!!.imgTop.background = NinePatchDrawable(binding!!.imgTop.resources, np)
                }
            }
            configImgFile = config.getFileByName(config.imageDiscount)
            if (configImgFile != null && configImgFile.exists()) {
                Glide.with(binding!!.imgDiscount)
                    .`as`(Drawable::class.java)
                    .load(configImgFile)
                    .into(binding!!.imgDiscount)
            }
            // mutate() gives this button its own drawable state, so recoloring does not change
            // other views that load the same resource.
            val buttonDrawable =
                binding!!.btProNow.context.getDrawable(R.drawable.bg_btn_rect_ffe23d_r16)!!
            val gradientDrawable = buttonDrawable.mutate() as GradientDrawable
            gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT)
            var colors: IntArray? = null
            // Each entry of purchaseBackgroundColor is parsed on its own. Entries that fail to
            // parse are dropped, so ["#FF0000", "bad"] yields one color.
            if (!config.purchaseBackgroundColor.isEmpty()) {
                var colorStr = config.purchaseBackgroundColor
                colors = (colorStr
                    .mapNotNull {
                        runCatching { Color.parseColor(it) }.getOrNull()
                    }).toIntArray()
            }
            if (colors != null && colors.isNotEmpty()) {
                // GradientDrawable needs at least two gradient colors, so a single color is
                // doubled into a solid fill. For example, [red] becomes [red, red].
                if (colors.size == 1) gradientDrawable.colors = intArrayOf(colors[0], colors[0])
                else gradientDrawable.colors = colors
            }
            binding!!.btProNow.background = gradientDrawable
            if (config.purchaseTextColor.length > 0) {
                runCatching { Color.parseColor(config.purchaseTextColor) }.getOrNull()
                    ?.toInt()?.let{binding!!.tvProNow.setTextColor(it)}
            }
            // Layer 0 takes the selected border gradient, layer 1 the unselected background and
            // layer 2 the selected background. The check for three layers guards the getDrawable
            // indexes; the casts assume each layer is a GradientDrawable.
            var selectBgStateDrawable =
                binding!!.layoutYear.context.getDrawable(R.drawable.bg_promotion_product)!!.mutate()
                    as LayerDrawable
            if (selectBgStateDrawable.numberOfLayers >= 3) {

                if (!config.itemSelectedBorder.isEmpty()) {
                    var colorStr = config.itemSelectedBorder
                    var colors = (colorStr
                        .mapNotNull {
                            runCatching { Color.parseColor(it) }.getOrNull()
                        }).toIntArray()
                    var dr = selectBgStateDrawable.getDrawable(0) as GradientDrawable
                    if (colors.isNotEmpty()) {
                        if (colors.size == 1) dr.colors = intArrayOf(colors[0], colors[0])
                        else dr.colors = colors
                    }
                }

                if (config.itemUnSelectedBackground.length > 0) {
                    runCatching { Color.parseColor(config.itemUnSelectedBackground) }.getOrNull()?.toInt()?.let {
                        var dr = selectBgStateDrawable.getDrawable(1) as GradientDrawable
                        dr.setColor(it)
                    }

                }

                if (config.itemSelectedBackground.length > 0) {
                    runCatching { Color.parseColor(config.itemSelectedBackground) }.getOrNull()?.toInt()?.let {
                        var dr = selectBgStateDrawable.getDrawable(2) as GradientDrawable
                        dr.setColor(it)
                    }
                }
            }

            // This is the plain rounded background used for the unselected state of both plan
            // rows.
            var unselectBgStateDrawable =
                binding!!.layoutYear.context.getDrawable(R.drawable.bg_rect_333333_r16)!!
                    as GradientDrawable
            unselectBgStateDrawable = unselectBgStateDrawable.mutate()!! as GradientDrawable
            if (config.itemUnSelectedBackground.length > 0) {
                runCatching { Color.parseColor(config.itemUnSelectedBackground) }.getOrNull()?.toInt()?.let {
                    unselectBgStateDrawable.setColor(it)
                }
            }

            // State order matters: the empty state set matches any state, so it must be added
            // after state_selected or the selected look would never show.
            var stateListDrawable3 = StateListDrawable()
            stateListDrawable3.addState(intArrayOf(android.R.attr.state_selected), selectBgStateDrawable)
            stateListDrawable3.addState(intArrayOf(), unselectBgStateDrawable)
            binding!!.layoutYear.background =  stateListDrawable3
            // The week row gets a separate drawable instance from the same constant state, so each
            // row keeps its own selected state.
            binding!!.layoutWeek.background = stateListDrawable3.constantState?.newDrawable()

            // If only the unselected icon file exists, its empty-state entry matches both states,
            // so the same icon shows whether or not the row is selected. If neither file exists,
            // the state list stays empty.
            var stateIconDrawable = StateListDrawable()
            var selectIconFile = config.getFileByName(config.iconSelect)
            if (selectIconFile != null && selectIconFile.exists()) {
                val stream = FileInputStream(selectIconFile)
                val bitmap = runCatching { stream.use { BitmapFactory.decodeStream(it) } }.getOrNull()
                if (bitmap != null) stateIconDrawable.addState(intArrayOf(android.R.attr.state_selected),
                    BitmapDrawable(binding!!.layoutYear.resources, bitmap))
            }
            var unselectIconFile = config.getFileByName(config.iconUnselect)
            if (unselectIconFile != null && unselectIconFile.exists()) {
                val stream = FileInputStream(unselectIconFile)
                val stateUnselectBitmap = runCatching { stream.use { BitmapFactory.decodeStream(it) } }.getOrNull()
                if (stateUnselectBitmap != null) stateIconDrawable.addState(intArrayOf(),
                    BitmapDrawable(binding!!.layoutYear.resources, stateUnselectBitmap))
            }
            binding!!.ivYearState.setImageDrawable(stateIconDrawable)
            binding!!.ivWeekState.setImageDrawable(stateIconDrawable.constantState?.newDrawable())


            if (config.saveBgColor.length > 0) {
                runCatching { Color.parseColor(config.saveBgColor) }.getOrNull()?.toInt()?.let {
                    // mutate() keeps the tint from reaching other users of the badge's drawable
                    // resource.
                    binding!!.tvSaveBg.background.mutate().setTint(it)
                }
            }

            if (config.itemTextColor.length > 0) {
                runCatching { Color.parseColor(config.itemTextColor) }.getOrNull()?.toInt()?.let {
                    binding!!.tvSave.setTextColor(it)
                    binding!!.tvWeekPrice.setTextColor(it)
                    binding!!.tvWeekTitle.setTextColor(it)
                    binding!!.tvYearOriginalPrice.setTextColor(it)
                    // The struck-through original price is drawn at half opacity so it reads as
                    // secondary to the other plan text.
                    binding!!.tvYearOriginalPrice.alpha = 0.5f
                    binding!!.tvYearTitle.setTextColor(it)
                    binding!!.tvYearPrice.setTextColor(it)
                    binding!!.tvYearDes.setTextColor(it)
                }
            }
            if (config.detailTextColor.length > 0) {
                runCatching { Color.parseColor(config.detailTextColor) }.getOrNull()?.toInt()?.let {
                    binding!!.tvProDetail.setTextColor(it)
                }
            }
            if (config.countdownColor.length > 0) {
                runCatching { Color.parseColor(config.countdownColor) }.getOrNull()?.toInt()?.let {
                    binding!!.tvTimedown.setTextColor(it)
                }
            }
            if (config.countdownBackgroundColor.length > 0) {
                runCatching { Color.parseColor(config.countdownBackgroundColor) }.getOrNull()?.toInt()?.let {
                    val countdownDrawable = binding!!.layoutYear.context.getDrawable(R.drawable.bg_rect_333333_r16)!!
                    val countdownBackground = countdownDrawable.mutate() as GradientDrawable
                    countdownBackground.setColor(it)
                    binding!!.tvTimedown.background =  countdownBackground
                }
            }
            // startTime is parsed as yyyy-MM-dd in the English locale, which gives midnight in the
            // device time zone. A parse failure or null date gives 0.
            var calendarStart = try {
                var sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                var date = sdf.parse(config.startTime);
                date?.time ?: 0L
            } catch (e: Exception) {
                0L
            }
            // The countdown is made visible only once the start time has passed. A start of 0 from
            // a failed parse is always in the past.
            if (calendarStart < System.currentTimeMillis()) {
                binding!!.tvTimedown.visibility = VISIBLE
            }
            // The due time is the start plus the countdown length, and the timer gets the time
            // still remaining. For example, a start of 1,000,000 ms, a countdown of 500 and a
            // current time of 1,000,200 give 300.
            val dueTimeMillis = calendarStart + config.countdown
            binding!!.tvTimedown.startCountdown(dueTimeMillis - System.currentTimeMillis())
        }

        // The yearly plan is preselected, which also sets the purchase button's text.
        selectPlan(true)

        // Every listener is this fragment, and onClick tells the views apart by id.
        binding!!.ivQA.setOnClickListener(this)
        binding!!.ivBack.setOnClickListener(this)
        binding!!.layoutWeek.setOnClickListener(this)
        binding!!.layoutYear.setOnClickListener(this)
        binding!!.btProNow.setOnClickListener(this)
        binding!!.tvRestoreTitle.setOnClickListener(this)
        binding!!.terms.setOnClickListener(this)
        binding!!.privacy.setOnClickListener(this)



    }

    /**
     * Each plan row and its state icon are toggled together so their state-list drawables switch.
     * The yearly plan shows start_free_trial only when the presenter reports a free trial; the
     * weekly plan always shows continue_title.
     */
    fun selectPlan(isYear: Boolean) {
        if (isYear) {
            binding!!.layoutWeek.setSelected(false)
            binding!!.ivWeekState.setSelected(false)
            binding!!.layoutYear.setSelected(true)
            binding!!.ivYearState.setSelected(true)
            if (presenter!!.isFreeTrialAvailable) {
                binding!!.tvProNow.setText(localeContext.getString(R.string.start_free_trial))
            } else {
                binding!!.tvProNow.setText(localeContext.getString(R.string.continue_title))
            }
        } else {
            binding!!.layoutYear.setSelected(false)
            binding!!.ivYearState.setSelected(false)
            binding!!.layoutWeek.setSelected(true)
            binding!!.ivWeekState.setSelected(true)
            binding!!.tvProNow.setText(localeContext.getString(R.string.continue_title))
        }
    }

    /**
     * Does nothing when the view is not ready or the fragment is being removed. When purchased, it
     * hides the countdown and products, shows the success layout and posts a PurchasedEvent on
     * every such call. Otherwise the save badge and its background are shown only if tvSave
     * already holds text, which is set in showPurchaseResult.
     */
    fun showPurchaseState(purchased: Boolean, isRestore: Boolean) {
        if (!isViewReady() || isRemoving) {
            return
        }
        if (purchased) {
            ViewUtils.setVisible(binding!!.tvTimedown, false)
            ViewUtils.setVisible(binding!!.layoutProduct, false)
            ViewUtils.setVisible(binding!!.layoutSuccess, true)
            @StringRes val tipRes =
                if (isRestore) R.string.welcome_glad_you else R.string.have_purchased
            binding!!.tvSuccessTitle.setText(localeContext.resources.getString(tipRes))

            EventBus.getDefault().post(PurchasedEvent(presenter!!.proFrom, presenter!!.proFromIdentify))
        } else {
            ViewUtils.setVisible(binding!!.layoutSuccess, false)
            ViewUtils.setVisible(binding!!.layoutProduct, true)
            ViewUtils.setVisible(binding!!.tvSave, !TextUtils.isEmpty(binding!!.tvSave.text))
            ViewUtils.setVisible(binding!!.tvSaveBg, !TextUtils.isEmpty(binding!!.tvSave.text))
        }
    }

    /**
     * Returns early without a view. A missing discounted or original yearly price is shown as
     * "--". tvYearPrice stays invisible, and the save badge appears only when the config supplies
     * a discount.
     */
    override fun showPurchaseResult(
        yearPriceInfo: ProPurchaseBean,
        weekPriceInfo: ProPurchaseBean,
        firstYear: ProDiscountBean?
    ) {
        if (!isViewReady() || binding == null) {
            return
        }
        binding!!.tvWeekTitle.text = getString(R.string.pro_weekly)
        binding!!.tvWeekPrice.text = EditorProUtils.getWeeklyPriceText(localeContext, weekPriceInfo)

        val priceOfDiscount: String? = yearPriceInfo.discoutntPriceString
        binding!!.tvYearTitle.text = String.format(
            localeContext.getString(R.string.first_year_price),
            if (TextUtils.isEmpty(priceOfDiscount)) "--" else priceOfDiscount
        )

        val priceOfYearly: String? = yearPriceInfo.originalPriceString
        binding!!.tvYearDes.text = String.format(
            localeContext.getString(R.string.then_s_year),
            if (TextUtils.isEmpty(priceOfYearly)) "--" else priceOfYearly
        )

        binding!!.tvYearOriginalPrice.setText(
            EditorProUtils.getYearlyPriceText(
                localeContext,
                yearPriceInfo
            )
        )
        binding!!.tvYearOriginalPrice.visibility = VISIBLE
        binding!!.tvYearPrice.visibility = INVISIBLE
        binding!!.tvSave.visibility = INVISIBLE
        binding!!.tvSaveBg.visibility = INVISIBLE

        val save = localeContext.getString(R.string.discount)
        val configDiscount = PromotionConfigHolder.config?.discount?.toString().orEmpty()
        // The label joins the localized discount text, a space and the config value, so a discount
        // of 70 gives "<discount> 70". With no config or a null discount the label is empty and
        // the badge stays hidden.
        val discount = if (configDiscount.isEmpty()) "" else save + " " + configDiscount
        if (!TextUtils.isEmpty(discount)) {
            binding!!.tvSave.text = discount
            binding!!.tvSave.visibility = VISIBLE
            binding!!.tvSaveBg.visibility = VISIBLE
        } else {
            binding!!.tvSave.visibility = INVISIBLE
            binding!!.tvSaveBg.visibility = INVISIBLE
        }
    }


    override fun onDestroyView() {
        // ProCloseEvent is posted with the presenter's source values before any teardown, so
        // listeners see the close even if a later step fails.
        EventBus.getDefault().post(ProCloseEvent(presenter!!.proFrom, presenter!!.proFromIdentify))

        super.onDestroyView()
        if (animatorSet != null) {
            animatorSet!!.removeAllListeners()
            animatorSet!!.cancel()
        }
        if (binding != null) {
            binding!!.animBtnJoinNow.removeAllAnimatorListeners()
            binding!!.animBtnJoinNow.cancelAnimation()
        }
        binding!!.tvTimedown.countDownTimer?.cancel()
    }

    override fun onPurchaseRestored() {}

    override fun showPurchaseLoading() {}

    override fun updateDiscount(discountInfo: ProDiscountBean?) {}

    /**
     * The argument is ignored; the text comes from the presenter's subscription terms. tvProDetail
     * uses LinkMovementMethod, so links in that text respond to taps.
     */
    override fun showDiscount(discountInfo: ProDiscountBean?) {
        if (!isViewReady() || binding == null) {
            return
        }
        val textformattedTerm = presenter!!.buildSubscriptionTerms()
        binding!!.tvProDetail.text = (textformattedTerm)
    }

    /**
     * The restore flag is cleared on every result. On success the restore flag is inverted on the
     * way to showPurchaseState, so a restore shows have_purchased and a new purchase shows
     * welcome_glad_you.
     */
    override fun setPurchaseState(hasPurchasedProduct: Boolean, isRestore: Boolean) {
        restoreInProgress = false
        if (hasPurchasedProduct) {
            showPurchaseState(hasPurchasedProduct, !isRestore)
            return
        }
        // A restore that finds nothing shows the restore_failed dialog, but only while this screen
        // is on top. The dialog cannot be dismissed with back, but a touch outside closes it. Its
        // more-info icon is bound to DialogClickListener with this fragment.
        if (isRestore) {
            if (isFragmentOnTop) {
                val d = CommonDialogBuilder(host)
                d.setMessage(R.string.restore_failed)
                d.setLayout(R.layout.dialog_restore_completed)
                d.cancelOnTouchOutside = true
                d.cancelable = false
                d.setPositiveButton(R.string.common_ok)
                val moreInfoListener = DialogClickListener(this, 2)
                d.clickListeners.put(R.id.drc_iv_more_info, moreInfoListener)
                d.build().show()
            }
        }
    }

    /**
     * The plan rows are handled before the fast-click check, so switching plans is never
     * throttled. Every other action is dropped on a fast repeat click.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        if (id == R.id.layoutYear) {
            selectPlan(true)
            return
        }
        if (id == R.id.layoutWeek) {
            selectPlan(false)
            return
        }
        if (Animator2.getInstance().isFastClick()) {
            return
        }
        if (id == R.id.iv_q_a) {
            openHelp()
            Analytics.logEvent(localeContext, "ProPageClick", "Help")
        } else if (id == R.id.iv_back) {
            Analytics.logEvent(localeContext, "ProPageClick", "Close")
            onBackPressed()
        } else if (id == R.id.tvRestoreTitle) {
            // A restore needs the network and no restore already running; the presenter receives
            // the refreshed purchases.
            if (!StringUtils.isNetworkAvailable(localeContext)) {
                CommonUtils.showCenterToast(0, localeContext.getString(R.string.hair_loading_failed))
                return
            }
            if (restoreInProgress) {
                return
            }
            restoreInProgress = true
            BillingManager.instance.refreshPurchases(true, true, presenter!!)
        } else if (id == R.id.btProNow) {
            if (binding == null) {
                return
            }
            if (!StringUtils.isNetworkAvailable(localeContext)) {
                CommonUtils.showCenterToast(0, localeContext.getString(R.string.hair_loading_failed))
                return
            }
            // When the promotion is disabled the offer_expired toast is shown and no purchase
            // starts.
            if(!PromotionConfigHolder.isPromotionEnabled()) {
                CommonUtils.showCenterToast(0, localeContext.getString(R.string.offer_expired))
                return
            }
            // The product id follows layoutYear's selected state, which selectPlan keeps opposite
            // to the week row.
            if (binding!!.layoutYear.isSelected) {
                presenter!!.startPurchase(host, "pridavio.photoeditor.yearly")
            } else {
                presenter!!.startPurchase(host, "pridavio.photoeditor.weekly")
            }
        } else if (id == R.id.terms) {
            openFragment(SubscriptionDialog::class.java)
        } else if (id == R.id.privacy) {
            openFragment(PolicyFragment::class.java)
        }
    }

    /**
     * True when an active ProImageContainerFragment is found and its container id matches the one
     * this host type uses.
     */
    val isFragmentOnTop: Boolean
        get() {
            val containerId = if (host is MainActivity) {
                R.id.full_fragment_container
            } else {
                R.id.top_fragment_container
            }
            val fragment = AppUtils3.findActiveFragment(
                host,
                ProImageContainerFragment::class.java
            )
            if (fragment != null && fragment.id == containerId) {
                Logger2.log("PromotionFragment", "onPurchasesUpdated not in top")
                return true
            }
            return false
        }

    fun hidePurchaseDialogStub() {}

    override fun hidePurchaseDialog() {}

    /**
     * Skips opening when HelpFragment is already present. It opens help with tab position 2 in the
     * same container rule that openFragment uses.
     */
    fun openHelp() {
        if (ClassHelper.hasFragment(host, HelpFragment::class.java)) {
            return
        }
        val containerId = if (host is MainActivity) {
            R.id.full_fragment_container
        } else {
            R.id.top_fragment_container
        }
        val bundle = Bundle()
        bundle.putInt("Key.Help.TabPosition", 2)
        AppUtils3.showFragment(
            host,
            HelpFragment::class.java,
            containerId,
            R.anim.top_in, R.anim.top_out, bundle
        )
    }

    /**
     * Replays the join-now animation when this Runnable runs. Once the binding is gone it does
     * nothing, so a late call after the view is destroyed is harmless.
     */
    override fun run() {
        if (binding == null) {
            return
        }
        binding!!.animBtnJoinNow.playAnimation()
    }

    companion object {
        private const val TAG = "PromotionFragment"
    }
}
