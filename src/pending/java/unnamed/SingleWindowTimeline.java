/*
 * Timeline with exactly one window and one period. The window is flagged as a placeholder, and the
 * period is identified by MaskingTimeline.PLACEHOLDER_UID.
 */
package unnamed;

/**
 * A timeline with a single window and a single period.
 */
public final class SingleWindowTimeline extends BaseTimeline {

    public final MediaItemDescriptor mediaItem;

    public SingleWindowTimeline(MediaItemDescriptor mediaItem) {
        this.mediaItem = mediaItem;
    }

    @Override
    public final int getWindowCount() {
        return 1;
    }

    @Override
    public final int getPeriodCount() {
        return 1;
    }

    @Override
    public final TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionProjectionUs) {
        Object tag = TimelineWindow.SINGLE_WINDOW_UID;
        // The index argument is ignored since there is only one window. The window object passed
        // in is filled and returned.
        window.set(mediaItem, false, true, null, 0L, -9223372036854775807L);
        window.isPlaceholder = true;
        return window;
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        // Compared by identity: only the shared placeholder uid maps to period 0, and anything
        // else gives -1.
        return uid == MaskingTimeline.PLACEHOLDER_UID ? 0 : -1;
    }

    @Override
    public final TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds) {
        // Ids are filled only when setIds is true; otherwise both stay null.
        period.set(setIds ? Integer.valueOf(0) : null, setIds ? MaskingTimeline.PLACEHOLDER_UID : null, 0,
                -9223372036854775807L, 0L, AdPlaybackState.NONE, true);
        return period;
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        return MaskingTimeline.PLACEHOLDER_UID;
    }
}
