/*
 * Click listener for a CartonIapFragment's buttons, where the action code fixed at construction
 * chooses the response. Code 0 swaps the unlock button for a loading indicator when the item waits
 * for an ad, or else dismisses the fragment, and then hands the item to onLoadCallback. Code 1
 * dismisses and hands the item to onDismissCallback. Code 2 and any other code dismiss and hand it
 * to onFinishCallback. Each callback is read from the fragment at click time and skipped when
 * null.
 */
package unnamed;

import android.view.View;

import androidx.core.util.Consumer;

public final class ButtonClickHandler implements View.OnClickListener {

    public final int action;
    public final CartonIapFragment fragment;

    public ButtonClickHandler(final CartonIapFragment fragment, final int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        final int action = this.action;
        final CartonIapFragment fragment = this.fragment;
        switch (action) {
            case 0: {
                // With waitForAd set, the fragment is not dismissed here, so the load callback
                // runs while the loading indicator is still shown.
                if (fragment.item.waitForAd) {
                    fragment.binding.btnUnlock.setVisibility(View.INVISIBLE);
                    fragment.binding.btnLoading.setVisibility(View.VISIBLE);
                } else {
                    fragment.dismissWithCallback();
                }
                final Consumer onLoadCallback = fragment.onLoadCallback;
                if (onLoadCallback != null) {
                    onLoadCallback.accept(fragment.item);
                }
                return;
            }
            case 1: {
                fragment.dismissWithCallback();
                final Consumer onDismissCallback = fragment.onDismissCallback;
                if (onDismissCallback != null) {
                    onDismissCallback.accept(fragment.item);
                }
                return;
            }
            case 2: {
                fragment.dismissWithCallback();
                final Consumer onFinishCallback = fragment.onFinishCallback;
                if (onFinishCallback != null) {
                    onFinishCallback.accept(fragment.item);
                }
                return;
            }
            default: {
                fragment.dismissWithCallback();
                final Consumer onFinishCallback2 = fragment.onFinishCallback;
                if (onFinishCallback2 != null) {
                    onFinishCallback2.accept(fragment.item);
                }
            }
        }
    }
}
