/*
 * One click listener whose action is picked by mode, with target and owner cast to a different
 * type for each mode. Mode 0 hides an EditText's keyboard and then dismisses a Dialog. Mode 1
 * stops a TimeDownTextView countdown and then dismisses a Dialog. Mode 2 runs an ActionCallback3,
 * and any other mode reports a menu item to a PopupHost's window callback.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.bravonex.pridavio.widget.normal.TimeDownTextView;

public final class DialogClickListener3 implements View.OnClickListener {
    public final Object target;
    public final Object owner;
    public final int mode;

    /**
     * Builds the ItemParams that onClick later hands to the window callback, taking its context
     * from the host's view and its title from the host.
     */
    public DialogClickListener3(PopupHost host) {
        this.mode = 3;
        this.owner = host;
        Context context = host.view.getContext();
        CharSequence title = host.title;
        ItemParams item = new ItemParams();
        item.numericModifiers = 4096;
        item.alphabeticModifiers = 4096;
        item.iconTintList = null;
        item.iconTintMode = null;
        item.hasIconTint = false;
        item.hasIconTintMode = false;
        item.flags = 16;
        item.context = context;
        item.title = title;
        target = item;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        Object target = this.target;
        Object owner = this.owner;
        switch (i) {
            case 0:
                EditorProUtils.hideKeyboard2((EditText) target);
                Dialog popupDialog = (Dialog) owner;
                popupDialog.dismiss();
                return;
            case 1:
                TimeDownTextView timeDownTextView = (TimeDownTextView) target;
                Dialog dialog = (Dialog) owner;
                timeDownTextView.stopCountdown();
                dialog.dismiss();
                return;
            case 2:
                boolean callback = ((ActionCallback3) target).onAction();
                Dialog builderDialog = ((CommonDialogBuilder) owner).dialog;
                // The callback always runs, but the dialog closes only when the callback returns
                // true and the builder holds a dialog.
                if (builderDialog != null && callback) {
                    builderDialog.dismiss();
                    return;
                }
                return;
            default:
                PopupHost host = (PopupHost) owner;
                Window.Callback windowCallback = host.windowCallback;
                if (windowCallback != null && host.callbackEnabled) {
                    windowCallback.onMenuItemSelected(0, (ItemParams) target);
                    return;
                }
                return;
        }
    }

    /**
     * Only modes 0 and 1 fit these argument types. Mode 2 would cast the TextView to
     * ActionCallback3, and any other value would cast the Dialog to PopupHost.
     */
    public DialogClickListener3(TextView textView, Dialog dialog, int i) {
        this.mode = i;
        this.target = textView;
        this.owner = dialog;
    }

    public DialogClickListener3(CommonDialogBuilder builder, ActionCallback3 actionCallback) {
        this.mode = 2;
        this.owner = builder;
        this.target = actionCallback;
    }
}
