// The AI task run that TaskRunCoroutine kind 1 drives, written from that caller alone (nothing in
// the app creates such a run): the request, its flags, the run record and the runner that executes it.
package unnamed

/**
 * Where a task run reports its events: a flow collector in the call form of a hand-written state
 * machine (FilteringCollector implements it). emit returns COROUTINE_SUSPENDED when it resumes
 * continuation later.
 */
interface ValueCollector {
    fun emit(value: Any?, continuation: Continuation2<Any?>): Any?
}

/** The task's settings; a non-blank presetId makes the run reuse an upload and skip its own. */
class TaskConfig(@JvmField var presetId: String?)

/** How the task's source is read; handed on unchanged to the preparation step. */
class SourceOptions

/**
 * One AI task to run: its config, the resolver that gives the input path (called with the request
 * and the continuation) and the source options.
 */
class AiTaskRequest(
    @JvmField val config: TaskConfig,
    @JvmField val inputResolver: Callable2,
    @JvmField val sourceOptions: SourceOptions
)

/** The switches a run is made with; the preparation step and the preset rule set them. */
class TaskFlags {
    @JvmField var reuseUpload: Boolean = false
    @JvmField var skipUpload: Boolean = false
    @JvmField var allowCache: Boolean = false
    @JvmField var keepOriginal: Boolean = false
    @JvmField var taskId: String? = null
    @JvmField var resultUrl: String? = null
}

/** Everything one execution of the task needs. */
class TaskRun {
    lateinit var request: AiTaskRequest
    lateinit var flags: TaskFlags
    lateinit var collector: ValueCollector
    lateinit var inputPath: String
}

/** What the preparation step is handed: the source options, the request and the input path. */
class PrepareLambda(
    @JvmField val sourceOptions: SourceOptions,
    @JvmField val request: AiTaskRequest,
    @JvmField val inputPath: String,
    @JvmField val kind: Int
)

/** Prepares a run: it may set flags; returns COROUTINE_SUSPENDED when it resumes continuation later. */
fun interface PreparationStep {
    fun run(step: PrepareLambda, flags: TaskFlags, continuation: Continuation2<Any?>): Any?
}

/** Emitted once a run starts, with the flags it starts with. */
data class TaskStartEvent(
    val inputPath: String,
    val skipUpload: Boolean,
    val allowCache: Boolean,
    val keepOriginal: Boolean
)

/**
 * Runs AI tasks: preparer readies each run, executor performs it. Both are handed in by whoever
 * makes the runner.
 */
class AiTaskRunner(
    @JvmField val preparer: PreparationStep,
    @JvmField val executor: suspend (TaskRun) -> Unit
) {
    /** Hands event to collector. */
    fun emitEvent(collector: ValueCollector, event: Any?, continuation: Continuation2<Any?>): Any? =
        collector.emit(event, continuation)

    companion object {
        /** Performs run with runner's executor. */
        @JvmStatic
        fun executeTask(runner: AiTaskRunner, run: TaskRun, continuation: Continuation2<Any?>): Any? =
            SuspendBridge.start(continuation) { runner.executor(run) }
    }
}
