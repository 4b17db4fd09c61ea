/*
 * Joins a TrackEntry and a two-argument function with a getter for its PropertyAccessor.
 */
package unnamed;
import kotlin.jvm.functions.Function2;

public interface PropertyHolder extends TrackEntry, Function2<Object, Object, Object> {
    PropertyAccessor getDelegate();
}
