package unnamed;

import android.content.Context;
import android.media.MediaMuxer;

import java.io.IOException;

/**
 * One recorded MP4 file. The video and the audio encoder (MediaEncoder subclasses) register
 * themselves in their slot when built; each adds its track when its codec reports its output
 * format, the muxer starts once every registered encoder has added one, and the last encoder to
 * release stops and releases it. mContext is used for the free-space check before each write, and
 * mRecordingDelegate (target: the RecordingState) is told when space runs out or recording ends.
 */
public final class MediaMuxerCaptureWrapper {
    /**
     * Path of the MP4 being written; the camera release (TaskRunner2 kind 10) drops it with the
     * delegate once the encoders are stopped.
     */
    public String outputFile;
    public final Context mContext;
    public MultiRoleDelegate mRecordingDelegate;
    public final MediaMuxer mMuxer;
    public VideoEncoder mVideoEncoder;
    public AudioEncoder mAudioEncoder;
    public int mTotalEncoderCount;
    public int mEncoderCount;
    public boolean mIsStarted;
    public int mAudioTrackIndex = -1;
    public long mLastAudioPtsUs;

    public MediaMuxerCaptureWrapper(String outputPath, Context context, MultiRoleDelegate recordingDelegate) throws IOException {
        this.outputFile = outputPath;
        this.mContext = context;
        this.mRecordingDelegate = recordingDelegate;
        this.mMuxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
    }

    /**
     * Every encoder is prepared before any is started.
     */
    public void prepare() throws IOException {
        if (mVideoEncoder != null) {
            mVideoEncoder.prepare();
        }
        if (mAudioEncoder != null) {
            mAudioEncoder.prepare();
        }
    }

    /**
     * Both encoders start with one nanoTime, so the tracks share a time base.
     */
    public void startRecording() {
        long nanoTime = System.nanoTime();
        if (mVideoEncoder != null) {
            mVideoEncoder.startRecording(nanoTime);
        }
        if (mAudioEncoder != null) {
            mAudioEncoder.startRecording(nanoTime);
        }
    }

    public void pauseRecording() {
        long nanoTime = System.nanoTime();
        if (mVideoEncoder != null) {
            mVideoEncoder.pauseCapture(nanoTime);
        }
        if (mAudioEncoder != null) {
            mAudioEncoder.pauseCapture(nanoTime);
        }
    }

    public void resumeRecording() {
        long nanoTime = System.nanoTime();
        if (mVideoEncoder != null) {
            mVideoEncoder.resumeCapture(nanoTime);
        }
        if (mAudioEncoder != null) {
            mAudioEncoder.resumeCapture(nanoTime);
        }
    }

    /**
     * Both encoders stop at one shared timestamp; each finishes its stream on its own thread, and
     * the last one to release closes the file.
     */
    public void stopRecording() {
        long nanoTime = System.nanoTime();
        if (mVideoEncoder != null) {
            mVideoEncoder.stopRecording(nanoTime);
        }
        mVideoEncoder = null;
        if (mAudioEncoder != null) {
            mAudioEncoder.stopRecording(nanoTime);
        }
        mAudioEncoder = null;
    }
}
