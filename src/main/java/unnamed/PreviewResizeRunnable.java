package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Posted to the camera preview view when the preview size is known: the view keeps its width and
 * takes the height that keeps the preview's aspect ratio (a camera size is landscape, the view
 * portrait, so height = width * previewWidth / previewHeight).
 */
public class PreviewResizeRunnable implements Runnable {
    public final MultiTypeHandler2 handler;
    public final float previewWidth;
    public final float previewHeight;

    public PreviewResizeRunnable(MultiTypeHandler2 handler, float previewWidth, float previewHeight) {
        this.handler = handler;
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
    }

    @Override
    public void run() {
        View view = ((RecordingState) handler.payload).surface;
        if (view == null || previewWidth <= 0f || previewHeight <= 0f) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            return;
        }
        params.height = Math.round(view.getWidth() * previewWidth / previewHeight);
        view.setLayoutParams(params);
    }
}
