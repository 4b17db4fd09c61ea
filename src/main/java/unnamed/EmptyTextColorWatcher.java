/*
 * Enables or disables a TextView depending on whether watched text is empty. On every text change,
 * non-empty text makes the view clickable and enabled and sets it to the black colour resource.
 * Empty text makes it unclickable and disabled and greys it out. The before and after callbacks do
 * nothing.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import lornenor.pictureeditor.photoeditor.R;

public final class EmptyTextColorWatcher implements TextWatcher {
    public final TextView textView;
    public final AppCompatActivity context;

    public EmptyTextColorWatcher(TextView textView, AppCompatActivity context) {
        this.textView = textView;
        this.context = context;
    }

    @Override
    public final void afterTextChanged(Editable editable) {}

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        String s = sequence.toString();
        if (s != null) {
            int length = s.length();
            TextView textView = this.textView;
            // A single character is enough to enable the view, and deleting back to zero length
            // disables it again.
            if (length > 0) {
                textView.setClickable(true);
                textView.setEnabled(true);
                textView.setTextColor(context.getResources().getColor(R.color.black));
                return;
            }
            textView.setClickable(false);
            textView.setEnabled(false);
            // This is black at alpha 66 of 255, about 26% opacity, which shows the disabled state.
            textView.setTextColor(Color.argb(66, 0, 0, 0));
        }
    }
}
