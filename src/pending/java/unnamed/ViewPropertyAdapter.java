/*
 * Reads, writes and compares one accessibility property of a View, the one picked by adapterType,
 * by delegating each call to ViewAccessibilityHelper. The tag key, value type, content change type
 * and minimum SDK are stored on the inherited TableReader fields.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

public final class ViewPropertyAdapter extends TableReader {
    // 0: screen reader focusable, 1: pane title, else: accessibility heading
    public final int adapterType;

    public ViewPropertyAdapter(int tagKey, Class valueType, int contentChangeType, int minSdk, int adapterType) {
        // super(0) runs before these assignments, so the base constructor sees none of the values
        // set below.
        super(0);
        this.adapterType = adapterType;
        this.tagKey = tagKey;
        this.valueType = valueType;
        this.contentChangeType = contentChangeType;
        this.minSdk = minSdk;
    }

    @Override
    public final Object getValue(View view) {
        switch (this.adapterType) {
            case 0:
                return Boolean.valueOf(ViewAccessibilityHelper.isScreenReaderFocusable(view));
            case 1:
                return ViewAccessibilityHelper.getAccessibilityPaneTitle(view);
            default:
                return Boolean.valueOf(ViewAccessibilityHelper.isAccessibilityHeading(view));
        }
    }

    @Override
    public final void setValue(View view, Object obj) {
        switch (this.adapterType) {
            case 0:
                // Boolean properties need a non-null Boolean, since unboxing null throws a
                // NullPointerException.
                ViewAccessibilityHelper.setScreenReaderFocusable(view, ((Boolean) obj).booleanValue());
                return;
            case 1:
                ViewAccessibilityHelper.setAccessibilityPaneTitle(view, (CharSequence) obj);
                return;
            default:
                ViewAccessibilityHelper.setAccessibilityHeading(view, ((Boolean) obj).booleanValue());
                return;
        }
    }

    @Override
    public final boolean shouldUpdate(Object obj, Object other) {
        switch (this.adapterType) {
            case 0:
                Boolean left = (Boolean) obj;
                Boolean right = (Boolean) other;
                // null counts as false, so null against FALSE gives false and null against TRUE
                // gives true.
                return !((left != null && left.booleanValue()) == (right != null && right.booleanValue()));
            case 1:
                // TextUtils.equals treats two nulls as equal and compares characters, so a String
                // and a StringBuilder with the same text count as unchanged.
                return !TextUtils.equals((CharSequence) obj, (CharSequence) other);
            default:
                Boolean leftFlag = (Boolean) obj;
                Boolean rightFlag = (Boolean) other;
                return !((leftFlag != null && leftFlag.booleanValue()) == (rightFlag != null && rightFlag.booleanValue()));
        }
    }
}
