package unnamed;

/**
 * Holds a single Scope that is fixed at construction.
 */
public final class ScopeHolder
{
    public final Scope scope;

    public ScopeHolder(Scope scope) {
        this.scope = scope;
    }

}
