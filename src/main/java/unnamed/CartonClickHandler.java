/*
 * Routes taps on the carton tool's two lists into the fragment and its presenter, and turns on the
 * activity's loading state when the carton is ready. Each instance carries a mode. Mode 1 serves
 * the tab strip: it highlights the tapped tab and jumps the item list to the first item in that
 * tab. Any other mode serves item taps: it ignores taps while the animator runs, while face
 * picking is off or while the face-pick view is shown, and otherwise clears the item's red point,
 * reports the click and calls selectItem. Child taps save the item's result in
 * presenter.cachedItemState, clear it on the item, then select the item again.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bravonex.pridavio.data.itembean.tools.CartonItem;
import com.bravonex.pridavio.databinding.FragmentToolsCartonBinding;

import java.util.List;

public final class CartonClickHandler implements CartonEventListener, OnItemClickListener, OnItemChildClickListener {
  /**
   * Only the value 1 selects tab-strip handling in onItemClick; every other value is treated as
   * item-list handling.
   */
  public final int mode;
  public final CartonFragmentBase fragment;

  public CartonClickHandler(CartonFragmentBase fragment, int mode) {
    this.mode = mode;
    this.fragment = fragment;
  }

  @Override
  public void onCartonReady() {
    fragment.toolsActivity.setLoading(true);
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    // Taps are dropped while the shared animator is running.
    if (Animator2.getInstance().isRunning()) {
      return;
    }
    final CartonFragmentBase fragment = this.fragment;
    CartonItem item = (CartonItem) fragment.cartonAdapter.getItem(position);
    if (item == null) {
      return;
    }
    if (item.mViolation) {
      Analytics.logEvent(fragment.localeContext, "ViolationMask", "Recreate");
    }
    CartonPresenter presenter = (CartonPresenter) fragment.presenter;
    CartonResultState resultState = null;
        // Only items with a result path get a snapshot; otherwise cachedItemState is set to null,
        // which discards any earlier snapshot.
        if (item.hasResultPath()) {
            resultState = new CartonResultState();
            resultState.item = item;
            resultState.result = item.mResult;
            resultState.watermarkResult = item.mWatermarkResult;
            resultState.watermarkPosition = item.mWatermarkPosition;
            resultState.violation = item.mViolation;
            resultState.loadState = item.mLoadState;
        }
        presenter.cachedItemState = resultState;

    // Reset item result state before re-selecting.
    item.mViolation = false;
    item.mResult = null;
    item.mWatermarkResult = null;
    item.mWatermarkPosition = null;
    // selectItem runs after the result fields are cleared, so the old values remain only in
    // cachedItemState; mLoadState is copied into the snapshot but not reset on the item.
    presenter.selectItem(item, position);
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    final CartonFragmentBase fragment = this.fragment;
    switch (mode) {
      case 1:
        fragment.tabAdapter.setSelectedPosition(position);
        fragment.tabLayoutManager.smoothScrollToPositionInCenter(((FragmentToolsCartonBinding) fragment.binding).recyclerCartonTab, position);
      
        // From here on, position holds an item index rather than a tab index, and -1 means no
        // match: with item tab positions 0, 0, 1, 2, tapping tab 2 gives index 3.
        if (fragment.cartonAdapter == null || fragment.cartonAdapter.getData() == null) {
            position = -1;
        } else {
            List<CartonItem> list = fragment.cartonAdapter.getData();
            int i = -1;
            for (int i2 = 0; i2 < list.size(); i2++) {
                CartonItem item = list.get(i2);
                if (item != null) {
                    if (item.mTabPosition == position) {
                        i = i2;
                        break;
                    }
                }
            }
            position = i;
        }
        // When no item matches the tab, the item list is not scrolled.
        if (position >= 0) {
            fragment.cartonLayoutManager.scrollToPositionWithOffset(position, 0);
        }
        return;
      default:
        if (Animator2.getInstance().isRunning() || !fragment.facePickEnabled || ViewUtils.isVisible(fragment.binding.clPickFace.getRoot())) {
          return;
        }

        fragment.cartonLayoutManager.smoothScrollToPositionInCenter(((FragmentToolsCartonBinding) fragment.binding).recyclerCarton, position);
        final CartonItem item = (CartonItem) fragment.cartonAdapter.getItem(position);
        if (item == null) {
          return;
        }

        // Tapping the already selected item does not select it again; it only dismisses the IAP
        // dialog when that dialog belongs to another item.
        if (fragment.cartonAdapter.getSelectedPosition() == position) {
          if (item != fragment.getIapDialog().item) {
            fragment.dismissIapDialog();
          }
          return;
        }

        ExpandFeedbackHelper feedbackHelper = fragment.feedbackHelper;
        if (feedbackHelper != null && feedbackHelper.isShowing()) {
          Analytics.logEvent(fragment.localeContext, "ViolationMask", "Switch");
        }

        RedPointManager analytics = RedPointManager.instance;
        // notifyItemChanged redraws the row so the removed red point disappears.
        if (analytics.isShowRedPoint(item, "AIGCRedPoint")) {
          analytics.removeRedPoint(item, "AIGCRedPoint");
          fragment.cartonAdapter.notifyItemChanged(position);
        }

        fragment.currentAiType = "";
        fragment.reportCartonEvent(item, "AIArtClick");
        ((CartonPresenter) fragment.presenter).selectItem(item, position);
        break;
    }
  }
}
