// Stand-in for Kotlin stdlib internals (kotlin.text regex match results and read-only list views) that MatchOrListView and MatcherResult name.
package unnamed;

import kotlin.collections.AbstractList;

/** A read-only list view: subclasses give get(int) and getSize(); the rest is Kotlin's AbstractList. */
public abstract class BaseListView extends AbstractList {
    /** The view's kind marker (unused by the base). */
    public final int marker;

    public BaseListView(int marker) {
        this.marker = marker;
    }
}
