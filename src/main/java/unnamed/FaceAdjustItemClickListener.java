/*
 * Handles taps in the face-adjust screen's two lists, with type choosing which one: 0 for the
 * group tab list, any other value for the list of adjustment items. Both paths ignore the tap
 * while Animator2 reports a lock, scroll the tapped row into view, and then update selection state
 * held by the fragment and its presenter. The item path also records the choice in the group, in
 * preferences and in analytics, and pushes the item's stored progress to the slider.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravonex.pridavio.data.itembean.faceadjust.FaceAdjustGroup;
import com.bravonex.pridavio.data.itembean.faceadjust.FaceAdjustRvItem;
import com.bravonex.pridavio.databinding.FragmentFaceAdjustBinding;

import lornenor.pictureeditor.photoeditor.R;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class FaceAdjustItemClickListener implements OnItemClickListener {
    /**
     * Chooses the branch in onItemClick; it is fixed per listener, so one instance serves one
     * list.
     */
    public final int type;
    public final FaceAdjustFragment fragment;

    public FaceAdjustItemClickListener(FaceAdjustFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        int type = this.type;
        int selectedIndex = 0;
        FaceAdjustFragment fragment = this.fragment;
        switch (type) {
            case 0:
                if (!Animator2.getInstance().isLocked()) {
                    fragment.tabLayoutManager.smoothScrollToPosition(fragment.binding.rvTabFaceAdjust, new RecyclerView.State(), position);
                    // Tapping the tab that is already selected only scrolls; the group is not
                    // selected again.
                    if (fragment.tabAdapter.getSelectedPosition() != position) {
                        FaceAdjustGroup group = (FaceAdjustGroup) fragment.tabAdapter.getData().get(position);
                        FaceAdjustPresenter presenter = fragment.presenter;
                        presenter.getClass();
                        // Reopen the group at the item that was last selected in it
                        if (!TextUtils.isEmpty(group.mLastSelectedId)) {
                            // If the remembered id matches no item, selectedIndex stays 0, the
                            // same result as a group with no remembered id. For example, an id
                            // matching the third item reopens the group at index 2.
                            for (int i = 0; i < group.mItems.size(); i++) {
                                if (TextUtils.equals(group.mLastSelectedId, group.mItems.get(i).mItemId)) {
                                    selectedIndex = i;
                                    break;
                                }
                            }

                            presenter.selectGroupItem(position, selectedIndex);
                            return;
                        }

                        presenter.selectGroupItem(position, 0);
                    }
                }

                return;
            default:
                if (!Animator2.getInstance().isLocked()) {
                    fragment.faceLayoutManager.smoothScrollToPosition(fragment.binding.rvFaceAdjust, new RecyclerView.State(), position);
                    FaceAdjustRvItem item = fragment.faceAdapter.getData().get(position);
                    // A disabled item shows an explanatory toast and changes nothing else, so the
                    // selection stays where it was.
                    if (!item.mEnabled) {
                        CommonUtils.showToast(0, fragment.localeContext.getString(R.string.try_more_front_facing_des));
                    } else {
                        // The red-point marker is cleared on the first enabled tap, even when the
                        // item is already selected, and the row is redrawn to drop it.
                        if (RedPointManager.isShowRedPoint(item, "faceAdjust")) {
                            RedPointManager.removeRedPoint(item, "faceAdjust");
                            fragment.faceAdapter.notifyItemChanged(position);
                        }

                        if (fragment.faceAdapter.getSelectedPosition() != position) {
                            fragment.setSideTabVisible(item.mLBothRTypeShow);
                            fragment.faceAdapter.setSelectedPosition(position);
                            // Reads the group from the tab adapter's current selection so that the
                            // group remembers this item the next time its tab is chosen.
                            FaceAdjustGroup group = (FaceAdjustGroup) fragment.tabAdapter.getData().get(fragment.tabAdapter.getSelectedPosition());
                            if (group != null) {
                                group.mLastSelectedId = item.mItemId;
                            }

                            Preferences.putString("LastSelectedFaceId", item.mItemId);
                            // The slider is set from the presenter's saved progress for this item,
                            // so switching items restores each item's own value.
                            fragment.applySliderValue(fragment.presenter.getItemProgress(item));
                            Analytics.logEvent(fragment.localeContext, "FaceClick", item.mItemId);
                            fragment.currentTag = item.mItemId;
                        }
                    }
                }

                return;
        }
    }
}
