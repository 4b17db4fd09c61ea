package unnamed;

/**
 * The camera screen's settings for the process: preview ratio, flash mode, lens facing (1 back,
 * 2 front), zoom, preview scale, exposure delta, and the self-timer (index into timerDurations,
 * in milliseconds; 0 means no timer).
 */
public final class CameraSettings {
    public static final int DEFAULT_RATIO = 3;

    private static final CameraSettings instance = new CameraSettings();

    public int ratio = DEFAULT_RATIO;
    public int flashMode;
    public int lensFacing = 1;
    public float zoom = 1.0f;
    public float previewScale = 1.0f;
    public int lightDelta;
    public int timerIndex;
    public final long[] timerDurations = {0L, 3000L, 10000L};
    /** 2 while a clip is being recorded (set by CameraFilterFragment when recording starts). */
    public int cameraMode;
    /** The recording render: told the clip's file and speed when a clip starts. */
    public final CameraRender cameraRender = new CameraRender();
    /** Recording speed, 1 = normal. */
    public float speed = 1.0f;

    private CameraSettings() {
    }

    public static CameraSettings getInstance() {
        return instance;
    }
}
