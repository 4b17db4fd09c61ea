/*
 * Wraps a timeline and marks every period and window it fills as a placeholder. Everything else is
 * left as the wrapped timeline set it.
 */
package unnamed;

public final class PlaceholderMarkingTimeline extends DelegatingTimeline {
    public PlaceholderMarkingTimeline(MediaTimeline timeline) {
        super(timeline);
    }

    @Override
    public final TimelinePeriod getPeriod(int i, TimelinePeriod period, boolean z) {
        super.getPeriod(i, period, z);
        period.isPlaceholder = true;
        return period;
    }

    @Override
    public final TimelineWindow getWindow(int i, TimelineWindow window, long j) {
        super.getWindow(i, window, j);
        window.isPlaceholder = true;
        return window;
    }
}
