package unnamed;

/**
 * The integrity check's single instance and the token request it has under way (none: no check is
 * run here, so none passes). A "114" answer drops the pending request (DelegatingCallback 16).
 */
public final class IntegrityChecker {
    public static final IntegrityChecker instance = new IntegrityChecker();
    public static Object pendingRequest;

    private IntegrityChecker() {
    }
}
