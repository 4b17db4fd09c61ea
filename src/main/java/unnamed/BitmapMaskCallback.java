package unnamed;

import android.graphics.Bitmap;

/**
 * A task the eraser presenter runs with a mask bitmap (PipEraserPresenter.runTask, MultiplexHandler
 * kind 3): it composes the erased result and saves it.
 */
public interface BitmapMaskCallback {
    void composeCutoutMask(Bitmap mask);
}
