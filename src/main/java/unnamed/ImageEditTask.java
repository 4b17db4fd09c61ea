/*
 * Schedules image-edit work in steps, each step posting the next through runWhenResumed. Kind 1
 * waits on the visible current fragment and posts kind 2, kind 2 and any other kind post kind 0 on
 * the activity, and kind 0 posts ImageEditActionRunnable with action 3 and then runs the callback.
 */
package unnamed;

import com.bravonex.pridavio.ui.activity.ImageEditActivity;

public final class ImageEditTask implements Runnable {
    public final int kind;
    public final ImageEditActivity activity;
    public final DispatchRunnable8 callback;

    public ImageEditTask(ImageEditActivity activity, DispatchRunnable8 callback, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        DispatchRunnable8 callback = this.callback;
        ImageEditActivity activity = this.activity;
        switch (kind) {
            case 0: {
                activity.getClass();
                activity.runWhenResumed(new ImageEditActionRunnable(activity, 3));
                // The callback runs right after posting, whether or not the posted action has run
                // yet.
                callback.run();
                break;
            }
            case 1: {
                LoadingFragment fragment = activity.currentFragment;
                // If the fragment is missing or hidden, the chain stops here and the callback
                // never runs.
                if (fragment != null && fragment.isVisible()) {
                    activity.currentFragment.runWhenResumed(new ImageEditTask(activity, callback, 2));
                }
                break;
            }
            default: {
                activity.getClass();
                activity.runWhenResumed(new ImageEditTask(activity, callback, 0));
                break;
            }
        }
    }
}
