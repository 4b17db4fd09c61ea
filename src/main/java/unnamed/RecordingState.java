package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraManager;
import android.media.AudioFormat;
import android.media.AudioRecord;

/**
 * One camera screen's capture session (CameraPreviewController.session): the GL preview renderer
 * on the screen's CameraTouchView, the camera thread (cameraState) with its command handler, and
 * while recording the muxer of the clip being written. The camera thread is started from the
 * renderer once its surface exists (renderer.playerSource holds this session); it then sets handler
 * and cameraState and opens the camera for cameraParams. Messages 1 and 8 of the handler reopen it
 * for cameraParams.
 * It is also the camera's clip recorder (CameraFilterFragment, as CameraPreviewController.session):
 * a clip's start builds muxerWrapper and its encoders on encoderListener (video always, audio
 * unless it was found unusable, then config.noAudio stays set); the screen pauses and stops them
 * through muxerWrapper. isRecording is true from a start until the screen stops the clip.
 */
public final class RecordingState {
    public final StorageConfigManager configManager;
    /**
     * The preview's GL surface view (the renderer draws on it); release (TaskRunner2 kind 10) drops
     * it last, so later preview-size callbacks find none.
     */
    public CameraTouchView surface;
    public final PreviewConfig config;
    public final CameraManager cameraManager;
    public final Context context;
    public GlPreviewRenderer renderer;
    /**
     * The preview request the camera thread opens the camera with: the screen's PreviewConfig.
     */
    public final PreviewConfig cameraParams;
    /**
     * The preview area in view pixels; LayoutChangeHandler updates it when the screen is laid out.
     */
    public final ImageSize previewSize;
    /**
     * Handed to the camera thread: payload is this session.
     */
    public final MultiTypeHandler2 stateListener;
    public CameraSession cameraState;
    public CameraHandler handler;
    public MediaMuxerCaptureWrapper muxerWrapper;
    /**
     * What the clip's muxer and encoders are given: its target is this session, which they tell
     * when a track stops or storage runs out.
     */
    public final MultiRoleDelegate encoderListener = new MultiRoleDelegate(25, this);
    /**
     * The screen's controller (the source of configManager), told when a recording ends or
     * storage runs out; release (TaskRunner2 kind 10) drops it last, so encoders that finish later
     * tell no one.
     */
    public CameraPreviewController listener;
    public volatile boolean isRecording;
    public volatile boolean flashSupported;
    public volatile boolean mirrored;
    /** Each encoder of a clip sets its flag when it has released; a clip's start clears both. */
    public volatile boolean videoStopped;
    public volatile boolean audioStopped;
    public Throwable lastError;

    public RecordingState(StorageConfigManager configManager, CameraTouchView previewView, PreviewConfig config,
                          CameraManager cameraManager, GridImageItem effectParams, Context context) {
        this.configManager = configManager;
        if (configManager != null && configManager.source instanceof CameraPreviewController) {
            this.listener = (CameraPreviewController) configManager.source;
        }
        this.surface = previewView;
        this.config = config;
        this.cameraParams = config;
        this.cameraManager = cameraManager;
        this.context = context;
        this.previewSize = new ImageSize(config.width, config.height);
        this.stateListener = new MultiTypeHandler2(0, this);
        this.renderer = new GlPreviewRenderer(previewView, context);
        this.renderer.filterConfig = effectParams;
        this.renderer.playerSource = new MultiTypeHolder2(0, this);
    }

    /**
     * Camera and recording failures end up here instead of being thrown at the screen.
     */
    public void onError(Throwable error) {
        lastError = error;
        Logger2.warn("RecordingState", "camera error", error);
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
}
