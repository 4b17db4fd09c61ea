/*
 * Receives an item's position together with its data, and a request to reset.
 */
package unnamed;

public interface ItemCallback2 {

    void notifyItem(int position, Object data);

    void reset();
}
