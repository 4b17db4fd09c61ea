/*
 * A text watcher used by two end-icon delegates, with mode picking the behaviour. Mode 0 acts
 * after a change for an exposed dropdown, and mode 1 acts before a change for a password toggle;
 * every other pairing does nothing. The owner is cast to its mode's delegate type, so mode and
 * owner must match.
 */
package unnamed;

import android.text.Editable;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

public final class ExposedDropdownWatcher extends EmptyTextWatcher {
    public final int mode;
    public final EndIconDelegate owner;

    public ExposedDropdownWatcher(EndIconDelegate owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (this.mode) {
            case 0:
                DropdownHolder dropdownHolder = (DropdownHolder) this.owner;
                EditText editText = dropdownHolder.textInputLayout.getEditText();
                if (!(editText instanceof AutoCompleteTextView)) {
                    Version1.error("EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.");
                    return;
                }
                AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) editText;
                // With touch exploration on, an editable field (key listener present) whose anchor
                // view lacks focus has its dropdown closed.
                if (dropdownHolder.accessibilityManager.isTouchExplorationEnabled() && autoCompleteTextView.getKeyListener() != null && !dropdownHolder.anchorView.hasFocus()) {
                    autoCompleteTextView.dismissDropDown();
                }
                // The SwitchTask is posted to the view's queue, so it runs after this callback
                // returns rather than inside the text change.
                autoCompleteTextView.post(new SwitchTask(8, this, autoCompleteTextView, false));
                return;
            default:
                return;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (this.mode) {
            case 1:
                PasswordToggleEndIconDelegate passwordToggleEndIconDelegate = (PasswordToggleEndIconDelegate) this.owner;
                // Before each edit, the icon is set checked exactly when isPasswordTransformed
                // reports false.
                passwordToggleEndIconDelegate.endIconView.setChecked(!PasswordToggleEndIconDelegate.isPasswordTransformed(passwordToggleEndIconDelegate));
                return;
            default:
                return;
        }
    }
}
