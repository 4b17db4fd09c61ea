/*
 * Callback pair notified when a Listener item is added or removed.
 */
package unnamed;

public interface ItemObserver {
    void onItemAdded(Listener item);

    void onItemRemoved(Listener item);
}
