package unnamed;

import android.view.View;

/**
 * Buttons of the pro page's keep-you dialogs (shown on back instead of closing): kind 0 takes the
 * new-user discount and kind 2 starts the free trial, both by buying the yearly plan the page has
 * just selected; kind 1 declines and closes the pro page as back would have.
 */
public final class ProDialogListener implements View.OnClickListener {
    public final ProImageNewFragment fragment;
    public final int kind;

    public ProDialogListener(ProImageNewFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            Analytics.setMaterialName(null);
            AppUtils3.popBackStackToFragment(fragment.host, ProImageContainerFragment.class);
            return;
        }
        fragment.startPurchase();
    }
}
