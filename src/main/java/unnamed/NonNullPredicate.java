/*
 * Guava predicate whose kind picks the test: kinds 1 and 2 pass map entries with a non-null key,
 * while 0 and any other kind pass non-null strings, the cast throwing on other types.
 */
package unnamed;

import com.google.common.base.Predicate;
import java.util.Map;

public final class NonNullPredicate implements Predicate
{
    public final int kind;

    public NonNullPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean apply(final Object o) {
        switch (kind) {
            case 0:
                return (String) o != null;
            case 1:
                return ((Map.Entry)o).getKey() != null;
            case 2:
                return ((Map.Entry)o).getKey() != null;
            default:
                return (String) o != null;
        }
    }
}
