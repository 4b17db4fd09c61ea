/*
 * Base for a MediaCodec encoder that runs on its own worker thread and writes into a shared muxer.
 * The constructor claims the muxer's video or audio slot, starts the thread and blocks until run
 * signals it is ready. Producers queue input through encode and ask for output through
 * requestDrain, and run turns each request into a drainAllEncoder pass. The muxer starts only once
 * every registered encoder has added its track, and it is stopped when the last of those encoders
 * releases. stopRecording makes run drain, send end of stream, drain again and release; sample
 * times come from nextPTS, whose base start, pause and resume reset.
 */
package unnamed;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaFormat;

import com.bravonex.pridavio.ui.activity.CameraActivity;

import java.lang.ref.WeakReference;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public abstract class MediaEncoder implements Runnable {
    /**
     * Wall-clock start in milliseconds; encode sets it once while it is zero or less, and release
     * puts it back to -1.
     */
    public long mStartSystemMillTime;
    /**
     * With a controller present and a stop requested, this makes drainAllEncoder return before
     * writing, and encode skips recording the start time.
     */
    public boolean mSkipWriteOnStop;
    /**
     * Running total of capture time that nextPTS advances on every call.
     */
    public long mElapsedNanoTime;
    /**
     * Base for the next nextPTS delta; zero means unset, and the first call fills it in.
     */
    public long mLastSystemNanoTime;
    public volatile boolean mIsCapturing;
    /**
     * Pending drain passes, guarded by mSync: requestDrain adds one and each run pass takes one.
     */
    public int mRequestDrainBackgroundNum;
    public volatile boolean mRequestStop;
    /**
     * While true, encode and drainAllEncoder block on mSync until resume, start or stop notifies
     * it.
     */
    public volatile boolean mIsCapturingPause;
    /**
     * Set once end of stream is queued; it lifts the empty-poll limit in drainAllEncoder.
     */
    public boolean mIsEOS;
    /**
     * True after this encoder's track is added; it gates sample writes and the ready-count
     * decrement in release.
     */
    public boolean mIsMuxerTrackAdd;
    public int mMuxerTrackIndex;
    public MediaCodec mMediaCodec;
    public final Object mSync = new Object();
    /**
     * Weak, so every use must check get() for null; a collected muxer makes drainAllEncoder do
     * nothing.
     */
    public final WeakReference<MediaMuxerCaptureWrapper> mWeakMuxer;
    public MultiRoleDelegate mRecordingStateController;
    /**
     * Reused for every dequeue; release sets it to null.
     */
    public MediaCodec.BufferInfo mBufferInfo;

    /**
     * Requires a non-null muxer that has no encoder of this kind yet; after the slot is filled the
     * worker thread is started under mSync so its first notify cannot come before this wait.
     */
    public MediaEncoder(MediaMuxerCaptureWrapper muxer, MultiRoleDelegate controller) {
        if (muxer == null) {
            Preconditions3.fail("MediaMuxerCaptureWrapper is null");
            throw null;
        }
        mWeakMuxer = new WeakReference<>(muxer);
        // Register this encoder with the muxer
        if (this instanceof VideoEncoder) {
            if (muxer.mVideoEncoder != null) {
                CoroutineErrors.argumentError("Video encoder already added.");
                throw null;
            }
            muxer.mVideoEncoder = (VideoEncoder) this;
        } else {
            if (!(this instanceof AudioEncoder)) {
                CoroutineErrors.argumentError("unsupported encoder");
                throw null;
            }
            if (muxer.mAudioEncoder != null) {
                CoroutineErrors.argumentError("Video encoder already added.");
                throw null;
            }
            muxer.mAudioEncoder = (AudioEncoder) this;
        }
        // Total encoders expected to add tracks: 1 for video only, 2 for video plus audio; the
        // muxer starts when the ready count reaches it.
        muxer.mTotalEncoderCount = (muxer.mVideoEncoder != null ? 1 : 0) + (muxer.mAudioEncoder != null ? 1 : 0);
        this.mRecordingStateController = controller;
        synchronized (this.mSync) {
            mBufferInfo = new MediaCodec.BufferInfo();
            new Thread(this, getClass().getSimpleName()).start();
            try {
                // An interrupt ends the wait early and construction still completes.
                this.mSync.wait();
            } catch (InterruptedException e) {
            }
        }
    }

    /**
     * Drains encoded output from the codec and writes it to the muxer.
     */
    public final void drainAllEncoder() {
        // A pass loops while capturing; dequeue waits up to 10 ms each try, so a pass ends after
        // about six empty polls in a row unless end of stream is pending.
        if (mMediaCodec != null) {
            MediaMuxerCaptureWrapper muxer = mWeakMuxer.get();
            if (muxer != null) {
                int count = 0;
                while (mIsCapturing) {
                    // Blocks here while paused, before asking the codec for output.
                    if (this.mIsCapturingPause) {
                        synchronized (this.mSync) {
                            try {
                                this.mSync.wait();
                            } catch (InterruptedException e) {
                            }
                        }
                    }
                    int index = -1;
                    try {
                        // An IllegalStateException leaves index at -1, so it counts as an empty
                        // poll.
                        index = mMediaCodec.dequeueOutputBuffer(this.mBufferInfo, 10000L);
                    } catch (IllegalStateException e) {
                    }
                    // Index -1 is MediaCodec.INFO_TRY_AGAIN_LATER and -2 is
                    // INFO_OUTPUT_FORMAT_CHANGED; before EOS the sixth consecutive -1 returns,
                    // after EOS polling continues until the end-of-stream buffer appears.
                    if (index == -1) {
                        // No output available yet
                        if (!this.mIsEOS && ++count > 5) {
                            return;
                        }
                    } else if (index == -2) {
                        // Output format changed: add the track to the muxer
                        if (mIsMuxerTrackAdd) {
                            // A later format change is ignored, because MediaMuxer.addTrack is
                            // only allowed before start.
                            continue;
                        }
                        MediaFormat format = null;
                        try {
                            format = mMediaCodec.getOutputFormat();
                        } catch (IllegalStateException e) {
                        }
                        if (format == null) {
                            // An unreadable format ends the pass without adding a track.
                            return;
                        }
                        int trackIndex;
                        // Track setup holds the muxer's monitor; if the muxer has already started,
                        // the IllegalStateException leaves drainAllEncoder.
                        synchronized (muxer) {
                            if (muxer.mIsStarted) {
                                throw new IllegalStateException("muxer already started");
                            }
                            trackIndex = muxer.mMuxer.addTrack(format);
                            // Any non-video MIME type marks this track as the audio track, which
                            // turns on the timestamp check when writing.
                            if (!format.getString("mime").startsWith("video/")) {
                                muxer.mAudioTrackIndex = trackIndex;
                            }
                        }
                        this.mMuxerTrackIndex = trackIndex;
                        mIsMuxerTrackAdd = true;
                        boolean started;
                        synchronized (muxer) {
                            // The encoder that raises the ready count to the total starts the
                            // muxer; e.g. with total 2, the first sees 1 and waits, the second
                            // sees 2, starts it and wakes the first.
                            int startedCount = ++muxer.mEncoderCount;
                            int total = muxer.mTotalEncoderCount;
                            if (total > 0 && startedCount == total) {
                                muxer.mMuxer.start();
                                muxer.mIsStarted = true;
                                muxer.notifyAll();
                            }
                            started = muxer.mIsStarted;
                        }
                        // Polls every 100 ms for the start; a stop or end of capture clears
                        // mIsMuxerTrackAdd, so no samples are written and release skips the
                        // decrement.
                        if (!started) {
                            // Wait until every encoder has added its track
                            synchronized (muxer) {
                                while (true) {
                                    boolean isStarted;
                                    synchronized (muxer) {
                                        isStarted = muxer.mIsStarted;
                                    }
                                    if (isStarted) {
                                        break;
                                    }
                                    if (!mIsCapturing || mRequestStop) {
                                        mIsMuxerTrackAdd = false;
                                        return;
                                    }
                                    try {
                                        // wait releases the monitor so the other encoder can enter
                                        // its block and start the muxer; the nested synchronized
                                        // is reentrant.
                                        muxer.wait(100L);
                                    } catch (InterruptedException e) {
                                        return;
                                    }
                                }
                            }
                        }
                    } else {
                        // Other negative codes, such as INFO_OUTPUT_BUFFERS_CHANGED, are skipped.
                        if (index < 0) {
                            continue;
                        }
                        ByteBuffer outputBuffer = mMediaCodec.getOutputBuffer(index);
                        if (outputBuffer == null) {
                            Logger2.error("MediaEncoder", "encoderOutputBuffer " + index + " was null");
                            return;
                        }
                        MediaCodec.BufferInfo info = this.mBufferInfo;
                        // Codec config data is not written as a sample
                        if ((info.flags & 2) != 0) {
                            // A zero size skips the write block, but the buffer is still released
                            // below.
                            info.size = 0;
                        }
                        if (info.size != 0) {
                            if (!mIsMuxerTrackAdd) {
                                // Output that arrives before a track exists ends the pass.
                                return;
                            }
                            // The codec's timestamp is replaced with this encoder's elapsed time
                            // from nextPTS, which leaves out paused spans.
                            info.presentationTimeUs = nextPTS();
                            if (mRecordingStateController != null && mRequestStop && this.mSkipWriteOnStop) {
                                return;
                            }
                            int trackIndex = this.mMuxerTrackIndex;
                            MediaCodec.BufferInfo bufferInfo = this.mBufferInfo;
                            synchronized (muxer) {
                                // Writes happen only while at least one encoder counts as ready.
                                if (muxer.mEncoderCount > 0) {
                                    Context context = muxer.mContext;
                                    // A null context skips the space check and writes directly.
                                    if (context != null && !AppUtils5.hasEnoughSpace(20L, AppFileUtils.getCameraDir(context))) {
                                        // Not enough storage: notify the activity instead of writing
                                        MultiRoleDelegate delegate = muxer.mRecordingDelegate;
                                        if (delegate != null) {
                                            // The casts rely on the delegate's target being a
                                            // RecordingState and its activity a CameraActivity;
                                            // other types throw ClassCastException.
                                            CameraPreviewController previewController = ((RecordingState) delegate.target).listener;
                                            if (previewController != null) {
                                                CameraActivity activity = (CameraActivity) (BaseActivity) previewController.activity;
                                                activity.runOnUiThread(new CameraUiTask(activity, 1));
                                            }
                                        }
                                    } else {
                                        if (muxer.mAudioTrackIndex == trackIndex) {
                                            // Audio samples must have increasing timestamps
                                            if (muxer.mLastAudioPtsUs < bufferInfo.presentationTimeUs) {
                                                // Equal or earlier audio timestamps are dropped;
                                                // e.g. with last 5000 µs, a sample at 5000 µs is
                                                // skipped and one at 5010 µs is written.
                                                muxer.mMuxer.writeSampleData(trackIndex, outputBuffer, bufferInfo);
                                                muxer.mLastAudioPtsUs = bufferInfo.presentationTimeUs;
                                            }
                                        } else {
                                            muxer.mMuxer.writeSampleData(trackIndex, outputBuffer, bufferInfo);
                                        }
                                    }
                                }
                            }
                            // Any non-empty sample that gets here resets the empty-poll count,
                            // whether or not it was written.
                            count = 0;
                        }
                        // Every buffer that reaches this point goes back to the codec; render is
                        // false because output goes to the muxer.
                        mMediaCodec.releaseOutputBuffer(index, false);
                        // End of stream reached
                        if ((this.mBufferInfo.flags & 4) != 0) {
                            // Clearing capture ends this loop and makes later encode calls return
                            // at once.
                            mIsCapturing = false;
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Queues the given data to the codec; a length of zero or less signals end of stream.
     */
    public final void encode(ByteBuffer buffer, int length, boolean ignoreIllegalState) {
        // Does nothing when not capturing or without a codec; otherwise retries the 10 ms dequeue
        // until a buffer is free, giving up if capture stops meanwhile.
        if (mIsCapturing && this.mMediaCodec != null) {
            long presentationTimeUs;
            int index;
            do {
                if (!mIsCapturing) {
                    return;
                }
                if (this.mIsCapturingPause) {
                    synchronized (this.mSync) {
                        try {
                            this.mSync.wait();
                        } catch (InterruptedException e) {
                        }
                    }
                }
                // Taken on every try, so the timestamp used is the one from the try that got a
                // buffer.
                presentationTimeUs = nextPTS();
                if (mRecordingStateController != null && !mSkipWriteOnStop) {
                    // A value of -1 left by release also counts as unset here.
                    if (mStartSystemMillTime <= 0L) {
                        mStartSystemMillTime = System.currentTimeMillis();
                    }
                    System.currentTimeMillis();
                }
                MediaCodec codec = this.mMediaCodec;
                // With the flag, an IllegalStateException counts as no buffer and the loop
                // retries; without it, the exception reaches the caller.
                if (ignoreIllegalState) {
                    index = -1;
                    try {
                        index = codec.dequeueInputBuffer(10000L);
                    } catch (IllegalStateException e) {
                    }
                } else {
                    index = codec.dequeueInputBuffer(10000L);
                }
            } while (index < 0);
            ByteBuffer inputBuffer = this.mMediaCodec.getInputBuffer(index);
            ((Buffer) inputBuffer).clear();
            // A null source leaves the input empty; put copies the source's remaining bytes and
            // throws BufferOverflowException if they don't fit.
            if (buffer != null) {
                inputBuffer.put(buffer);
            }
            // Any length of zero or less queues an empty buffer flagged end of stream, and any
            // bytes already copied are not submitted.
            if (length <= 0) {
                mIsEOS = true;
                this.mMediaCodec.queueInputBuffer(index, 0, 0, presentationTimeUs, 4);
                return;
            }
            // Submits length bytes from offset 0, so length must not exceed what was copied.
            this.mMediaCodec.queueInputBuffer(index, 0, length, presentationTimeUs, 0);
        }
    }

    /**
     * Requests one more drain pass on the encoder thread.
     */
    public final boolean requestDrain() {
        // Refused once capture has ended or stop is requested; otherwise N calls lead to N drain
        // passes in run.
        synchronized (mSync) {
            if (!mIsCapturing || mRequestStop) {
                return false;
            }
            mRequestDrainBackgroundNum++;
            mSync.notifyAll();
        }
        return true;
    }

    /**
     * Returns the accumulated elapsed time in microseconds.
     */
    public final long nextPTS() {
        // Adds the time since the last call to the total; e.g. total 2,000,000 ns plus 500,000 ns
        // gives 2,500,000 ns, returned as 2500 µs; the first call seeds the base with now.
        synchronized (mSync) {
            if (mLastSystemNanoTime == 0L) {
                mLastSystemNanoTime = System.nanoTime();
            }
            long nanoTime = System.nanoTime();
            long elapsed = mElapsedNanoTime = nanoTime - mLastSystemNanoTime + mElapsedNanoTime;
            mLastSystemNanoTime = nanoTime;
            return elapsed / 1000L;
        }
    }

    /**
     * Acts only when not already paused; encode and drain block on their next check, and the clock
     * base moves to nanoTime.
     */
    public final void pauseCapture(long nanoTime) {
        if (!mIsCapturingPause) {
            synchronized (mSync) {
                mIsCapturingPause = true;
                mIsCapturing = true;
                mRequestStop = false;
                this.mLastSystemNanoTime = nanoTime;
                mSync.notifyAll();
                return;
            }
        }
    }

    /**
     * Errors from the renderer step, codec teardown and muxer teardown are swallowed, so the
     * stopped flags and UI notification still run.
     */
    public void release() {
        try {
            this.mStartSystemMillTime = -1L;
            MultiRoleDelegate controller = this.mRecordingStateController;
            if (controller != null && this instanceof VideoEncoder) {
                GlPreviewRenderer renderer = ((RecordingState) controller.target).renderer;
                if (renderer != null) {
                    renderer.glView.queueEvent(new TaskRunner(18, renderer, null));
                }
            }
        } catch (Exception e) {
        }
        // Cleared before the codec stops so that drain and encode loops exit.
        mIsCapturing = false;
        MediaCodec codec = this.mMediaCodec;
        if (codec != null) {
            try {
                codec.stop();
            } catch (Exception e) {
            }
            try {
                codec.release();
            } catch (Exception e) {
            }
            this.mMediaCodec = null;
        }
        if (mIsMuxerTrackAdd) {
            WeakReference<MediaMuxerCaptureWrapper> weakMuxer = this.mWeakMuxer;
            MediaMuxerCaptureWrapper muxer;
            if (weakMuxer != null) {
                muxer = weakMuxer.get();
            } else {
                muxer = null;
            }
            if (muxer != null) {
                try {
                    synchronized (muxer) {
                        int startedCount = --muxer.mEncoderCount;
                        // E.g. with two ready encoders the first release drops the count to 1; the
                        // second drops it to 0 and stops the muxer; finally releases it even if
                        // stop throws.
                        if (muxer.mTotalEncoderCount > 0 && startedCount <= 0) {
                            try {
                                muxer.mMuxer.stop();
                            } finally {
                                muxer.mMuxer.release();
                                muxer.mIsStarted = false;
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
        mBufferInfo = null;
        this.mStartSystemMillTime = -1L;
        MultiRoleDelegate stateController = this.mRecordingStateController;
        if (stateController != null) {
            if (this instanceof VideoEncoder) {
                ((RecordingState) stateController.target).videoStopped = true;
            }
            if (this instanceof AudioEncoder) {
                ((RecordingState) stateController.target).audioStopped = true;
            }
            RecordingState state = (RecordingState) stateController.target;
            // settings.enabled: the recording has no audio track (no audio encoder joined its muxer).
            MediaMuxerCaptureWrapper recordingMuxer = this.mWeakMuxer.get();
            boolean enabled = recordingMuxer == null || recordingMuxer.mTotalEncoderCount < 2;
            // With one encoder, or a collected muxer, video stopping finishes the recording; with
            // two, both must have stopped, e.g. audio first gives not finished, then video
            // finishes it.
            boolean finished = state.videoStopped;
            if (!enabled) {
                if (finished && ((RecordingState) stateController.target).audioStopped) {
                    finished = true;
                } else {
                    finished = false;
                }
            }
            if (finished) {
                CameraPreviewController previewController = ((RecordingState) stateController.target).listener;
                if (previewController != null) {
                    CameraPreviewController presenter = previewController;
                    if (!((BaseActivity) presenter.activity).isFinishing()) {
                        CameraActivity activity = (CameraActivity) (BaseActivity) presenter.activity;
                        // UI task 0 is posted unless the activity is finishing or its recordState
                        // is 1.
                        if (activity.recordState != 1) {
                            activity.runOnUiThread(new CameraUiTask(activity, 0));
                        }
                    }
                }
            }
        }
        // Cleared so that a later release call skips the notification steps.
        this.mRecordingStateController = null;
    }

    /**
     * Acts only when paused; clears the pause, moves the clock base to nanoTime and wakes threads
     * blocked on mSync.
     */
    public final void resumeCapture(long nanoTime) {
        if (mIsCapturingPause) {
            synchronized (mSync) {
                mIsCapturingPause = false;
                mIsCapturing = true;
                mRequestStop = false;
                this.mLastSystemNanoTime = nanoTime;
                mSync.notifyAll();
                return;
            }
        }
    }

    /**
     * Queues an empty end-of-stream buffer, retrying past IllegalStateException; it does nothing
     * once capture has ended.
     */
    public void sendEndOfStream() {
        encode(null, 0, true);
    }

    /**
     * Unconditionally clears pause and stop, marks capture on, sets the clock base and wakes
     * waiters.
     */
    public void startRecording(long nanoTime) {
        synchronized (mSync) {
            mIsCapturingPause = false;
            mIsCapturing = true;
            mRequestStop = false;
            this.mLastSystemNanoTime = nanoTime;
            mSync.notifyAll();
            return;
        }
    }

    /**
     * Ignored when not capturing or already stopping; it clears the pause so blocked threads
     * resume, then wakes run to finish up.
     */
    public final void stopRecording(long nanoTime) {
        synchronized (mSync) {
            if (!mIsCapturing || mRequestStop) {
                return;
            }
            mIsCapturingPause = false;
            this.mLastSystemNanoTime = nanoTime;
            mRequestStop = true;
            mSync.notifyAll();
        }
    }

    /**
     * The first lock block answers the constructor's wait; each loop pass then takes at most one
     * pending drain, or waits on mSync when none is pending.
     */
    @Override
    public void run() {
        synchronized (this.mSync) {
            this.mRequestStop = false;
            this.mRequestDrainBackgroundNum = 0;
            this.mSync.notify();
        }
        while (true) {
            boolean requestStop;
            boolean drain;
            synchronized (this.mSync) {
                // The snapshot is taken under the lock, but the drain runs outside it, so
                // requestDrain callers don't block during a pass.
                requestStop = this.mRequestStop;
                int pending = this.mRequestDrainBackgroundNum;
                drain = pending > 0;
                if (drain) {
                    pending--;
                    this.mRequestDrainBackgroundNum = pending;
                }
            }
            if (!requestStop) {
                if (drain) {
                    drainAllEncoder();
                    continue;
                }
                synchronized (this.mSync) {
                    try {
                        // Rechecking under the lock keeps a notify that came after the snapshot
                        // from being missed.
                        if (!this.mRequestStop && this.mRequestDrainBackgroundNum <= 0) {
                            this.mSync.wait();
                        }
                    } catch (InterruptedException e) {
                        // An interrupt leaves the loop without running release.
                        break;
                    }
                    continue;
                }
            }
            // Stop requested: flush remaining output, send end of stream and release
            drainAllEncoder();
            // The first drain empties pending output; after EOS is queued, the next drain runs
            // until the end-of-stream buffer appears.
            sendEndOfStream();
            drainAllEncoder();
            release();
            break;
        }
        synchronized (this.mSync) {
            // The final state makes requestDrain and stopRecording refuse from now on.
            this.mRequestStop = true;
            mIsCapturing = false;
        }
    }
}
