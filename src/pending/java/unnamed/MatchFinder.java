/*
 * Finds separators in toSplit for SeparatorIterator in one of two modes. Mode 0 scans for a single
 * character accepted by a CharPredicate. Every other mode runs the regex Matcher inside a
 * RegexMatcherWrapper. separatorStart returns the first separator index at or after start, or -1
 * if there is none. separatorEnd returns the index just past that separator.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgtz;
import com.google.android.gms.internal.ads.zzguk;
import com.google.android.gms.internal.ads.zzguz;

import java.util.regex.Matcher;

public final class MatchFinder extends SeparatorIterator {
    public final int mode;
    public final Object matcher;

    public MatchFinder(zzguz input, CharSequence charSequence, Object matcher, int mode) {
        super(input, charSequence);
        this.mode = mode;
        this.matcher = matcher;
    }

    @Override
    public final int separatorStart(int start) {
        Object matcherObj = matcher;
        switch (mode) {
            case 0:
                CharPredicate bounds = (CharPredicate) matcherObj;
                CharSequence sequence = toSplit;
                int len = sequence.length();
                zzguk.j(start, len);
                for (int i = start; i < len; i++) {
                    if (bounds.matches(sequence.charAt(i))) {
                        return i;
                    }
                }
                return -1;
            default:
                Matcher m = ((RegexMatcherWrapper) ((zzgtz) matcherObj)).matcher;
                // find(start) resets the matcher and searches from start. separatorEnd reads end()
                // from this match, so it must follow a successful separatorStart.
                if (m.find(start)) {
                    return m.start();
                }
                return -1;
        }
    }

    @Override
    public final int separatorEnd(int end) {
        switch (mode) {
            case 0:
                // A predicate separator is always one character long. Example: in "a,b" the comma
                // at 1 ends at 2.
                return end + 1;
            default:
                return ((RegexMatcherWrapper) ((zzgtz) matcher)).matcher.end();
        }
    }
}
