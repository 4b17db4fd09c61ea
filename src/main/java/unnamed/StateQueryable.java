/*
 * View contract that adds three state queries, active, paused and transient, to PresenterView.
 */
package unnamed;

public interface StateQueryable extends PresenterView {
    boolean isActive();

    boolean isPaused();

    boolean isTransient();
}
