/*
 * Four shared marker instances of a task event. They hold no state of their own, so they can only
 * be told apart by reference.
 */
package unnamed;

public final class ConfigMarker extends TaskEvent {
    public static final ConfigMarker first = new ConfigMarker();
    public static final ConfigMarker second = new ConfigMarker();
    public static final ConfigMarker third = new ConfigMarker();
    public static final ConfigMarker fourth = new ConfigMarker();
}
