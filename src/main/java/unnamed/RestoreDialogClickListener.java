package unnamed;

import android.view.View;

/**
 * The "more info" icon of the pro page's restore dialog: opens the policy page, as on the
 * promotion page.
 */
public final class RestoreDialogClickListener implements View.OnClickListener {
    public final ProImageNewFragment fragment;
    public final int kind;

    public RestoreDialogClickListener(ProImageNewFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        fragment.openFragment(PolicyFragment.class);
    }
}
