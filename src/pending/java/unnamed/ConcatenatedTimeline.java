/*
 * Presents a list of child timelines as one ExoPlayer Timeline, in list order. The constructor
 * records, for each child, its cumulative window and period offsets and its uid, and builds a map
 * from uid to child index. A global index is mapped back to its child by a floor binary search
 * over the offsets and then shifted into that child's local range. Period and window uids are
 * wrapped as Pair(childUid, uidInChild) so they stay distinct across children. Navigation crosses
 * child boundaries in list order, or in shuffleOrder's order when shuffle is on, skipping children
 * that are empty.
 */
package unnamed;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.util.Util;

public final class ConcatenatedTimeline extends Timeline
{
    /**
     * shuffled lists child indices in play order, and indexInShuffled gives each child's position
     * in that list.
     */
    public final RandomPermutation shuffleOrder;
    /**
     * The child count is taken from the shuffle order and bounds the list-order navigation.
     */
    public final int childCount;
    /**
     * Cumulative offsets: children with 2, 0 and 3 windows give windowOffsets [0, 2, 2] and a
     * windowCount of 5.
     */
    public final int[] periodOffsets;
    public final int[] windowOffsets;
    public final Timeline[] timelines;
    public final Object[] uids;
    public final HashMap childIndexByUid;
    public final int windowCount;
    public final int periodCount;

    public ConcatenatedTimeline(ArrayList timelines, RandomPermutation shuffleOrder)
    {
        this.shuffleOrder = shuffleOrder;
        this.childCount = shuffleOrder.shuffled.length;
        int timelineCount = timelines.size();
        this.periodOffsets = new int[timelineCount];
        windowOffsets = new int[timelineCount];
        this.timelines = new Timeline[timelineCount];
        uids = new Object[timelineCount];
        childIndexByUid = new HashMap();
        int index = 0;
        int windowCount = 0;
        int periodCount = 0;
        for (TimelineEntry entry : (ArrayList<TimelineEntry>) timelines)
        {
            this.timelines[index] = entry.getTimeline();
            windowOffsets[index] = windowCount;
            periodOffsets[index] = periodCount;
            windowCount += this.timelines[index].getWindowCount();
            periodCount += this.timelines[index].getPeriodCount();
            uids[index] = entry.getUid();
            // Stores the current index, then advances it; a repeated uid maps to the later child.
            childIndexByUid.put(uids[index], index++);
        }
        this.windowCount = windowCount;
        this.periodCount = periodCount;
    }

    @Override
    public final int getFirstWindowIndex(boolean shuffleModeEnabled)
    {
        // With no children there is no first window.
        if (childCount == 0)
            return -1;

        int firstChildIndex = 0;
        if (shuffleModeEnabled)
        {
            int[] shuffled = shuffleOrder.shuffled;
            firstChildIndex = shuffled.length > 0 ? shuffled[0] : -1;
        }

        // Skips empty children; if every remaining child is empty the result is -1.
        while (timelines[firstChildIndex].isEmpty())
        {
            firstChildIndex = getNextChildIndex(firstChildIndex, shuffleModeEnabled);
            if (firstChildIndex == -1)
                return -1;
        }

        return windowOffsets[firstChildIndex]
                + timelines[firstChildIndex].getFirstWindowIndex(shuffleModeEnabled);
    }

    @Override
    public final int getIndexOfPeriod(Object uid)
    {
        // Only Pair uids, as produced by getUidOfPeriod, can match; anything else gives -1.
        if (!(uid instanceof Pair))
            return -1;

        Pair pair = (Pair) uid;
        Object firstUid = pair.first;
        Object secondUid = pair.second;

        Integer childIndexValue = (Integer) this.childIndexByUid.get(firstUid);

        int childIndex = childIndexValue == null
                ? -1
                : childIndexValue;

        if (childIndex == -1)
            return -1;

        int periodIndex = timelines[childIndex].getIndexOfPeriod(secondUid);
        if (periodIndex == -1)
            return -1;

        return periodOffsets[childIndex] + periodIndex;
    }

    @Override
    public final int getLastWindowIndex(boolean shuffleModeEnabled)
    {
        if (childCount == 0) {
            return -1;
        }
        int lastChildIndex;
        if (shuffleModeEnabled) {
            int[] shuffled = this.shuffleOrder.shuffled;
            lastChildIndex = shuffled.length > 0 ? shuffled[shuffled.length - 1] : -1;
        } else {
            lastChildIndex = childCount - 1;
        }
        while (timelines[lastChildIndex].isEmpty()) {
            lastChildIndex = getPreviousChildIndex(lastChildIndex, shuffleModeEnabled);
            if (lastChildIndex == -1) {
                return -1;
            }
        }
        return windowOffsets[lastChildIndex]
                + timelines[lastChildIndex].getLastWindowIndex(shuffleModeEnabled);
    }

    @Override
    public final int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        // Searching for windowIndex + 1 with an exclusive floor picks the last child whose offset
        // is at most windowIndex, which passes over empty children that share an offset. Example:
        // offsets [0, 2, 2] and window 2 search for 3, giving child 2 at local index 0.
        int childIndex = Util.binarySearchFloor(windowOffsets, windowIndex + 1, false, false);
        // Repeat mode 2 is REPEAT_MODE_ALL. The child is asked with repeat off, so wrapping
        // happens across the whole concatenation below, while repeat-one is passed through.
        int nextWindowIndexInChild =
                timelines[childIndex]
                        .getNextWindowIndex(
                                windowIndex - windowOffsets[childIndex],
                                repeatMode == 2 ? 0 : repeatMode,
                                shuffleModeEnabled);
        if (nextWindowIndexInChild != -1) {
            return windowOffsets[childIndex] + nextWindowIndexInChild;
        }
        int nextChildIndex = getNextChildIndex(childIndex, shuffleModeEnabled);
        // Moves past empty children until a child with windows is found or the order ends.
        while (nextChildIndex != -1 && timelines[nextChildIndex].isEmpty()) {
            nextChildIndex = getNextChildIndex(nextChildIndex, shuffleModeEnabled);
        }
        if (nextChildIndex != -1) {
            return windowOffsets[nextChildIndex]
                    + timelines[nextChildIndex].getFirstWindowIndex(shuffleModeEnabled);
        }
        // With repeat-all, running off the end wraps to the first window.
        if (repeatMode == 2) {
            return getFirstWindowIndex(shuffleModeEnabled);
        }
        return -1;
    }

    @Override
    public final Period getPeriod(int periodIndex, Period period, boolean setIds) {
        int childIndex = Util.binarySearchFloor(periodOffsets, periodIndex + 1, false, false);
        int firstPeriodIndexInChild = periodOffsets[childIndex];
        int firstWindowIndexInChild = windowOffsets[childIndex];
        timelines[childIndex].getPeriod(periodIndex - firstPeriodIndexInChild, period, setIds);
        // The window index becomes global, and the uid is wrapped only when ids were requested.
        period.windowIndex += firstWindowIndexInChild;
        if (setIds) {
            period.uid = Pair.create(uids[childIndex], period.uid);
        }
        return period;
    }

    @Override
    public final Period getPeriodByUid(Object periodUid, Period period) {
        // Expects the Pair form that getUidOfPeriod and getPeriod produce.
        Pair childUidAndChildPeriodUid = (Pair) periodUid;
        Object childUid = childUidAndChildPeriodUid.first;
        Object childPeriodUid = childUidAndChildPeriodUid.second;
        Integer childIndexValue = (Integer) childIndexByUid.get(childUid);
        int childIndex = childIndexValue == null ? -1 : childIndexValue;
        int windowOffset = windowOffsets[childIndex];
        timelines[childIndex].getPeriodByUid(childPeriodUid, period);
        period.windowIndex += windowOffset;
        // Keeps the caller's wrapped uid instead of the child's own uid.
        period.uid = periodUid;
        return period;
    }

    @Override
    public final int getPeriodCount() {
        return periodCount;
    }

    @Override
    public final int getPreviousWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        int childIndex = Util.binarySearchFloor(windowOffsets, windowIndex + 1, false, false);
        int previousWindowIndexInChild =
                timelines[childIndex]
                        .getPreviousWindowIndex(
                                windowIndex - windowOffsets[childIndex],
                                repeatMode == 2 ? 0 : repeatMode,
                                shuffleModeEnabled);
        if (previousWindowIndexInChild != -1) {
            return windowOffsets[childIndex] + previousWindowIndexInChild;
        }
        int previousChildIndex = getPreviousChildIndex(childIndex, shuffleModeEnabled);
        while (previousChildIndex != -1 && timelines[previousChildIndex].isEmpty()) {
            previousChildIndex = getPreviousChildIndex(previousChildIndex, shuffleModeEnabled);
        }
        if (previousChildIndex != -1) {
            return windowOffsets[previousChildIndex]
                    + timelines[previousChildIndex].getLastWindowIndex(shuffleModeEnabled);
        }
        // With repeat-all, running off the start wraps to the last window.
        if (repeatMode == 2) {
            return getLastWindowIndex(shuffleModeEnabled);
        }
        return -1;
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        int childIndex = Util.binarySearchFloor(periodOffsets, periodIndex + 1, false, false);
        int firstPeriodIndexInChild = periodOffsets[childIndex];
        Object periodUidInChild =
                timelines[childIndex].getUidOfPeriod(periodIndex - firstPeriodIndexInChild);
        return Pair.create(uids[childIndex], periodUidInChild);
    }

    @Override
    public final Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
        int childIndex = Util.binarySearchFloor(windowOffsets, windowIndex + 1, false, false);
        int firstWindowIndexInChild = windowOffsets[childIndex];
        int firstPeriodIndexInChild = periodOffsets[childIndex];
        timelines[childIndex].getWindow(windowIndex - firstWindowIndexInChild, window,
                defaultPositionProjectionUs);
        Object childUid = uids[childIndex];
        Object windowUid = window.uid;
        // The child's single-window placeholder is compared by identity and replaced by the child
        // uid alone; any other uid is wrapped in a Pair.
        window.uid = Window.SINGLE_WINDOW_UID != windowUid ? Pair.create(childUid, windowUid) : childUid;
        // The window's period range is shifted into global period indices.
        window.firstPeriodIndex += firstPeriodIndexInChild;
        window.lastPeriodIndex += firstPeriodIndexInChild;
        return window;
    }

    @Override
    public final int getWindowCount() {
        return windowCount;
    }

    /**
     * Next child in play order. Example: with shuffled [2, 0, 1], child 0 sits at position 1, so
     * the next child is 1; child 1 is last, so the result is -1.
     */
    public final int getNextChildIndex(int childIndex, boolean shuffleModeEnabled) {
        if (shuffleModeEnabled) {
            RandomPermutation shuffleOrder = this.shuffleOrder;
            int index = shuffleOrder.indexInShuffled[childIndex] + 1;
            int[] values = shuffleOrder.shuffled;
            return index < values.length ? values[index] : -1;
        }
        return childIndex < childCount - 1 ? childIndex + 1 : -1;
    }

    /**
     * Mirror of getNextChildIndex: the position one earlier in the shuffled list, or childIndex -
     * 1 in list order.
     */
    public final int getPreviousChildIndex(int childIndex, boolean shuffleModeEnabled) {
        if (shuffleModeEnabled) {
            RandomPermutation shuffleOrder = this.shuffleOrder;
            int index = shuffleOrder.indexInShuffled[childIndex] - 1;
            return index >= 0 ? shuffleOrder.shuffled[index] : -1;
        }
        return childIndex > 0 ? childIndex - 1 : -1;
    }
}
