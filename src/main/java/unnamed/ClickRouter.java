/*
 * Routes clicks for the pip outline fragment: action 0 sends progress value 18 to the fragment's
 * presenter, and any other action runs the fragment's back handling, which reads both fields on
 * every click.
 */
package unnamed;

import android.view.View;

public final class ClickRouter implements View.OnClickListener {
    public final int action;
    public final PipOutlineFragment fragment;

    public ClickRouter(PipOutlineFragment toolFragment, int i) {
        this.action = i;
        this.fragment = toolFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        PipOutlineFragment toolFragment = this.fragment;
        switch (i) {
            case 0:
                toolFragment.presenter.onProgressChanged(18);
                return;
            default:
                toolFragment.onBackPressed();
                return;
        }
    }
}
