/*
 * Click handler for a promotion dialog that chooses its response from the action code fixed at
 * construction. It reaches the dialog through the PromotionFragment it holds.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bravonex.pridavio.ui.activity.MainActivity;

/**
 * Action 0 dismisses, 1 opens the subscription screen, 2 opens the policy screen, and any other
 * value opens the pro page (from the promotion dialog) and closes.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final PromotionFragment dialogHost;
    public final int action;

    public DialogClickListener(PromotionFragment dialogHost, int action) {
        this.action = action;
        this.dialogHost = dialogHost;
    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 0:
                dialogHost.onBackPressed();
                return;
            case 1:
                dialogHost.openFragment(SubscriptionDialog.class);
                return;
            case 2:
                dialogHost.openFragment(PolicyFragment.class);
                return;
            default:
                // While Animator2 reports busy, the click is dropped entirely and the dialog stays
                // open.
                if (Animator2.getInstance().isBusy()) return;
                AppCompatActivity host = dialogHost.host;
                // The pro page opens only when the host is a MainActivity; otherwise the dialog
                // still closes without opening it.
                MainActivity activity = host instanceof MainActivity ? (MainActivity) host : null;
                if (activity != null) {
                    activity.showProPage("PromotionDialog", true, true);
                }
                dialogHost.onBackPressed();
        }
    }
}
