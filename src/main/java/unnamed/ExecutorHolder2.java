// Stand-in for Guava internals (Splitter's strategy) that SaveResultHandler's splitter case names; nothing in the app creates that case.
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Splits a sequence at each character the separator matches. */
public final class ExecutorHolder2 {
    public final int kind;
    public final CharPredicate separator;

    public ExecutorHolder2(int kind, CharPredicate separator) {
        this.kind = kind;
        this.separator = separator;
    }

    public final Iterator splitIterator(SaveResultHandler splitter, CharSequence sequence) {
        List parts = new ArrayList();
        int start = 0;
        for (int i = 0; i < sequence.length(); i++) {
            if (this.separator.matches(sequence.charAt(i))) {
                parts.add(sequence.subSequence(start, i).toString());
                start = i + 1;
            }
        }
        parts.add(sequence.subSequence(start, sequence.length()).toString());
        return parts.iterator();
    }
}
