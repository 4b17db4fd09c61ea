/*
 * Tracks one playback period, by window index and by a sequence number with an optional ad
 * position. shouldAccept decides whether an event's period comes after the tracked one.
 * updatePeriodIndex moves the tracked window index into a new timeline and reports whether the
 * period still exists there. Both work on timelines the caller passes in, and updatePeriodIndex
 * fills the owner's shared window and period objects as scratch space.
 */
package unnamed;

public final class PeriodTracker {

    public final PeriodOwner owner;
    public final String periodUid;
    public boolean isPrepared;
    public boolean isFinished;
    public int periodIndex;
    public long startPositionUs;
    public PeriodId mediaPeriodId;

    public PeriodTracker(PeriodOwner owner, String periodUid, int periodIndex, PeriodId mediaPeriodId) {
        this.owner = owner;
        this.periodUid = periodUid;
        this.periodIndex = periodIndex;
        // The sequence number is -1 when there is no period id; the id itself is kept only when it
        // is an ad.
        this.startPositionUs = mediaPeriodId == null ? -1 : mediaPeriodId.windowSequenceNumber;
        if (mediaPeriodId != null && mediaPeriodId.isAd()) {
            this.mediaPeriodId = mediaPeriodId;
        }
    }

    public final boolean shouldAccept(Holder holder) {
        PeriodId mediaPeriodId = holder.mediaPeriodId;
        BaseTimeline timeline = holder.timeline;

        if (mediaPeriodId == null) {
            // An event without a period id counts as a different period exactly when its window
            // index differs.
            return this.periodIndex != holder.windowIndex;
        }

        long trackedSequenceNumber = this.startPositionUs;

        if (trackedSequenceNumber == -1) {
            return false;
        }

        // A later window sequence number always counts as later; with no ad being tracked, nothing
        // else can.
        if (mediaPeriodId.windowSequenceNumber > trackedSequenceNumber) {
            return true;
        }

        PeriodId mediaPeriodId2 = this.mediaPeriodId;

        if (mediaPeriodId2 == null) {
            return false;
        }

        int adGroupIndex = mediaPeriodId2.adGroupIndex;
        int indexOfPeriod = timeline.getIndexOfPeriod(mediaPeriodId.periodUid);
        int indexOfPeriod2 = timeline.getIndexOfPeriod(mediaPeriodId2.periodUid);

        // With an ad tracked, the comparison goes by sequence number, then by period index in the
        // event's timeline; only a tie in both falls through to the ad position.
        if (mediaPeriodId.windowSequenceNumber < mediaPeriodId2.windowSequenceNumber || indexOfPeriod < indexOfPeriod2) {
            return false;
        }

        if (indexOfPeriod > indexOfPeriod2) {
            return true;
        }

        if (mediaPeriodId.isAd()) {
            int adGroup = mediaPeriodId.adGroupIndex;
            int adIndex = mediaPeriodId.adIndexInAdGroup;
            // Within the same period, a later ad group, or a later ad in the same group, counts as
            // later. For example, a tracked group 1 ad 0 against an event at group 1 ad 2 returns
            // true.
            return (adGroup > adGroupIndex || (adGroup == adGroupIndex && adIndex > mediaPeriodId2.adIndexInAdGroup));
        } else {
            // Content counts as later when it has no upcoming ad group (-1) or when its next ad
            // group lies past the tracked ad's group.
            return mediaPeriodId.nextAdGroupIndex == -1 || mediaPeriodId.nextAdGroupIndex > adGroupIndex;
        }
    }

    public final boolean updatePeriodIndex(BaseTimeline oldTimeline, BaseTimeline newTimeline) {
        int newIndex = this.periodIndex;

        if (newIndex < oldTimeline.getWindowCount()) {
            oldTimeline.getWindow(newIndex, owner.window);
            int resolvedIndex = -1;

            // Walks the old window's periods and takes the window index of the first one the new
            // timeline still has; if none is found, the index becomes -1.
            for (int i = owner.window.firstPeriodIndex; i <= owner.window.lastPeriodIndex; ++i) {
                int indexOfPeriod = newTimeline.getIndexOfPeriod(oldTimeline.getUidOfPeriod(i));

                if (indexOfPeriod != -1) {
                    resolvedIndex = newTimeline.getPeriod(indexOfPeriod, owner.period, false).windowIndex;
                    break;
                }
            }

            newIndex = resolvedIndex;
        } else if (newIndex >= newTimeline.getWindowCount()) {
            newIndex = -1;
        }

        this.periodIndex = newIndex;

        if (newIndex != -1) {
            // Valid only with a resolved index and, for a tracked ad, when the ad's period is
            // still in the new timeline.
            return this.mediaPeriodId == null || newTimeline.getIndexOfPeriod(this.mediaPeriodId.periodUid) != -1;
        }

        return false;
    }

}
