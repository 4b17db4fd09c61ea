/*
 * One click handler for three promo buttons, chosen by action: 0 logs a 25% discount click and
 * starts the purchase, 1 pops the back stack to ProImageContainerFragment, and any other value
 * logs a free-use click and starts the purchase.
 */
package unnamed;

import android.view.View;

public final class PromoButtonClickListener implements View.OnClickListener {
    public final int action;
    public final ProImageNewFragment owner;

    public PromoButtonClickListener(ProImageNewFragment proImageNewFragment, int i) {
        this.action = i;
        this.owner = proImageNewFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ProImageNewFragment proImageNewFragment = this.owner;
        switch (i) {
            case 0:
                Analytics.logEvent(proImageNewFragment.localeContext, "Discount_Click", "25%");
                proImageNewFragment.startPurchase();
                return;
            case 1:
                AppUtils3.popBackStackToFragment(proImageNewFragment.host, ProImageContainerFragment.class);
                return;
            default:
                Analytics.logEvent(proImageNewFragment.localeContext, "FreeUse_Click", "FreeUse3d");
                try {
                    proImageNewFragment.startPurchase();
                    return;
                } catch (Exception e) {
                    return;
                }
        }
    }
}
