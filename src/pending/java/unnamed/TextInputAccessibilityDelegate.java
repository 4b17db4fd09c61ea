/*
 * Fills an accessibility node for a text input layout. It first runs the wrapped delegate's
 * default setup, then reads the layout's text, hint, error, placeholder and counter state. From
 * these it sets the node's spoken text, hint, traversal order, maximum length, error and label
 * target.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputLayout;

public class TextInputAccessibilityDelegate
extends AccessibilityDelegateWrapper {
    public final TextInputLayout inputLayout;

    public TextInputAccessibilityDelegate(TextInputLayout textInputLayout) {
        this.inputLayout = textInputLayout;
    }

    @Override
    public void onInitializeNodeInfo(View view, NodeInfoWrapper nodeInfo) {
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfo.info;
        this.delegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        TextInputLayout layout = this.inputLayout;
        EditText editText = layout.getEditText();
        CharSequence text = editText != null ? editText.getText() : null;
        CharSequence hint = layout.getHint();
        CharSequence error = layout.getError();
        CharSequence placeholderText = layout.getPlaceholderText();
        int counterMaxLength = layout.getCounterMaxLength();
        CharSequence counterOverflowDescription = layout.getCounterOverflowDescription();
        boolean textEmpty = TextUtils.isEmpty(text);
        boolean hintEmpty = TextUtils.isEmpty(hint);
        boolean suppressPlaceholder = layout.B0;
        boolean errorEmpty = TextUtils.isEmpty(error);
        // The field counts as invalid when it has an error or a counter overflow description.
        boolean contentInvalid = !(errorEmpty && TextUtils.isEmpty(counterOverflowDescription));
        String hintText = !hintEmpty ? hint.toString() : "";
        StartLayout startLayout = layout.b;
        View prefixView = startLayout.prefixView;
        // 0 is View.VISIBLE. A visible prefix becomes the label target and is read before the
        // field; otherwise the field is read after the start icon.
        if (prefixView.getVisibility() == 0) {
            accessibilityNodeInfo.setLabelFor(prefixView);
            accessibilityNodeInfo.setTraversalAfter(prefixView);
        } else {
            accessibilityNodeInfo.setTraversalAfter(startLayout.startIconView);
        }
        // Typed text comes first. Without it, the hint is used, with the placeholder appended
        // unless suppressPlaceholder is set. For example, hint "Name" and placeholder "Full name"
        // give "Name, Full name". With no hint either, the placeholder is used alone.
        if (!textEmpty) {
            accessibilityNodeInfo.setText(text);
        } else if (!TextUtils.isEmpty(hintText)) {
            accessibilityNodeInfo.setText(hintText);
            if (!suppressPlaceholder && placeholderText != null) {
                accessibilityNodeInfo.setText(hintText + ", " + placeholderText);
            }
        } else if (placeholderText != null) {
            accessibilityNodeInfo.setText(placeholderText);
        }
        if (!TextUtils.isEmpty(hintText)) {
            accessibilityNodeInfo.setHintText(hintText);
            // The hint is marked as showing only while the field is empty.
            accessibilityNodeInfo.setShowingHintText(textEmpty);
        }
        // A maximum is reported only when the text length exactly equals the counter maximum. With
        // a maximum of 10, ten characters report 10 and nine report -1.
        accessibilityNodeInfo.setMaxTextLength(text == null || text.length() != counterMaxLength ? -1 : counterMaxLength);
        if (contentInvalid) {
            // The error text is preferred; the counter overflow description is used only when the
            // error is empty.
            accessibilityNodeInfo.setError(errorEmpty ? counterOverflowDescription : error);
        }
        // This runs after the prefix check, so when this view exists it replaces the prefix as the
        // node's label target.
        AppCompatTextView labelView = layout.k.r;
        if (labelView != null) {
            accessibilityNodeInfo.setLabelFor(labelView);
        }
    }
}
