/*
 * Read-only collection over the groups of a regex match, group 0 included, built from the Matcher
 * held in a MatcherResult. Iteration walks the indices from 0 to size minus 1, and the collection
 * is never empty.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;
import java.util.regex.Matcher;

public final class MatchResultGroups extends AbstractCollectionBase {
    public final MatcherResult matchResult;

    public MatchResultGroups(MatcherResult matchResult) {
        this.matchResult = matchResult;
    }

    public final zh4 getGroup(int index) {
        Matcher matcher = this.matchResult.matcher;
        gp3 range = CommonUtils.untilRange(matcher.start(index), matcher.end(index));
        // A negative range.a returns null; Matcher.start is -1 for an optional group that took no
        // part in the match.
        if (range.a >= 0) {
            String group = matcher.group(index);
            Objects.requireNonNull(group);
            return new zh4(group, range);
        }
        return null;
    }

    @Override
    public final boolean contains(Object element) {
        // Null is passed through to the base check, while any other non-zh4 value is never
        // contained.
        if (element != null && !(element instanceof zh4)) {
            return false;
        }
        return super.contains((zh4) element);
    }

    @Override
    public final int getSize() {
        // Worked case: the pattern (a)(b)? has groupCount 2, so size is 3.
        return this.matchResult.matcher.groupCount() + 1;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final Iterator iterator() {
        gp3 indices = new gp3(0, this.size() - 1, 1);
        return new SequenceIterator2(SequenceBuilder.T(new IndexMapper(1, indices), new DispatchingFunction(16, this)));
    }
}
