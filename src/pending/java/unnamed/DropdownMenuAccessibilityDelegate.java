/*
 * Accessibility delegate for a text field used as an exposed dropdown menu, reading state from a
 * shared DropdownHolder. Node info reports the field as a Spinner when
 * DropdownHolder.isEditTextEmpty returns false and drops any hint text being shown; a click event
 * with accessibility enabled opens the dropdown and records that it did.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.android.material.textfield.TextInputLayout;

public final class DropdownMenuAccessibilityDelegate extends TextInputAccessibilityDelegate {
    public final DropdownHolder exposedDropdownMenu;

    public DropdownMenuAccessibilityDelegate(DropdownHolder dropdownHolder, TextInputLayout textInputLayout) {
        super(textInputLayout);
        this.exposedDropdownMenu = dropdownHolder;
    }

    @Override
    public final void initAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        // mInfo is the wrapped platform node, so the hint check below sees whatever the superclass
        // call set on it.
        AccessibilityNodeInfo accessibilityNodeInfo = accessibilityNodeInfoCompat.mInfo;
        super.initAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        if (!DropdownHolder.isEditTextEmpty(this.exposedDropdownMenu.textInputLayout.getEditText())) {
            accessibilityNodeInfoCompat.setClassName(Spinner.class.getName());
        }
        if (accessibilityNodeInfo.isShowingHintText()) {
            accessibilityNodeInfo.setHintText(null);
        }
    }

    @Override
    public final void onAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        super.onAccessibilityEvent(view, accessibilityEvent);
        DropdownHolder dropdownHolder = this.exposedDropdownMenu;
        TextInputLayout textInputLayout = dropdownHolder.textInputLayout;
        EditText editText = textInputLayout.getEditText();
        // The dropdown can only be shown on an AutoCompleteTextView; any other EditText gets a log
        // message and no further handling.
        if (!(editText instanceof AutoCompleteTextView)) {
            UiLog.i("EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.");
            return;
        }
        AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) editText;
        // Event type 1 is AccessibilityEvent.TYPE_VIEW_CLICKED; the popup opens only for clicks
        // while the accessibility manager is enabled and isEditTextEmpty returns false, and the
        // dirty flag and timestamp record the opening.
        if (accessibilityEvent.getEventType() == 1 && dropdownHolder.accessibilityManager.isEnabled() && !DropdownHolder.isEditTextEmpty(textInputLayout.getEditText())) {
            DropdownHolder.showDropdown(dropdownHolder, autoCompleteTextView);
            dropdownHolder.dropdownPopupDirty = true;
            dropdownHolder.lastDropdownTouchTime = System.currentTimeMillis();
        }
    }
}
