/*
 * A composite Matcher2 over a list of child matchers. matches requires every child to match, and
 * an empty list matches. collectInto lets each child append to one shared output list, in list
 * order. findMatches unions the children's results into a HashSet, so duplicates collapse and
 * order is lost. toString returns the description.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

final public class MatcherGroup implements Matcher2 {
    public final List predicates;
    public final String description;

     public MatcherGroup(String str, List predicates) {
        this.predicates = predicates;
        this.description = str;
        // A null predicates list fails here with NullPointerException.
        predicates.size();
        CollectionUtil.toSet(predicates).size();
    }

    @Override
    public final boolean matches(SerializerDescriptor vo) {
        List predicateList = this.predicates;
        if (!predicateList.isEmpty()) {
            Iterator iterator = predicateList.iterator();
            while (iterator.hasNext()) {
                Matcher2 it = (Matcher2) iterator.next();
                // Stops at the first child that fails.
                if (!HapticUtil.isMatch(it, vo)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public final void collectInto(SerializerDescriptor vo, ArrayList outputList) {
        List predicateList = this.predicates;
        Iterator iterator = predicateList.iterator();

        while (iterator.hasNext()) {
            Matcher2 it = (Matcher2) iterator.next();
            // Children append in list order to the same list, so earlier children's entries come
            // first.
            HapticUtil.collectMatches(it, vo, outputList);
        }

    }

    @Override
    public final Collection findMatches(SerializerDescriptor vo, Function1 function1) {
        HashSet result = new HashSet();
        List predicateList = this.predicates;
        Iterator iterator = predicateList.iterator();

        while (iterator.hasNext()) {
            Matcher2 it = (Matcher2) iterator.next();
            // Each child gets the same vo and function1.
            result.addAll(it.findMatches(vo, function1));
        }

        return (Collection) result;
    }

    @Override
    public final String toString() {
        return this.description;
    }
}
