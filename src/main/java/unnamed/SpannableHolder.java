// Stand-in for emoji2 (UnprecomputeTextOnModificationSpannable) internals that TaggedHolder case applySpan names; nothing in the app creates that case.
package unnamed;

import android.text.Spannable;

/** Holds the spannable the glyph spans go on. */
public class SpannableHolder {
    public final Spannable spannable;

    public SpannableHolder(Spannable spannable) {
        this.spannable = spannable;
    }

    public void setSpan(Object span, int start, int end, int flags) {
        spannable.setSpan(span, start, end, flags);
    }

    @Override
    public String toString() {
        return spannable.toString();
    }
}
