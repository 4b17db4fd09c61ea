package unnamed;

/**
 * Timings FlowTransformPipeline records for one AI task run, in seconds; null until measured.
 */
public final class PipelineState {

    public Double durationSeconds;
    /** The steps of the run (SuspendTaskRunner case 1): upload, waiting in the queue, the server's computation (as the server gives it), the task as a whole, and download; -1.0 marks a failed step. */
    public Double timeUpload;
    public Double timeWaiting;
    public Double timeCompute;
    public Double timeTask;
    public Double timeDownload;
}
