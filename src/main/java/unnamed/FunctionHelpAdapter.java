package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bravonex.pridavio.data.FunctionHelpItem;
import com.bravonex.pridavio.databinding.ItemFunctionHelpMediaBinding;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;

/**
 * The pages of the function help pager (FunctionHelpFragment). With more than one item the pager
 * loops: it counts far more positions than items (the fragment starts in the middle) and a
 * position shows item position % size. Only the page shown plays its animation or video, with
 * players from the help view model's ExoPlayerCacher; when it has played through, itemCallback
 * hears the page position.
 */
public final class FunctionHelpAdapter extends RecyclerView.Adapter<FunctionHelpPagerAdapter> {
    /** Twice the fragment's starting multiple, so the loop can run both ways from the middle. */
    private static final int LOOP_MULTIPLIER = 1000;

    public final ArrayList<FunctionHelpItem> items = new ArrayList<>();
    public final ExoPlayerCacher resource;
    public Consumer itemCallback;
    /** The pager position shown (notifyPageShown); -1 before the first page shows. */
    public int shownPosition = -1;

    public FunctionHelpAdapter(ExoPlayerCacher resource) {
        this.resource = resource;
    }

    @Override
    public int getItemCount() {
        int size = items.size();
        return size <= 1 ? size : size * LOOP_MULTIPLIER;
    }

    @Override
    public FunctionHelpPagerAdapter onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FunctionHelpPagerAdapter(ItemFunctionHelpMediaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), this);
    }

    @Override
    public void onBindViewHolder(FunctionHelpPagerAdapter holder, int position) {
        holder.bind(items.get(position % items.size()), position);
        if (position == shownPosition) {
            holder.play();
        }
    }

    @Override
    public void onViewRecycled(FunctionHelpPagerAdapter holder) {
        holder.stop();
    }

    /** The page at position is the one shown: it plays, the pages beside it stop. */
    public final void notifyPageShown(ViewPager2 pager, int position) {
        shownPosition = position;
        RecyclerView list = (RecyclerView) pager.getChildAt(0);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            FunctionHelpPagerAdapter page = (FunctionHelpPagerAdapter) list.getChildViewHolder(child);
            if (page.pagePosition == position) {
                page.play();
            } else {
                page.stop();
            }
        }
    }

    /** A page's animation or video has played through; only the page shown is reported. */
    public final void onPagePlayed(int position) {
        Consumer callback = itemCallback;
        if (callback == null || position != shownPosition) {
            return;
        }
        try {
            callback.accept(position);
        } catch (Exception e) {
            Logger2.log("FunctionHelpAdapter", "page callback failed: " + e);
        }
    }
}
