/*
 * Wraps a downstream collector with one of three emit behaviours, chosen by mode. Mode 0 reacts to
 * a ResultEvent by copying a payload into a shared reference and calling its block. Mode 1 drops
 * values while a predicate holds and forwards everything once it fails, keeping that switch in a
 * shared flag. Any other mode, including the one the collector-and-context constructor builds,
 * forwards each value through ContextSwitch.runInContext. Every branch returns Unit when it
 * finishes and the suspension marker when a call it makes suspends.
 */
package unnamed

import java.io.Serializable

class FilteringCollector : ValueCollector {
    val mode: Int
    val first: Any?
    val second: Any?
    val block: Callable2

    constructor(collector: ValueCollector, context: CoroutineContext2) {
        mode = 2
        first = context
        // The count for the context is computed once here and passed to every runInContext call.
        second = ThreadContexts.count(context)
        block = ForwardingLambda(collector, null, 8)
    }

    override fun emit(value: Any?, continuation: Continuation2): Any? {
        val suspended = SuspendState.COROUTINE_SUSPENDED
        when (mode) {
            0 -> {
                var o: Any? = null
                val event = value as ResultEvent?
                if (event is ResultEvent) {
                    (first as MutableRef).element = (second as ResultHolder).payload
                    // The payload copied comes from second, not from the event, which is only
                    // type-checked. A null value passes the cast and ends in noBranchMatched,
                    // while a value of another type fails at the cast.
                    o = block.invoke(EmptyEvent.INSTANCE, continuation)
                    if (o !== suspended) {
                        o = Unit
                    }
                } else {
                    WhenErrors.noBranchMatched()
                }
                return o
            }

            1 -> {
                // Values are dropped while the predicate holds; once it fails, every value is forwarded
                val cont: DropWhileContinuation
                // A set sign bit in label marks a resume of this same emit call, so the bit is
                // cleared and the saved continuation is reused. Otherwise a fresh continuation
                // wraps the caller's.
                if (continuation is DropWhileContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                    cont = continuation
                    cont.label -= Int.MIN_VALUE
                } else {
                    cont = DropWhileContinuation(this, continuation)
                }
                var outcome = cont.result
                var owner = this
                var pending = value
                when (cont.label) {
                    0 -> {
                        ResultChecks.throwOnFailure(outcome)
                        // Once the flag is set, values skip the predicate and go straight
                        // downstream.
                        if ((first as FlagRef).element) {
                            cont.label = 1
                            if ((second as ValueCollector).emit(pending, cont) === suspended) {
                                return suspended
                            }
                            return Unit
                        }
                        cont.collector = this
                        cont.pending = pending
                        cont.label = 2
                        outcome = (block as DropPredicate).invoke(pending, cont)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        ResultChecks.throwOnFailure(outcome)
                        return Unit
                    }

                    2 -> {
                        pending = cont.pending
                        owner = cont.collector
                        ResultChecks.throwOnFailure(outcome)
                    }

                    3 -> {
                        ResultChecks.throwOnFailure(outcome)
                        return Unit
                    }

                    else -> {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Example with predicate 'x < 3' and values 1, 2, 5, 1: 1 and 2 are dropped. The 5
                // fails the predicate, sets the flag and is forwarded, and the last 1 is forwarded
                // without asking.
                if (!(outcome as Boolean)) {
                    (owner.first as FlagRef).element = true
                    val target = owner.second as ValueCollector
                    // These are cleared before the downstream emit, so the continuation keeps no
                    // reference to the value or this collector while it waits.
                    cont.collector = null
                    cont.pending = null
                    cont.label = 3
                    if (target.emit(pending, cont) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            else -> {
                val o1 = ContextSwitch.runInContext(
                    first as CoroutineContext2,
                    value,
                    second,
                    block as ForwardingLambda,
                    continuation
                )
                return if (o1 === suspended) o1 else Unit
            }
        }
    }

    constructor(serializable: Serializable, other: Any?, block: Callable2, mode: Int) {
        this.mode = mode
        first = serializable
        second = other
        this.block = block
    }
}
