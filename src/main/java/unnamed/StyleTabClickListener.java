/*
 * Handles taps on the style tabs. A tap on the tab already selected, or one made while Animator2
 * reports blocked, does nothing. With no text item, a toast asks the user to add text first.
 * Otherwise the tab is selected, centred in its list, and the style pager moves to the same index.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bravonex.pridavio.data.ResourceUtils;
import com.bravonex.pridavio.databinding.FragmentTextBasicBinding;

import lornenor.pictureeditor.photoeditor.R;

public final class StyleTabClickListener implements OnItemClickListener {

    public final PageSource owner;

    public StyleTabClickListener(PageSource pageSource) {
        this.owner = pageSource;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        PageSource pageSource = this.owner;
        if (pageSource.styleTabAdapter.getSelectedPosition() == position || Animator2.getInstance().isBlocked()) {
            return;
        }
        if (!pageSource.hasTextItem()) {
            CommonUtils.showCenterToast(0, ResourceUtils.getString(R.string.add_text_first));
            return;
        }
        // The adapter selection, the scroll and the pager all use the same position, which keeps
        // the tab strip and the pages aligned.
        pageSource.styleTabAdapter.setSelectedPosition(position);
        ViewUtils.scrollToCenter(pageSource.styleTabLayoutManager, position, pageSource.binding.rvStyleTab);
        pageSource.binding.viewPagerStyle.setCurrentItem(position);
    }
}
