/*
 * Joins several child timelines into one, numbering windows and periods consecutively across
 * children. The constructor stores each child's first window and period index as running sums and
 * maps each child uid to its position. Every lookup binary-searches those offset arrays to find
 * the owning child, delegates with a local index and shifts the result back to global numbering.
 * Navigation across child boundaries walks children in list or shuffle order, skipping empty ones,
 * and uids are paired with the child uid so they stay distinct across children.
 */
package unnamed;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import com.google.android.exoplayer2.util.Util;

public final class ConcatenatedTimeline2 extends BaseTimeline {
    public static final int BASE_INDEX = 0;
    public final int childCount;
    public final BaseTimeline[] children;
    public final int[] firstPeriodIndex;
    public final int[] firstWindowIndex;
    public final int periodCount;
    public final ShuffleIndices shuffleOrder;
    public final int windowCount;
    public final Object[] uids;
    public final HashMap uidToIndex;

    public ConcatenatedTimeline2(BaseTimeline[] timelines, Object[] uids, ShuffleIndices shuffleOrder) {
        this.shuffleOrder = shuffleOrder;
        // The child count comes from the shuffle order's length, so the shuffle order must hold
        // exactly one entry per timeline for the index arrays to line up.
        childCount = shuffleOrder.shuffled.length;
        int length = timelines.length;
        this.children = timelines;
        firstPeriodIndex = new int[length];
        firstWindowIndex = new int[length];
        this.uids = uids;
        uidToIndex = new HashMap();
        int windowOffset = 0;
        int periodOffset = 0;
        int childIndex = 0;
        // Offsets are prefix sums: children with 2, 0 and 3 windows give firstWindowIndex [0, 2,
        // 2] and windowCount 5. An empty child shares its offset with the next one.
        for (BaseTimeline timeline : timelines) {
            this.children[childIndex] = timeline;
            firstWindowIndex[childIndex] = windowOffset;
            firstPeriodIndex[childIndex] = periodOffset;
            windowOffset += timeline.getWindowCount();
            periodOffset += this.children[childIndex].getPeriodCount();
            // A repeated uid overwrites the earlier mapping, so uid lookups resolve to the last
            // child with that uid.
            uidToIndex.put(uids[childIndex], childIndex);
            childIndex++;
        }
        windowCount = windowOffset;
        periodCount = periodOffset;
    }

    /**
     * Builds the timeline and uid arrays from the same list in the same order, so index i in both
     * refers to one SourceProvider2.
     */
    public ConcatenatedTimeline2(ArrayList list, ShuffleIndices shuffleOrder) {
        this(timelinesOf(list), uidsOf(list), shuffleOrder);
    }

    private static BaseTimeline[] timelinesOf(ArrayList list) {
        BaseTimeline[] timelines = new BaseTimeline[list.size()];
        Iterator it = list.iterator();
        int i = 0;
        while (it.hasNext()) {
            timelines[i] = ((SourceProvider2) it.next()).getMetadata();
            i++;
        }
        return timelines;
    }

    private static Object[] uidsOf(ArrayList list) {
        Object[] uids = new Object[list.size()];
        Iterator it = list.iterator();
        int i = 0;
        while (it.hasNext()) {
            uids[i] = ((SourceProvider2) it.next()).getValue();
            i++;
        }
        return uids;
    }

    @Override
    public final int getFirstWindowIndex(boolean shuffle) {
        // An empty concatenation has no first window and returns -1, the marker used for "none" in
        // every lookup here.
        if (childCount == 0) {
            return -1;
        }
        int index = 0;
        // Without shuffle the walk starts at child 0; with shuffle it starts at the first child in
        // the shuffle order. Empty children are then skipped in that order.
        if (shuffle) {
            int[] shuffled = shuffleOrder.shuffled;
            index = shuffled.length > 0 ? shuffled[0] : -1;
        }
        while (children[index].isEmpty()) {
            index = nextChildIndex(index, shuffle);
            if (index == -1) {
                return -1;
            }
        }
        // The child's first window is a local index, so adding the child's offset turns it into a
        // global one.
        return children[index].getFirstWindowIndex(shuffle) + firstWindowIndex[index];
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        // Only Pair uids of the form (child uid, period uid), as getPeriod builds them, can match;
        // anything else reports -1.
        if (!(uid instanceof Pair)) {
            return -1;
        }

        Pair ext = (Pair) uid;
        Object childUid = ext.first;
        Object periodUid = ext.second;
        // An unknown child uid yields null, which is mapped to -1 and reported as not found.
        Integer index = (Integer) uidToIndex.get(childUid);
        if (index == null) {
            index = -1;
        }

        if (index == -1) {
            return -1;
        }

        int periodIndex = children[index].getIndexOfPeriod(periodUid);
        if (periodIndex == -1) {
            return -1;
        }
        return periodIndex + firstPeriodIndex[index];
    }

    @Override
    public final int getLastWindowIndex(boolean shuffle) {
        int offset = this.childCount;
        if (offset == 0) {
            return -1;
        }
        int index;
        if (shuffle) {
            int[] shuffled = this.shuffleOrder.shuffled;
            index = shuffled.length > 0 ? shuffled[shuffled.length - 1] : -1;
        } else {
            // Without shuffle the walk starts at the last child and moves backwards past empty
            // children.
            index = offset - 1;
        }
        while (children[index].isEmpty()) {
            index = previousChildIndex(index, shuffle);
            if (index == -1) {
                return -1;
            }
        }
        return children[index].getLastWindowIndex(shuffle) + firstWindowIndex[index];
    }

    @Override
    public final int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffle) {
        int[] windowOffsets = firstWindowIndex;
        boolean reiterate = false;
        boolean nearest = false;
        // With value windowIndex+1 and both flags false, binarySearchFloor returns the last child
        // whose first window index is at most windowIndex. With offsets [0, 2, 2], window 2 maps
        // to child 2, skipping empty child 1, and window 1 maps to child 0.
        int windowOffsetIndex = Util.binarySearchFloor(windowOffsets, windowIndex + 1, reiterate, nearest);
        int offset = windowOffsets[windowOffsetIndex];
        // Repeat mode 2 is replaced by 0 for the child, so a child is never asked to wrap on its
        // own; wrapping across all children happens at the end of this method. Other modes pass
        // through unchanged.
        int position = children[windowOffsetIndex].getNextWindowIndex(windowIndex - offset, repeatMode != 2 ? repeatMode : 0, shuffle);
        if (position != -1) {
            return offset + position;
        }
        int nextIndex;
        // Empty body: the loop only advances to the next non-empty child in the chosen order.
        for (nextIndex = nextChildIndex(windowOffsetIndex, shuffle); nextIndex != -1 && children[nextIndex].isEmpty(); nextIndex = nextChildIndex(nextIndex, shuffle)) {
        }
        if (nextIndex != -1) {
            // Moving into a new child lands on that child's first window, shifted by its offset.
            return windowOffsets[nextIndex] + children[nextIndex].getFirstWindowIndex(shuffle);
        }
        // Past the last child, mode 2 wraps to the first window of the whole timeline; any other
        // mode reports -1.
        return repeatMode == 2 ? getFirstWindowIndex(shuffle) : -1;
    }

    @Override
    public final PeriodInfo getPeriod(int periodIndex, PeriodInfo period, boolean setIds) {

        int[] periodOffsets = firstPeriodIndex;
        boolean reiterate = false;
        boolean nearest = false;
        // The same floor search over the period offsets picks the child that owns the global
        // period index.
        int periodOffsetIndex = Util.binarySearchFloor(periodOffsets, periodIndex + 1, reiterate, nearest);
        int windowOffset = firstWindowIndex[periodOffsetIndex];
        int periodOffset = periodOffsets[periodOffsetIndex];
        children[periodOffsetIndex].getPeriod(periodIndex - periodOffset, period, setIds);
        // The child fills in a local window index, so the owning child's window offset is added.
        period.windowIndex += windowOffset;
        if (setIds) {
            Object childUid = uids[periodOffsetIndex];
            Object periodUid = period.uid;
            // getClass throws NullPointerException if the child left a null uid, before that uid
            // is wrapped.
            periodUid.getClass();
            // Pairing with the child uid keeps period uids distinct when two children use the same
            // local uid, and lets getIndexOfPeriod and getPeriodByUid find the child again.
            period.uid = Pair.create(childUid, periodUid);
        }
        return period;
    }

    @Override
    public final PeriodInfo getPeriodByUid(Object uid, PeriodInfo period) {
        // The uid must be a Pair of child uid and period uid. An unknown child uid leaves index at
        // -1, and the array read below then throws.
        Pair ext = (Pair) uid;
        Object childUid = ext.first;
        Object periodUid = ext.second;
        Integer index = (Integer) uidToIndex.get(childUid);
        int uidIndex = -1;
        if (index == null) {
            index = uidIndex;
        }

        int windowIndex = firstWindowIndex[index];
        children[index].getPeriodByUid(periodUid, period);
        period.windowIndex += windowIndex;
        // The caller's combined Pair replaces whatever uid the child wrote.
        period.uid = uid;
        return period;
    }

    @Override
    public final int getPeriodCount() {
        return periodCount;
    }

    @Override
    public final int getPreviousWindowIndex(int windowIndex, int repeatMode, boolean shuffle) {
        int[] windowOffsets = firstWindowIndex;
        boolean reiterate = false;
        boolean nearest = false;
        int childIndex = Util.binarySearchFloor(windowOffsets, windowIndex + 1, reiterate, nearest);
        int offset = windowOffsets[childIndex];
        // Mirrors getNextWindowIndex: the child is asked without mode 2, and crossing a boundary
        // moves to the previous non-empty child's last window.
        int position = children[childIndex].getPreviousWindowIndex(windowIndex - offset, repeatMode != 2 ? repeatMode : 0, shuffle);
        if (position != -1) {
            return offset + position;
        }
        int nextIndex;
        for (nextIndex = previousChildIndex(childIndex, shuffle); nextIndex != -1 && children[nextIndex].isEmpty(); nextIndex = previousChildIndex(nextIndex, shuffle)) {
        }
        if (nextIndex != -1) {
            return windowOffsets[nextIndex] + children[nextIndex].getLastWindowIndex(shuffle);
        }
        // Before the first child, mode 2 wraps to the last window of the whole timeline; any other
        // mode reports -1.
        return repeatMode == 2 ? getLastWindowIndex(shuffle) : -1;
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        int[] periodOffsets = firstPeriodIndex;
        boolean reiterate = false;
        boolean nearest = false;
        int periodOffsetIndex = Util.binarySearchFloor(periodOffsets, periodIndex + 1, reiterate, nearest);
        // Returns the same (child uid, child period uid) Pair that getPeriod writes when ids are
        // requested.
        return Pair.create(uids[periodOffsetIndex], children[periodOffsetIndex].getUidOfPeriod(periodIndex - periodOffsets[periodOffsetIndex]));
    }

    @Override
    public final WindowInfo getWindow(int windowIndex, WindowInfo window, long positionUs) {
        int[] windowOffsets = firstWindowIndex;
        boolean reiterate = false;
        boolean nearest = false;
        int windowOffsetIndex = Util.binarySearchFloor(windowOffsets, windowIndex + 1, reiterate, nearest);
        int offset = windowOffsets[windowOffsetIndex];
        int periodOffset = firstPeriodIndex[windowOffsetIndex];
        children[windowOffsetIndex].getWindow(windowIndex - offset, window, positionUs);
        Object uid = uids[windowOffsetIndex];
        Object windowId = window.uid;
        // Compared by identity: a child reporting SINGLE_WINDOW_UID gets the bare child uid, and
        // any other window uid is paired with the child uid.
        if (WindowInfo.SINGLE_WINDOW_UID != windowId) {
            uid = Pair.create(uid, windowId);
        }
        window.uid = uid;
        // The child's period range is local, so both ends are shifted by the child's first period
        // index.
        window.firstPeriodIndex += periodOffset;
        window.lastPeriodIndex += periodOffset;
        return window;
    }

    @Override
    public final int getWindowCount() {
        return windowCount;
    }

    /**
     * Returns the child after index, or -1 at the end. In shuffle mode it finds index's position
     * in the shuffle order and takes the next entry: with shuffled [2, 0, 1] and indexInShuffled
     * [1, 2, 0], the child after 0 is 1 and the child after 1 is -1.
     */
    public final int nextChildIndex(int index, boolean shuffle) {
        if (shuffle) {
            ShuffleIndices order = this.shuffleOrder;
            int newPosition = order.indexInShuffled[index] + 1;
            int[] shuffled = order.shuffled;
            return newPosition < shuffled.length ? shuffled[newPosition] : -1;
        } else if (index < this.childCount - 1) {
            return index + 1;
        } else {
            return -1;
        }
    }

    /**
     * Reverse of nextChildIndex: with the same shuffle order, the child before 0 is 2 and the
     * child before 2 is -1.
     */
    public final int previousChildIndex(int index, boolean shuffle) {
        if (shuffle) {
            ShuffleIndices order = this.shuffleOrder;
            int newPosition = order.indexInShuffled[index] - 1;
            return newPosition >= 0 ? order.shuffled[newPosition] : -1;
        } else if (index > 0) {
            return index - 1;
        } else {
            return -1;
        }
    }
}
