package unnamed;

/**
 * The value DispatchRunnable8 kind 12 resumes a waiting coroutine with (the lifecycle check the
 * coroutine waited for). Nothing that is left shows its members; none are called.
 */
public final class LifecycleChecker {
}
