package unnamed;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

public final class TextViewHelper {

    public final TextView textView;
    public final TaskDispatcher2 viewHelper;

    public TextViewHelper(TextView textView) {
        this.textView = textView;
        this.viewHelper = new TaskDispatcher2(textView);
    }

    public final void loadFromAttributes(AttributeSet attributeSet, int i) {
        boolean z;
        // Reads index 14 of LIST_STYLEABLE_IDS for the text view, with the given default style.
        // The value defaults to true when the attribute is absent.
        TypedArray obtainStyledAttributes = this.textView.getContext().obtainStyledAttributes(attributeSet, StyleableIds.LIST_STYLEABLE_IDS, i, 0);
        try {
            if (obtainStyledAttributes.hasValue(14)) {
                z = obtainStyledAttributes.getBoolean(14, true);
            } else {
                z = true;
            }
        } finally {
            // The array is recycled in finally, even if reading throws, before the value is
            // applied.
            obtainStyledAttributes.recycle();
        }
        setSelectedState(z);
    }

    /**
     * Both setters forward to viewHelper's helper, cast to SerializationHelper, so that field must
     * hold one.
     */
    public final void setInteractive(boolean z) {
        ((SerializationHelper) this.viewHelper.helper).setInteractive(z);
    }

    public final void setSelectedState(boolean z) {
        ((SerializationHelper) this.viewHelper.helper).setSelectedState(z);
    }
}
