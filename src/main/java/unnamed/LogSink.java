// Stand-in for java.util.logging (a log handler's entry points) internals that MultiRoleAdapter case log names; nothing in the app creates that case.
package unnamed;

import java.util.logging.Level;

/** Takes a log message, with or without an error. */
public interface LogSink {
    void log(Level level, String message, Throwable error);

    void log(Level level, String message);
}
