package unnamed;

/**
 * Lifecycle callbacks that ignore every event.
 */
public final class NoOpCallbacks implements LifecycleCallbacks {
    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onDestroy() {
    }
}
