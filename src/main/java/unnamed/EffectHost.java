/*
 * Marker interface that adds nothing to IoBiConsumer but a distinct type name.
 */
package unnamed;

public interface EffectHost extends IoBiConsumer {
}
