package unnamed;

import android.util.Size;

/**
 * Told the camera preview's size once the camera is open (RecordingState.stateListener), and
 * whether the preview is mirrored (the front camera).
 */
public interface PreviewSizeCallback {
    void updatePreviewSize(Size previewSize, boolean isMirrored);
}
