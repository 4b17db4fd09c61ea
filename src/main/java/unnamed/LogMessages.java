package unnamed;

/**
 * Log lines of the cloud task callbacks.
 */
public final class LogMessages {
    private LogMessages() {
    }

    /**
     * A builder holding prefix, function, middle, the task status and suffix, for the caller to
     * append the rest (e.g. "onTaskFailed: function=f,taskStatus=2,msg=").
     */
    public static StringBuilder taskMessage(int taskStatus, String prefix, String function, String middle, String suffix) {
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        sb.append(function);
        sb.append(middle);
        sb.append(taskStatus);
        sb.append(suffix);
        return sb;
    }
}
