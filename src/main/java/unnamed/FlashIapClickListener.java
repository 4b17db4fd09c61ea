package unnamed;

import android.os.Bundle;
import android.view.View;

/**
 * The flash unlock dialog's buttons: kind 0 unlock by a rewarded ad, 1 the Pro page, 2 close. Each
 * stops the preview video, posts the choice under the dialog's result key (as the confirm dialogs
 * do: "onUnlockClick", "onProClick" or "onCloseClick") and dismisses the dialog.
 */
public final class FlashIapClickListener implements View.OnClickListener {
    public final FlashIapDialogFragment fragment;
    public final int kind;

    public FlashIapClickListener(FlashIapDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (fragment.getPlayer() != null) {
            fragment.getPlayer().pause();
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean(kind == 0 ? "onUnlockClick" : kind == 1 ? "onProClick" : "onCloseClick", true);
        if (fragment.resultKey != null) {
            fragment.getParentFragmentManager().setFragmentResult(fragment.resultKey, bundle);
        }
        fragment.dismissSafely();
    }
}
