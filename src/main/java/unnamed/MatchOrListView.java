/*
 * Presents one of two sources as a read-only list, picked by the constructor used: the groups of a
 * regex match (kind 0) or another list read back to front (kind 1). Every override switches on
 * kind and delegates the rest to BaseListView through get and getSize. For a match, group 0 is the
 * whole match and searches accept only Strings. The reversed list gets its own ListViewIterator,
 * while match views use the inherited iterators.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class MatchOrListView extends BaseListView {

    public final Object source;
    /**
     * Fixed at construction: 0 when source is a MatcherResult, 1 when it is a List; the casts in
     * each method rely on this pairing.
     */
    public final int kind;

    public MatchOrListView(List list) {
        super(0);
        this.kind = 1;
        // Dereferences the list so a null argument fails here with NullPointerException instead of
        // on first access.
        list.getClass();
        this.source = list;
    }

    public MatchOrListView(MatcherResult matcherResult) {
        super(0);
        this.kind = 0;
        this.source = matcherResult;
    }

    @Override
    public final Object get(int i) {
        switch (kind) {
            case 0: {
                MatcherResult ns = (MatcherResult) source;
                String s = ns.matcher.group(i);
                // A group that did not take part in the match yields null, which is returned as an
                // empty string so the list never holds null.
                return s != null ? s : "";
            }
            default:
                // Reads in reverse: with size 3, index 0 returns element 2 and index 2 returns
                // element 0.
                return ((List) source).get(size() - 1 - i);
        }
    }

    @Override
    public final int getSize() {
        switch (kind) {
            case 0: {
                MatcherResult ns = (MatcherResult) source;
                // groupCount leaves out group 0, the whole match, so one is added; a pattern with
                // two groups gives size 3.
                return ns.matcher.groupCount() + 1;
            }
            default:
                return ((List) source).size();
        }
    }

    @Override
    public boolean contains(Object obj) {
        switch (kind) {
            case 0:
                // Group values are always Strings, so any other type is answered without scanning.
                return (obj instanceof String) ? super.contains((String) obj) : false;
            default:
                return super.contains(obj);
        }
    }

    @Override
    public int indexOf(Object obj) {
        switch (kind) {
            case 0:
                return (obj instanceof String) ? super.indexOf((String) obj) : -1;
            default:
                return super.indexOf(obj);
        }
    }

    @Override
    public int lastIndexOf(Object obj) {
        switch (kind) {
            case 0:
                return (obj instanceof String) ? super.lastIndexOf((String) obj) : -1;
            default:
                return super.lastIndexOf(obj);
        }
    }

    @Override
    public Iterator iterator() {
        switch (kind) {
            case 1:
                return new ListViewIterator(this, 0);
            default:
                return super.iterator();
        }
    }

    @Override
    public ListIterator listIterator() {
        switch (kind) {
            case 1:
                return new ListViewIterator(this, 0);
            default:
                return super.listIterator();
        }
    }

    @Override
    public ListIterator listIterator(int i) {
        switch (kind) {
            case 1:
                return new ListViewIterator(this, i);
            default:
                return super.listIterator(i);
        }
    }
}
