/*
 * Marker type joining CoroutineScope with ValueResolver and adding no members of its own.
 */
package unnamed;
import kotlinx.coroutines.CoroutineScope;

public interface ComposedListener extends CoroutineScope, ValueResolver {
}
