package unnamed;

/**
 * The renderer's shared state: primary holds the preview transform the overlay views were last
 * laid out for (null: lay them out again), overlayViews the views that follow it.
 */
public final class ServiceStateHolder {
    public static final ServiceState state = new ServiceState(0, null, null);

    private ServiceStateHolder() {
    }
}
