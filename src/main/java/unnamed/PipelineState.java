package unnamed;

/**
 * Timings FlowTransformPipeline records for one AI task run, in seconds; null until measured.
 */
public final class PipelineState {

    public Double durationSeconds;
}
