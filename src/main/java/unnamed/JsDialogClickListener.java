/*
 * Answers a pending JavaScript dialog when a button is clicked: index 0 cancels the JsResult, and
 * any other index confirms it.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsDialogClickListener implements DialogInterface.OnClickListener {
    public final int buttonIndex;
    public final JsResult jsResult;

    public JsDialogClickListener(JsResult jsResult, int i) {
        this.buttonIndex = i;
        this.jsResult = jsResult;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Switches on the index fixed at construction, not on the button id the dialog passes in.
        switch (this.buttonIndex) {
            case 0:
                this.jsResult.cancel();
                return;
            default:
                this.jsResult.confirm();
                return;
        }
    }
}
