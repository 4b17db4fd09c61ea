/*
 * Forwards a list item click, with the controller's dialog and the clicked position, to the
 * dialog's OnClickListener, then dismisses the dialog unless the list is single-choice, where it
 * stays open after a pick.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
    public final DialogParams builder;
    public final AlertDialogController dialogHolder;

    public DialogItemClickListener(DialogParams builder, AlertDialogController dialogHolder) {
        this.builder = builder;
        this.dialogHolder = dialogHolder;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Called without a null check, so onClickListener must be set for item clicks.
        DialogInterface.OnClickListener listener = this.builder.onClickListener;
        listener.onClick(this.dialogHolder.dialog, position);
        if (!this.builder.isSingleChoice) {
            this.dialogHolder.dialog.dismiss();
        }

    }
}
