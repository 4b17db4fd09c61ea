package unnamed;

/**
 * A hair style page's entry in ResourceRegistry while its cloud hair task runs: registered when
 * the task starts (the progress sheet opens), unregistered when it ends or fails.
 */
public final class ResourceListener {
    public final HairStyleFragment fragment;

    public ResourceListener(HairStyleFragment fragment) {
        this.fragment = fragment;
    }
}
