/*
 * Shows a recommendation dialog with a title, a subtitle, an image pager, a coloured bottom panel
 * with a fading mask, and dot indicators. onViewCreated attaches the click listeners and the page
 * callback, then calls bindRecommendItem. bindRecommendItem uses the recommendItem field, or
 * restores the item from a JSON string in the arguments. showOnce removes this fragment from its
 * parent manager. Only its first call does anything, and when recommendLauncher is set, that call
 * also records the time and index in Preferences.
 */
package unnamed

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams as ConstraintLayoutParams
import androidx.fragment.app.commit
import com.bravonex.pridavio.data.itembean.home.HomeRecommendItem
import com.bravonex.pridavio.databinding.DialogRecommendBinding
import lornenor.pictureeditor.photoeditor.R
import kotlinx.serialization.json.Json

class RecommendDialogFragment : BaseBindingDialogFragment<DialogRecommendBinding>() {

    /**
     * Set in createBinding; reading it before the view is inflated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogRecommendBinding

    @JvmField
    var recommendItem: HomeRecommendItem? = null

    /**
     * These dot sizes are read from resources on first use, so they need the fragment to be
     * attached to a context.
     */
    val dotHeight by lazy { resources.getDimensionPixelSize(R.dimen.recommend_indicator_height) }
    val activeDotWidth by lazy { resources.getDimensionPixelSize(R.dimen.recommend_indicator_active_width) }
    val inactiveDotWidth by lazy { resources.getDimensionPixelSize(R.dimen.recommend_indicator_inactive_width) }
    val dotMarginStart by lazy { resources.getDimensionPixelSize(R.dimen.recommend_indicator_margin) }

    var adapter: RecommendPagerAdapter? = null

    /**
     * showRequested makes every showOnce call after the first return at once; shownOnce limits the
     * preference writes to one per instance.
     */
    var showRequested = false
    var shownOnce = false

    @JvmField
    var unusedLauncher: RecommendLauncher? = null

    @JvmField
    var recommendLauncher: RecommendLauncher? = null

    override fun getFragmentTag(): String {
        return "RecommendDialog"
    }

    /**
     * Stores the inflated binding in the field before returning it, so onViewCreated and
     * bindRecommendItem can reach the views.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): HasRootView {
        DialogRecommendBinding.inflate(inflater).also { 
            return it.also { binding = it }
        }
    }

    fun showOnce() {
        if (showRequested) {
            return
        }
        showRequested = true
        if (!shownOnce) {
            shownOnce = true
            // Remember when and which recommendation was last shown
            recommendLauncher?.let { launcher ->
                // The launcher's host is required to be the home screen
                launcher.host.presenter as HomePresenter
                // Stored as epoch milliseconds; the cast above runs first, so a presenter that is
                // not a HomePresenter throws before anything is written.
                Preferences.putLong(
                    "HomeRecommendLastShowTime",
                    System.currentTimeMillis()
                )
                // A negative index is skipped, leaving any earlier stored index unchanged.
                if (HomePresenter.recommendShowIndex >= 0) {
                    Preferences.putInt(
                        "HomeRecommendShowIndex",
                        HomePresenter.recommendShowIndex
                    )
                }
            }
        }
        // Removal is tried only while attached. A plain commit throws IllegalStateException after
        // state is saved, so the catch retries with state loss allowed.
        if (isAdded) {
            try {
                parentFragmentManager.commit {
                    remove(this@RecommendDialogFragment)
                }
            } catch (e: Exception) {
                try {
                    parentFragmentManager.commit(allowStateLoss = true) {
                        remove(this@RecommendDialogFragment)
                    }
                } catch (e1: Exception) {
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.let {
            // The integer tells the shared listener type which view was clicked; the pager adapter
            // gets 2, the same as tvTry.
            it.ivClose.setOnClickListener(RecommendClickListener(this, 0))
            it.root.setOnClickListener(RecommendClickListener(this, 1))
            it.tvTry.setOnClickListener(RecommendClickListener(this, 2))
            it.viewPager.registerOnPageChangeCallback(
                RecommendPageChangeListener(this)
            )
        }
        bindRecommendItem()
    }

    fun bindRecommendItem() {
        // A value set directly on the field takes precedence; the arguments JSON is read only when
        // the field is null.
        if (recommendItem == null) {
            val jsonStr = arguments?.getString("recommendItem")
            if (jsonStr != null) {
                val result = kotlin.runCatching {
                    Json.decodeFromString(HomeRecommendItem.serializer(), jsonStr)
                }.onFailure {
                    Logger2.error("RecommendDialog", "restore recommendItem failed", it)
                }
                // A decode failure is logged and leaves the item null, so the method returns below
                // without binding anything.
                recommendItem = result.getOrNull()
            }
        }
        val item = recommendItem ?: return
        binding.let {
            it.title.text = item.getTitle(localeContext)
            it.desc.text = item.getSubTitle(localeContext)
            
            val constraintLayoutParams = it.viewPager.layoutParams as ConstraintLayoutParams
            // "H,4:5" is the fallback ratio; layoutParams are reassigned only when the ratio
            // changes, which avoids a needless relayout.
            val dimensionRatio = item.getDimensionRatio("H,4:5")
            if (constraintLayoutParams.dimensionRatio != dimensionRatio) {
                constraintLayoutParams.dimensionRatio = dimensionRatio
                it.viewPager.layoutParams = constraintLayoutParams
            }

            val backgroundColor = item.getBackgroundColor(
                localeContext.getColor(R.color.recommend_default_bg)
            )
            // Converts dp to pixels, for example 16 dp at density 2.75 gives 44 px.
            val radiusPx = item.radiusDp * resources.displayMetrics.density

            it.bottomPanel.background = GradientDrawable().apply {
                setColor(backgroundColor)
                // The radii come in x/y pairs in the order top-left, top-right, bottom-right,
                // bottom-left, so only the bottom corners are rounded.
                cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, radiusPx, radiusPx, radiusPx, radiusPx)
            }
            
            it.mask.background = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(backgroundColor and 0xFFFFFF, backgroundColor)
            )

            val urls = item.resourceUrls
            val tp = RecommendPagerAdapter(urls, RecommendClickListener(this, 2))
            adapter = tp
            it.viewPager.adapter = tp
            
            val urls2 = urls
            if (urls2.size > 1) {
                // Starts far from position 0 on a multiple of the size; with 3 urls it starts at
                // 300, and 300 mod 3 is 0, which matches the first dot being selected below.
                it.viewPager.setCurrentItem(urls2.size * 100, false)
            }
            
            val urls3 = urls
            val size = urls3.size
            val dotsIndicator = it.dotsIndicator
            // Old dots are cleared first so that rebinding does not add duplicates.
            dotsIndicator.removeAllViews()
            // With zero or one url, no indicator is shown.
            if (size <= 1) {
                dotsIndicator.visibility = View.GONE
                return@let
            } else {
                dotsIndicator.visibility = View.VISIBLE
                // Dot 0 starts out wide and selected; the others are narrower and spaced by a
                // start margin.
                repeat(size) { i ->
                    val isSelected = i == 0
                    val dot = View(dotsIndicator.context)
                    val params = LinearLayout.LayoutParams(
                        if (isSelected) activeDotWidth else inactiveDotWidth,
                        dotHeight
                    )
                    if (i > 0) {
                        params.marginStart = dotMarginStart
                    }
                    dot.layoutParams = params
                    dot.setBackgroundResource(R.drawable.selector_recommend_indicator)
                    dot.isSelected = isSelected
                    dotsIndicator.addView(dot)
                }
            }
        }
    }
}
