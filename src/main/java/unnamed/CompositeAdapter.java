/*
 * Presents several sub-adapters as one RecyclerView adapter whose positions run through each
 * section in list order. setAdapters registers an AdapterObserver per sub-adapter, records its
 * start position and index, sums the item counts and hands each section's layout helper to the
 * VirtualLayoutManager; updateSection redoes the same counting when a section changes. Each
 * per-position call finds the owning pair by binary search over start positions and forwards with
 * a section-local position, while view types are recorded so onCreateViewHolder can route creation
 * back to the adapter that produced them.
 */
package unnamed;

import android.util.Pair;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class CompositeAdapter extends VLayoutBaseAdapter {
    /**
     * Set to true by the constructor, so sub-adapter view types are passed through unchanged and
     * mapped back through viewTypeAdapters instead of being packed with the adapter index.
     */
    public final boolean flatViewTypes;
    /**
     * Two-slot scratch array that onCreateViewHolder reuses to hold the unpacked view type and
     * adapter index.
     */
    public final long[] positionBuffer;
    /**
     * Pairs of observer and sub-adapter in section order; start positions grow along the list,
     * which the binary search in findAdapterPair depends on.
     */
    public final ArrayList adapterPairs;
    public int itemCount;
    /**
     * The same pairs keyed by the index setAdapters hands out, for lookups by index instead of by
     * position.
     */
    public final SparseArray adapterByIndex;
    /**
     * Maps a view type to the sub-adapter that last reported it from getItemViewType; if two
     * sub-adapters report the same type, the later one wins.
     */
    public final SparseArray viewTypeAdapters;
    public int nextAdapterIndex;

    public CompositeAdapter(VirtualLayoutManager layoutManager) {
        this.viewTypeAdapters = new SparseArray();
        this.adapterPairs = new ArrayList();
        this.itemCount = 0;
        this.adapterByIndex = new SparseArray();
        this.positionBuffer = new long[2];
        this.layoutManager = layoutManager;
        this.nextAdapterIndex = 0;
        this.flatViewTypes = true;
    }

    /**
     * Binary search for the pair whose range start to start + count - 1 holds index, or null when
     * no section holds it. Example: counts 3 and 5 give starts 0 and 3; for index 4 the first
     * probe (start 0, end 2) raises low, and the second (start 3, end 7) returns the second pair.
     * An empty section has end = start - 1 and never matches.
     */
    public final Pair findAdapterPair(int index) {
        ArrayList pairs = this.adapterPairs;
        int size = pairs.size();
        if (size == 0) {
            return null;
        } else {
            int low = 0;
            int high = size - 1;

            while (low <= high) {
                int middle = (low + high) / 2;
                Pair pairAtI = (Pair) pairs.get(middle);
                int start = ((AdapterObserver) pairAtI.first).startPosition;
                int end = ((SubAdapter) pairAtI.second).getItemCount() + start - 1;
                int pairStartinPosition = ((AdapterObserver) pairAtI.first).startPosition;
                if (pairStartinPosition > index) {
                    high = middle - 1;
                } else {
                    if (end >= index) {
                        return pairAtI;
                    }
                    low = middle + 1;
                }
            }
        }
        return null;
    }

    /**
     * Old observers are unregistered and every table cleared before the new list is walked, so no
     * stale pair can answer a lookup; a null list counts as empty.
     */
    public final void setAdapters(LinkedList adapterWrappers) {
        List adapters = adapterWrappers;
        this.itemCount = 0;
        this.nextAdapterIndex = 0;
        VirtualLayoutManager layoutManager = this.layoutManager;
        layoutManager.setLayoutHelpers(null);
        ArrayList pairs = this.adapterPairs;
        Iterator pairIterator = pairs.iterator();

        while (pairIterator.hasNext()) {
            Pair pair = (Pair) pairIterator.next();
            ((SubAdapter) pair.second).unregisterAdapterDataObserver((RecyclerView.AdapterDataObserver) pair.first);
        }

        this.viewTypeAdapters.clear();
        pairs.clear();
        SparseArray byIndex = this.adapterByIndex;
        byIndex.clear();
        boolean stableIds = true;
        if (adapterWrappers == null) {
            adapters = Collections.EMPTY_LIST;
        }

        LinkedList layoutHelpers = new LinkedList();
        this.itemCount = 0;
        Iterator adapterIterator = adapters.iterator();

        while (true) {
            while (adapterIterator.hasNext()) {
                RecyclerView.Adapter adapter = (SubAdapter) adapterIterator.next();
                int startPosition = this.itemCount;
                int adapterIndex = this.nextAdapterIndex;
                this.nextAdapterIndex = adapterIndex + 1;
                AdapterObserver observer = new AdapterObserver(this, startPosition, adapterIndex);
                adapter.registerAdapterDataObserver(observer);
                // Stable ids stay on only while every sub-adapter has them; a single one without
                // them turns them off for the whole adapter.
                if (stableIds && adapter.hasStableIds()) {
                    stableIds = true;
                } else {
                    stableIds = false;
                }

                SectionLayoutHelper layoutHelper = ((AdapterWrapper) adapter).layoutHelper;
                // The helper is given the sub-adapter's item count, and the value it then holds in
                // position is what the running total grows by.
                layoutHelper.setPosition(adapter.getItemCount());
                this.itemCount += layoutHelper.position;
                layoutHelpers.add(layoutHelper);
                Pair pair = Pair.create(observer, adapter);
                byIndex.put(adapterIndex, pair);
                pairs.add(pair);
            }

            // Calls super because this class's setHasStableIds ignores calls; RecyclerView.Adapter
            // refuses the change once observers are registered, so it is tried only before that.
            if (!this.hasObservers()) {
                super.setHasStableIds(stableIds);
            }

            layoutManager.setLayoutHelpers(layoutHelpers);
            return;
        }
    }

    @Override
    public final int getItemCount() {
        return this.itemCount;
    }

    /**
     * Returns -1 when the position is in no section or the sub-adapter's id is negative. Example:
     * typeOffset 1 and sub-adapter id 2 give combined 3, so the id is 3 * 4 / 2 + 2 = 8.
     */
    @Override
    public final long getItemId(int position) {
        Pair pair = this.findAdapterPair(position);
        if (pair != null) {
            long itemId = ((SubAdapter) pair.second).getItemId(position - ((AdapterObserver) pair.first).startPosition);
            if (itemId >= 0L) {
                // Cantor pairing of the adapter's offset and the sub-adapter's id
                long combined = ((AdapterObserver) pair.first).typeOffset + itemId;
                return (combined + 1L) * combined / 2L + itemId;
            }
        }

        return -1L;
    }

    /**
     * Returns -1 for a position in no section and passes negative sub-adapter types through
     * unchanged; in flat mode the type is recorded in viewTypeAdapters first, which
     * onCreateViewHolder relies on.
     */
    @Override
    public final int getItemViewType(int index) {
        Pair pairAtI = this.findAdapterPair(index);
        if (pairAtI == null) {
            return -1;
        } else {
            int subAdapterViewType = ((SubAdapter) pairAtI.second).getItemViewType(index - ((AdapterObserver) pairAtI.first).startPosition);
            if (subAdapterViewType < 0) {
                return subAdapterViewType;
            } else if (this.flatViewTypes) {
                this.viewTypeAdapters.put(subAdapterViewType, pairAtI.second);
                return subAdapterViewType;
            } else {
                // Packs type t and offset o as (t + o)(t + o + 1) / 2 + o; for t = 2 and o = 1
                // that is 3 * 4 / 2 + 1 = 7.
                long subAdapterViewTypeAsLong = (long) subAdapterViewType + ((AdapterObserver) pairAtI.first).typeOffset;
                return (int) ((subAdapterViewTypeAsLong + 1L) * subAdapterViewTypeAsLong / 2L + ((AdapterObserver) pairAtI.first).typeOffset);
            }
        }
    }

    /**
     * Binds with the position made section-local, e.g. position 4 in a section starting at 3 binds
     * that sub-adapter's item 1.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Pair pair = this.findAdapterPair(position);
        if (pair != null) {
            ((SubAdapter) pair.second).onBindViewHolder(holder, position - ((AdapterObserver) pair.first).startPosition);
            ((SubAdapter) pair.second).getClass();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        Pair pair = this.findAdapterPair(position);
        if (pair != null) {
            ((SubAdapter) pair.second).onBindViewHolder(holder, position - ((AdapterObserver) pair.first).startPosition, payloads);
            ((SubAdapter) pair.second).getClass();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A type that getItemViewType never recorded finds no adapter and ends in the null return.
        if (this.flatViewTypes) {
            SubAdapter adapter = (SubAdapter) this.viewTypeAdapters.get(viewType);
            if (adapter != null) {
                return adapter.onCreateViewHolder(parent, viewType);
            }
        } else {
            long viewTypeAsLong = (long) viewType;
            long[] modifierBuffer = this.positionBuffer;
            long[] pairValues;
            if (modifierBuffer != null && modifierBuffer.length >= 2) {
                pairValues = modifierBuffer;
            } else {
                pairValues = new long[2];
            }

            // inverse Cantor pairing: splits the view type into sub-adapter view type and adapter index
            long diagonal = (long) (Math.floor(Math.sqrt(8L * viewTypeAsLong + 1L) - 1.0) / 2.0);
            // Traced from 7: sqrt(57) - 1 floors to 6, halved gives diagonal 3, so the adapter
            // index is 7 - 6 = 1 and the sub type 3 - 1 = 2.
            long adapterIndex = viewTypeAsLong - (diagonal * diagonal + diagonal) / 2L;
            pairValues[0] = diagonal - adapterIndex;
            pairValues[1] = adapterIndex;
            int index = (int) modifierBuffer[1];
            int subViewType = (int) modifierBuffer[0];
            RecyclerView.Adapter adapter = (SubAdapter) ((Pair) this.adapterByIndex.get(index)).second;
            if (adapter != null) {
                return adapter.onCreateViewHolder(parent, subViewType);
            }
        }

        return null;
    }

    /**
     * A holder with a negative position, or one outside every section, is handled by super alone.
     */
    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getPosition();
        if (position >= 0) {
            Pair adapterPairAtPosition = this.findAdapterPair(position);
            if (adapterPairAtPosition != null) {
                ((SubAdapter) adapterPairAtPosition.second).onViewAttachedToWindow(holder);
            }
        }
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        int position = holder.getPosition();
        if (position >= 0) {
            Pair adapterPairAtPosition = this.findAdapterPair(position);
            if (adapterPairAtPosition != null) {
                ((SubAdapter) adapterPairAtPosition.second).onViewDetachedFromWindow(holder);
            }
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        int position = holder.getPosition();
        if (position >= 0) {
            Pair adapterPairAtPosition = this.findAdapterPair(position);
            if (adapterPairAtPosition != null) {
                ((SubAdapter) adapterPairAtPosition.second).onViewRecycled(holder);
            }
        }

    }

    /**
     * Outside requests are ignored, since setAdapters sets stable ids from its sub-adapters.
     */
    @Override
    public final void setHasStableIds(boolean hasStableIds) {
    }

    /**
     * A section's items changed (its observer tells): every section's start and count are taken
     * again from its sub-adapter, and the layout manager gets the new counts. False when the
     * observer's sub-adapter is no longer part of this adapter (its change is then not passed on).
     */
    public final boolean updateSection(AdapterObserver observer) {
        Object pair = this.adapterByIndex.get(observer.typeOffset);
        if (pair == null || !this.adapterPairs.contains(pair)) {
            return false;
        }
        LinkedList layoutHelpers = new LinkedList();
        int total = 0;
        // Starts are rebuilt in list order from the current counts, e.g. counts 3, 0 and 5 give
        // starts 0, 3 and 3 and a total of 8.
        for (Object o : this.adapterPairs) {
            Pair p = (Pair) o;
            ((AdapterObserver) p.first).startPosition = total;
            AdapterWrapper adapter = (AdapterWrapper) p.second;
            adapter.layoutHelper.setPosition(adapter.getItemCount());
            total += adapter.layoutHelper.position;
            layoutHelpers.add(adapter.layoutHelper);
        }
        this.itemCount = total;
        this.layoutManager.setLayoutHelpers(layoutHelpers);
        return true;
    }
}
