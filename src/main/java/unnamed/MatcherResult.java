/*
 * Wraps a regex Matcher and its input so that one match can be read. A group collection view is
 * built at construction, a list view of matches is created on the first getMatches call and reused
 * afterwards, and the current match's range is built from the matcher's start and end.
 */
package unnamed;

import java.util.List;
import kotlin.ranges.IntRange;
import java.util.regex.Matcher;

public final class MatcherResult {
    public MatchOrListView cachedMatches;
    public final Matcher matcher;
    public final CharSequence input;
    public final MatchGroupCollection matchesView;

    public MatcherResult(Matcher matcher, CharSequence input) {
        // A null input is rejected here through getClass.
        input.getClass();

        this.matcher = matcher;
        this.input = input;
        this.matchesView = new MatchGroupCollection(this);
    }

    public final List getMatches() {
        if (cachedMatches == null) {
            cachedMatches = new MatchOrListView(this);
        }
        MatchOrListView matches = cachedMatches;
        matches.getClass();
        return matches;
    }

    public final IntRange getMatchRange() {
        Matcher matcher = this.matcher;
        // Matcher.start and end describe the last successful match and throw IllegalStateException
        // if no match was made.
        return CommonUtils.untilRange(matcher.start(), matcher.end());
    }
}
