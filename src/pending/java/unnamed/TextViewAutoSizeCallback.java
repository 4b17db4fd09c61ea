/*
 * Forwards auto-size minimum and maximum text sizes to the static hooks e and d of
 * AppCompatTextView for the wrapped view. That view is also passed to MultiRoleDelegate with the
 * argument 1.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewAutoSizeCallback extends MultiRoleDelegate {
    public final AppCompatTextView textView;

    public TextViewAutoSizeCallback(AppCompatTextView textView) {
        super(1, textView);
        this.textView = textView;
    }

    @Override
    public final void setAutoSizeMinimum(int autoSizeMinTextSize) {
        AppCompatTextView.e(this.textView, autoSizeMinTextSize);
    }

    @Override
    public final void setAutoSizeMaximum(int autoSizeMaxTextSize) {
        AppCompatTextView.d(this.textView, autoSizeMaxTextSize);
    }
}
