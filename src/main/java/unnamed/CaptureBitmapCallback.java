package unnamed;

import android.graphics.Bitmap;

/**
 * The camera preview's capture (GlPreviewRenderer.captureCallback, read back on the GL thread):
 * hands the frame to the dispatcher that turns it into the saved photo
 * (ResultDispatcher2 kind 1 of CameraActivity.saveCameraResult).
 */
public final class CaptureBitmapCallback implements BitmapCallback {
    public final ResultDispatcher2 dispatcher;

    public CaptureBitmapCallback(ResultDispatcher2 dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        dispatcher.accept(bitmap);
    }
}
