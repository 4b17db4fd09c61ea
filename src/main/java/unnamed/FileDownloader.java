package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewAnimationUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Static helpers of the screens. closeFragment shrinks a full-screen fragment into the point
 * (cx, cy) with a circular reveal, then pops the back stack to it.
 */
public final class FileDownloader {
    private FileDownloader() {
    }

    /**
     * The fragment is the one tagged with the class name. Without a laid-out view it is popped at
     * once.
     */
    public static void closeFragment(AppCompatActivity activity, Class cls, int cx, int cy) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(cls.getName());
        if (fragment == null) {
            return;
        }
        View view = fragment.getView();
        if (view == null || !view.isAttachedToWindow()) {
            AppUtils3.popBackStackToFragment(activity, cls);
            return;
        }
        float radius = (float) Math.hypot(Math.max(cx, view.getWidth() - cx), Math.max(cy, view.getHeight() - cy));
        Animator animator = ViewAnimationUtils.createCircularReveal(view, cx, cy, radius, 0f);
        animator.setDuration(300);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.INVISIBLE);
                AppUtils3.popBackStackToFragment(activity, cls);
            }
        });
        animator.start();
    }
}
