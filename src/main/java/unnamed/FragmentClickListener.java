package unnamed;

import android.view.View;

/**
 * A tap that closes an overlay page (kind 1: the eraser reminder over the cutout page) the way
 * back does.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseFragment fragment;

    public FragmentClickListener(int kind, BaseFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.onBackPressed();
    }
}
