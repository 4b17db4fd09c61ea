package unnamed;

import androidx.recyclerview.widget.DiffUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Replaces an adapter's list with a new one through a DiffUtil diff, so only changed rows are
 * redrawn; rows are the same when their items are equal. onFinished runs after the update.
 */
public final class ListDiffUpdater {
    public final BaseQuickAdapter adapter;
    public Runnable onFinished;

    public ListDiffUpdater(BaseQuickAdapter adapter) {
        this.adapter = adapter;
    }

    /** lists[0] is the list the adapter shows, lists[1] the new one. */
    @SuppressWarnings("unchecked")
    public void dispatch(List[] lists) {
        final List oldList = lists[0] == null ? new ArrayList() : new ArrayList(lists[0]);
        final List newList = lists[1] == null ? new ArrayList() : new ArrayList(lists[1]);
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public int getNewListSize() {
                return newList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                return Objects.equals(oldList.get(oldPosition), newList.get(newPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return oldList.get(oldPosition) == newList.get(newPosition);
            }
        });
        adapter.setDiffNewData(result, newList);
        if (onFinished != null) {
            onFinished.run();
        }
    }
}
