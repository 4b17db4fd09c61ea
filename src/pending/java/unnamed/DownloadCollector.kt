/*
 * Adapts each value passed to emit according to kind, keeping the constructor arguments in untyped
 * fields that each branch casts to what it needs. Kind 0 forwards events downstream and, on a
 * StopEvent, logs and flags success. Kind 1 maps each item on the main dispatcher before
 * forwarding it. The lifecycle constructor fixes kind 2, which holds values back until the
 * lifecycle is resumed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import java.io.Serializable
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// One collector type for three uses, chosen by kind:
// 0 logs successful downloads, 1 maps values on the main dispatcher,
// anything else delivers values only once the lifecycle is resumed.
class DownloadCollector : Emitter {
    val kind: Int
    val source: Any?
    val reference: Any?
    val token: Any?
    val callback: Any?
    val result: Any?

    constructor(
        lifecycle: Lifecycle,
        reference: AtomicReference<Any?>,
        token: Any?,
        sink: ValueSink,
        action: ResumeAction,
    ) {
        // The lifecycle constructor always produces the deferred kind; reference holds the pending
        // value and token marks that nothing is pending.
        kind = 2
        source = lifecycle
        this.reference = reference
        this.token = token
        callback = sink
        result = action
    }

    constructor(
        downstream: Emitter,
        reference: Any?,
        token: Any?,
        callback: Serializable,
        result: Any?,
        kind: Int,
    ) {
        this.kind = kind
        source = downstream
        this.reference = reference
        this.token = token
        this.callback = callback
        this.result = result
    }

    /**
     * The event is forwarded first, so downstream sees a StopEvent before the debug log with the
     * item's name and the callback string is written and the result flag is set to true.
     */
    suspend fun emitEvent(event: Event) {
        (source as Emitter).emit(event)
        if (event is StopEvent) {
            (reference as DownloadManager).logger.log(
                "下载成功: ${(token as DownloadInfo).name}，使用域名: ${callback as String}",
                LogLevel2.Debug,
                LogTag,
            )
            (result as Ref.BooleanRef).element = true
        }
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> emitEvent(value as Event)
            1 -> {
                val downstream = source as Emitter
                val item = value as ItemState
                // Only the mapping runs on the main dispatcher; the downstream emit happens back
                // in the caller's context.
                val mapped = withContext(Dispatchers.Main) {
                    (result as ItemMapper).map(item, reference, token, callback)
                }
                downstream.emit(mapped)
            }
            else -> {
                val action = result as ResumeAction
                val pending = reference as AtomicReference<Any?>
                val lifecycle = source as Lifecycle
                // Lifecycle states are ordered, so any state below RESUMED, including STARTED,
                // defers delivery. For example, if values A and then B arrive while started, A
                // replaces the token and suspends in awaitResumed, while B finds A pending,
                // overwrites it and returns. In neither case is the value delivered by this call.
                if (lifecycle.currentState < Lifecycle.State.RESUMED) {
                    // Keep only the latest value; start waiting only when nothing was pending yet.
                    if (pending.compareAndSet(token, value)) {
                        withContext(lifecycle.coroutineScope.coroutineContext) {
                            action.awaitResumed(lifecycle)
                        }
                    } else {
                        pending.set(value)
                    }
                    return
                }
                // Once resumed, the action runs in the lifecycle scope's context, the pending slot
                // is reset to the token, and the current value goes to the sink's handler.
                withContext(lifecycle.coroutineScope.coroutineContext) {
                    action.run(lifecycle)
                }
                pending.set(token)
                (callback as ValueSinkImpl).handler.handle(value)
            }
        }
    }
}
