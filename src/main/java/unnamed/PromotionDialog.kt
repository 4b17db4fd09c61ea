/*
 * Builds a promotion dialog whose look comes from the dialog config, which is read once from
 * PromotionConfigHolder when the instance is created. onViewCreated paints images, gradients, text
 * colors and prices from that config, and it keeps the layout defaults wherever a color string is
 * empty or fails to parse. Prices come from the fallback purchase for the holder's tag and fill
 * both the price views and the terms text. The close button, the claim button and isHostFragment
 * all end in showPromotion, which removes the fragment at most once per instance. The terms and
 * privacy links instead add other fragments to the host activity.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.toColorInt
import androidx.core.text.BidiFormatter
import androidx.core.text.TextDirectionHeuristicsCompat
import androidx.fragment.app.commit
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bravonex.pridavio.data.itembean.promotion.PromotionDialogConfig
import com.bravonex.pridavio.databinding.DialogPromotionBinding
import com.bravonex.pridavio.ui.activity.MainActivity
import lornenor.pictureeditor.photoeditor.R

class PromotionDialog : BaseBindingDialogFragment<DialogPromotionBinding>() {

    override fun getFragmentTag(): String =
        "PromotionDialog"

    /**
     * Set in createBinding and read by onViewCreated; because it is lateinit, reading it before
     * createBinding has run throws.
     */
    private lateinit var binding: DialogPromotionBinding

    /**
     * Returns true only when the fragment is attached, has not yet gone through showPromotion and
     * is not dismissed. In that case it removes itself as a side effect, so a second call returns
     * false.
     */
    override fun isHostFragment(): Boolean {
        if (isAdded && !hasShown && !isDismissed) {
            showPromotion()
            return true
        }
        return false
    }

    /**
     * Captured once at construction; if it is null, onViewCreated removes the dialog instead of
     * drawing it.
     */
    private val dialogConfig: PromotionDialogConfig? = PromotionConfigHolder.configMode?.dialogConfig

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): HasRootView {
        binding = DialogPromotionBinding.inflate(inflater)
        return binding
    }

    /**
     * Empty or unparsable color strings are dropped, and with none left it returns null, so
     * callers keep the layout background.
     */
    private fun createGradientDrawable(
        colors: ArrayList<String>,
        cornerRadiusDp: Float,
        orientation: GradientDrawable.Orientation,
    ): GradientDrawable? {
        val parsedColors = colors.mapNotNull(::parseColorOrNull)
        if (parsedColors.isEmpty()) return null

        return GradientDrawable().apply {
            this.orientation = orientation
            // A linear gradient needs at least two colors, so a single color is doubled; for
            // example, ["#FF0000"] becomes a flat red fill.
            this.colors = if (parsedColors.size == 1) {
                intArrayOf(parsedColors[0], parsedColors[0])
            } else {
                parsedColors.toIntArray()
            }
            if (cornerRadiusDp > 0f) {
                // The radius is given in dp and converted to pixels with localeContext; zero or
                // less keeps square corners, as the title lines pass 0.
                cornerRadius = DensityUtils.dpToPxFloat(localeContext, cornerRadiusDp)
            }
        }
    }

    /**
     * Set on the first showPromotion call and never reset, so removal is tried once per instance
     * even if both commits fail.
     */
    private var hasShown = false

    // 只执行一次：从 FragmentManager 中移除自身，失败时以允许状态丢失的方式再试一次。
    private fun showPromotion() {
        if (!hasShown) {
            hasShown = true
            if (isAdded) {
                try {
                    parentFragmentManager
                        .commit {
                            remove(this@PromotionDialog)
                        }
                } catch (_: Exception) {
                    // A plain commit throws once state is saved; if the state-loss retry also
                    // fails, the error is swallowed and the dialog stays attached with hasShown
                    // already true.
                    try {
                        parentFragmentManager
                            .commit(allowStateLoss = true) {
                                remove(this@PromotionDialog)
                            }
                    } catch (e: Exception) {
                        return
                    }
                }
            }
        }
    }

    /**
     * Adds the given fragment class with animations unless one is already active, so repeated taps
     * do not stack copies. MainActivity gets the top container and any other activity gets the
     * full container; without a host it does nothing.
     */
    fun showPromotionFragment(fragmentClass: Class<*>) {
        val activity = host ?: return
        if (AppUtils3.findActiveFragment(activity, fragmentClass) == null) {
            val containerId = if (activity is MainActivity) {
                R.id.top_fragment_container
            } else {
                R.id.full_fragment_container
            }
            AppUtils3.addFragmentWithAnim(
                activity, fragmentClass,
                containerId,
                R.anim.top_in,
                0,
                0,
                R.anim.top_out,
                null,
                false,
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no config nothing is drawn and the dialog removes itself right away.
        val config = dialogConfig ?: run {
            showPromotion()
            return
        }

        // Top image
        val imageFile = config.getFileByName(config.imageTop)
        // The image loads only if the named file exists; otherwise the layout's own image stays.
        if (imageFile?.exists() == true) {
            Glide.with(binding.ivTop)
                .`as`(Drawable::class.java)
                .load(imageFile)
                .into(binding.ivTop)
        }

        // Container background
        createGradientDrawable(
            config.backgroundColor,
            32f,
            GradientDrawable.Orientation.TOP_BOTTOM
        )?.let { binding.contentContainer.background = it }

        // Title
        config.getTitleString(localeContext).takeIf { it.isNotEmpty() }?.let {
            binding.tvTitle.text = it
        }
        applyTextColor(binding.tvTitle, config.titleColor)

        // Title lines
        createGradientDrawable(
            config.titleLineColor,
            0f,
            GradientDrawable.Orientation.LEFT_RIGHT
        )?.let { binding.vTitleLineLeft.background = it }
        // Uses the same colors as the left line with the orientation reversed, so the two lines
        // mirror each other.
        createGradientDrawable(
            config.titleLineColor,
            0f,
            GradientDrawable.Orientation.RIGHT_LEFT
        )?.let { binding.vTitleLineRight.background = it }

        // Sale off
        val discount = PromotionConfigHolder.config?.discount.orEmpty()
        // A discount of "30%" shows "30% OFF"; a missing holder config or an empty discount clears
        // the view.
        binding.tvSaleOff.text = if (TextUtils.isEmpty(discount)) {
            ""
        } else {
            "$discount OFF"
        }
        applyTextColor(binding.tvSaleOff, config.saleOffColor)

        // Price translate background + text colors
        parseColorOrNull(config.priceTranslateBgColor)?.let {
            (binding.priceTranslateBg.background.mutate() as? GradientDrawable)?.setColor(it)
        }
        applyTextColor(binding.tvOriginalLabel, config.originalPriceColor)
        applyTextColor(binding.tvOriginalPrice, config.originalPriceColor)
        applyTextColor(binding.tvOriginalDesc, config.originalPriceColor)
        applyTextColor(binding.tvNowLabel, config.nowPriceTextColor)
        applyTextColor(binding.tvNowDesc, config.nowPriceTextColor)
        applyTextColor(binding.tvNowPrice, config.nowPriceColor)
        // The strike-through flag is OR-ed in, so the view's other paint flags are kept.
        binding.tvOriginalPrice.paintFlags =
            binding.tvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        // Price from purchase
        runCatching {
            // Any failure fetching the fallback purchase, or a null result, leaves the prices and
            // the terms text as laid out.
            ProManager.getInstance().purchaseManager.getFallbackPurchase(
                PromotionConfigHolder.config?.tag.orEmpty()
            )
        }.getOrNull()?.let { purchase ->
            val originalPrice = purchase.originalPriceString?.takeIf(String::isNotEmpty) ?: "--"
            // An empty original price shows "--", and a missing discount price falls back to the
            // original; for example, "$9.99" with no discount shows "$9.99" in both views.
            val discountPrice = purchase.discoutntPriceString?.takeIf(String::isNotEmpty) ?: originalPrice

            binding.tvOriginalPrice.text = originalPrice
            binding.tvNowPrice.text = discountPrice
            // Each price is wrapped in direction marks under first-strong-LTR so it keeps its
            // character order inside a right-to-left terms string. The discount price is the first
            // format argument and the original price the second.
            val formatter = BidiFormatter.getInstance()
            val defaultConfig = TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR
            binding.tvDesc.text = localeContext.getString(
                R.string.subscription_terms_format,
                *arrayOf<Any?>(
                    formatter.unicodeWrap(
                        discountPrice,
                        defaultConfig,
                    ).toString(),
                    formatter.unicodeWrap(
                        originalPrice,
                        defaultConfig,
                    ).toString(),
                )
            )
        }

        // Button
        parseColorOrNull(config.btnBackgroundColor)?.let { bgColor ->
            val cornerPx = DensityUtils.dpToPxFloat(localeContext, 100f)

            val normalShape = GradientDrawable().apply {
                cornerRadius = cornerPx
                setColor(bgColor)
            }

            // A ripple mask only needs to be opaque, so white with the same 100 dp radius clips
            // the ripple to the fill's rounded shape.
            val maskShape = GradientDrawable().apply {
                cornerRadius = cornerPx
                setColor(Color.WHITE)
            }

            binding.tvClaim.background = RippleDrawable(
                ColorStateList.valueOf(
                    localeContext.getColor(R.color.ripple_color_dark)
                ),
                normalShape,
                maskShape
            )
        }
        applyTextColor(binding.tvClaim, config.btnTextColor)

        // Description and links
        applyTextColor(binding.tvDesc, config.descColor)
        applyTextColor(binding.tvTerms, config.descColor)
        applyTextColor(binding.tvPrivacy, config.descColor)
        // The divider takes the description color as a solid background.
        parseColorOrNull(config.descColor)?.let { binding.vDescDivider.setBackgroundColor(it) }

        // Close only removes the dialog and opens no other page.
        binding.ivClose.setOnClickListener {
            showPromotion()
        }
        binding.tvTerms.setOnClickListener {
            showPromotionFragment(SubscriptionDialog::class.java)
        }
        binding.tvPrivacy.setOnClickListener {
            showPromotionFragment(PolicyFragment::class.java)
        }
        binding.tvClaim.setOnClickListener {
            // Only the main activity can open the subscription (pro) page. With any other host the tap is
            // ignored.
            val activity = (host as? MainActivity)
                ?: return@setOnClickListener
            // The pro page is opened before the dialog removes itself.
            activity.showProPage("PromotionDialog", true, false)
            showPromotion()
        }
    }

    private companion object {
        fun applyTextColor(textView: TextView, colorString: String) {
            parseColorOrNull(colorString)?.let(textView::setTextColor)
        }

        /**
         * Empty strings are rejected before parsing and any parse failure becomes null; for
         * example, "#80FF0000" and "red" parse, while "#GG0000" gives null.
         */
        fun parseColorOrNull(colorString: String): Int? {
            if (colorString.isEmpty()) return null
            return runCatching { colorString.toColorInt() }.getOrNull()
        }
    }
}
