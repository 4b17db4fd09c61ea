package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide target of a filter thumbnail's icon (ImageFilterAdapter, when the filter's file is not
 * there yet). The holder's view may be bound to another item before the icon arrives: the adapter
 * tags the view with the item's cache key, and the icon is shown only while that tag is still the
 * key. Glide keeps its request under its own tag id, so the plain tag stays the adapter's.
 */
public final class ThumbnailTarget extends CustomViewTarget<ImageView, Drawable> {
    public final ImageView imageView;
    public final String cacheKey;

    public ThumbnailTarget(ImageView view, ImageView imageView, String cacheKey) {
        super(view);
        this.imageView = imageView;
        this.cacheKey = cacheKey;
    }

    private boolean isCurrent() {
        return cacheKey != null && cacheKey.equals(view.getTag());
    }

    @Override
    protected void onResourceLoading(Drawable placeholder) {
        if (isCurrent()) {
            imageView.setImageDrawable(placeholder);
        }
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        if (isCurrent()) {
            imageView.setImageDrawable(resource);
        }
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
    }

    @Override
    protected void onResourceCleared(Drawable placeholder) {
        if (isCurrent()) {
            imageView.setImageDrawable(placeholder);
        }
    }
}
