/*
 * Click listener for HairProgressDialog whose index picks the action: index 0 dismisses the dialog
 * and then runs its pending job, and any other index runs its result job and leaves the dialog
 * open.
 */
package unnamed;

import android.view.View;

public final class ClickDispatcher2 implements View.OnClickListener {
    public final int index;
    public final HairProgressDialog target;

    public ClickDispatcher2(HairProgressDialog target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        HairProgressDialog target = this.target;
        switch (i) {
            case 0:
                // Dismissal comes before the job, so the job runs with the dialog already gone; a
                // null job is skipped.
                target.dismiss();
                TaskJob viewClickListener = target.getPendingAnimator();
                if (viewClickListener != null) {
                    viewClickListener.run();
                    return;
                }
                return;
            default:
                TaskJob viewClickListener2 = target.getResultAnimator();
                if (viewClickListener2 != null) {
                    viewClickListener2.run();
                    return;
                }
                return;
        }
    }
}
