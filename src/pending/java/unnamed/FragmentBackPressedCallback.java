/*
 * Back-press callback with two behaviours chosen by the constructor. Kind 0 wraps a TaskHolder2
 * and starts enabled; kind 1 wraps a FragmentManager and starts disabled. For kind 0, run brackets
 * the task with started flags and callback calls, and the progress hooks defer to the base class.
 * For kind 1 every hook works on the manager's currentTransaction: onRequest prepares ops and
 * queues a batch, onAttach feeds progress to each owner's effects, run completes the transaction
 * or falls back to a plain back, and onAbandon rolls it back. Both run and onAbandon set
 * currentTransaction to null once they have handled it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import androidx.fragment.app.FragmentTransaction;
import kotlin.collections.CollectionsKt;
import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import kotlin.jvm.functions.Function0;

public final class FragmentBackPressedCallback extends OnBackPressedCallback {
    /**
     * Holds a TaskHolder2 for kind 0 or a FragmentManager for kind 1; each branch casts it back to
     * that type.
     */
    public final Object target;
    public final int kind;

    public FragmentBackPressedCallback(FragmentManager fragmentManager) {
        // Passes false, so this callback starts disabled, unlike the kind 0 constructor, which
        // passes true.
        super(false);
        kind = 1;
        this.target = fragmentManager;
    }

    public FragmentBackPressedCallback(TaskHolder2 taskHolder2) {
        super(true);
        kind = 0;
        this.target = taskHolder2;
    }

    @Override
    public void onAbandon() {

        switch (kind) {
            case 0:

                // Kind 0 has nothing to roll back when the back action is abandoned.
                return;

            case 1: {
                FragmentManager fragmentManager = (FragmentManager) this.target;
                if (FragmentManager.isLoggingEnabled(3)) {
                    Objects.toString(fragmentManager);
                }
                if (FragmentManager.isLoggingEnabled(3)) {
                    Objects.toString(fragmentManager.currentTransaction);
                }
                FragmentTransaction backStackEntry = fragmentManager.currentTransaction;
                // Only an in-flight transaction is rolled back; with none, abandoning does
                // nothing.
                if (backStackEntry != null) {
                    // The transaction is marked uncommitted and reset, then committed again with a
                    // DispatchRunnable (action 8 on the manager) appended to its runnables. It is
                    // executed at once with executingOps raised around it, and afterwards
                    // currentTransaction is cleared so later hooks see no transaction.
                    backStackEntry.committed = false;
                    backStackEntry.reset();
                    FragmentTransaction backStackEntry2 = fragmentManager.currentTransaction;
                    DispatchRunnable backStackEntry3 = new DispatchRunnable(8, fragmentManager);
                    // The runnable list is created on first use, so it can still be null here.
                    if (backStackEntry2.runnables == null) {
                        backStackEntry2.runnables = new ArrayList<>();
                    }
                    backStackEntry2.runnables.add(backStackEntry3);
                    fragmentManager.currentTransaction.commitInternal(false, true);
                    fragmentManager.executingOps = true;
                    fragmentManager.executePendingTransactions();
                    fragmentManager.executingOps = false;
                    fragmentManager.currentTransaction = null;
                }
                return;
            }
        }

    }

    @Override
    public final void run() {

        switch (kind) {
            case 0:
                TaskHolder2 taskHolder2 = (TaskHolder2) target;
                // started is false while the task runs and true afterwards, and the callback is
                // invoked after each change so an observer sees both states.
                this.started = false;
                Function0 callback = this.callback;
                if (callback != null) {
                    callback.invoke();
                }
                taskHolder2.task.execute();
                this.started = true;
                callback = this.callback;
                if (callback != null) {
                    callback.invoke();
                }


                break;

            case 1: {
                FragmentManager fragmentManager = (FragmentManager) this.target;
                if (FragmentManager.isLoggingEnabled(3)) {
                    Objects.toString(fragmentManager);
                }
                // rootTask and callbacks are read before dispatch runs, so the branches below use
                // those references even if dispatch replaces the manager's fields.
                OnBackPressedCallback rootTask = fragmentManager.rootTask;
                ArrayList callbacks = fragmentManager.callbacks;
                fragmentManager.executingOps = true;
                // If dispatch(true) leaves a currentTransaction, that transaction is completed
                // below. Otherwise rootTask.started chooses between goBack and the dispatcher.
                fragmentManager.dispatch(true);
                fragmentManager.executingOps = false;
                if (fragmentManager.currentTransaction != null) {
                    if (!callbacks.isEmpty()) {
                        Set fragments = new LinkedHashSet<>(FragmentManager.collectFragments(fragmentManager.currentTransaction));
                        for (Runnable1 pending : (ArrayList<Runnable1>) callbacks) {
                            for (Fragment fragment : (Set<Fragment>) fragments) {
                                pending.getClass();
                            }
                        }
                    }
                    // Every fragment named in the transaction's records has deferred cleared
                    // before the item owners run.
                    for (FragmentRecord state : (ArrayList<FragmentRecord>) fragmentManager.currentTransaction.records) {
                        Fragment fragment = state.fragment;
                        if (fragment != null) {
                            fragment.deferred = false;
                        }
                    }
                    // Owners are collected from a one-element list holding only the current
                    // transaction, with the range 0 to 1; each owner prepares its items and then
                    // applies them, in that order.
                    for (ItemOwner owner : (HashSet<ItemOwner>) fragmentManager.collectItems(new ArrayList<>(Collections.singletonList(fragmentManager.currentTransaction)), 0, 1)) {
                        owner.getClass();
                        FragmentManager.isLoggingEnabled(3);
                        ArrayList list = owner.items;
                        owner.prepare(list);
                        owner.apply(list);
                    }
                    for (FragmentRecord state : (ArrayList<FragmentRecord>) fragmentManager.currentTransaction.records) {
                        Fragment fragment = state.fragment;
                        // Only fragments without controllerManaged get their item state created
                        // and updated here; the others are skipped.
                        if (fragment != null && fragment.controllerManaged == null) {
                            fragmentManager.createItemState(fragment).update();
                        }
                    }
                    // Clearing currentTransaction before resetState ends the transaction, so
                    // onAttach and onAbandon afterwards find none.
                    fragmentManager.currentTransaction = null;
                    fragmentManager.resetState();
                    if (FragmentManager.isLoggingEnabled(3)) {
                        boolean started = rootTask.started;
                        fragmentManager.toString();
                    }
                } else if (rootTask.started) {
                    FragmentManager.isLoggingEnabled(3);
                    fragmentManager.goBack();
                } else {
                    FragmentManager.isLoggingEnabled(3);
                    fragmentManager.dispatcher.execute();
                }
                return;
            }

        }
    }

    @Override
    public void onAttach(ProgressEvent cancellable) {
        switch (kind) {
            case 0:
                // Kind 0 leaves progress handling to the base class.
                super.onAttach(cancellable);
                return;

            case 1: {
                FragmentManager fragmentManager = (FragmentManager) this.target;
                if (FragmentManager.isLoggingEnabled(2)) {
                    Objects.toString(fragmentManager);
                }
                // Progress is forwarded only while a transaction is in flight; otherwise the event
                // is ignored.
                if (fragmentManager.currentTransaction != null) {
                    for (ItemOwner owner : (HashSet<ItemOwner>) fragmentManager.collectItems(new ArrayList<>(Collections.singletonList(fragmentManager.currentTransaction)), 0, 1)) {
                        owner.getClass();
                        cancellable.getClass();
                        FragmentManager.isLoggingEnabled(2);
                        ArrayList list = owner.items;
                        // The effects of all of an owner's items are merged and made distinct, so
                        // an effect shared by several items is applied once per event, with the
                        // owner's key.
                        ArrayList effects = new ArrayList<>();
                        for (ItemData data : (ArrayList<ItemData>) list) {
                            CollectionsKt.addAll(effects, data.effects);
                        }
                        List distinctEffects = CollectionsKt.toList(CollectionsKt.distinct(effects));
                        int size = distinctEffects.size();
                        for (int i = 0; i < size; i++) {
                            ((ItemEffect) distinctEffects.get(i)).apply(cancellable, owner.key);
                        }
                    }
                    for (Runnable1 pending : (ArrayList<Runnable1>) fragmentManager.callbacks) {
                        pending.getClass();
                    }
                }

                return;
            }

        }
    }

    @Override
    public void onRequest(ProgressEvent cancellable) {
        switch (kind) {
            case 0:

                super.onRequest(cancellable);
                return;

            case 1: {
                FragmentManager fragmentManager = (FragmentManager) this.target;
                if (FragmentManager.isLoggingEnabled(3)) {
                    Objects.toString(fragmentManager);
                }
                // prepareOps runs first, then a BatchPrepareListener for this manager is handed to
                // enqueueAction with false.
                fragmentManager.prepareOps();
                fragmentManager.enqueueAction(new BatchPrepareListener(fragmentManager), false);
                return;
            }
        }
    }
}
