// Stand-in for androidx.emoji2 internals (the emoji-aware EditText helper) that DispatchHolder case 14 names; MultiTypeHandler2 creates it for its EditText.
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class EmojiTextWatcher implements TextWatcher {
    public final EditText editText;
    public boolean enabled = true;
    /** The callback waiting for the emoji font to load; none is registered here. */
    public LoadCallback initCallback;

    public EmojiTextWatcher(EditText editText) {
        this.editText = editText;
    }

    /** No emoji font is loaded in this build, so the text stays as typed. */
    public static void updateText(EditText editText, int loadState) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
