/*
 * Pending-operation generator that pops the top back-stack entry of a FragmentController into the
 * records and isPop lists. Before popping, it stores the last transaction as transitioningRecord
 * and marks each fragment in that transaction's ops as transitioning. When back-stack listeners
 * exist and records were produced, it gathers the distinct fragments of all records.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Objects;
import androidx.fragment.app.FragmentTransaction;
import kotlin.collections.CollectionsKt;

public final class BatchPrepareListener implements PendingOpGenerator {
    public final FragmentController owner;

    public BatchPrepareListener(FragmentController fragmentController) {
        this.owner = fragmentController;
    }

    @Override
    public final boolean generateOps(ArrayList records, ArrayList isPop) {
        FragmentController controller = this.owner;
        ArrayList listeners = controller.backStackChangeListeners;
        if (FragmentController.isLoggingEnabled(2)) {
            Objects.toString(controller.pendingActions);
        }
        boolean executed;
        // An empty back stack returns false without calling popBackStackState, so the lists are
        // left as they are here.
        if (controller.backStack.isEmpty()) {
            executed = false;
        } else {
            FragmentTransaction record = (FragmentTransaction) CollectionsKt.last(controller.backStack);
            controller.transitioningRecord = record;
            for (FragmentOp op : (ArrayList<FragmentOp>) record.ops) {
                HostedFragment fragment = op.fragment;
                if (fragment != null) {
                    // Flags are set before popBackStackState runs, so fragments in the outgoing
                    // transaction are already marked during the pop.
                    fragment.transitioning = true;
                }
            }
            // The pop's boolean becomes this generator's return value.
            executed = controller.popBackStackState(records, isPop, null, -1, 0);
        }
        if (!listeners.isEmpty() && records.size() > 0) {
            ((Boolean) isPop.get(records.size() - 1)).booleanValue();
            // LinkedHashSet keeps each fragment once, in first-seen order, even when several
            // records share it.
            LinkedHashSet fragments = new LinkedHashSet();
            Iterator it = records.iterator();
            while (it.hasNext()) {
                fragments.addAll(FragmentController.fragmentsFromRecord((FragmentTransaction) it.next()));
            }
            Iterator it2 = listeners.iterator();
            while (it2.hasNext()) {
                FragmentManagerCallback callback = (FragmentManagerCallback) it2.next();
                Iterator it3 = fragments.iterator();
                while (it3.hasNext()) {
                    it3.next();
                    callback.getClass();
                }
            }
        }
        return executed;
    }
}
