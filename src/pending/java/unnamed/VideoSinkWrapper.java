/*
 * Adapts a frame release control and a frame render control into a video frame sink. queueFrame
 * appends each frame's timestamp to the render control's ring buffer and its request to
 * pendingFrames, then posts a dispatch task through executor, while render hands timing to the
 * render control. onInputChanged keys size and stream-offset changes just past the latest queued
 * input so they take effect from the next frame, and reset empties the queues while keeping only
 * the newest pending size and offset. The value -9223372036854775807L serves throughout as the
 * marker for a time not yet set.
 */
package unnamed;

import android.view.Surface;

import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.video.VideoSink$VideoSinkException;

import java.util.ArrayDeque;
import java.util.List;
import java.util.concurrent.Executor;
import com.google.common.base.Preconditions;

public final class VideoSinkWrapper implements VideoFrameSink {
    /**
     * Null until setSurface and again after clearSurface; getSurface fails through checkNotNull
     * while it is null.
     */
    public Surface surface;
    public final FrameReleaseControl videoSink;
    public final FrameRenderControl timeline;
    /**
     * One request per queued frame, emptied by reset.
     */
    public final ArrayDeque pendingFrames;
    public MediaFormat2 videoSize;
    /**
     * Starts at the unset marker, so the first onInputChanged applies any real offset.
     */
    public long lastOffset;
    public PlayerListener3 listener;
    /**
     * Starts as a one-thread pool and becomes DirectExecutor.INSTANCE once setListener runs.
     */
    public Executor executor;
    public FrameCallback frameCallback;

    public VideoSinkWrapper(FrameReleaseControl sink, TimeSource flixClock) {
        videoSink = sink;
        videoSink.clock = flixClock;
        ResourceManager releasable = new ResourceManager();
        releasable.secondary = this;
        timeline = new FrameRenderControl(releasable, sink);
        pendingFrames = new ArrayDeque();
        FormatBuilder media3C = new FormatBuilder();
        videoSize = new MediaFormat2(media3C);
        lastOffset = -9223372036854775807L;
        listener = PlayerListener3.DEFAULT;
        executor = new ExecutorPool(1);
        frameCallback = new NoOpFrameCallback();
    }

    @Override
    public final Surface getSurface() {
        Surface surface = this.surface;
        Preconditions.checkNotNull(surface);

        return surface;
    }

    @Override
    public final boolean isReady() {
        long offset = timeline.lastBufferTimeUs;
        // Ready once a flush has fixed lastBufferTimeUs and output has caught up with it: after
        // flushing at input 40000 it stays false until latestOutputTimeUs reaches 40000, and any
        // queueFrame turns it false again.
        if (offset != -9223372036854775807L && timeline.latestOutputTimeUs == offset) {
            return true;
        }

        return false;
    }

    @Override
    public final void setSurface(Surface outputSurface, IntSize size) {
        surface = outputSurface;
        videoSink.setOutputSurface(outputSurface);
    }

    @Override
    public final void onStart() {
        FrameReleaseControl videoSink = this.videoSink;
        videoSink.onStarted();
    }

    @Override
    public final void onStop() {
        FrameReleaseControl videoSink = this.videoSink;
        videoSink.onStopped();
    }

    @Override
    public final void onInputChanged(MediaFormat2 format, long offset, int sizeChangeCount, List pendingFrames) {
        // The list argument, not the field it shadows, must be empty.
        Preconditions.checkState(pendingFrames.isEmpty());
        int width = format.width;
        int height = format.height;
        if (width != videoSize.width || height != videoSize.height) {
            TimedValueQueue videoSizeChanges = timeline.videoSizeChanges;
            long newSizeTime;
            // A size change is keyed one past the newest queued input, for example 33367 after
            // 33366, or at 0 before any input.
            if (timeline.latestInputTimeUs == -9223372036854775807L) {
                newSizeTime = 0L;
            } else {
                newSizeTime = timeline.latestInputTimeUs + 1L;
            }
            videoSizeChanges.add(new VideoSize(width, height), newSizeTime);
        }

        float frameRate = format.frameRate;
        // The sink hears of a frame rate only when it differs from the previous format's.
        if (frameRate != videoSize.frameRate) {
            videoSink.setFrameRate(frameRate);
        }

        videoSize = format;
        if (offset != lastOffset) {
            // With no queued timestamps the offset takes effect at once along with a stream-change
            // notice; otherwise it waits behind the queued frames, keyed like a size change but
            // with a fixed early key before any input.
            if (timeline.presentationTimestamps.size == 0) {
                timeline.releaseControl.onStreamChanged(sizeChangeCount);
                timeline.streamOffsetUs = offset;
            } else {
                TimedValueQueue streamOffsetChanges = timeline.streamOffsetChanges;
                long newStreamOffsetTime;
                if (timeline.latestInputTimeUs == -9223372036854775807L) {
                    newStreamOffsetTime = -4611686018427387904L;
                } else {
                    newStreamOffsetTime = timeline.latestInputTimeUs + 1L;
                }

                streamOffsetChanges.add(offset, newStreamOffsetTime);
            }

            lastOffset = offset;
        }
    }

    @Override
    public final void setStreamOffset(long streamOffset) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void flush() {
        // Before any input both times become Long.MIN_VALUE, so lastBufferTimeUs equals
        // latestOutputTimeUs and isReady turns true at once.
        if (timeline.latestInputTimeUs == -9223372036854775807L) {
            timeline.latestInputTimeUs = Long.MIN_VALUE;
            timeline.latestOutputTimeUs = Long.MIN_VALUE;
        }
        timeline.lastBufferTimeUs = timeline.latestInputTimeUs;
    }

    @Override
    public final void setBufferingMode(int mode) {
        FrameRateEstimator frameScheduler = videoSink.frameRateEstimator;
        // Setting the same mode again does nothing.
        if (frameScheduler.mode != mode) {
            frameScheduler.mode = mode;
            frameScheduler.update(true);
        }
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final void setPlaybackSpeed(float player) {
        videoSink.setPlaybackSpeed(player);
    }

    @Override
    public final void clearSurface() {
        surface = null;
        videoSink.setOutputSurface(null);
    }

    @Override
    public final void setListener(ForwardingPlayerListener listener) {
        this.listener = listener;
        this.executor = DirectExecutor.INSTANCE;
    }

    @Override
    public final boolean queueFrame(long readoutTimeNs, LoadRequest jobPriority) {
        pendingFrames.add(jobPriority);
        FrameRenderControl currentPlayer = timeline;
        LongArrayQueue streams = currentPlayer.presentationTimestamps;
        int updatedDelayMs = streams.size;
        long[] streamsPositions = (long[]) streams.data;
        // A full buffer doubles, copying head to end and then start to head so elements sit in
        // order from index 0; capacity 4 with head 2 copies slots 2, 3, 0, 1 into slots 0 to 3 of
        // an 8-slot array, with tail 3 and mask 7. A doubled length below zero aborts and returns
        // false.
        if (updatedDelayMs == streamsPositions.length) {
            int currentCallback = streamsPositions.length << 1;
            if (currentCallback < 0) {
                ErrorLogConsumer.throwIllegalState();
                return false;
            }

            long[] updatedPosition = new long[currentCallback];
            updatedDelayMs = streamsPositions.length;
            int currentCategory = streams.head;
            int nextLooperThreadId = updatedDelayMs - currentCategory;
            System.arraycopy(streamsPositions, currentCategory, updatedPosition, 0, nextLooperThreadId);
            System.arraycopy((long[]) streams.data, 0, updatedPosition, nextLooperThreadId, streams.head);

            streams.head = 0;
            streams.fieldSize = streams.size - 1;
            streams.data = updatedPosition;
            streams.mask = updatedPosition.length - 1;
        }

        // The tail steps forward with wraparound through the mask, so tail 7 with mask 7 moves to
        // 0.
        int tailElement = streams.fieldSize = streams.fieldSize + 1 & streams.mask;
        ((long[]) streams.data)[tailElement] = readoutTimeNs;
        streams.size++;
        currentPlayer.latestInputTimeUs = readoutTimeNs;
        // Each new frame clears the flushed buffer time, so isReady stays false until the next
        // flush.
        currentPlayer.lastBufferTimeUs = -9223372036854775807L;

        executor.execute(new TaskDispatchRunnable(28, this));

        return true;
    }

    @Override
    public final boolean supportsFormat(MediaFormat2 format) {
        return true;
    }

    @Override
    public final void reset(boolean pendingFrames) {
        // Only reset(true) also clears the release control's frame-rate estimate and timing, and
        // lowers firstFrameState to at most 1.
        if (pendingFrames) {
            FrameReleaseControl frameController = videoSink;

            FrameRateEstimator fr = frameController.frameRateEstimator;
            fr.frameIndex = 0L;
            fr.lastFrameTime = -1L;
            fr.pendingFrameTime = -1L;

            frameController.lastReleaseTimeNs = -9223372036854775807L;
            frameController.lastPresentationTimeUs = -9223372036854775807L;
            frameController.firstFrameState = Math.min(frameController.firstFrameState, 1);
            frameController.joiningDeadlineMs = -9223372036854775807L;
        }

        FrameRenderControl playerComponent = timeline;

        TimedValueQueue viewport = playerComponent.videoSizeChanges;
        LongArrayQueue timestamps = playerComponent.presentationTimestamps;
        // The ring is emptied by its indices alone; tail -1 makes the next add land at slot 0.
        timestamps.head = 0;
        timestamps.fieldSize = -1;
        timestamps.size = 0;

        playerComponent.latestInputTimeUs = -9223372036854775807L;
        playerComponent.latestOutputTimeUs = -9223372036854775807L;
        playerComponent.lastBufferTimeUs = -9223372036854775807L;

        TimedValueQueue playerController = playerComponent.streamOffsetChanges;
        // Of the pending stream offsets only the newest survives, and it is applied directly
        // rather than queued.
        if (playerController.size() > 0) {
            boolean isPlayerRendered;

            isPlayerRendered = playerController.size() > 0;
            Preconditions.checkArgument(isPlayerRendered);

            while (playerController.size() > 1) {
                playerController.pollFirst();
            }

            Object playerVisible = playerController.pollFirst();
            playerVisible.getClass();
            playerComponent.streamOffsetUs = (Long)playerVisible;
        }

        // Of the pending sizes only the newest survives, re-queued at key 0 so it applies to the
        // next frame.
        if (viewport.size() > 0) {
            boolean isPlayerLoaded;

            isPlayerLoaded = viewport.size() > 0;
            Preconditions.checkArgument(isPlayerLoaded);

            while (viewport.size() > 1) {
                viewport.pollFirst();
            }

            Object playerLoaded = viewport.pollFirst();
            playerLoaded.getClass();
            viewport.add((VideoSize)playerLoaded, 0L);
        }

        this.pendingFrames.clear();
    }

    @Override
    public final void setEffects(List effects) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void render(long positionUs, long elapsedRealtimeUs) throws VideoSink$VideoSinkException {
        // A playback failure is rethrown as a sink failure carrying the current format.
        try {
            timeline.render(positionUs, elapsedRealtimeUs);
        } catch (ExoPlaybackException e) {
            throw new VideoSink$VideoSinkException(e, videoSize);
        }
    }

    @Override
    public final void setMayRenderFirstFrame(boolean info) {
        videoSink.setRenderFirstFrame(info);
    }

    @Override
    public final boolean isEnded(boolean playerViewModel) {
        return videoSink.isReady(playerViewModel);
    }

    @Override
    public final void release() {}

    @Override
    public final void setFrameCallback(FrameCallback fragmentFactory) {
        frameCallback = fragmentFactory;
    }

    @Override
    public final void enableRendering() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onEnabled() {
        FrameReleaseControl frameEa = videoSink;
        // Only state 0 moves to 1; later states are left as they are.
        if (frameEa.firstFrameState == 0) {
            frameEa.firstFrameState = 1;
        }
    }
}
