package unnamed;

/**
 * Holds the process-wide integrity component: IntegrityManagerFactory builds it once, under this
 * class's lock, from the application context, and takes the token requester from it.
 */
public final class NameResolver {
    public static MultiTypeHandler remote;
}
