// Stand-in for Kotlin stdlib internals (kotlin.text regex match results and read-only list views) that MatchOrListView and MatcherResult name.
package unnamed;

/** The groups of a match result, by index. */
public class MatchGroupCollection extends RegexGroups {
    public final MatcherResult result;

    public MatchGroupCollection(MatcherResult result) {
        super(result.matcher);
        this.result = result;
    }

    public int getSize() {
        return result.matcher.groupCount() + 1;
    }
}
