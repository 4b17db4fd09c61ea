// Stand-in for Material text-field internals that SwitchTask case 8 and ExposedDropdownWatcher name (the exposed dropdown menu end icon).
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.textfield.TextInputLayout;

/** The exposed dropdown end icon: knows whether its popup shows. */
public abstract class DropdownHolder extends EndIconDelegate {
    public AccessibilityManager accessibilityManager;
    public View anchorView;
    public boolean popupVisible;

    public DropdownHolder(TextInputLayout textInputLayout, int mode) {
        super(textInputLayout, mode);
    }

    /** Called with the popup state before popupVisible takes it. */
    public void updateState(boolean popupShowing) {
    }
}
