package unnamed;

import android.graphics.RectF;

import com.bravonex.pridavio.widget.crop.CropImageView;

/**
 * Moves CropImageView's crop rect from startRect towards targetRect: each side moves by its delta
 * times the animated fraction. At the end the rect is targetRect. Kind 0 follows a release,
 * kind 1 a mode change.
 */
public final class RectAnimationListener implements CropAnimationListener {
    public final CropImageView view;
    public final RectF startRect;
    public final float deltaLeft;
    public final float deltaTop;
    public final float deltaRight;
    public final float deltaBottom;
    public final RectF targetRect;
    public final int kind;

    public RectAnimationListener(CropImageView view, RectF startRect, float deltaLeft, float deltaTop,
                                 float deltaRight, float deltaBottom, RectF targetRect, int kind) {
        this.view = view;
        this.startRect = startRect;
        this.deltaLeft = deltaLeft;
        this.deltaTop = deltaTop;
        this.deltaRight = deltaRight;
        this.deltaBottom = deltaBottom;
        this.targetRect = targetRect;
        this.kind = kind;
    }

    @Override
    public final void onStart() {
        view.animating = true;
    }

    @Override
    public final void onProgress(float fraction) {
        view.cropRect = new RectF(startRect.left + deltaLeft * fraction, startRect.top + deltaTop * fraction,
                startRect.right + deltaRight * fraction, startRect.bottom + deltaBottom * fraction);
        view.invalidate();
    }

    @Override
    public final void onEnd() {
        view.cropRect = new RectF(targetRect);
        view.invalidate();
        view.animating = false;
    }
}
