package unnamed;

import android.os.AsyncTask;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Objects;

/**
 * Compares an adapter's old list with its new one off the main thread (execute(old, new)) and
 * then hands the adapter the item moves and changes, so the list animates instead of redrawing.
 */
public final class AdapterDiffTask extends AsyncTask<List, Void, DiffUtil.DiffResult> {
    public final RecyclerView.Adapter adapter;

    public AdapterDiffTask(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected DiffUtil.DiffResult doInBackground(List... lists) {
        final List oldList = lists[0];
        final List newList = lists[1];
        return DiffUtil.calculateDiff(new DiffUtil.Callback() {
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
                return Objects.equals(oldList.get(oldPosition), newList.get(newPosition));
            }
        });
    }

    @Override
    protected void onPostExecute(DiffUtil.DiffResult result) {
        result.dispatchUpdatesTo(this.adapter);
    }
}
