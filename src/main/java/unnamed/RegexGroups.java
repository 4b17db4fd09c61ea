// Stand-in for Kotlin regex MatchGroupCollection internals that DispatchingFunction case 16 names; nothing in the app creates that case.
package unnamed;

import java.util.regex.MatchResult;

/**
 * The groups of one regex match, by index.
 */
public class RegexGroups {
    public final MatchResult match;

    public RegexGroups(MatchResult match) {
        this.match = match;
    }

    public String groupAt(Integer index) {
        return match.group(index);
    }
}
