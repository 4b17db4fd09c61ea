// Stand-in for Android datatransport internals (SynchronizationGuard.CriticalSection) that TaggedCallback case 11 names; nothing in the app creates that case.
package unnamed;

/**
 * Work run while a guard is held; its result goes back to whoever ran it.
 */
public interface GuardedWork {
    Object execute();
}
