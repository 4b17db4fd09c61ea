package unnamed

import android.view.View
import com.bravonex.pridavio.data.itembean.tools.CartonItem
import com.bravonex.pridavio.data.itembean.tools.ResultBean

/**
 * Top-bar clicks of the carton screen. 0: Pro banner (Pro page for the selected item);
 * 1: save the selected item's result; 2: back. Clicks are ignored while an animation runs.
 */
class SortedTouch(@JvmField val fragment: CartonFragment, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (Animator2.getInstance().isBusy()) return
        val presenter = fragment.presenter as CartonPresenter? ?: return
        when (kind) {
            0 -> {
                val item = presenter.currentItem ?: return
                fragment.showProFragment(item, "AIGC_ProBanner")
            }
            1 -> {
                val item: CartonItem = presenter.currentItem ?: return
                if (!item.hasResultPath()) return
                fragment.reportCartonEvent(item, "AIArtSaveClick")
                presenter.onResultSaved(ResultBean(item, true, false))
            }
            else -> fragment.handleBack()
        }
    }
}
