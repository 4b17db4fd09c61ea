package unnamed;

/**
 * The preview request RecordingState opens the camera with (CameraUiTask fills it): the view size,
 * whether the device is held landscape, and the aspect ratio as a CameraSettings ratio id, which the
 * ratio list changes (CameraRatioClickListener) and LayoutChangeHandler applies. noAudio: clips are
 * recorded without sound, set once the microphone was found unusable (CameraFilterFragment).
 */
public final class PreviewConfig {
    public int width;
    public int height;
    public boolean landscape;
    public int ratio = CameraSettings.DEFAULT_RATIO;
    public boolean noAudio;
}
