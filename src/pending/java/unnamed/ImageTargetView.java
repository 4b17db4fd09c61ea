/*
 * Contract for a view that shows the outcome of an image request. It keeps a PausableTask as its
 * model, accepts data and drawables for the image, error and fallback states, and cancels or
 * clears requests by callback.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface ImageTargetView extends Listener {

    public void cancelRequest(ImageRequestCallback callback);

    public void clearFetching(ImageRequestCallback callback);

    public void setImageModel(PausableTask task);

    public void setImageData(Object data);

    public void setImageDrawable(Drawable drawable);

    public void setImageError(Drawable drawable);

    public PausableTask getImageModel();

    public void setImageFallback(Drawable drawable);

}
