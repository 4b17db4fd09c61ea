// Stand-in for androidx.emoji2 internals (the emoji-aware EditText helper) that DispatchHolder case 14 names; MultiTypeHandler2 creates it for its EditText.
package unnamed;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

/** Passes everything on to the wrapped connection. */
public class WrappedInputConnection extends InputConnectionWrapper {
    public final EditText editText;
    public final EditorInfo info;

    public WrappedInputConnection(EditorInfo info, InputConnection target, EditText editText) {
        super(target, false);
        this.info = info;
        this.editText = editText;
    }
}
