package unnamed;

/**
 * The preview refresher that TouchControlView and its default handler keep
 * (setRefreshProvider); they reach the delegate behind it (a MultiRoleDelegate) directly.
 */
public interface RefreshProvider {
}
