/*
 * Hides a dropdown field's end icon from accessibility while touch exploration is on. It sets
 * importance 2 (no) when touch exploration is enabled and 1 (yes) otherwise. It does nothing when
 * the edit text is missing or editable, that is, when it has a KeyListener. equals and hashCode
 * follow target, so two listeners built for the same target are equal.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import java.util.WeakHashMap;

public final class EditTextAccessibilityListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final StorageConfigManager target;

    public EditTextAccessibilityListener(StorageConfigManager target) {
        this.target = target;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EditTextAccessibilityListener that)) return false;
        return this.target.equals(that.target);
    }

    @Override
    public final int hashCode() {
        return target.hashCode();
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        EndIconDelegate dh = (DropdownHolder) target.target;
        TextView onCreateContextMenu = (AutoCompleteTextView) dh.textInputLayout.getEditText();
        if (onCreateContextMenu == null || onCreateContextMenu.getKeyListener() != null) return;
        View findFocus = dh.endIconView;
        int i = enabled ? 2 : 1;
        WeakHashMap weakHashMap = AppearanceHelper.weakViews;
        findFocus.setImportantForAccessibility(i);
    }
}
