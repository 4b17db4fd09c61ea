/*
 * Two resumable coroutine bodies share this class, selected by kind. Kind 0 takes a list of
 * migrations, an output list and an initial value. It asks each migration in turn whether it
 * applies, runs the ones that do on a PrefsEditor over their prefs and keys, threads the value
 * through them and returns the last one. Kind 1 runs an AI task request: it resolves the input
 * path, lets the runner's preparer fill TaskFlags, emits a TaskStartEvent to the collector,
 * executes the task and retries once for one failure code. The state field names the pending
 * suspension point, and stash, input, extra and receiver hold what the next step needs across it.
 */
package unnamed

import android.content.SharedPreferences
import com.ixdaza.ai_task.entity.AiFailureException

class TaskRunCoroutine(
    val primary: Any?,
    val secondary: Any?,
    n: Continuation2<Any?>,
    val kind: Int
) : TwoArgSuspendLambda(2, n), Callable2 {
    /**
     * Both kinds reuse these four slots, and each state stores values of different types in them.
     * The assignments made before each suspension decide what a resume casts them to.
     */
    var stash: Any? = null
    var input: Any? = null
    var state: Int = 0
    var extra: Any? = null
    var receiver: Any? = null

    /**
     * Every call gives a fresh coroutine at state 0, with the start value in the slot that kind
     * reads first. For kind 0 that is input, holding the initial data; for kind 1 it is receiver,
     * holding the collector.
     */
    override fun create(value: Any?, completion: Continuation2<Any?>): Continuation2<Any?> {
        return when (kind) {
            0 -> {
                val coroutine = TaskRunCoroutine(primary as List<*>, secondary as ArrayList<*>, completion, 0)
                coroutine.input = value
                coroutine
            }

            else -> {
                val coroutine = TaskRunCoroutine(primary as AiTaskRequest, secondary as AiTaskRunner, completion, 1)
                coroutine.receiver = value
                coroutine
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                (create(p1, p2 as Continuation2<Any?>) as TaskRunCoroutine).invokeSuspend(Unit)
            }

            else -> {
                (create(p1 as ValueCollector, p2 as Continuation2<Any?>) as TaskRunCoroutine).invokeSuspend(Unit)
            }
        }
    }

    // Resumable state machine: state holds the suspension point, the other fields keep values across it
    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(`$result`: Any?): Any? {
        val result = `$result`
        val suspended = SuspendState.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                // Runs every migration that applies and collects its cleanup step
                val label = state
                val cleanups: MutableList<Any?>
                val iterator: Iterator<*>
                var data: Any?
                lateinit var migration: PrefsMigration
                var shouldRun: Any? = null
                var advance = true
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        data = input
                        // The caller's ArrayList is filled in place, so the caller sees the
                        // cleanup entries after the return.
                        cleanups = secondary as ArrayList<Any?>
                        iterator = (primary as List<*>).iterator()
                    }

                    1 -> {
                        data = stash
                        migration = receiver as PrefsMigration
                        iterator = extra as Iterator<*>
                        cleanups = input as MutableList<Any?>
                        ResultChecks.throwOnFailure(result)
                        shouldRun = result
                        // Setting advance to false skips fetching the next migration, so the loop
                        // resumes at the shouldRun check for the migration that was pending.
                        advance = false
                    }

                    2 -> {
                        iterator = extra as Iterator<*>
                        cleanups = input as MutableList<Any?>
                        ResultChecks.throwOnFailure(result)
                        // On resume after a migration, its result becomes the data for the next
                        // one.
                        data = result
                    }

                    else -> {
                        CoroutineErrors.argumentError("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                while (true) {
                    if (advance) {
                        if (!iterator.hasNext()) {
                            // Returns the last data. With an empty list, or when no migration
                            // applies, this is the initial input unchanged. Example: for [A, B]
                            // where only B applies, it returns B.runMigrate(..., input) and leaves
                            // one cleanup entry.
                            return data
                        }
                        migration = iterator.next() as PrefsMigration
                        input = cleanups
                        extra = iterator
                        receiver = migration
                        stash = data
                        state = 1
                        shouldRun = migration.shouldMigrate(data, this)
                        if (shouldRun === suspended) {
                            return suspended
                        }
                    }
                    advance = true
                    if (shouldRun as Boolean) {
                        // The cleanup entry is added before runMigrate is called, so it stays in
                        // the list even when the migration throws.
                        cleanups.add(WrapperData(migration, null, 2))
                        input = cleanups
                        extra = iterator
                        // After runMigrate, neither the migration nor the old data is read again,
                        // so receiver and stash are cleared.
                        receiver = null
                        stash = null
                        state = 2
                        data = migration.runMigrate(
                            PrefsEditor(
                                migration.prefs,
                                migration.keysToMigrate
                            ),
                            data, this
                        )
                        if (data === suspended) {
                            return suspended
                        }
                    }
                }
            }

            else -> {
                val request = primary as AiTaskRequest
                val runner = secondary as AiTaskRunner
                val label = state
                var value: Any? = result
                lateinit var collector: ValueCollector
                lateinit var config: TaskConfig
                lateinit var sourceOptions: SourceOptions
                lateinit var inputPath: String
                lateinit var flags: TaskFlags
                lateinit var run: TaskRun
                var outcome: Result<Unit> = Result.success(Unit)
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        collector = receiver as ValueCollector
                        config = request.config
                        val resolver = request.inputResolver
                        sourceOptions = request.sourceOptions
                        receiver = collector
                        stash = config
                        input = sourceOptions
                        state = 1
                        value = resolver.invoke(request, this)
                        if (value === suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        sourceOptions = input as SourceOptions
                        config = stash as TaskConfig
                        collector = receiver as ValueCollector
                        ResultChecks.throwOnFailure(result)
                    }

                    2 -> {
                        flags = extra as TaskFlags
                        inputPath = input as String
                        config = stash as TaskConfig
                        collector = receiver as ValueCollector
                        ResultChecks.throwOnFailure(result)
                    }

                    3 -> {
                        flags = input as TaskFlags
                        inputPath = stash as String
                        collector = receiver as ValueCollector
                        ResultChecks.throwOnFailure(result)
                    }

                    4 -> {
                        run = receiver as TaskRun
                        outcome = try {
                            ResultChecks.throwOnFailure(result)
                            Result.success(Unit)
                        } catch (e: Throwable) {
                            Result.failure(e)
                        }
                    }

                    5 -> {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }

                    else -> {
                        CoroutineErrors.argumentError("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Each 'label <= n' block runs only the steps after the resumed point. Resuming at
                // state 2, for example, skips path resolution and preparation and continues with
                // the preset check.
                if (label <= 1) {
                    inputPath = value as String
                    // All six flag fields are set before the preparer sees them, so it starts from
                    // false and null.
                    flags = TaskFlags()
                    flags.reuseUpload = false
                    flags.skipUpload = false
                    flags.allowCache = false
                    flags.keepOriginal = false
                    flags.taskId = null
                    flags.resultUrl = null
                    val preparer = runner.preparer
                    val step = PrepareLambda(sourceOptions, request, inputPath, 1)
                    receiver = collector
                    stash = config
                    input = inputPath
                    extra = flags
                    state = 2
                    if ((preparer as PreparationStep).run(step, flags, this) === suspended) {
                        return suspended
                    }
                }
                if (label <= 2) {
                    val presetId = config.presetId
                    // This runs after the preparer, so a non-blank presetId turns reuseUpload and
                    // skipUpload on whatever preparation set. A null or blank presetId leaves them
                    // as they were.
                    if (presetId != null && !presetId.isBlank()) {
                        flags.reuseUpload = true
                        flags.skipUpload = true
                    }
                    // The event gets the three flag values as they are now, so later changes such
                    // as the retry resets do not reach it.
                    val event = TaskStartEvent(inputPath, flags.skipUpload, flags.allowCache, flags.keepOriginal)
                    receiver = collector
                    stash = inputPath
                    input = flags
                    extra = null
                    state = 3
                    if (runner.emitEvent(collector, event, this) === suspended) {
                        return suspended
                    }
                }
                if (label <= 3) {
                    run = TaskRun()
                    run.request = request
                    run.flags = flags
                    run.collector = collector
                    run.inputPath = inputPath
                    // The try covers only the call that starts executeTask. A failure delivered on
                    // resume is caught the same way in state 4, so both routes reach the same
                    // check below.
                    outcome = try {
                        receiver = run
                        stash = null
                        input = null
                        state = 4
                        val executed = AiTaskRunner.executeTask(runner, run, this)
                        if (executed === suspended) {
                            return suspended
                        }
                        Result.success(Unit)
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                }
                val error = outcome.exceptionOrNull()
                if (error != null) {
                    var cause: Throwable? = error
                    // Walks the cause chain to the first AiFailureException, so one wrapped in
                    // other exceptions still counts. Example: a RuntimeException caused by an
                    // AiFailureException with code -40 leads to the retry. Any other code, or no
                    // such cause, rethrows the original error.
                    while (cause != null && cause !is AiFailureException) {
                        cause = cause.cause
                    }
                    val failure = cause as AiFailureException?
                    if (failure == null || failure.body.code != -40) {
                        throw error
                    }
                    // Code -40: run the task once more without the reused upload
                    val retryFlags = run.flags
                    // The retry reuses the same TaskRun and its flags object with both upload
                    // shortcuts off. There is only one retry, and a failure from it propagates,
                    // either directly or from state 5.
                    retryFlags.reuseUpload = false
                    retryFlags.skipUpload = false
                    receiver = outcome
                    stash = null
                    input = null
                    state = 5
                    if (AiTaskRunner.executeTask(runner, run, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }
}
