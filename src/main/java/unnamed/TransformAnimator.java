package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/**
 * Moves an item from one preview transform to another over 300 ms (translation and scale, linear;
 * rotation untouched), then tells the callback, with the face the move was for. A callback that is
 * also an update listener hears every frame, to redraw.
 */
public final class TransformAnimator {
    public static final long DURATION = 300L;

    private TransformAnimator() {
    }

    public static ValueAnimator animate(final BaseItem item, final Transform2D from, final Transform2D to,
                                        final Callback3 callback, final FaceLandmarks face) {
        ValueAnimator animator = create(item, from, to);
        if (callback instanceof ValueAnimator.AnimatorUpdateListener) {
            animator.addUpdateListener((ValueAnimator.AnimatorUpdateListener) callback);
        }
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (callback != null) {
                    callback.onResult(!cancelled, face);
                }
            }
        });
        animator.start();
        return animator;
    }

    /**
     * The same move for a listener that hears only the end (true, on end and on cancel). Without
     * a start transform the listener gets true at once and nothing moves.
     */
    public static ValueAnimator animate(BaseItem item, Transform2D from, Transform2D to, BooleanListener listener) {
        if (from == null) {
            if (listener != null) {
                listener.onValueChanged(true);
            }
            return null;
        }
        ValueAnimator animator = create(item, from, to);
        animator.addListener(new FragmentAnimationListener(1, listener));
        animator.start();
        return animator;
    }

    private static ValueAnimator create(final BaseItem item, final Transform2D from, final Transform2D to) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 100f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation -> {
            // Progress runs 0 to 100: start 0, end 200 and progress 25 give 50.
            float progress = (Float) animation.getAnimatedValue() / 100f;
            item.mTranslateX = from.tx + progress * (to.tx - from.tx);
            item.mTranslateY = from.ty + progress * (to.ty - from.ty);
            item.mScale = from.scale + progress * (to.scale - from.scale);
        });
        return animator;
    }
}
