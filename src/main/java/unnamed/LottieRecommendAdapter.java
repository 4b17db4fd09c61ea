/*
 * RecyclerView adapter for recommendation entries. Each entry is either a Lottie file (URL ending
 * in .json or .zip, loaded with `LottieCompositionFactory.fromUrl`) or an image loaded through
 * `AppUtils.loadGlideImage`. With more than one entry it reports `Integer.MAX_VALUE` items and
 * wraps positions with modulo, so the list scrolls endlessly. `updatePlayback` plays the holder at
 * `playingPosition` and cancels the others. When that holder has nothing ready to play,
 * `schedulePlay` posts a task on the main handler with a 3-second delay. The pending-play and
 * pending-stop tasks are tracked in fields and cleared by the two cancel methods.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieCompositionFactory;

import lornenor.pictureeditor.photoeditor.R;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

public final class LottieRecommendAdapter extends RecyclerView.Adapter {
    public final DispatchingFunction listener;
    public final List items;
    /**
     * Holds the holders currently attached to the window. They are added on attach and removed on
     * detach and on recycle.
     */
    public final LinkedHashSet holders;

    /**
     * Computed once in the constructor, and `schedulePlay` does nothing while it is false.
     */
    public final boolean multipleItems;
    public final Handler mainHandler;

    /**
     * -1 means no delayed play is pending, and `stopPosition` uses -1 the same way.
     * `playingPosition` is not set in the constructor, so it starts at 0.
     */
    public int pendingPosition;
    public int playingPosition;
    public int stopPosition;
    public Editor pendingPlayTask;
    public DispatchRunnable9 pendingStopTask;

    public LottieRecommendAdapter(final List items, final DispatchingFunction listener) {
        this.items = items;
        this.listener = listener;
        holders = new LinkedHashSet();
        multipleItems = items.size() > 1;
        mainHandler = new Handler(Looper.getMainLooper());
        pendingPosition = -1;
        stopPosition = -1;
    }

    public final void cancelPendingPlay() {
        var task = pendingPlayTask;
        if (task != null) {
            mainHandler.removeCallbacks(task);
        }
        pendingPlayTask = null;
        pendingPosition = -1;
    }

    public final void cancelPendingStop() {
        var task = pendingStopTask;
        if (task != null) {
            mainHandler.removeCallbacks(task);
        }
        pendingStopTask = null;
        stopPosition = -1;
    }

    /**
     * Schedules only for the current playing position, and only when no task is already pending
     * for it. For example, with `playingPosition` 4 and `pendingPosition` 4, nothing happens. With
     * `pendingPosition` -1, any old task is removed and a new one is posted 3000 ms later.
     */
    public final void schedulePlay(final int position) {
        if (multipleItems && position != -1 && position == playingPosition && pendingPosition != position) {
            cancelPendingPlay();

            pendingPosition = position;
            var task = new Editor(position, 12, this);
            pendingPlayTask = task;
            mainHandler.postDelayed(task, 3000L);
        }
    }

    public final void updatePlayback(final LottieHolder holder) {
        final var position = holder.getBindingAdapterPosition();
        var animationView = holder.animationView;
        // Holders away from `playingPosition` have their animation cancelled if one is running.
        if (position != playingPosition) {
            if (holder.isLottieFile && animationView.isAnimating()) {
                animationView.cancelAnimation();
            }
        } else if (!holder.isLottieFile) {
            schedulePlay(position);
        } else if (animationView.getComposition() == null) {
            schedulePlay(position);
        } else if (stopPosition != position) {
            cancelPendingPlay();
            if (!animationView.isAnimating()) {
                animationView.playAnimation();
            }
        }
    }

    @Override
    public final int getItemCount() {
        var list = items;
        // An empty list reports 0 items and a single entry reports 1, so only lists with more than
        // one entry become endless.
        if (list.isEmpty()) return 0;
        // More than one item scrolls endlessly
        if (list.size() > 1) return Integer.MAX_VALUE;
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LottieHolder holder = (LottieHolder) viewHolder;
        var items = this.items;
        var itemCount = items.size();
        // Modulo maps the virtual position back into the list. For example, with 3 entries,
        // position 7 reads index 1. An empty list reports 0 items, so this division never sees
        // zero.
        var item = (String) items.get(position % itemCount);
        var animationView = holder.animationView;
        // A reused holder may still be running the animation from its previous binding.
        animationView.cancelAnimation();

        // `currentPath` stays empty for image entries and holds the URL for Lottie entries.
        holder.currentPath = "";
        if (!kotlin.text.StringsKt.endsWith(item, ".json", true) && !kotlin.text.StringsKt.endsWith(item, ".zip", true)) {
            holder.isLottieFile = false;

            var placeholderRequest = new CodedOutput((byte) 0, 3);
            // The image load is issued only when called on the main thread. `updatePlayback` runs
            // either way.
            if (AppUtils.isMainThread()) {
                AppUtils.loadGlideImage(item, 0, animationView, placeholderRequest);
            }
            updatePlayback(holder);
            return;
        }
        holder.isLottieFile = true;
        // A repeat count of 0 makes each `playAnimation` call run once.
        animationView.setRepeatCount(0);

        holder.currentPath = item;
        var context = animationView.getContext();
        // The cache key is the URL with its `hashCode` appended.
        var cacheKey = item + item.hashCode();
        var completion = LottieCompositionFactory.fromUrl(context, item, cacheKey);
        completion.addListener(new CompositionResultListener(holder, item, this));
        completion.addFailureListener(new CompositionResultListener(item, this, holder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        return new LottieHolder(this,
                Objects.requireNonNull(
                        LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recommend, viewGroup, false)
                )
        );
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Clears both handler tasks so neither runs after the adapter leaves the RecyclerView.
        cancelPendingPlay();
        cancelPendingStop();
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        LottieHolder holder = (LottieHolder) viewHolder;
        super.onViewAttachedToWindow(holder);
        holders.add(holder);
        updatePlayback(holder);
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        LottieHolder holder = (LottieHolder) viewHolder;
        super.onViewDetachedFromWindow(holder);
        holders.remove(holder);
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        LottieHolder holder = (LottieHolder) viewHolder;
        super.onViewRecycled(holder);

        holders.remove(holder);

        // A pending stop is dropped if it targets the position being recycled.
        if (stopPosition == holder.getBindingAdapterPosition()) {
            cancelPendingStop();
        }

        var animationView = holder.animationView;
        animationView.cancelAnimation();
    }
}
