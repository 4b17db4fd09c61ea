/*
 * Base for entries that report a view type; toString returns the concrete subclass's simple name.
 */
package unnamed;

public abstract class TypedEntry
{
    public abstract int getViewType();

    @Override
    public final String toString()
    {
        return this.getClass().getSimpleName();
    }
}
