/*
 * Stands in for a media period that cannot be created yet. It records the allocator, the start
 * position and any pending seek, and builds the real period through periodFactory when
 * createPeriod is called. prepare and createPeriod may run in either order, and whichever runs
 * second prepares the real period. Preparation results are forwarded to the stored callback with
 * this wrapper as the source. isLoading, continueLoading and maybeThrowPrepareError handle the
 * real period being absent, while the other query and control calls pass straight through and need
 * it to exist.
 */
package unnamed;

public final class DeferredMediaPeriod implements MediaPeriod, MediaPeriodCallback {
    /**
     * Set by prepare; createPeriod prepares the real period only once this is non-null.
     */
    public MediaPeriodCallback callback;
    public final Allocator allocator;
    public final MediaPeriodId mediaSourceId;
    /**
     * A position in microseconds to use in place of preparePositionUs; the sentinel
     * -9223372036854775807 means there is no pending seek.
     */
    public long pendingSeekUs;
    public MediaPeriod period;
    public MediaSourceDelegate periodFactory;
    public final long preparePositionUs;

    public DeferredMediaPeriod(MediaPeriodId mediaPeriodId, Allocator allocator, long preparePositionUs) {
        this.mediaSourceId = mediaPeriodId;
        this.allocator = allocator;
        this.preparePositionUs = preparePositionUs;
        this.pendingSeekUs = -9223372036854775807L;
    }

    @Override
    public final long getBufferedPositionUs() {
        // Dereferences period without a check, so createPeriod must have run first; the same holds
        // for the other plain forwarding methods.
        SequenceableLoader loader = period;
        String info = ConstantsHelper.BUILD_INFO;
        return loader.getBufferedPositionUs();
    }

    @Override
    public final void maybeThrowPrepareError() {
        // Before the real period exists, errors from refreshing the source are raised instead.
        // With neither the period nor the factory present, nothing is thrown.
        MediaPeriod mediaPeriod = period;
        if (mediaPeriod != null) {
            mediaPeriod.maybeThrowPrepareError();
            return;
        }
        MediaSourceDelegate delegate = periodFactory;
        if (delegate != null) {
            delegate.maybeThrowSourceInfoRefreshError();
        }
    }

    @Override
    public final long seekToUs(long positionUs) {
        MediaPeriod mediaPeriod = period;
        String info = ConstantsHelper.BUILD_INFO;
        return mediaPeriod.seekToUs(positionUs);
    }

    @Override
    public final void discardBuffer(long positionUs) {
        MediaPeriod mediaPeriod = period;
        String info = ConstantsHelper.BUILD_INFO;
        mediaPeriod.discardBuffer(positionUs);
    }

    @Override
    public final boolean isLoading() {
        SequenceableLoader loader = period;
        // Reports not loading until the real period exists.
        return loader != null && loader.isLoading();
    }

    @Override
    public final long readDiscontinuity() {
        MediaPeriod mediaPeriod = period;
        String info = ConstantsHelper.BUILD_INFO;
        return mediaPeriod.readDiscontinuity();
    }

    @Override
    public final TrackGroupArray getTrackGroups() {
        MediaPeriod mediaPeriod = period;
        String info = ConstantsHelper.BUILD_INFO;
        return mediaPeriod.getTrackGroups();
    }

    @Override
    public final long getNextLoadPositionUs() {
        SequenceableLoader loader = period;
        String info = ConstantsHelper.BUILD_INFO;
        return loader.getNextLoadPositionUs();
    }

    @Override
    public final void reevaluateBuffer(long positionUs) {
        SequenceableLoader loader = period;
        String info = ConstantsHelper.BUILD_INFO;
        loader.reevaluateBuffer(positionUs);
    }

    @Override
    public final void onPrepared(MediaPeriod mediaPeriod) {
        MediaPeriodCallback callback = this.callback;
        String info = ConstantsHelper.BUILD_INFO;
        // The stored callback receives this wrapper, never the inner period.
        callback.onPrepared(this);
    }

    @Override
    public final long selectTracks(SequenceCursor[] sequenceCursorArr, boolean[] zArr, SampleStream[] sampleStreams, boolean[] zArr2, long positionUs) {
        // The pending seek replaces positionUs only when the caller asks for preparePositionUs.
        // For example, with prepare position 0 and a pending seek of 5000000, a call with 0 uses
        // 5000000 while a call with 2000000 keeps 2000000. Either way the pending seek is then
        // cleared, so it applies only once.
        long seekUs = pendingSeekUs;
        long adjustedPositionUs = (seekUs == -9223372036854775807L || positionUs != preparePositionUs) ? positionUs : seekUs;
        pendingSeekUs = -9223372036854775807L;

        MediaPeriod mediaPeriod = period;
        String info = ConstantsHelper.BUILD_INFO;
        return mediaPeriod.selectTracks(sequenceCursorArr, zArr, sampleStreams, zArr2, adjustedPositionUs);
    }

    @Override
    public final long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
        MediaPeriod mediaPeriod = period;
        String info = ConstantsHelper.BUILD_INFO;
        return mediaPeriod.getAdjustedSeekPositionUs(positionUs, seekParameters);
    }

    @Override
    public final void onContinueLoadingRequested(SequenceableLoader loader) {
        MediaPeriod mediaPeriod = (MediaPeriod) loader;
        MediaPeriodCallback callback = this.callback;
        String info = ConstantsHelper.BUILD_INFO;
        callback.onContinueLoadingRequested(this);
    }

    @Override
    public final void prepare(MediaPeriodCallback callback, long positionUs) {
        this.callback = callback;
        MediaPeriod mediaPeriod = period;
        if (mediaPeriod != null) {
            long seekUs = pendingSeekUs;
            // Prepares at the pending seek if one is set and otherwise at preparePositionUs; with
            // no real period yet, createPeriod does the preparing later.
            mediaPeriod.prepare(this, seekUs == -9223372036854775807L ? preparePositionUs : seekUs);
        }
    }

    @Override
    public final boolean continueLoading(LoadingInfo loadingInfo) {
        SequenceableLoader loader = period;
        return loader != null && loader.continueLoading(loadingInfo);
    }

    // Creates the wrapped period from the factory
    public final void createPeriod(MediaPeriodId mediaPeriodId) {
        // Chooses the start position the same way prepare does, so both call orders prepare at the
        // same position.
        long positionUs = pendingSeekUs;
        if (positionUs == -9223372036854775807L) {
            positionUs = preparePositionUs;
        }
        MediaSourceDelegate delegate = periodFactory;
        // Throws NullPointerException if periodFactory has not been set.
        delegate.getClass();
        MediaPeriod mediaPeriod = period = delegate.createPeriod(mediaPeriodId, allocator, positionUs);
        // Without a callback, preparation waits until prepare is called.
        if (callback != null) {
            mediaPeriod.prepare(this, positionUs);
        }
    }
}
