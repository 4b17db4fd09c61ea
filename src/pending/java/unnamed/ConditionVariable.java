/*
 * Marks a gate open and wakes every thread waiting on this monitor.
 */
package unnamed;

public final class ConditionVariable {
    public final synchronized void open(Gate gate) {
        gate.opened = true;
        notifyAll();
    }
}
