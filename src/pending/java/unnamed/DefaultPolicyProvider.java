package unnamed;

public final class DefaultPolicyProvider implements CoroutineScope2 {
    public static final DefaultPolicyProvider INSTANCE = new DefaultPolicyProvider();

    /**
     * Always returns the shared empty context instance.
     */
    @Override
    public final ContextElement getDefaultStrategy() {
        return EmptyContext.instance;
    }
}
