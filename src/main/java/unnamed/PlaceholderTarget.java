package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Hides a cell's placeholder view once its remote icon is shown; a failed load leaves the
 * placeholder up. Glide still puts the result (or the error image) into the target itself.
 */
public final class PlaceholderTarget implements RequestListener<Drawable> {
    public final View placeholderView;

    public PlaceholderTarget(View placeholderView) {
        this.placeholderView = placeholderView;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        placeholderView.setVisibility(View.GONE);
        return false;
    }
}
