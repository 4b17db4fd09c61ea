package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * What a dialog does when it goes away. Kind 1 (the feedback dialog): the keyboard the text field
 * opened is hidden; the window's IME-height consumer is kept for the record.
 */
public final class DismissAction implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object consumer;
    public final EditText text;

    public DismissAction(int kind, Object consumer, EditText text) {
        this.kind = kind;
        this.consumer = consumer;
        this.text = text;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        switch (this.kind) {
            case 1:
            default:
                EditorProUtils.hideKeyboard(this.text);
                return;
        }
    }
}
