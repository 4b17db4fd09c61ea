package unnamed;

import android.util.Size;

/**
 * Told the camera preview's size once the camera is open (RecordingState.stateListener), and
 * whether the opened camera has a flash (MultiTypeHandler2 hands it to the flash button, whose
 * enabled state it sets; the parameter keeps its first-commit name).
 */
public interface PreviewSizeCallback {
    void updatePreviewSize(Size previewSize, boolean isMirrored);
}
