/*
 * Feeds one media item to an ExoPlayer player by building a progressive media period that loads
 * the item's uri through a fresh data descriptor. The source keeps the current duration and the
 * seekable and live flags. It republishes a single-item timeline whenever updateTimeline sees them
 * change. prepareSourceInternal must run before createPeriod, since it stores the transfer
 * listener and publishes the first timeline. releasePeriod tears each period down by flushing its
 * sample queues, cancelling its load and shutting down its executor.
 */
package unnamed;

import android.net.Uri;
import android.os.Looper;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaPeriod;

/**
 * Media source that creates a single {@link ProgressiveMediaPeriod} for its media item.
 */
public final class ContentMediaSource extends BaseMediaSource {

    public final MediaItem mediaItem;
    public final LocalConfiguration localConfiguration;
    public final TargetHolder dispatcher;
    public final RetryPolicy transferListener;
    public final DescriptorProvider descriptorProvider;
    public final SessionManager loadErrorPolicy;
    public final int maxRetries;

    public boolean needsRefresh;
    public boolean isLive;
    public boolean isSeekable;
    public TransferListener bandwidthMeter;

    public long timeUs;

    public ContentMediaSource(MediaItem mediaItem, DescriptorProvider descriptor, TargetHolder dispatcher,
                              SessionManager loadErrorPolicy, RetryPolicy transferListener, int maxRetries) {
        // Throws NullPointerException when the item has no geometry, so a source cannot be built
        // without a uri.
        this.localConfiguration = Objects.requireNonNull(mediaItem.geometry);
        this.mediaItem = mediaItem;
        this.descriptorProvider = descriptor;
        this.dispatcher = dispatcher;
        this.loadErrorPolicy = loadErrorPolicy;
        this.transferListener = transferListener;
        this.maxRetries = maxRetries;
        // Starting as true wraps the first published timeline in a ForwardingTimeline and forces
        // the first updateTimeline call to publish.
        this.needsRefresh = true;
        this.timeUs = -9223372036854775807L;
    }

    @Override
    public final MediaItem getMediaItem() {
        return mediaItem;
    }

    @Override
    public final void maybeThrowSourceInfoRefreshError() {

    }

    @Override
    public final void prepareSourceInternal(TransferListener mediaTransferListener) {
        this.bandwidthMeter = mediaTransferListener;
        // getClass() on these values throws if they are null. myLooper() is null on a thread
        // without a Looper, so preparing there fails.
        loadErrorPolicy.getClass();
        Looper.myLooper().getClass();
        Assertions.checkStateNotNull(playerId);
        notifyTimelineChanged();
    }

    @Override
    public final void releaseSourceInternal() {
        loadErrorPolicy.getClass();
    }

    @Override
    public final MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator,
                                          long startPositionUs) {
        // Each period gets its own descriptor. The transfer listener is attached only once
        // preparation has stored it.
        DataDescriptor descriptor = descriptorProvider.getDescriptor();
        if (bandwidthMeter != null)
            descriptor.addTransferListener(bandwidthMeter);

        Object tag = ProgressiveMediaPeriod.METADATA_HEADERS;
        Uri uri = localConfiguration.uri;
        Assertions.checkStateNotNull(playerId);
        return new ProgressiveMediaPeriod(uri, descriptor, new Solver(16, (ExtractorFactory) dispatcher.target), loadErrorPolicy,
                new ListenerDispatcher(drmEventDispatcher.listenerAndHandlers, 0, id), transferListener,
                new ListenerDispatcher(eventDispatcher.listenerAndHandlers, 0, id), this, allocator,
                maxRetries);
    }

    @Override
    public final void releasePeriod(MediaPeriod mediaPeriod) {
        ProgressiveMediaPeriod period = (ProgressiveMediaPeriod) mediaPeriod;
        if (period.prepared) {
            // Only a prepared period has queues to flush. Held DRM sessions are released and their
            // references cleared.
            for (SampleQueue sampleStream : period.sampleQueues) {
                sampleStream.discardToEnd();
                DrmSession held = sampleStream.currentSession;
                if (held != null) {
                    held.release(sampleStream.eventDispatcher);
                    sampleStream.currentSession = null;
                    sampleStream.downstreamFormat = null;
                }
            }
        }

        Solver loader = period.loader;
        ExecutorService service = (ExecutorService) loader.primary;
        Future future = (Future) loader.secondary;
        if (future != null) {
            future.cancel(true);
        }

        // shutdown still runs this queued task but accepts no more work. Pending handler messages
        // are then dropped, so no callback reaches the released period.
        service.execute(new RunnableTask(8, period));
        service.shutdown();
        period.handler.removeCallbacksAndMessages(null);
        period.callback = null;
        period.released = true;
    }

    public final void notifyTimelineChanged() {
        Timeline timeline =
                new SingleItemTimeline(timeUs, isSeekable, isLive, mediaItem);
        if (needsRefresh) {
            timeline = new ForwardingTimeline(timeline);
        }
        refreshSourceInfo(timeline);
    }

    public final void updateTimeline(long timelineDurationUs,
                                     boolean timelineIsSeekable, boolean timelineIsLive) {
        // This value means "no new duration", so the stored one is kept and only the flags are
        // compared. Example: the first call with 5000000, seekable and not live publishes because
        // needsRefresh is true. The same call again publishes nothing. A later change of isLive
        // alone publishes once more.
        if (timelineDurationUs == -9223372036854775807L) {
            timelineDurationUs = timeUs;
        }
        if (needsRefresh
                || timeUs != timelineDurationUs
                || isSeekable != timelineIsSeekable
                || isLive != timelineIsLive) {
            timeUs = timelineDurationUs;
            isSeekable = timelineIsSeekable;
            isLive = timelineIsLive;
            needsRefresh = false;
            notifyTimelineChanged();
        }
    }

}
