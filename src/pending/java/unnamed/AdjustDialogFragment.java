/*
 * Builds a CompatDialog with the fragment's theme and configures it by style. Styles 1 and 2
 * request window feature 1, style 3 first adds window flags 24 and then requests the same feature,
 * and other styles change nothing. Any other dialog type goes to the superclass.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

public class AdjustDialogFragment extends BaseDialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new CompatDialog(getContext(), theme);
    }

    @Override
    public final void setupDialog(Dialog dialog, int style) {
        if (dialog instanceof CompatDialog) {
            CompatDialog adjustDialog = (CompatDialog) dialog;
            if (style == 1 || style == 2) {
                adjustDialog.getDelegate().requestWindowFeature(1);
                return;
            } else if (style != 3) {
                return;
            } else {
                dialog.getWindow().addFlags(24);
            }
            adjustDialog.getDelegate().requestWindowFeature(1);
            return;
        }
        super.setupDialog(dialog, style);
    }
}
