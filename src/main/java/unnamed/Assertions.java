package unnamed;

/**
 * Switches read across the app: testMode keeps crash reports back during test runs; enabled is set
 * at start from the remote config and turns on the extra ad impression event.
 */
public abstract class Assertions {
    public static volatile boolean testMode;
    public static volatile boolean enabled;
}
