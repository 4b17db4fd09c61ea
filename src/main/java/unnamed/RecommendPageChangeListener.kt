package unnamed

import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2

/**
 * Moves the recommendation dialog's selected dot with the page: the dot of the shown url gets
 * the wide size and the selected state, the others the narrow one.
 */
class RecommendPageChangeListener(val fragment: RecommendDialogFragment) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        val adapter = fragment.adapter ?: return
        val selected = adapter.realPosition(position)
        val dots = fragment.binding.dotsIndicator
        for (i in 0 until dots.childCount) {
            val dot = dots.getChildAt(i)
            val isSelected = i == selected
            val params = dot.layoutParams as LinearLayout.LayoutParams
            val width = if (isSelected) fragment.activeDotWidth else fragment.inactiveDotWidth
            if (params.width != width) {
                params.width = width
                dot.layoutParams = params
            }
            dot.isSelected = isSelected
        }
    }
}
