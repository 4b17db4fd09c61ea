package unnamed;

import android.animation.ValueAnimator;

import com.bravonex.pridavio.widget.crop.CropImageView;

/**
 * Update listener of CropImageView's reset animator (kind 2): the animated value (200 down to 0)
 * is the alpha of the guides and the size text, so they fade out after a touch.
 */
public final class CropUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final CropImageView view;

    public CropUpdateListener(int kind, CropImageView view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        int alpha = (Integer) animation.getAnimatedValue();
        view.borderPaint.setAlpha(alpha);
        view.textPaint.setAlpha(alpha);
        view.invalidate();
    }
}
