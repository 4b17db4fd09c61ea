/*
 * Holds a zero default mode and calls WindowInsetsHolder.CONSUMED.unwrap() on class load.
 */
package unnamed;

public abstract class ConfigDefaults {

    public static final int defaultMode;

    static {
        defaultMode = 0;
        WindowInsetsHolder.CONSUMED.unwrap();
    }
}
