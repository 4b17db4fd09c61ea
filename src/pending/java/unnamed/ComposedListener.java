package unnamed;

/**
 * Combines CoroutineScope2 and ValueResolver and adds no members.
 */
public interface ComposedListener extends CoroutineScope2, ValueResolver {
}
