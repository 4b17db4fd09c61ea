/*
 * Marker interface that adds no members to OutlineHost.
 */
package unnamed;

public interface ObservableValueHolder extends OutlineHost {
}
