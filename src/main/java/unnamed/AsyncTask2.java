package unnamed;

import android.os.Looper;

import androidx.recyclerview.widget.DiffUtil;

import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Diffs an adapter's old list against a new one off the main thread, then hands the new list and
 * the diff to the adapter on the main thread (MessageHandler kind 0). Status 1 is pending, 2
 * running, 3 finished. A cancelled task delivers nothing.
 */
public class AsyncTask2 {
    public static final ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 20, 3, TimeUnit.SECONDS, new LinkedBlockingQueue<>(128));
    /**
     * Runs tasks one after another on threadPoolExecutor.
     */
    public static final Executor executor = new SerialExecutor();
    public static final MessageHandler handler = new MessageHandler(Looper.getMainLooper(), 0);

    public final AtomicBoolean cancelled = new AtomicBoolean();
    public final WeakReference<XBaseAdapter> adapterRef;
    public Runnable onFinished;
    public volatile int status = 1;
    private List[] lists;
    private final AsyncTaskFuture future = new AsyncTaskFuture(this, () -> diff(lists[0], lists[1]), 0);

    public AsyncTask2(XBaseAdapter adapter) {
        this.adapterRef = new WeakReference<>(adapter);
    }

    /**
     * Takes the old and the new list. A task runs once only.
     */
    public final void execute(List... params) {
        if (status != 1) {
            throw new IllegalStateException("Cannot execute task: the task has already been executed or is running");
        }
        status = 2;
        lists = params;
        executor.execute(future);
    }

    public final void cancel() {
        cancelled.set(true);
        future.cancel(true);
    }

    private static DiffResultHolder diff(List oldList, List newList) {
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldList == null ? 0 : oldList.size();
            }

            @Override
            public int getNewListSize() {
                return newList == null ? 0 : newList.size();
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
        return new DiffResultHolder(newList, result);
    }

    /**
     * The new list and its diff against the old one.
     */
    public static final class DiffResultHolder {
        public final List data;
        public final DiffUtil.DiffResult callback;

        public DiffResultHolder(List data, DiffUtil.DiffResult callback) {
            this.data = data;
            this.callback = callback;
        }
    }
}
