/*
 * Forwards pause, resume and destroy to every registered ImageTargetView. The set is backed by a
 * WeakHashMap, so it holds no strong reference to the views and drops them once collected.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleDispatcher implements Listener {
    public final Set listeners = Collections.newSetFromMap(new WeakHashMap());

    @Override
    public final void onPause() {
        // Iterates what EmptyChars.snapshot returns for the set rather than the live set.
        Iterator iterator = EmptyChars.snapshot(this.listeners).iterator();

        while(iterator.hasNext()) {
            ((ImageTargetView)iterator.next()).onPause();
        }

    }

    @Override
    public final void onResume() {
        Iterator iterator = EmptyChars.snapshot(this.listeners).iterator();

        while(iterator.hasNext()) {
            ((ImageTargetView)iterator.next()).onResume();
        }

    }

    @Override
    public final void onDestroy() {
        Iterator iterator = EmptyChars.snapshot(this.listeners).iterator();

        while(iterator.hasNext()) {
            ((ImageTargetView)iterator.next()).onDestroy();
        }

    }
}
