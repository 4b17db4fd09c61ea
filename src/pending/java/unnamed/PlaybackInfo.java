/*
 * Holds one snapshot of a player's state. All fields are final except the four volatile position
 * values, so any other change goes through a copyWith method, which returns a new instance that
 * replaces one field or group and carries the rest over. createDummy supplies the starting
 * snapshot, and isReadyForPlayback decides readiness from three fields.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.gms.internal.ads.zzabm;
import com.google.android.gms.internal.ads.zzav;
import com.google.android.gms.internal.ads.zzbf;
import com.google.android.gms.internal.ads.zzjn;
import com.google.android.gms.internal.ads.zzxo;
import com.google.android.gms.internal.ads.zzzr;

import java.util.List;

public final class PlaybackInfo {
    /**
     * Shared by createDummy as both the period and the loading period id; built from a new Object
     * and -1.
     */
    public static final zzxo DUMMY_MEDIA_PERIOD_ID = new zzxo(new Object(), -1L);
    public final zzbf timeline;
    public final zzxo periodId;
    /**
     * createDummy sets this to -9223372036854775807, which is Long.MIN_VALUE + 1.
     */
    public final long requestedContentPositionUs;
    public final long discontinuityStartPositionUs;
    /**
     * createDummy starts at 1; isReadyForPlayback requires 3.
     */
    public final int playbackState;
    public final zzjn playbackError;
    public final boolean isLoading;
    public final zzzr trackGroups;
    public final zzabm trackSelectorResult;
    public final List staticMetadata;
    public final zzxo loadingMediaPeriodId;
    public final boolean playWhenReady;
    /**
     * createDummy starts this at 1.
     */
    public final int playbackSuppressionReason;
    /**
     * isReadyForPlayback requires this to be 0.
     */
    public final int repeatMode;
    public final zzav playbackParameters;
    /**
     * These four are volatile and not final, so they can be rewritten on a shared instance and
     * read from other threads without a lock; each copy takes whatever values they hold at that
     * moment.
     */
    public volatile long positionUs;
    public volatile long bufferedPositionUs;
    public volatile long totalBufferedDurationUs;
    public volatile long currentLoadingPositionUs;

    /**
     * Stores every argument as given, with no checks; the staticMetadata list is kept by
     * reference.
     */
    public PlaybackInfo(zzbf timeline, zzxo periodId, long requestedContentPositionUs, long discontinuityStartPositionUs, int playbackState, zzjn playbackError, boolean isLoading, zzzr trackGroups, zzabm trackSelectorResult, List staticMetadata, zzxo loadingMediaPeriodId, boolean playWhenReady, int playbackSuppressionReason, int repeatMode, zzav playbackParameters, long positionUs, long bufferedPositionUs, long totalBufferedDurationUs, long currentLoadingPositionUs) {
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
        this.loadingMediaPeriodId = loadingMediaPeriodId;
        this.playWhenReady = playWhenReady;
        this.playbackSuppressionReason = playbackSuppressionReason;
        this.repeatMode = repeatMode;
        this.playbackParameters = playbackParameters;
        this.positionUs = positionUs;
        this.bufferedPositionUs = bufferedPositionUs;
        this.totalBufferedDurationUs = totalBufferedDurationUs;
        this.currentLoadingPositionUs = currentLoadingPositionUs;
    }

    /**
     * Builds the starting snapshot around the given track selector result, using the static
     * constants shown for timeline, track groups, metadata and parameters: state 1, no error, not
     * loading, not playing when ready, suppression 1, repeat 0, requested position Long.MIN_VALUE
     * + 1 and every other position 0.
     */
    public static PlaybackInfo createDummy(zzabm trackSelectorResult) {
        zzbf timeline = zzbf.a;
        zzzr trackGroups = zzzr.d;
        com.google.android.gms.internal.ads.a0 staticMetadata = com.google.android.gms.internal.ads.a0.e;
        zzav playbackParameters = zzav.d;
        zzxo periodId = DUMMY_MEDIA_PERIOD_ID;
        return new PlaybackInfo(timeline, periodId, -9223372036854775807L, 0L, 1, null, false, trackGroups, trackSelectorResult, staticMetadata, periodId, false, 1, 0, playbackParameters, 0L, 0L, 0L, 0L);
    }

    /**
     * Argument order differs from the constructor: total buffered duration comes second, before
     * the requested and discontinuity positions, and buffered position fifth. positionUs, timeline
     * and the state, error, loading, play and parameter fields are carried over, and
     * currentLoadingPositionUs is set from SystemClock.elapsedRealtime(), which counts
     * milliseconds since boot.
     */
    public final PlaybackInfo copyWithNewPosition(zzxo periodId, long totalBufferedDurationUs, long requestedContentPositionUs, long discontinuityStartPositionUs, long bufferedPositionUs, zzzr trackGroups, zzabm trackSelectorResult, List staticMetadata) {
        zzxo loadingMediaPeriodId = this.loadingMediaPeriodId;
        boolean playWhenReady = this.playWhenReady;
        int playbackSuppressionReason = this.playbackSuppressionReason;
        int repeatMode = this.repeatMode;
        zzav playbackParameters = this.playbackParameters;
        long positionUs = this.positionUs;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int playbackState = this.playbackState;
        zzjn playbackError = this.playbackError;
        boolean isLoading = this.isLoading;
        return new PlaybackInfo(this.timeline, periodId, requestedContentPositionUs, discontinuityStartPositionUs, playbackState, playbackError, isLoading, trackGroups, trackSelectorResult, staticMetadata, loadingMediaPeriodId, playWhenReady, playbackSuppressionReason, repeatMode, playbackParameters, positionUs, bufferedPositionUs, totalBufferedDurationUs, elapsedRealtime);
    }

    /**
     * Replaces only the timeline; the four position values are read at call time.
     */
    public final PlaybackInfo copyWithTimeline(zzbf timeline) {
        return new PlaybackInfo(timeline, this.periodId, this.requestedContentPositionUs, this.discontinuityStartPositionUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.staticMetadata, this.loadingMediaPeriodId, this.playWhenReady, this.playbackSuppressionReason, this.repeatMode, this.playbackParameters, this.positionUs, this.bufferedPositionUs, this.totalBufferedDurationUs, this.currentLoadingPositionUs);
    }

    /**
     * Replaces only playbackState.
     */
    public final PlaybackInfo copyWithPlaybackState(int playbackState) {
        zzbf timeline = this.timeline;
        boolean isLoading = this.isLoading;
        zzzr trackGroups = this.trackGroups;
        zzabm trackSelectorResult = this.trackSelectorResult;
        List staticMetadata = this.staticMetadata;
        zzxo loadingMediaPeriodId = this.loadingMediaPeriodId;
        boolean playWhenReady = this.playWhenReady;
        int playbackSuppressionReason = this.playbackSuppressionReason;
        int repeatMode = this.repeatMode;
        zzav playbackParameters = this.playbackParameters;
        long positionUs = this.positionUs;
        long bufferedPositionUs = this.bufferedPositionUs;
        long totalBufferedDurationUs = this.totalBufferedDurationUs;
        long currentLoadingPositionUs = this.currentLoadingPositionUs;
        return new PlaybackInfo(timeline, this.periodId, this.requestedContentPositionUs, this.discontinuityStartPositionUs, playbackState, this.playbackError, isLoading, trackGroups, trackSelectorResult, staticMetadata, loadingMediaPeriodId, playWhenReady, playbackSuppressionReason, repeatMode, playbackParameters, positionUs, bufferedPositionUs, totalBufferedDurationUs, currentLoadingPositionUs);
    }

    /**
     * Replaces only the error; passing null clears it.
     */
    public final PlaybackInfo copyWithPlaybackError(zzjn playbackError) {
        zzbf timeline = this.timeline;
        boolean isLoading = this.isLoading;
        zzzr trackGroups = this.trackGroups;
        zzabm trackSelectorResult = this.trackSelectorResult;
        List staticMetadata = this.staticMetadata;
        zzxo loadingMediaPeriodId = this.loadingMediaPeriodId;
        boolean playWhenReady = this.playWhenReady;
        int playbackSuppressionReason = this.playbackSuppressionReason;
        int repeatMode = this.repeatMode;
        zzav playbackParameters = this.playbackParameters;
        long positionUs = this.positionUs;
        long bufferedPositionUs = this.bufferedPositionUs;
        long totalBufferedDurationUs = this.totalBufferedDurationUs;
        long currentLoadingPositionUs = this.currentLoadingPositionUs;
        return new PlaybackInfo(timeline, this.periodId, this.requestedContentPositionUs, this.discontinuityStartPositionUs, this.playbackState, playbackError, isLoading, trackGroups, trackSelectorResult, staticMetadata, loadingMediaPeriodId, playWhenReady, playbackSuppressionReason, repeatMode, playbackParameters, positionUs, bufferedPositionUs, totalBufferedDurationUs, currentLoadingPositionUs);
    }

    /**
     * Replaces only isLoading.
     */
    public final PlaybackInfo copyWithIsLoading(boolean isLoading) {
        zzbf timeline = this.timeline;
        zzzr trackGroups = this.trackGroups;
        zzabm trackSelectorResult = this.trackSelectorResult;
        List staticMetadata = this.staticMetadata;
        zzxo loadingMediaPeriodId = this.loadingMediaPeriodId;
        boolean playWhenReady = this.playWhenReady;
        int playbackSuppressionReason = this.playbackSuppressionReason;
        int repeatMode = this.repeatMode;
        zzav playbackParameters = this.playbackParameters;
        long positionUs = this.positionUs;
        long bufferedPositionUs = this.bufferedPositionUs;
        long totalBufferedDurationUs = this.totalBufferedDurationUs;
        long currentLoadingPositionUs = this.currentLoadingPositionUs;
        return new PlaybackInfo(timeline, this.periodId, this.requestedContentPositionUs, this.discontinuityStartPositionUs, this.playbackState, this.playbackError, isLoading, trackGroups, trackSelectorResult, staticMetadata, loadingMediaPeriodId, playWhenReady, playbackSuppressionReason, repeatMode, playbackParameters, positionUs, bufferedPositionUs, totalBufferedDurationUs, currentLoadingPositionUs);
    }

    /**
     * Replaces only the loading period id, leaving periodId as it is.
     */
    public final PlaybackInfo copyWithLoadingMediaPeriodId(zzxo loadingMediaPeriodId) {
        zzbf timeline = this.timeline;
        boolean isLoading = this.isLoading;
        zzzr trackGroups = this.trackGroups;
        zzabm trackSelectorResult = this.trackSelectorResult;
        List staticMetadata = this.staticMetadata;
        boolean playWhenReady = this.playWhenReady;
        int playbackSuppressionReason = this.playbackSuppressionReason;
        int repeatMode = this.repeatMode;
        zzav playbackParameters = this.playbackParameters;
        long positionUs = this.positionUs;
        long bufferedPositionUs = this.bufferedPositionUs;
        long totalBufferedDurationUs = this.totalBufferedDurationUs;
        long currentLoadingPositionUs = this.currentLoadingPositionUs;
        return new PlaybackInfo(timeline, this.periodId, this.requestedContentPositionUs, this.discontinuityStartPositionUs, this.playbackState, this.playbackError, isLoading, trackGroups, trackSelectorResult, staticMetadata, loadingMediaPeriodId, playWhenReady, playbackSuppressionReason, repeatMode, playbackParameters, positionUs, bufferedPositionUs, totalBufferedDurationUs, currentLoadingPositionUs);
    }

    /**
     * Takes the suppression reason, repeatMode and playWhenReady in that order, unlike the
     * constructor, and replaces all three.
     */
    public final PlaybackInfo copyWithPlayWhenReady(int playbackSuppressionReason, int repeatMode, boolean playWhenReady) {
        zzbf timeline = this.timeline;
        boolean isLoading = this.isLoading;
        zzzr trackGroups = this.trackGroups;
        zzabm trackSelectorResult = this.trackSelectorResult;
        List staticMetadata = this.staticMetadata;
        zzxo loadingMediaPeriodId = this.loadingMediaPeriodId;
        zzav playbackParameters = this.playbackParameters;
        long positionUs = this.positionUs;
        long bufferedPositionUs = this.bufferedPositionUs;
        long totalBufferedDurationUs = this.totalBufferedDurationUs;
        long currentLoadingPositionUs = this.currentLoadingPositionUs;
        return new PlaybackInfo(timeline, this.periodId, this.requestedContentPositionUs, this.discontinuityStartPositionUs, this.playbackState, this.playbackError, isLoading, trackGroups, trackSelectorResult, staticMetadata, loadingMediaPeriodId, playWhenReady, playbackSuppressionReason, repeatMode, playbackParameters, positionUs, bufferedPositionUs, totalBufferedDurationUs, currentLoadingPositionUs);
    }

    /**
     * True only when the state is 3, playWhenReady is set and repeatMode is 0; createDummy's
     * snapshot fails on both its state 1 and its playWhenReady false.
     */
    public final boolean isReadyForPlayback() {
        if (this.playbackState == 3 && this.playWhenReady && this.repeatMode == 0) {
            return true;
        }
        return false;
    }
}
