/*
 * Passes typed text through the ContextWrapper2 singleton according to its mode. In the layout
 * editor's edit mode, text passes unchanged. In modes 0 and 3, an EmojiWatcher created once per
 * filter is registered and the text passes through. In mode 1, the inserted range goes to process,
 * and its result replaces the input.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

public final class EmojiInputFilter implements InputFilter {
    public final TextView textView;
    public EmojiWatcher watcher;

    public EmojiInputFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        TextView view = this.textView;
        if (view.isInEditMode()) {
            return source;
        } else {
            switch(ContextWrapper2.getInstance().getMode()) {
                case 0:
                case 3:
                    ContextWrapper2 instance = ContextWrapper2.getInstance();
                    if (this.watcher == null) {
                        this.watcher = new EmojiWatcher(view, this);
                    }

                    instance.register(this.watcher);
                    return source;
                case 1:
                    // Leaves input untouched when the source is null, or when the view's own text
                    // is set into an empty field.
                    if (dend == 0 && dstart == 0 && dest.length() == 0 && source == view.getText() || source == null) {
                        return source;
                    } else {
                        // Only the inserted span is processed; e.g. start 2 and end 5 pass a
                        // three-character copy.
                        if (start != 0 || end != source.length()) {
                            source = source.subSequence(start, end);
                        }

                        return ContextWrapper2.getInstance().process(source, 0, source.length());
                    }
                default:
                    return source;
            }
        }
    }


}
