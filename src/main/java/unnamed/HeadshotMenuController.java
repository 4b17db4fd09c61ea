/*
 * Drives a horizontal RecyclerView menu of headshot items: construction wires a
 * HeadshotMenuAdapter, a LinearLayoutManager, a spacing decoration and a scroll listener to the
 * view, and seeds the list with a single none item selected at index 0. Lookups by function tag
 * walk the adapter's current data, skipping none items, either to return an event name or to move
 * the selection. smoothScrollTo records the scroll mode and clears userScrolling before each
 * programmatic scroll, and onRetryClick forwards retries to the presenter reached through
 * menuClickListener. The menuClickListener constructor chains to the other one, so all setup runs
 * first and the click listener it installs is then replaced.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.data.itembean.headshot.HeadshotMenuItem;
import com.bravonex.pridavio.ui.adapter.recyclerview.HeadshotMenuAdapter;

import java.util.Iterator;
import java.util.List;

public final class HeadshotMenuController {
    public final HeadshotMenuAdapter adapter;
    public final Context context;
    public final ThicknessCannotUseListener callback;
    public final LinearLayoutManager layoutManager;
    /**
     * Starts at -1; smoothScrollTo scrolls to it only in mode 1 and only when it is zero or more.
     */
    public int pendingPosition;
    public int pendingScrollMode;
    public final RecyclerView recyclerView;
    public boolean userScrolling;
    /** Told of each menu item click (the headshot screen's onMenuItemClick). */
    public HeadshotMenuClickListener menuClickListener;

    /** The headshot screen's menu: item clicks go to menuClickListener. */
    public HeadshotMenuController(ContextWrapper contextWrapper, RecyclerView recyclerView, HeadshotMenuClickListener menuClickListener) {
        // The null callback leaves callback unset for this screen, and the default
        // ItemClickListener installed by the chained constructor is overwritten on the next lines.
        this(contextWrapper, recyclerView, (ThicknessCannotUseListener) null);
        this.menuClickListener = menuClickListener;
        this.adapter.setOnItemClickListener(menuClickListener);
    }

    public HeadshotMenuController(ContextWrapper contextWrapper, RecyclerView recyclerView, ThicknessCannotUseListener onMenuTaskBindListener) {
        // Fails fast on a null context before any view setup starts.
        contextWrapper.getClass();
        this.context = contextWrapper;
        this.recyclerView = recyclerView;
        this.callback = onMenuTaskBindListener;
        this.adapter = new HeadshotMenuAdapter(contextWrapper);
        this.layoutManager = new LinearLayoutManager(contextWrapper, LinearLayoutManager.HORIZONTAL, false);
        this.pendingPosition = -1;
        // The list starts with just the none item, selected at index 0, until new data replaces
        // it.
        this.adapter.setNewData(CollectionsKt.mutableListOf(new HeadshotMenuItem[]{HeadshotMenuItem.Companion.noneItem()}));
        this.adapter.setSelectedPosition(0);
        this.adapter.setOnItemClickListener(new ItemClickListener(this, 29));
        this.adapter.setItemCallback(this);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.setAdapter(this.adapter);
        // With no item animator, notifyItemChanged in onRetryClick redraws the row in place
        // instead of running a change animation.
        this.recyclerView.setItemAnimator(null);
        this.recyclerView.setClipToPadding(false);
        this.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        this.recyclerView.setHorizontalScrollBarEnabled(false);
        this.recyclerView.addItemDecoration(new HairGroupSpacingDecoration(this));
        this.recyclerView.addOnScrollListener(new ScrollListener(3, this));
    }

    /**
     * Returns the event name of the first non-none item whose function tag equals str. An empty
     * str or no match gives null; for example, tag "x" over items [none, x] gives the second
     * item's event name.
     */
    public final String findEventName(String str) {
        str.getClass();
        if (str.length() == 0) {
            return null;
        }
        List<HeadshotMenuItem> data = (List) this.adapter.getData();
        data.getClass();
        Iterator<HeadshotMenuItem> it = data.iterator();
        Object obj;
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            HeadshotMenuItem headshotMenuItem = (HeadshotMenuItem) obj;
            if (!headshotMenuItem.isNone() && java.util.Objects.equals(headshotMenuItem.getFunctionTag(), str)) {
                break;
            }
        }
        HeadshotMenuItem headshotMenuItem2 = (HeadshotMenuItem) obj;
        if (headshotMenuItem2 != null) {
            return headshotMenuItem2.getEventName();
        }
        return null;
    }

    public final void smoothScrollTo(int i) {
        int i2;
        // Mode 1 with pendingPosition 3 targets 3; mode 1 with pendingPosition -1, or any other
        // mode, targets 0.
        if (i != 1 || (i2 = this.pendingPosition) < 0) {
            i2 = 0;
        }
        this.pendingScrollMode = i;
        // Cleared before the scroll starts, so the flag does not carry over from an earlier scroll
        // into this programmatic one.
        this.userScrolling = false;
        androidx.recyclerview.widget.LinearSmoothScroller smoothScroller = new MenuSmoothScroller(this.context, 0);
        smoothScroller.setTargetPosition(i2);
        this.layoutManager.startSmoothScroll(smoothScroller);
    }

    /**
     * An empty tag selects the first none item; any other tag selects the first non-none item with
     * that function tag. Over [none, a, b], "" selects 0 and "b" selects 2.
     */
    public final void selectByTag(String str) {
        str.getClass();
        // Stays -1 when nothing matches, and that -1 is then passed to setSelectedPosition.
        int i = -1;
        int i2 = 0;
        if (str.length() == 0) {
            HeadshotMenuAdapter adapter = this.adapter;
            List<HeadshotMenuItem> data = (List) adapter.getData();
            data.getClass();
            Iterator<HeadshotMenuItem> it = data.iterator();
            while (true) {
                if (it.hasNext()) {
                    if (it.next().isNone()) {
                        i = i2;
                        break;
                    }
                    i2++;
                } else {
                    break;
                }
            }
            adapter.setSelectedPosition(i);
            return;
        }
        HeadshotMenuAdapter adapter2 = this.adapter;
        List<HeadshotMenuItem> data2 = (List) adapter2.getData();
        data2.getClass();
        Iterator<HeadshotMenuItem> it2 = data2.iterator();
        while (true) {
            if (it2.hasNext()) {
                HeadshotMenuItem headshotMenuItem = it2.next();
                if (!headshotMenuItem.isNone() && java.util.Objects.equals(headshotMenuItem.getFunctionTag(), str)) {
                    i = i2;
                    break;
                }
                i2++;
            } else {
                break;
            }
        }
        adapter2.setSelectedPosition(i);
    }

    /**
     * The retry button of a row whose result was flagged: the flag is cleared and the headshot
     * screen runs the item's function again on its source image.
     */
    public final void onRetryClick(com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder holder, HeadshotMenuItem item) {
        item.setViolation(false);
        // Redraws only this row, using the holder's adapter position so the cleared flag shows at
        // once.
        this.adapter.notifyItemChanged(holder.getBindingAdapterPosition());
        // With the ThicknessCannotUseListener constructor, menuClickListener stays null, so only
        // the flag reset and the redraw happen.
        if (this.menuClickListener != null) {
            HeadshotPresenter presenter = this.menuClickListener.fragment.presenter;
            // Sets the current path to the item's function tag before startFunction runs on the
            // presenter's fallbackPath.
            presenter.setCurrentPath(item.getFunctionTag());
            presenter.startFunction(presenter.fallbackPath);
        }
    }
}
