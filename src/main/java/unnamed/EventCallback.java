package unnamed;

/**
 * A start/finish callback: SimpleCallback implements it with no-op onStart and onFinish, and
 * MultiRoleHolder.sendEvent hands it on to the delivery task with the event. As an animation
 * listener (ActionModeAnimationListener, the action-mode bar's show/hide) it also gets the
 * animation start and end; both do nothing unless overridden.
 */
public interface EventCallback {
    void onStart();

    void onFinish();

    default void onAnimationStart() {
    }

    default void onAnimationEnd() {
    }
}
