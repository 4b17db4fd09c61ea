/*
 * Declares one callback that takes an integer event type and an arbitrary data object.
 */
package unnamed;

public interface EventDispatcher {
   void dispatch(int type, Object data);
}
