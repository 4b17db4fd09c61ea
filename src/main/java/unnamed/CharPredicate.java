/*
 * Adapts matches(char) to the object predicate by casting each input to Character.
 */
package unnamed;

public abstract class CharPredicate implements ObjectPredicate {

    @Override
    public final boolean apply(Object input) {
        return matches((Character) input);
    }

    public abstract boolean matches(char c);
}
