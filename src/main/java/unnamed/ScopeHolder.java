/*
 * Holds one DatabaseSize value, fixed when the holder is built.
 */
package unnamed;

public final class ScopeHolder
{
    public final DatabaseSize scope;

    public ScopeHolder(DatabaseSize scope) {
        this.scope = scope;
    }

}
