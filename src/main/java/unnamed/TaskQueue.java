/*
 * Minimal queue contract over untyped tasks: offer, poll, an emptiness check and clear.
 */
package unnamed;

public interface TaskQueue {
    void clear();
    boolean isEmpty();
    boolean offer(Object task);
    Object poll();
}
