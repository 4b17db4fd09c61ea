/*
 * Predicate that walks a FilterGroup's items and returns true as soon as one RouteFilter matches
 * the tested value. Kind 0 treats the value as an Activity and checks it with matchesActivity. Any
 * other kind treats it as an Intent and checks it with matchesIntent. An empty set, or one where
 * no filter matches, yields false.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.window.extensions.core.util.function.Predicate;

import java.util.Iterator;
import java.util.Set;

public final class RouteMatcher implements Predicate {
    /**
     * 0 selects activity matching; every other value selects intent matching.
     */
    public final int kind;

    public final FilterGroup filterSet;

    public RouteMatcher(FilterGroup group, int kind) {
        this.kind = kind;
        this.filterSet = group;
    }

    @Override
    public final boolean test(Object value) {
        switch (this.kind) {
            default:
                Intent intent = (Intent) value;
                Set intentFilters = this.filterSet.items;
                if (!intentFilters.isEmpty()) {
                    Iterator intentIterator = intentFilters.iterator();

                    // The loop ends only through a match or by running out of items, and running
                    // out falls through to return false.
                    do {
                        if (!intentIterator.hasNext()) {
                            break;
                        }

                        RouteFilter filter = (RouteFilter) intentIterator.next();
                        if (filter.matchesIntent(intent)) {
                            return true;
                        }
                    } while (true);
                }

                break;
            case 0:
                // The cast throws ClassCastException if kind is 0 and the value is not an
                // Activity.
                Activity activity = (Activity) value;
                Set activityFilters = this.filterSet.items;
                if (!activityFilters.isEmpty()) {
                    Iterator activityIterator = activityFilters.iterator();

                    do {
                        if (!activityIterator.hasNext()) {
                            break;
                        }

                        RouteFilter filter = (RouteFilter) activityIterator.next();
                        if (filter.matchesActivity(activity)) {
                            return true;
                        }
                    } while (true);
                }

                break;
        }

        return false;
    }
}
