/*
 * Contract for objects that take a state int array, return their current state array, and can jump
 * to their current state.
 */
package unnamed;

public interface StatefulView {

    public boolean onStateChange(int[] state);

    public int[] getState();

    public void jumpToCurrentState();
}
