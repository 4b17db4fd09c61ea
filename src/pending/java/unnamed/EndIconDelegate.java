/*
 * Base for end-icon behaviours of a TextInputLayout. The constructor caches the layout's context
 * and end icon view together with the given mode, and subclasses supply setUp.
 */
package unnamed;

import android.content.Context;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EndIconDelegate {
    public final Context context;
    public final TextInputLayout textInputLayout;
    public final int endIconMode;
    public final CheckableImageButton endIconView;

    public EndIconDelegate(TextInputLayout textInputLayout, int i) {
        this.textInputLayout = textInputLayout;
        this.context = textInputLayout.getContext();
        this.endIconView = textInputLayout.getEndIconView();
        this.endIconMode = i;
    }

    /**
     * By default every box mode is accepted; subclasses may narrow this.
     */
    public boolean isSupportedBoxMode(int n) {
        return true;
    }

    /**
     * No-op by default.
     */
    public void onEditTextChanged(boolean flag) {
    }

    public abstract void setUp();
}
