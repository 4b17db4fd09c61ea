package unnamed;

/**
 * Two-method callback with no arguments, for start and stop notifications.
 */
public interface FrameListener {
    void onStart();

    void onStop();
}
