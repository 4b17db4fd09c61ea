package unnamed;

/** The client of an AI task; SuspendTaskRunner case 11 logs each progress report to its logger. */
public final class AiTaskClient {
    public final TaskLogger logger;

    public AiTaskClient(TaskLogger logger) {
        this.logger = logger;
    }
}
