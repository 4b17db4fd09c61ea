/*
 * Empty, stateless context element kept as one shared instance. fold returns its initial value
 * unchanged, get finds nothing, minusKey returns itself and plus returns the other context.
 * toString names it as the empty coroutine context.
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.functions.Function2;

public final class EmptyContext implements ContextElement, Serializable {
    private static final long serialVersionUID = 0;
    public static final EmptyContext instance = new EmptyContext();

    /**
     * Deserialization hands back the shared instance, so no second copy ever exists.
     */
    private final Object readResolve() {
        return instance;
    }

    @Override // unnamed.ContextElement
    public final Object fold(Object obj, Function2 suspendFunction2) {
        return obj;
    }

    @Override // unnamed.ContextElement
    public final Element get(ContextKey contextKey) {
        // Only a null check on the key; the lookup itself always yields null.
        contextKey.getClass();
        return null;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override // unnamed.ContextElement
    public final ContextElement minusKey(ContextKey contextKey) {
        contextKey.getClass();
        return this;
    }

    @Override // unnamed.ContextElement
    public final ContextElement plus(ContextElement coroutineContext) {
        coroutineContext.getClass();
        return coroutineContext;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
