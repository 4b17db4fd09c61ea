/*
 * Drives a TextInputLayout end icon that toggles password visibility. initialize installs the eye
 * drawable, or the custom icon when one is set, makes the icon visible and checkable, wires a
 * click dispatcher, and registers listeners for edit-text attachment and end-icon changes. An edit
 * text that is already attached gets the attach listener run right away. isPasswordTransformed
 * reports whether the current edit text masks its text.
 */
package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import lornenor.pictureeditor.photoeditor.R;

public final class PasswordToggleEndIconDelegate extends EndIconDelegate {
    public final ExposedDropdownWatcher clickListener = new ExposedDropdownWatcher(this, 1);
    public final EditTextChangeListener editTextChangeListener = new EditTextChangeListener(this, 2);
    public final EndIconChangeListener endIconChangeListener = new EndIconChangeListener(this, 2);

    public PasswordToggleEndIconDelegate(TextInputLayout textInputLayout, int i) {
        super(textInputLayout, i);
    }

    public static boolean isPasswordTransformed(PasswordToggleEndIconDelegate passwordToggleEndIconDelegate) {
        TextView editText = passwordToggleEndIconDelegate.textInputLayout.getEditText();
        return editText != null && editText.getTransformationMethod() instanceof PasswordTransformationMethod;
    }

    @Override
    public final void initialize() {
        int i = this.customEndIcon;
        // Zero means no custom end icon was given.
        if (i == 0) {
            i = R.drawable.design_password_eye;
        }
        TextInputLayout textInputLayout = this.textInputLayout;
        textInputLayout.setEndIconDrawable(i);
        textInputLayout.setEndIconContentDescription(textInputLayout.getResources().getText(R.string.password_toggle_content_description));
        textInputLayout.setEndIconVisible(true);
        textInputLayout.setEndIconCheckable(true);
        textInputLayout.setEndIconOnClickListener(new ClickDispatcher(17, this));
        EditTextChangeListener editTextChangeListener = this.editTextChangeListener;
        textInputLayout.editTextAttachedListeners.add(editTextChangeListener);
        if (textInputLayout.editText != null) {
            editTextChangeListener.onAttach(textInputLayout);
        }
        textInputLayout.endIconChangedListeners.add(this.endIconChangeListener);
        TextView editText = textInputLayout.getEditText();
        if (editText == null) {
            return;
        }
        // Only these four exact input types start masked; any other value, including one of them
        // combined with extra flags, keeps its current transformation.
        if (editText.getInputType() == 16 || editText.getInputType() == 128 || editText.getInputType() == 144 || editText.getInputType() == 224) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
