package unnamed;

import android.graphics.SurfaceTexture;

/**
 * A SurfaceTexture on an external (OES) texture, with the listener its new frames go to: the
 * camera preview (GlPreviewRenderer) and the effect video (VideoRenderer) each keep one.
 */
public final class SurfaceTextureHolder implements SurfaceTexture.OnFrameAvailableListener {
    public SurfaceTexture surfaceTexture;
    public SurfaceTexture.OnFrameAvailableListener frameListener;

    @Override
    public void onFrameAvailable(SurfaceTexture texture) {
        SurfaceTexture.OnFrameAvailableListener listener = frameListener;
        if (listener != null) {
            listener.onFrameAvailable(texture);
        }
    }
}
