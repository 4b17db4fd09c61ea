/*
 * Builds a string of scope pairs once, at construction, and keeps it together with an
 * ActionDispatcher.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public final class ScopeFormatter {
    public final String scopeString;
    public final ActionDispatcher listener;

    public ScopeFormatter(Set<ScopePair> set, ActionDispatcher actionDispatcher) {
        this.scopeString = joinScopes(set);
        this.listener = actionDispatcher;
    }

    /**
     * Writes each pair as first/second, separated by single spaces with none trailing, so pairs
     * (a,b) and (c,d) give "a/b c/d". Order follows the set's iterator, and an empty set gives an
     * empty string.
     */
    public static String joinScopes(Set<ScopePair> set) {
        StringBuilder sb = new StringBuilder();
        Iterator<ScopePair> it = set.iterator();
        while (it.hasNext()) {
            ScopePair scope = it.next();
            sb.append(scope.first);
            sb.append('/');
            sb.append(scope.second);
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }
}
