package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;

/**
 * The camera's clip recorder: CameraFilterFragment builds the muxer and the encoders on it when a
 * clip starts (video always, audio unless it was found unusable, then config.noAudio stays set)
 * and resumes them after a pause. isRecording is true from a start until the clip ends; a failure
 * goes to onError, which marks the recorder failed and tells the encoder listener.
 */
public final class VideoRecorder {
    public final Context context;
    public final MultiRoleDelegate encoderListener;
    public final Config config = new Config();
    public MediaMuxerCaptureWrapper muxer;
    public Callback callback;
    public volatile boolean isRecording;
    public volatile boolean stopped;
    public volatile boolean failed;

    public VideoRecorder(Context context, MultiRoleDelegate encoderListener) {
        this.context = context;
        this.encoderListener = encoderListener;
    }

    /** Audio is recorded only with the RECORD_AUDIO permission and a microphone input the platform accepts. */
    public boolean canRecordAudio() {
        if (context == null || context.checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        int size = AudioRecord.getMinBufferSize(AudioEncoder.SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        return size > 0;
    }

    public void onError(Exception error) {
        failed = true;
        Logger2.warn("VideoRecorder", "record error", error);
        if (encoderListener != null) {
            encoderListener.onError(error);
        }
    }

    /** Settings kept across clips. */
    public static final class Config {
        public boolean noAudio;
    }

    /** The recording callback's pause flag (cleared on resume). */
    public static final class Callback {
        public volatile boolean paused;
    }
}
