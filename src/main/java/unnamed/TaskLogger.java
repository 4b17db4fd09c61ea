package unnamed;

import java.util.Set;

/** The log of a cloud transfer or AI task client; it writes through a ToolLogger tagged with the owner's name. */
public final class TaskLogger {
    public final ToolLogger logger;

    public TaskLogger(String tag) {
        this.logger = new ToolLogger(tag);
    }

    public void log(String message, LogLevel2 level, Set tags) {
        logger.printLog(message, level, tags);
    }
}
