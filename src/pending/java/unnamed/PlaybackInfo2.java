/*
 * Snapshot of a player's state: timeline, playing and loading period ids, positions, state code,
 * error, tracks, metadata and play-when-ready settings. Each copyWith method builds a whole new
 * instance that reuses every field except the ones passed in, which take effect because the
 * parameters shadow fields of the same name. The three buffer and position fields are volatile and
 * not final, so they can be updated on an existing snapshot and read across threads. Copies take
 * whatever values those fields hold at the moment of copying. createInitial supplies the starting
 * snapshot with an empty timeline and the dummy period id.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlaybackException;

import java.util.List;
import com.google.android.exoplayer2.Timeline;

public final class PlaybackInfo2 {

    /**
     * Built once from a fresh Object and shared by every initial snapshot as both periodId and
     * loadingPeriodId.
     */
    public static final MediaPeriodId DUMMY_PERIOD_ID = new MediaPeriodId(new Object());

    public final Timeline timeline;
    public final MediaPeriodId periodId;
    public final long requestedContentPositionUs;
    public final long discontinuityStartPositionUs;
    public final int playbackState;
    public final ExoPlaybackException playbackError;
    public final boolean isLoading;
    public final TrackGroupArray2 trackGroups;
    public final TrackSelectorResult trackSelectorResult;
    public final List staticMetadata;
    public final MediaPeriodId loadingPeriodId;
    public final boolean playWhenReady;
    public final int playbackSuppressionReason;
    public final PlaybackParameters playbackParameters;
    /**
     * These three fields are the only mutable ones; volatile makes a write from one thread visible
     * to readers on others without creating a new snapshot.
     */
    public volatile long bufferedPositionUs;
    public volatile long totalBufferedDurationUs;
    public volatile long positionUs;
    public final boolean offloadSchedulingEnabled;
    public final boolean sleepingForOffload;

    /**
     * Stores every argument as given, with no validation; staticMetadata keeps the same List
     * reference the caller passed.
     */
    public PlaybackInfo2(
        Timeline timeline,
        MediaPeriodId periodId,
        long requestedContentPositionUs,
        long discontinuityStartPositionUs,
        int playbackState,
        ExoPlaybackException playbackError,
        boolean isLoading,
        TrackGroupArray2 trackGroups,
        TrackSelectorResult trackSelectorResult,
        List staticMetadata,
        MediaPeriodId loadingPeriodId,
        boolean playWhenReady,
        int playbackSuppressionReason,
        PlaybackParameters playbackParameters,
        long bufferedPositionUs,
        long totalBufferedDurationUs,
        long positionUs,
        boolean offloadSchedulingEnabled,
        boolean sleepingForOffload
    ) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.requestedContentPositionUs = requestedContentPositionUs;
        this.discontinuityStartPositionUs = discontinuityStartPositionUs;
        this.playbackState = playbackState;
        this.playbackError = playbackError;
        this.isLoading = isLoading;
        this.trackGroups = trackGroups;
        this.trackSelectorResult = trackSelectorResult;
        this.staticMetadata = staticMetadata;
        this.loadingPeriodId = loadingPeriodId;
        this.playWhenReady = playWhenReady;
        this.playbackSuppressionReason = playbackSuppressionReason;
        this.playbackParameters = playbackParameters;
        this.bufferedPositionUs = bufferedPositionUs;
        this.totalBufferedDurationUs = totalBufferedDurationUs;
        this.positionUs = positionUs;
        this.offloadSchedulingEnabled = offloadSchedulingEnabled;
        this.sleepingForOffload = sleepingForOffload;
    }

    /**
     * Requested content position is Long.MIN_VALUE + 1, ExoPlayer's C.TIME_UNSET; state 1 is
     * Player.STATE_IDLE and suppression reason 0 is PLAYBACK_SUPPRESSION_REASON_NONE.
     */
    public static PlaybackInfo2 createInitial(TrackSelectorResult emptyTrackSelectorResult) {
        // Both period ids start as the same DUMMY_PERIOD_ID instance, and every position and
        // buffered duration starts at zero.
        return new PlaybackInfo2(
            Timeline.EMPTY,
            DUMMY_PERIOD_ID,
            -9223372036854775807L,
            /* discontinuityStartPositionUs= */ 0,
            1,
            /* playbackError= */ null,
            /* isLoading= */ false,
            TrackGroupArray2.EMPTY,
            emptyTrackSelectorResult,
            ImmutableLists.EMPTY,
            DUMMY_PERIOD_ID,
            /* playWhenReady= */ false,
            0,
            PlaybackParameters.DEFAULT,
            /* bufferedPositionUs= */ 0,
            /* totalBufferedDurationUs= */ 0,
            /* positionUs= */ 0,
            /* offloadSchedulingEnabled= */ false,
            /* sleepingForOffload= */ false);
    }

    /**
     * Copies playback info with new timeline.
     */
    public final PlaybackInfo2 copyWithTimeline(Timeline timeline) {
        // Only timeline differs; period ids, positions and tracks carry over as they are, so a
        // caller that needs them changed must also call another copy method.
        return new PlaybackInfo2(timeline, periodId, requestedContentPositionUs, discontinuityStartPositionUs, playbackState, playbackError, isLoading, trackGroups, trackSelectorResult, staticMetadata, loadingPeriodId, playWhenReady, playbackSuppressionReason, playbackParameters, bufferedPositionUs, totalBufferedDurationUs, positionUs, offloadSchedulingEnabled, sleepingForOffload);
    }

    /**
     * Copies playback info with new playback state.
     */
    public final PlaybackInfo2 copyWithPlaybackState(int playbackState) {
        // Only the state code changes; playbackError is kept, so moving to a new state does not
        // clear an earlier error.
        return new PlaybackInfo2(timeline, periodId, requestedContentPositionUs, discontinuityStartPositionUs, playbackState, playbackError, isLoading, trackGroups, trackSelectorResult, staticMetadata, loadingPeriodId, playWhenReady, playbackSuppressionReason, playbackParameters, bufferedPositionUs, totalBufferedDurationUs, positionUs, offloadSchedulingEnabled, sleepingForOffload);
    }

    /**
     * Copies playback info with a new playback error.
     */
    public final PlaybackInfo2 copyWithPlaybackError(ExoPlaybackException playbackError) {
        // Passing null clears the error; every other field, including playbackState, carries over.
        return new PlaybackInfo2(timeline, periodId, requestedContentPositionUs, discontinuityStartPositionUs, playbackState, playbackError, isLoading, trackGroups, trackSelectorResult, staticMetadata, loadingPeriodId, playWhenReady, playbackSuppressionReason, playbackParameters, bufferedPositionUs, totalBufferedDurationUs, positionUs, offloadSchedulingEnabled, sleepingForOffload);
    }

    /**
     * Copies playback info with new playWhenReady and playback suppression reason.
     */
    public final PlaybackInfo2 copyWithPlayWhenReady(int playbackSuppressionReason, boolean playWhenReady) {
        // Replaces playWhenReady as well as playbackSuppressionReason.
        return new PlaybackInfo2(timeline, periodId, requestedContentPositionUs, discontinuityStartPositionUs, playbackState, playbackError, isLoading, trackGroups, trackSelectorResult, staticMetadata, loadingPeriodId, playWhenReady, playbackSuppressionReason, playbackParameters, bufferedPositionUs, totalBufferedDurationUs, positionUs, offloadSchedulingEnabled, sleepingForOffload);
    }

    // Copies playback info with a new position.
    public final PlaybackInfo2 copyWithNewPosition(
        MediaPeriodId periodId,
        long positionUs,
        long requestedContentPositionUs,
        long discontinuityStartPositionUs,
        long totalBufferedDurationUs,
        TrackGroupArray2 trackGroups,
        TrackSelectorResult trackSelectorResult,
        List staticMetadata) {
        // Replaces eight fields at once: periodId, positionUs, requestedContentPositionUs,
        // discontinuityStartPositionUs, totalBufferedDurationUs, trackGroups, trackSelectorResult
        // and staticMetadata. bufferedPositionUs, loadingPeriodId and the rest come from this
        // snapshot. The constructor's argument order differs from this method's parameter order,
        // so any edit must match arguments by name.
        return new PlaybackInfo2(timeline, periodId, requestedContentPositionUs, discontinuityStartPositionUs, playbackState, playbackError, isLoading, trackGroups, trackSelectorResult, staticMetadata, loadingPeriodId, playWhenReady, playbackSuppressionReason, playbackParameters, bufferedPositionUs, totalBufferedDurationUs, positionUs, offloadSchedulingEnabled, sleepingForOffload);
    }

    /**
     * Copies playback info with the loading media period id set to the given value.
     */
    public final PlaybackInfo2 copyWithLoadingPeriodId(MediaPeriodId loadingPeriodId) {
        // Only loadingPeriodId changes, so the loading period can differ from the playing
        // periodId.
        return new PlaybackInfo2(timeline, periodId, requestedContentPositionUs, discontinuityStartPositionUs, playbackState, playbackError, isLoading, trackGroups, trackSelectorResult, staticMetadata, loadingPeriodId, playWhenReady, playbackSuppressionReason, playbackParameters, bufferedPositionUs, totalBufferedDurationUs, positionUs, offloadSchedulingEnabled, sleepingForOffload);
    }

    /**
     * Copies playback info with a new offloadSchedulingEnabled value.
     */
    public final PlaybackInfo2 copyWithOffloadSchedulingEnabled(boolean offloadSchedulingEnabled) {
        // Only offloadSchedulingEnabled changes; sleepingForOffload carries over unchanged.
        return new PlaybackInfo2(timeline, periodId, requestedContentPositionUs, discontinuityStartPositionUs, playbackState, playbackError, isLoading, trackGroups, trackSelectorResult, staticMetadata, loadingPeriodId, playWhenReady, playbackSuppressionReason, playbackParameters, bufferedPositionUs, totalBufferedDurationUs, positionUs, offloadSchedulingEnabled, sleepingForOffload);
    }
}
