package unnamed;
import kotlinx.coroutines.CoroutineScope;

public final class DefaultPolicyProvider implements CoroutineScope {
    public static final DefaultPolicyProvider INSTANCE = new DefaultPolicyProvider();

    /**
     * Always returns the shared empty context instance.
     */
    @Override
    public final ContextElement getDefaultStrategy() {
        return EmptyContext.instance;
    }
}
