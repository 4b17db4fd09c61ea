package unnamed;

/**
 * Ties a recommend dialog to the home page that showed it.
 */
public final class RecommendLauncher {
    public final HomeFragment host;

    public RecommendLauncher(HomeFragment host) {
        this.host = host;
    }
}
