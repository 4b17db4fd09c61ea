/*
 * Callback pair for an image load: onFailed receives the Glide failure and target, and onResult
 * receives a result.
 */
package unnamed;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;

public interface ImageLoadCallback {
    void onFailed(GlideException glideException, Target imageTargetView);

    void onResult(int i, Object obj, Object obj2);
}
