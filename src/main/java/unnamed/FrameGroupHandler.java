package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.bravonex.pridavio.data.itembean.frame.FrameGroup;
import com.bravonex.pridavio.data.itembean.frame.FrameRvItem;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * The frame list's load chain (FrameFragment). Mode 0 prepares the loaded frame packs in the
 * background (each item's group, unlock, icon and load state, its place in its pack); mode 1 shows
 * them: the packs in the tab row and all their frames in the frame list.
 */
public final class FrameGroupHandler implements Function<List<FrameGroup>, List<FrameGroup>>, Consumer<List<FrameGroup>> {
    public final FramePresenter presenter;
    public final int mode;

    public FrameGroupHandler(FramePresenter presenter, int mode) {
        this.presenter = presenter;
        this.mode = mode;
    }

    @Override
    public List<FrameGroup> apply(List<FrameGroup> groups) {
        Context context = presenter.context;
        for (int gi = 0; gi < groups.size(); gi++) {
            FrameGroup group = groups.get(gi);
            if (group.mItems == null) {
                continue;
            }
            int itemCount = group.mItems.size();
            for (int ii = 0; ii < itemCount; ii++) {
                FrameRvItem item = group.mItems.get(ii);
                item.mIsFirstItem = ii == 0;
                item.mIsLastItem = ii == itemCount - 1;
                item.mTabPosition = gi;
                item.mItemName = TextUtils.isEmpty(item.mItemName) ? item.mItemId : item.mItemName;
                item.initGroupItemProperty(group);
                item.initUnlockProperty(group, itemCount);
                item.mIconPath = item.getIconPath();
                item.mLoadState = item.initLoadState(context, item.mSourcePath);
            }
        }
        return groups;
    }

    @Override
    public void accept(List<FrameGroup> groups) {
        FrameFragment fragment = (FrameFragment) (Object) presenter.view;
        List<FrameRvItem> items = new ArrayList<>();
        for (FrameGroup group : groups) {
            if (group.mItems != null) {
                items.addAll(group.mItems);
            }
        }
        fragment.frameTabAdapter.setNewData(groups);
        fragment.frameAdapter.setNewData(items);
    }
}
