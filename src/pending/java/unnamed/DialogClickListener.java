package unnamed;

import android.view.View;

import com.bravonex.pridavio.ui.activity.MainActivity;

/**
 * Action 0 dismisses, 1 opens the subscription screen, 2 opens the policy screen, and any other
 * value opens the promotion dialog.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final DialogHost dialogHost;
    public final int action;

    public DialogClickListener(DialogHost dialogHost, int action) {
        this.action = action;
        this.dialogHost = dialogHost;
    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 0:
                dialogHost.dismissDialog();
                return;
            case 1:
                dialogHost.openFragment(SubscriptionDialog.class);
                return;
            case 2:
                dialogHost.openFragment(PolicyFragment.class);
                return;
            default:
                // While busy nothing happens, not even dismissal.
                if (Animator2.getInstance().isBusy()) return;
                HostActivity2 host = dialogHost.hostActivity;
                // A host that is not MainActivity only dismisses the dialog.
                MainActivity activity = host instanceof MainActivity ? (MainActivity) host : null;
                if (activity != null) {
                    activity.openDialog("PromotionDialog", true, true);
                }
                dialogHost.dismissDialog();
        }
    }
}
