package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;

/**
 * Hands a captured bitmap on to another callback, on the given handler's thread, or at once on
 * the GL thread when there is no handler.
 */
public final class HandlerBitmapCallback implements BitmapCallback {
    public final BitmapCallback target;
    public final Handler handler;

    public HandlerBitmapCallback(BitmapCallback target, Handler handler) {
        this.target = target;
        this.handler = handler;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (this.target == null) {
            return;
        }
        if (this.handler != null) {
            this.handler.post(() -> this.target.onBitmapLoaded(bitmap));
        } else {
            this.target.onBitmapLoaded(bitmap);
        }
    }
}
