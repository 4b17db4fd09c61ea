/*
 * A singleton CoroutineScope whose context is the empty coroutine context, so the scope supplies
 * no job or dispatcher. getDefaultStrategy returns the shared EmptyContext instance.
 */
package unnamed;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class DefaultPolicyProvider implements CoroutineScope {
    public static final DefaultPolicyProvider INSTANCE = new DefaultPolicyProvider();

    public final ContextElement getDefaultStrategy() {
        return EmptyContext.instance;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
