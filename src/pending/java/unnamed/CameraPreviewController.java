package unnamed;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

import com.google.common.collect.ImmutableList;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import com.google.android.exoplayer2.IllegalSeekPositionException;
import com.bravonex.pridavio.opengl.GLSurfaceView;
import com.bravonex.pridavio.ui.activity.CameraActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArraySet;
import com.google.common.base.Preconditions;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import com.google.android.exoplayer2.util.Util;

/**
 * Holds the camera preview screen's orientation tracker and preview playback listener, and resets
 * the shared camera settings on a fresh launch.
 */
public final class CameraPreviewController extends ActivityHolder {
    public String path;
    public String title;
    public GridImageItem effectParams;
    public int orientation;
    public RecordingState session;
    public CameraSettings settings;
    public StorageConfigManager sensor;
    public OrientationTracker orientationListener;
    public PlaybackStateListener playerListener;
    public boolean released;

    @Override
    public final void onCreate(Intent intent, Bundle bundle, Bundle bundle2) {
        this.orientationListener = new OrientationTracker(this, context);

        // Orientation tracking is turned on only where the device can report it; otherwise it is
        // explicitly kept off.
        if (this.orientationListener.canDetectOrientation()) {
            this.orientationListener.enable();
        } else {
            this.orientationListener.disable();
        }

        // Initialize camera settings
        this.settings = CameraSettings.getInstance();

        // No saved instance state means a fresh launch. On a restore the current settings are left
        // untouched, so ratio, flash, lens and zoom come back as they were.
        if (bundle2 == null) {
            // Reset to default configuration on fresh launch
            this.settings.ratio = CameraSettings.DEFAULT_RATIO;
            this.settings.flashMode = 0;
            this.settings.lensFacing = 1;
            this.settings.zoom = 1.0f;
            this.settings.previewScale = 1.0f;
        }

        this.sensor = new StorageConfigManager(this);
    }

    @Override
    public final void destroy() {
        super.destroy();

        // The release runs only while released is false. releasePlayer also nulls the orientation
        // tracker, so a second run finds nothing to disable.
        if (!this.released) {
            ((CameraActivity) ((FinishingContext) this.view)).releaseUnlockAd();
            this.releasePlayer();
        }
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    /**
     * A null or empty path does nothing. The load runs on the io scheduler and reports back
     * through CameraLoadCallback.
     */
    public final void loadPath() {
        if (!TextUtils.isEmpty(this.path)) {
            ResourceLoaderTask task = new ResourceLoaderTask(3, this);
            ObservableStream observable = Observable.fromCallable(task).subscribeOn(Schedulers.io());
            MultiFunctionAdapter functionAdapter = new MultiFunctionAdapter(19);
            CameraLoadCallback onResult = new CameraLoadCallback(this, 0);
            MultiDispatcher dispatchFinder = ImageLoadUtils.sLibraryLoader;
            observable.subscribe(new LambdaObserver(functionAdapter, onResult, dispatchFinder, Functions.emptyConsumer()));
        }
    }

    /**
     * Every step is null-guarded. Nulling the tracker turns later setOrientationEnabled calls into
     * no-ops.
     */
    public final void releasePlayer() {
        if (this.orientationListener != null) {
            this.orientationListener.disable();
            this.orientationListener = null;
        }

        if (this.session != null) {
            GlPreviewRenderer todoRenderer2 = this.session.renderer;
            if ((todoRenderer2 == null ? null : todoRenderer2.player) != null) {
                (todoRenderer2 == null ? null : todoRenderer2.player).stop();
            }
            // The follow-up task goes to the GL view's render thread through queueEvent. Without a
            // cameraView it is never run.
            FinishingContext activity = (FinishingContext) this.view;
            TaskRunner2 task = new TaskRunner2(10, this);
            GLSurfaceView glSurfaceView = ((CameraActivity) activity).cameraView;
            if (glSurfaceView != null) {
                glSurfaceView.queueEvent(task);
            }
        }

        RecordingState todoSession2 = this.session;
        VideoPlayer todoMediaPlayer;
        if (todoSession2 != null) {
            GlPreviewRenderer todoRenderer2 = todoSession2.renderer;
            todoMediaPlayer = todoRenderer2 == null ? null : todoRenderer2.player;
        } else {
            todoMediaPlayer = null;
        }

        if (todoMediaPlayer != null) {
            todoMediaPlayer.stop();

            // Every holder whose value equals playerListener is marked dirty, gets its pending
            // event delivered once if loaded, and is removed. Removing while iterating a
            // CopyOnWriteArraySet does not throw, because the loop walks a snapshot.
            PlaybackStateListener listener = this.playerListener;
            if (listener != null) {
                todoMediaPlayer.checkThread();
                PlayerImpl player = todoMediaPlayer.impl;
                player.getClass();
                ClockHandler clockHandler = player.listeners;
                CopyOnWriteArraySet holders = (CopyOnWriteArraySet) clockHandler.listeners;

                for (KeyedValue holder : (CopyOnWriteArraySet<KeyedValue>) holders) {
                    if (holder.value.equals(listener)) {
                        CompletionCallback event = (CompletionCallback) clockHandler.iterationFinishedEvent;
                        holder.isDirty = true;
                        if (holder.isLoaded) {
                            event.onCompleted(holder.value, holder.pending.build());
                        }
                        holders.remove(holder);
                    }
                }
            }
        }
    }

    /**
     * The intensity is -100 times value, truncated toward zero: 0.5 gives -50, and 0.004 gives 0.
     * A zero intensity sets the name to an empty string; any other intensity sets it to
     * "cameraAdjust".
     */
    public final void setAdjustment(float value) {
        if (this.effectParams != null) {
            FilterProperty adjustParam = this.effectParams.filterChain;
            if (adjustParam != null) {
                GroundProperty ground = adjustParam.groundProperty;
                this.effectParams.name = (ground.intensity = (int)(-100.0f * value)) == 0 ? "" : "cameraAdjust";
            }
        }
    }

    /**
     * This is a no-op once releasePlayer has cleared the tracker.
     */
    public final void setOrientationEnabled(boolean enabled) {
        if (this.orientationListener != null) {
            if (enabled) {
                this.orientationListener.enable();
            } else {
                this.orientationListener.disable();
            }
        }
    }

    /**
     * Replaces the player's playlist with one item built from params.effectPath, then starts
     * playback. It pauses, swaps the media sources, recomputes the masked playback info, posts the
     * update to the internal player, prepares if idle, plays, and attaches playerListener. It does
     * nothing without a session, renderer or player.
     */
    public final void prepareMedia(EffectParams params) {
        if (this.session != null) {
            GlPreviewRenderer todoRenderer = this.session.renderer;
            VideoPlayer mediaPlayer = todoRenderer == null ? null : todoRenderer.player;
            if (mediaPlayer != null) {
                PlayerImpl player = mediaPlayer.impl;
                // A null Uri still yields an item, just without media item info.
                Uri path = MediaMetadataUtils.pathToUri(params.effectPath);
                mediaPlayer.setPlayWhenReady(false);
                Log2 spec = ImageSpec.DEFAULT_SPEC;

                List<ImageSpec> specs = Collections.singletonList(
                        new ImageSpec(
                                "",
                                new ImageSourceInfo(new ImageSource()),
                                path == null ? null : new MediaItemInfo(path, null, Collections.emptyList(), ImmutableList.of()),
                                new TimingInfo(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38F, -3.4028235E38F),
                                FormatInfo.EMPTY)
                );

                mediaPlayer.checkThread();
                PlayerImpl com = mediaPlayer.impl;
                com.verifyThread();

                ArrayList arrayList = new ArrayList<>();
                for (int h = 0; h < specs.size(); ++h) {
                    arrayList.add(com.mediaSourceFactory.createMediaSource(specs.get(h)));
                }

                com.verifyThread();
                com.getCurrentWindowIndexInternal();
                com.getCurrentPosition();
                // Incremented once, for the playlist message posted further down.
                ++com.pendingOperationAcks;
                ArrayList inp = com.mediaSourceHolders;
                if (!inp.isEmpty()) {
                    int f = inp.size();

                    // Existing holders are removed from the last index down, so no index shifts
                    // during removal.
                    for (int g = f - 1; g >= 0; --g) {
                        com.mediaSourceHolders.remove(g);
                    }

                    // Drop the removed indices from the shuffle order and shift the rest down
                    RandomPermutation permutation = com.shuffleOrder;
                    // Example: with f = 2, the permutation [3,0,4,1,2] becomes [1,2,0]. Negative
                    // values are kept as they are, and the new order gets a Random seeded from the
                    // old one.
                    int[] remaining = new int[permutation.permutation.length - f];

                    int indexOffset = 0;
                    for (int h = 0; h < permutation.permutation.length; ++h) {
                        int value = permutation.permutation[h];
                        if (value < 0 || value >= f) {
                            remaining[h - indexOffset] = value >= 0 ? value - f : value;
                        } else {
                            ++indexOffset;
                        }
                    }

                    com.shuffleOrder = new RandomPermutation(remaining, new Random(permutation.random.nextLong()));
                }

                ArrayList<MediaHolder> arrayList2 = new ArrayList<>();
                // New holders are inserted from index 0 in list order, before the shuffle order is
                // rebuilt for the same count.
                for (int h = 0; h < arrayList.size(); ++h) {
                    MediaSourceItem mediaSourceItem = (MediaSourceItem) arrayList.get(h);
                    MediaHolder mediaHolder = new MediaHolder(mediaSourceItem, com.lazyPreparation);
                    arrayList2.add(mediaHolder);
                    com.mediaSourceHolders.add(h, new ValueHolder4(mediaHolder.uid, mediaHolder.mediaSource.timeline));
                }

                com.shuffleOrder = com.shuffleOrder.cloneAndInsert(arrayList2.size());
                ConcatenatedTimeline timeline = new ConcatenatedTimeline(com.mediaSourceHolders, com.shuffleOrder);

                if (!timeline.isEmpty() && -1 >= timeline.windowCount) {
                    throw new IllegalSeekPositionException();
                }

                int initialWindowIndex = timeline.getFirstWindowIndex(false);
                PlaybackInfo2 playbackInfo2 = com.playbackInfo;

                Pair pair;
                // An empty timeline has no period position. The masking window and a zero position
                // are stored instead, and pair stays null, which checkArgument below allows only
                // in this case.
                if (timeline.isEmpty()) {
                    com.maskingWindowIndex = initialWindowIndex;
                    com.maskingWindowPositionMs = 0L;
                    pair = null;
                } else {
                    int windowIndex;
                    long defaultPosition;
                    // An in-range index is used with the fixed start value. Otherwise the window's
                    // default position is looked up and converted from us to ms, then back to us
                    // for getPeriodPosition.
                    if (initialWindowIndex != -1 && initialWindowIndex < timeline.windowCount) {
                        windowIndex = initialWindowIndex;
                        defaultPosition = -9223372036854775807L;
                    } else {
                        windowIndex = timeline.getFirstWindowIndex(false);
                        TimelineWindow window = (TimelineWindow) com.window;
                        timeline.getWindow(windowIndex, window, 0L);
                        defaultPosition = Util.usToMs(window.defaultPositionUs);
                    }

                    pair = timeline.getPeriodPosition(
                            (TimelineWindow) com.window, com.period, windowIndex, Util.msToUs(defaultPosition));
                }
                Preconditions.checkArgument(timeline.isEmpty() || pair != null);

                // The old timeline is kept so the old content position can be made
                // period-relative.
                MediaTimeline oldTimeline = playbackInfo2.timeline;
                PlaybackInfo2 playbackInfo3 = playbackInfo2.copyWithTimeline(timeline);
                resolved: {
                    // With an empty timeline everything resets to the dummy period at the masking
                    // position, with empty tracks and metadata and buffered position equal to
                    // position.
                    if (timeline.isEmpty()) {
                        PeriodId mediaPeriodId = PlaybackInfo2.DUMMY_PERIOD_ID;
                        long timestamp = Util.msToUs(com.maskingWindowPositionMs);

                        playbackInfo3 = playbackInfo3
                                .copyWithNewPosition(mediaPeriodId, timestamp, timestamp, timestamp, 0L, TrackGroupArray2.EMPTY, com.emptyTrackSelectorResult, ImmutableList.of())
                                .copyWithLoadingPeriodId(mediaPeriodId);
                        playbackInfo3.bufferedPositionUs = playbackInfo3.positionUs;
                    } else {
                        Object uidOfOldPeriod = playbackInfo3.periodId.periodUid;
                        int constant = Util.SDK_INT;
                        boolean uidIsSame = uidOfOldPeriod.equals(pair.first);
                        PeriodId mediaPeriodId2 = uidIsSame ? playbackInfo3.periodId : new PeriodId(pair.first);
                        long val1 = (Long) pair.second;
                        // val1 is the new period-relative position. val2 is the old content
                        // position minus the old period's offset in its window. Example: content
                        // 7_000_000 us with offset 2_000_000 us gives val2 5_000_000.
                        long contentPositionUs = Util.msToUs(com.getContentPosition());
                        long val2 = contentPositionUs;
                        if (!oldTimeline.isEmpty()) {
                            val2 = contentPositionUs - oldTimeline.getPeriodByUid(
                                    uidOfOldPeriod, com.period).positionInWindowUs;
                        }

                        // Same period and not moving backwards keeps track groups, selection and
                        // metadata.
                        if (uidIsSame && val1 >= val2) {
                            if (val1 == val2) {
                                int indexOfLoadingPeriod = timeline.getIndexOfPeriod(
                                        playbackInfo3.loadingPeriodId.periodUid);
                                // If the loading period sits in the same window as the playing
                                // one, the state is kept as is. Otherwise loading restarts at the
                                // playing period, with buffering up to its end (the ad duration
                                // for an ad).
                                if (indexOfLoadingPeriod != -1) {
                                    PeriodInfo periodInfo = com.period;
                                    timeline.getPeriod(indexOfLoadingPeriod, periodInfo, false);
                                    int loadingWindowIndex = periodInfo.windowIndex;
                                    Object obj = mediaPeriodId2.periodUid;
                                    PeriodInfo periodInfo2 = com.period;
                                    timeline.getPeriodByUid(obj, periodInfo2);
                                    if (loadingWindowIndex == periodInfo2.windowIndex) {
                                        break resolved;
                                    }
                                }

                                timeline.getPeriodByUid(mediaPeriodId2.periodUid, com.period);
                                long position;
                                if (mediaPeriodId2.isAd()) {
                                    position = com.period.getAdDurationUs(mediaPeriodId2.adGroupIndex, mediaPeriodId2.adIndexInAdGroup);
                                } else {
                                    position = com.period.durationUs;
                                }

                                playbackInfo3 = playbackInfo3.copyWithNewPosition(
                                        mediaPeriodId2,
                                        playbackInfo3.positionUs,
                                        playbackInfo3.positionUs,
                                        playbackInfo3.contentPositionUs,
                                        position - playbackInfo3.positionUs,
                                        playbackInfo3.trackGroups,
                                        playbackInfo3.trackSelectorResult,
                                        playbackInfo3.staticMetadata).copyWithLoadingPeriodId(mediaPeriodId2);

                                playbackInfo3.bufferedPositionUs = position;
                            } else {
                                // Moving forward shrinks the buffered duration by the distance
                                // moved, floored at 0. Example: 5_000_000 buffered with a
                                // 2_000_000 jump gives 3_000_000. The buffered position becomes
                                // val1 + 3_000_000 when the loading period is the playing one.
                                Preconditions.checkState(!mediaPeriodId2.isAd());
                                long newTotalBufferedDurationUs = Math.max(0L,
                                        playbackInfo3.totalBufferedDurationUs - (val1 - val2));
                                long newBufferedPositionUs = playbackInfo3.bufferedPositionUs;
                                if (playbackInfo3.loadingPeriodId.equals(playbackInfo3.periodId)) {
                                    newBufferedPositionUs = val1 + newTotalBufferedDurationUs;
                                }

                                playbackInfo3 = playbackInfo3.copyWithNewPosition(
                                        mediaPeriodId2,
                                        val1,
                                        val1,
                                        val1,
                                        newTotalBufferedDurationUs,
                                        playbackInfo3.trackGroups,
                                        playbackInfo3.trackSelectorResult,
                                        playbackInfo3.staticMetadata);
                                playbackInfo3.bufferedPositionUs = newBufferedPositionUs;
                            }
                        } else {
                            // For a different period or a backward move, position and buffered
                            // position are set to val1 with zero buffered duration. Tracks and
                            // metadata survive only when the uid is the same.
                            Preconditions.checkState(!mediaPeriodId2.isAd());
                            TrackGroupArray2 trackGroups2 =
                                    uidIsSame ? playbackInfo3.trackGroups : TrackGroupArray2.EMPTY;

                            TrackSelectorResult trackSelectorResult =
                                    uidIsSame ? playbackInfo3.trackSelectorResult : com.emptyTrackSelectorResult;

                            List staticMetadata =
                                    uidIsSame ? playbackInfo3.staticMetadata : ImmutableList.of();

                            playbackInfo3 = playbackInfo3.copyWithNewPosition(
                                    mediaPeriodId2, val1, val1, val1, 0L, trackGroups2, trackSelectorResult, staticMetadata)
                                    .copyWithLoadingPeriodId(mediaPeriodId2);

                            playbackInfo3.bufferedPositionUs = val1;
                        }
                    }
                }

                int playbackState2 = playbackInfo3.playbackState;
                // Index -1 or state 1 leaves the state unchanged. Otherwise the state becomes 4
                // for an empty timeline or an index past the last window, and 2 in every other
                // case.
                if (initialWindowIndex != -1 && playbackState2 != 1) {
                    playbackState2 = timeline.isEmpty() || initialWindowIndex >= timeline.windowCount ? 4 : 2;
                }

                PlaybackInfo2 playbackInfo4 = playbackInfo3.copyWithPlaybackState(playbackState2);
                long startPositionUs = Util.msToUs(-9223372036854775807L);
                // Message 17 hands holders, shuffle order and start window to the internal
                // player's handler. The public playback info is updated right after, without
                // waiting for it.
                com.internalPlayer.handler.obtainMessage(17,
                        new PlaylistUpdate(arrayList2, com.shuffleOrder, initialWindowIndex, startPositionUs)).sendToTarget();
                com.updatePlaybackInfo(playbackInfo4, 0, 1, !com.playbackInfo.periodId.periodUid.equals(playbackInfo4.periodId.periodUid) && !com.playbackInfo.timeline.isEmpty(), 4, com.getCurrentPositionUsInternal(playbackInfo4));

                mediaPlayer.checkThread();
                player.verifyThread();
                player.verifyThread();
                boolean playWhenReady1 = player.playbackInfo.playWhenReady;
                // Audio focus is requested again for the current playWhenReady, and the returned
                // value feeds updatePlayWhenReady.
                int playbackState1 = player.audioFocusManager.updateAudioFocus(2, playWhenReady1);
                player.updatePlayWhenReady(playbackState1, playWhenReady1 && playbackState1 != 1 ? 2 : 1, playWhenReady1);
                PlaybackInfo2 currentPlaybackInfo = player.playbackInfo;
                // Only a player in state 1 is prepared here. Its error is cleared, its state is
                // set to 2 (or 4 for an empty timeline), and message 0 is posted with one more
                // pending ack.
                if (currentPlaybackInfo.playbackState == 1) {
                    currentPlaybackInfo = currentPlaybackInfo.copyWithPlaybackError(null);
                    int playbackState = !currentPlaybackInfo.timeline.isEmpty() ? 2 : 4;
                    playbackInfo3 = currentPlaybackInfo.copyWithPlaybackState(playbackState);
                    ++player.pendingOperationAcks;
                    PlaybackHandler handlerWrapper2 = player.internalPlayer.handler;
                    handlerWrapper2.getClass();
                    MessageWrapper messageWrapper = PlaybackHandler.obtainWrapper();
                    messageWrapper.message = handlerWrapper2.handler.obtainMessage(0);
                    messageWrapper.sendToTarget();
                    player.updatePlaybackInfo(
                            playbackInfo3, 1, 1, false, 5, -9223372036854775807L);
                }
                mediaPlayer.setPlayWhenReady(true);
                mediaPlayer.setPlayWhenReady(true);
                GlPreviewRenderer todoRenderer2 = this.session.renderer;
                if (todoRenderer2 != null) {
                    VideoRenderer todoVideoRenderer = todoRenderer2.videoRenderer;
                    if (todoVideoRenderer != null) {
                        todoVideoRenderer.rendering = false;
                    }
                }

                // One listener instance is reused, but every call adds a new holder for it;
                // releasePlayer removes all equal holders. Nothing is added once the listener set
                // is released.
                if (this.playerListener == null) {
                    this.playerListener = new PlaybackStateListener(this);
                }

                PlaybackStateListener playerListener2 = this.playerListener;
                this.playerListener = playerListener2;
                mediaPlayer.checkThread();
                playerListener2.getClass();
                ClockHandler clock = player.listeners;
                if (!clock.released) {
                    ((CopyOnWriteArraySet) clock.listeners).add(new KeyedValue(playerListener2));
                }
            }
        }
    }

    public CameraPreviewController(ViewRef view) {
        super(view);
    }
}
