/*
 * Sets up a TextInputLayout's end icon in one of two ways, chosen by the mode number given at
 * construction. Mode 0 keeps the end icon drawable from the superclass and removes its click and
 * long-click listeners. Any other mode removes the click listener, the drawable and the content
 * description.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.google.android.material.textfield.TextInputLayout;

public final class EndIconReset extends r32 {
    public final int mode;

    public EndIconReset(TextInputLayout textInputLayout, int i, int mode) {
        super(textInputLayout, i);
        this.mode = mode;
    }

    @Override
    public final void setUp() {
        // Only 0 is a distinct case, and every other value, negative ones included, takes the
        // default branch.
        switch (this.mode) {
            case 0:
                // The drawable comes from the superclass's endIcon field, so it must be set before
                // setUp runs.
                this.inputLayout.setEndIconDrawable(this.endIcon);
                TextInputLayout textInputLayout = this.inputLayout;
                textInputLayout.setEndIconOnClickListener(null);
                textInputLayout.setEndIconOnLongClickListener(null);
                return;
            default:
                this.inputLayout.setEndIconOnClickListener(null);
                TextInputLayout textInputLayout2 = this.inputLayout;
                textInputLayout2.setEndIconDrawable((Drawable) null);
                textInputLayout2.setEndIconContentDescription((CharSequence) null);
                return;
        }
    }
}
