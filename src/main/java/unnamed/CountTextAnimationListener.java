package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.bravonex.pridavio.ui.activity.CameraActivity;

/**
 * The self-timer's count text (CameraActivity.countTextAnimation, restarted on every tick of
 * CountdownTask kind 0): the number shows while it scales down and is hidden when it ends.
 */
public final class CountTextAnimationListener implements Animation.AnimationListener {
    public final CameraActivity activity;

    public CountTextAnimationListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (activity.binding != null) {
            activity.binding.tvCutdown.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (activity.binding != null) {
            activity.binding.tvCutdown.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
