package unnamed;

/**
 * The level of a ToolLogger line; ToolLogger maps the ordinals to android.util.Log priorities
 * VERBOSE to ERROR.
 */
public enum LogLevel2 {
    Verbose,
    Debug,
    Info,
    Warn,
    Error
}
