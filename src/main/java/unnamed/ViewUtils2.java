package unnamed;

import android.view.View;

/**
 * Forwards tooltip text to View.setTooltipText, which Android added in API level 26.
 */
public abstract class ViewUtils2 {
    public static void setTooltip(View view, CharSequence text) {
        view.setTooltipText(text);
    }
}
