package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaRecorder;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * The audio track of a recording: microphone PCM (44.1 kHz mono, 16 bit) from AudioRecord, read on
 * its own thread while capturing and queued to an AAC encoder; every chunk asks the encoder thread
 * for a drain pass.
 */
public final class AudioEncoder extends MediaEncoder {
    public static final String MIME_TYPE = "audio/mp4a-latm";
    public static final int SAMPLE_RATE = 44100;
    public static final int BIT_RATE = 64000;
    public static final int SAMPLES_PER_FRAME = 1024;

    public Context context;
    public Thread audioThread;
    /** The audio source's callback; a new recording starts without one (CameraFilterFragment). */
    public Object sourceCallback;

    public AudioEncoder(MediaMuxerCaptureWrapper muxer, MultiRoleDelegate controller) {
        super(muxer, controller);
    }

    public void prepare() throws IOException {
        mIsEOS = false;
        mIsMuxerTrackAdd = false;
        MediaFormat format = MediaFormat.createAudioFormat(MIME_TYPE, SAMPLE_RATE, 1);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        format.setInteger(MediaFormat.KEY_CHANNEL_MASK, AudioFormat.CHANNEL_IN_MONO);
        format.setInteger(MediaFormat.KEY_BIT_RATE, BIT_RATE);
        format.setInteger(MediaFormat.KEY_CHANNEL_COUNT, 1);
        mMediaCodec = MediaCodec.createEncoderByType(MIME_TYPE);
        mMediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        mMediaCodec.start();
    }

    @Override
    public void startRecording(long nanoTime) {
        super.startRecording(nanoTime);
        if (audioThread == null) {
            audioThread = new Thread(this::recordLoop, "AudioEncoderRecord");
            audioThread.start();
        }
    }

    /**
     * Reads until capture ends or a stop is requested. While paused, encode blocks on the pause,
     * so no PCM is queued for the paused span.
     */
    @SuppressLint("MissingPermission")
    public void recordLoop() {
        int minSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        int bufferSize = Math.max(minSize, SAMPLES_PER_FRAME * 2 * 25);
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        try {
            if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                return;
            }
            ByteBuffer buffer = ByteBuffer.allocateDirect(SAMPLES_PER_FRAME * 2);
            record.startRecording();
            while (mIsCapturing && !mRequestStop && !mIsEOS) {
                buffer.clear();
                int read = record.read(buffer, SAMPLES_PER_FRAME * 2);
                if (read > 0) {
                    buffer.position(read);
                    buffer.flip();
                    encode(buffer, read, true);
                    requestDrain();
                }
            }
            record.stop();
        } finally {
            record.release();
            audioThread = null;
        }
    }
}
