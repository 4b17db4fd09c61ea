/*
 * Five log severities, declared in order from LevelDebug to LevelNone.
 */
package unnamed;

public enum LogLevel {
    LevelDebug,
    LevelInfo,
    LevelWarning,
    LevelError,
    LevelNone;

    LogLevel() {
    }
}
