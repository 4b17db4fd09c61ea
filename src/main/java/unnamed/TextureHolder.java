package unnamed;

import android.opengl.GLSurfaceView;

import jp.co.cyberagent.android.gpuimage.PixelBuffer;

/**
 * The off-screen surface the filter thumbnails are rendered into (MultiRoleHolder case 13's
 * secondary, sized to the source bitmap); LoadFilteredThumbnailTask reads the result with
 * getBitmap().
 */
public class TextureHolder extends PixelBuffer {

    /**
     * The coroutine job that works on this holder while one runs; when the holder's flow
     * completes it is cancelled and dropped (SuspendTaskLambda case 1).
     */
    public Object job;

    public TextureHolder(int width, int height) {
        super(width, height);
    }

    /** Renders through the given renderer from now on. */
    public void attach(Object renderer) {
        if (renderer instanceof GLSurfaceView.Renderer) {
            setRenderer((GLSurfaceView.Renderer) renderer);
        }
    }

    public void release() {
        destroy();
    }
}
