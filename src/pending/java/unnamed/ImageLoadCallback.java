package unnamed;

import com.bumptech.glide.load.engine.GlideException;

/**
 * Result and failure callbacks for an image load; a failure carries the Glide exception and the
 * target view.
 */
public interface ImageLoadCallback {
    void onFailed(GlideException glideException, ImageTargetView imageTargetView);

    void onResult(int i, Object obj, Object obj2);
}
