/*
 * One suspend-lambda class holds thirteen coroutine bodies, and caseIndex picks which one runs.
 * The bodies include a primary load with a fallback, a channel-draining worker, an exit-screen
 * popup flow, several flow collect and emit bodies, lifecycle-gated UI actions, a model download,
 * tattoo config parsing, a request execution, and a zzgdh call keyed by a string. create builds a
 * fresh instance for the same caseIndex. invoke calls create and then invokeSuspend with x77.a.
 * invokeSuspend is a state machine: state records where to continue after a suspension, and
 * context holds values that must survive one.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.ContextWrapper
import androidx.lifecycle.LifecycleDestroyedException
import androidx.lifecycle.LifecycleRegistry
import com.google.android.gms.internal.ads.zzgdh
import com.bravonex.pridavio.data.itembean.downloadItem.DepthModeItem
import com.bravonex.pridavio.data.itembean.tattoo.TattooGroup
import com.bravonex.pridavio.data.itembean.upscale.UpscaleJob
import com.bravonex.pridavio.ui.fragment.tools.upscale.UpscaleController
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

/**
 * Suspend lambda shared by several call sites; [caseIndex] selects which body runs.
 */
class ResumableSuspendLambda(
    context: Any?,
    completion: Any?,
    resultContinuation: n11?,
    @JvmField val caseIndex: Int,
) : qp6(2, resultContinuation), is2 {

    /**
     * Resume point of the state machine. It is 0 before a body starts and 1 or 2 after the
     * matching suspending call; other values reaching most bodies are reported as an illegal
     * resume.
     */
    @JvmField var state: Int = 0
    /**
     * Per-case value: a constructor argument, the invocation argument for cases 3, 5 and 8 (set in
     * create), or a value saved across a suspension, such as the handler in case 1 or the screen
     * in case 2.
     */
    @JvmField var context: Any? = context
    /**
     * Captured object that each case casts to its own type, for example LoadRequest in case 0 or
     * the String key in the default case. create passes it unchanged to each instance it builds.
     */
    @JvmField val completionObject: Any? = completion

    /**
     * Leaves context null; cases 1 and 2 never set it at creation, and cases 3, 5 and 8 fill it
     * from the invocation value inside create.
     */
    constructor(completion: Any?, resultContinuation: n11?, caseIndex: Int) :
        this(null, completion, resultContinuation, caseIndex)

    /**
     * Gives each invocation its own instance, so state and context start fresh. Cases 1 and 2
     * ignore both value and context, cases 3, 5 and 8 take value as the new context, and the rest
     * copy this instance's context. A mismatched cast throws ClassCastException here, before any
     * body runs.
     */
    override fun create(value: Any?, completion: n11): n11 {
        val index = caseIndex
        val captured = completionObject
        return when (index) {
            0 -> ResumableSuspendLambda(context as FallbackLoader, captured as LoadRequest, completion, 0)
            1 -> ResumableSuspendLambda(captured as ChannelWorker, completion, 1)
            2 -> ResumableSuspendLambda(captured as ExitScreen, completion, 2)
            // Case 3 keeps the collector passed to invoke as context, so the body can read it at
            // state 0.
            3 -> {
                val lambda = ResumableSuspendLambda(captured as jo6, completion, 3)
                lambda.context = value
                lambda
            }
            4 -> ResumableSuspendLambda(context as StateObservingFragment, captured as mr5, completion, 4)
            5 -> {
                val lambda = ResumableSuspendLambda(captured as DepthModePresenter, completion, 5)
                lambda.context = value
                lambda
            }
            6 -> ResumableSuspendLambda(context as File, captured as ImageTattooPresenter, completion, 6)
            7 -> ResumableSuspendLambda(context as RequestRepository, captured as PendingRequest, completion, 7)
            8 -> {
                val lambda = ResumableSuspendLambda(captured as pl2, completion, 8)
                lambda.context = value
                lambda
            }
            9 -> ResumableSuspendLambda(context as EditToolFragment, captured as EditActivityHost, completion, 9)
            10 -> ResumableSuspendLambda(context as UpscaleJob, captured as UpscaleController, completion, 10)
            11 -> ResumableSuspendLambda(context as ol2, captured as ValueSink, completion, 11)
            else -> ResumableSuspendLambda(context as zzgdh, captured as String, completion, 12)
        }
    }

    /**
     * Takes the first argument as the value or receiver and the second as the continuation, then
     * starts the body at once. The cast on p1 depends on the case: pl2 for case 3, mg5 for case 5,
     * none for case 8, and z21 for the others.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val index = caseIndex
        val unit = x77.a
        return when (index) {
            // Case 3 ignores what invokeSuspend returns and always reports the suspended marker,
            // since its body never completes normally.
            3 -> {
                (create(p1 as pl2, p2 as n11) as ResumableSuspendLambda).invokeSuspend(unit)
                a31.COROUTINE_SUSPENDED
            }
            5 -> (create(p1 as mg5, p2 as n11) as ResumableSuspendLambda).invokeSuspend(unit)
            8 -> (create(p1, p2 as n11) as ResumableSuspendLambda).invokeSuspend(unit)
            else -> (create(p1 as z21, p2 as n11) as ResumableSuspendLambda).invokeSuspend(unit)
        }
    }

    /**
     * Each body passes result to m91.F on every entry path and writes state before each call that
     * may suspend. When that call returns the suspended marker, the body returns it; when the call
     * finishes at once, the body carries on in the same invocation. An unexpected state goes to
     * CoroutineErrors.illegalState, and null is returned.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val unit = x77.a
        val suspended = a31.COROUTINE_SUSPENDED
        when (caseIndex) {
            // Case 0 runs the primary load through loader.guard. An Exception thrown while
            // starting it, or from m91.F(result) on resume at state 1, sends control to the
            // fallback path below. A resume at state 2 means the fallback load finished.
            0 -> {
                val request = completionObject as LoadRequest
                val loader = context as FallbackLoader
                val failure: Exception = if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            m91.F(result)
                            return unit
                        }
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        m91.F(result)
                        return unit
                    } catch (e: Exception) {
                        e
                    }
                } else {
                    m91.F(result)
                    try {
                        val guard = loader.guard
                        val task = PrimaryLoadTask(loader, null, 1)
                        // State 1 is set before guard.run, so a later resume re-enters the try
                        // block above and still catches a failure.
                        state = 1
                        if (guard.run(task, this) === suspended) {
                            return suspended
                        }
                        return unit
                    } catch (e: Exception) {
                        e
                    }
                }
                failure.message
                // The primary load failed: switch to the fallback target if allowed.
                if (!loader.canFallback(request)) {
                    return unit
                }
                // The fallback target comes from the request's key and is used for the report, the
                // copied request and the load.
                val target = loader.targetResolver.resolve(request.key)
                // Stores a copy of the request built with the fallback target as the loader's
                // activeRequest before the report and the load begin.
                loader.activeRequest = LoadRequest.copyWith(request, target, null, null, 4)
                val reporter = loader.reporter
                // Hands a FallbackReportTask for the target to l00.j, with a scope built from the
                // reporter's dispatcher. This body does not wait for it.
                l00.j(qz2.a(reporter.dispatcher), null, null, FallbackReportTask(reporter, target, null, 2), 3)
                val targetId = target.id
                // State 2 makes a resume after the fallback load return unit, without retrying the
                // fallback.
                state = 2
                if (FallbackLoader.load(loader, targetId, LoadSource.FALLBACK, this) !== suspended) {
                    return unit
                }
                return suspended
            }

            // Case 1 takes elements from worker.channel and passes each one to worker.handler.
            // After each handled item it decrements the AtomicInteger in worker.remaining, and it
            // returns once that reaches zero; starting at 3, three items are handled before unit
            // is returned. On first entry the counter must be positive, or "Check failed." is
            // reported.
            1 -> {
                val worker = completionObject as ChannelWorker
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        m91.F(result)
                    } else {
                        // A resume at state 1 carries the received element. The handler saved in
                        // context before the receive is invoked with it.
                        val handler: is2 = context as ItemHandler
                        m91.F(result)
                        // Context is cleared and state set to 2 so a suspension inside the handler
                        // resumes at the counter check rather than at another handler call.
                        context = null
                        state = 2
                        if (handler.invoke(result, this) === suspended) {
                            return suspended
                        }
                    }
                    if (((worker.remaining as CounterRef).counter as AtomicInteger).decrementAndGet() == 0) {
                        return unit
                    }
                } else {
                    m91.F(result)
                    if (((worker.remaining as CounterRef).counter as AtomicInteger).get() <= 0) {
                        CoroutineErrors.illegalState("Check failed.")
                        return null
                    }
                }
                receiveLoop@ while (true) {
                    qz2.n((worker.scope as z21).l())
                    val handler: is2 = worker.handler as ItemHandler
                    val channel = worker.channel as fb0
                    // The handler is saved in context and state set to 1 before receiving, so a
                    // suspended receive can later resume into the state 1 branch.
                    context = handler
                    state = 1
                    val receiveIndex = fb0.c
                    val segmentRef = fb0.g
                    var segment = segmentRef.get(channel) as um0
                    // Receives the next element from the channel, suspending while it is empty.
                    while (!channel.w()) {
                        // Each attempt claims the next receive index and splits it into a segment
                        // id and a slot. For a segment size of 32, index 70 is segment 2, slot 6.
                        val index = receiveIndex.getAndIncrement(channel)
                        val segmentSize = hb0.b.toLong()
                        val segmentId = index / segmentSize
                        val slot = (index % segmentSize).toInt()
                        val current: um0 = if (segment.c != segmentId) {
                            // When channel.n yields no segment, the claimed index is dropped and
                            // the loop claims a new one after re-checking channel.w().
                            channel.n(segmentId, segment) ?: continue
                        } else {
                            segment
                        }
                        // received is either an element or one of the markers from hb0, and each
                        // marker is handled by its own branch below. A plain suspendMarker at this
                        // point is reported as "unexpected".
                        var received = channel.H(current, slot, index, null)
                        val suspendMarker = hb0.m
                        if (received !== suspendMarker) {
                            val failedMarker = hb0.o
                            if (received === failedMarker) {
                                // current.a() runs only when the claimed index is below
                                // channel.t(); either way, the loop retries with a new index from
                                // the same segment.
                                if (index < channel.t()) {
                                    current.a()
                                }
                                segment = current
                                continue
                            }
                            if (received === hb0.n) {
                                // For hb0.n, a waiter is built from this continuation through
                                // pz2.l and c30.n, and the attempt is repeated with it. The
                                // element then arrives through the waiter instead of as a return
                                // value.
                                val waiter = pz2.l(c30.n(this))
                                try {
                                    val firstAttempt = channel.H(current, slot, index, waiter)
                                    if (firstAttempt === suspendMarker) {
                                        waiter.a(current, slot)
                                    } else if (firstAttempt === failedMarker) {
                                        if (index < channel.t()) {
                                            current.a()
                                        }
                                        var retrySegment = segmentRef.get(channel) as um0
                                        // Claims new indices until one attempt registers the
                                        // waiter, hands it an element, or finds channel.w() true.
                                        // In the last case the waiter is resumed with dy5 wrapping
                                        // channel.q().
                                        while (true) {
                                            if (channel.w()) {
                                                val closeCause = channel.q()
                                                waiter.resumeWith(dy5(closeCause))
                                                break
                                            }
                                            val retryIndex = receiveIndex.getAndIncrement(channel)
                                            val retrySegmentSize = hb0.b.toLong()
                                            val retrySegmentId = retryIndex / retrySegmentSize
                                            val retrySlot = (retryIndex % retrySegmentSize).toInt()
                                            val found: um0 = if (retrySegment.c != retrySegmentId) {
                                                channel.n(retrySegmentId, retrySegment) ?: continue
                                            } else {
                                                retrySegment
                                            }
                                            val attempt = channel.H(found, retrySlot, retryIndex, waiter)
                                            retrySegment = found
                                            if (attempt === hb0.m) {
                                                waiter.a(retrySegment, retrySlot)
                                                break
                                            }
                                            if (attempt !== hb0.o) {
                                                if (attempt === hb0.n) {
                                                    // hb0.n cannot be accepted a second time once a
                                                    // waiter is supplied, so it throws.
                                                    throw IllegalStateException("unexpected")
                                                }
                                                retrySegment.a()
                                                waiter.g(attempt, null)
                                                break
                                            }
                                            if (retryIndex < channel.t()) {
                                                retrySegment.a()
                                            }
                                        }
                                    } else {
                                        current.a()
                                        waiter.g(firstAttempt, null)
                                    }
                                } catch (e: Throwable) {
                                    // If anything in the waiter setup throws, waiter.A() runs
                                    // before the error is rethrown.
                                    waiter.A()
                                    throw e
                                }
                                // The waiter's result may be the suspended marker, which is
                                // handled right below.
                                received = waiter.q()
                            } else {
                                current.a()
                            }
                            // Returning here leaves state 1 and the handler in context, so the
                            // resume runs the state 1 branch with the element as result.
                            if (received === suspended) {
                                return suspended
                            }
                            context = null
                            state = 2
                            if (handler.invoke(received, this) === suspended) {
                                return suspended
                            }
                            // A handler that completes without suspending is counted here, and the
                            // loop continues only while items remain.
                            if (((worker.remaining as CounterRef).counter as AtomicInteger).decrementAndGet() == 0) {
                                return unit
                            }
                            continue@receiveLoop
                        }
                        CoroutineErrors.illegalState("unexpected")
                        return null
                    }
                    // Once channel.w() is true before an element is received, the exception from
                    // channel.q() ends this body.
                    throw channel.q()
                }
            }

            // Case 2 combines the screen's three ready-state flows with ReadyCombiner through g7
            // and passes the result with a FlowPredicate to c6.p. Then it decides whether to show
            // a popup before closing the screen. A resume at state 1 continues at that decision,
            // and a resume at state 2 closes the saved screen.
            2 -> {
                val screen = completionObject as ExitScreen
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            val resumedScreen = context as ExitScreen
                            m91.F(result)
                            resumedScreen.closeScreen()
                            return unit
                        }
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    m91.F(result)
                } else {
                    m91.F(result)
                    val combiner = ReadyCombiner(screen, null)
                    val flows = arrayOf<ol2>(screen.firstReadyState, screen.secondReadyState, screen.thirdReadyState)
                    val combined = g7(4, flows, combiner)
                    val predicate = FlowPredicate(2, null, 3)
                    state = 1
                    if (c6.p(combined, predicate, this) === suspended) {
                        return suspended
                    }
                }
                // Any one of three conditions closes the screen at once: the purchase is unlocked,
                // popupEnabled is false, or PopupController.shared has nothing pending. The popup
                // is shown only when all three checks pass.
                if (PurchaseState.isUnlocked()) {
                    screen.closeScreen()
                    return unit
                }
                if (!(screen.popupEnabled.getValue() as Boolean)) {
                    screen.closeScreen()
                    return unit
                }
                val popup = PopupController.shared
                if (popup.pending == null) {
                    screen.closeScreen()
                    return unit
                }
                popup.show(screen.hostActivity)
                // The screen is saved in context so the state 2 resume after zq7.k(500L) can close
                // it.
                context = screen
                state = 2
                if (zq7.k(500L, this) === suspended) {
                    return suspended
                }
                screen.closeScreen()
                return unit
            }

            // Case 3 collects source with a CollectorAction built from a fresh ir5 and the
            // collector in context. It never returns unit: the start always returns the suspended
            // marker, and a resume at state 1 throws KotlinNothingValueException.
            3 -> {
                if (state != 0) {
                    if (state == 1) {
                        m91.F(result)
                        throw KotlinNothingValueException()
                    }
                    CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                } else {
                    m91.F(result)
                    val collector = context as pl2
                    val previous = ir5()
                    val source = completionObject as jo6
                    val action = CollectorAction(previous, collector, 4)
                    state = 1
                    // The value returned by collect is ignored, and the suspended marker is
                    // returned in every case.
                    source.collect(action, this)
                }
                return suspended
            }

            // Case 4 collects the state flow of the fragment's SharedStateModel through yz3.f,
            // together with owner.e from s0(). Values go to a CollectorAction built with the mr5
            // in completionObject and the fragment, and a resume at state 1 returns unit.
            4 -> {
                val fragment = context as StateObservingFragment
                if (state != 0) {
                    if (state == 1) {
                        m91.F(result)
                    } else {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    m91.F(result)
                    val stateFlow = (fragment.viewModelLazy.getValue() as SharedStateModel).stateFlow
                    val owner = fragment.s0()
                    // owner.b() is called before owner.e is read for yz3.f.
                    owner.b()
                    val lifecycleFlow = yz3.f(stateFlow, owner.e)
                    val action = CollectorAction(5, completionObject as mr5, fragment)
                    state = 1
                    if (lifecycleFlow.collect(action, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }

            // Case 5 requests the DepthModeItem download with a DownloadCallback tied to the
            // scope. Then it passes a ReleaseAction over the downloader and that callback to ky4.d
            // with the same scope.
            5 -> {
                val scope = context as mg5
                if (state != 0) {
                    if (state == 1) {
                        m91.F(result)
                    } else {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    m91.F(result)
                    val presenter = completionObject as DepthModePresenter
                    val callback = DownloadCallback(2, scope, presenter)
                    val downloader = ModelDownloader.getInstance(presenter.appContext)
                    downloader.request(false, DepthModeItem(), callback, 2, false, false)
                    val release = ReleaseAction(18, downloader, callback)
                    // Context is cleared before the suspending call, so the scope is not kept in
                    // this instance; the state 1 resume does not need it.
                    context = null
                    state = 1
                    if (ky4.d(scope, release, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }

            // Case 6 reads JSON from the File in context, parses it into TattooGroup items and
            // prepares them with the presenter's context. It stops when nothing is prepared, and
            // otherwise runs ApplyGroupsTask through l00.D on kg4.a.f. Any Exception from these
            // steps, or from m91.F on resume, is logged as a parse failure, and the body returns
            // unit.
            6 -> {
                val presenter = completionObject as ImageTattooPresenter
                val failure: Exception = if (state != 0) {
                    if (state != 1) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        m91.F(result)
                        return unit
                    } catch (e: Exception) {
                        e
                    }
                } else {
                    m91.F(result)
                    try {
                        AppLogger.debug("ImageTattooPresenter", " loadCloudJsonData onLoadSuccess")
                        val json = IoUtils.readText(context as File)
                        ConfigProvider.getInstance()
                        val groups = ConfigProvider.parseList(TattooGroup::class.java, json)
                        val wrapper: ContextWrapper = presenter.appContext
                        val prepared = ImageTattooPresenter.prepareGroups(wrapper, groups)
                        if (prepared.isEmpty()) {
                            return unit
                        }
                        val dispatcher = kg4.a.f
                        val task = ApplyGroupsTask(presenter, prepared, null, 1)
                        state = 1
                        if (l00.D(dispatcher, task, this) === suspended) {
                            return suspended
                        }
                        return unit
                    } catch (e: Exception) {
                        e
                    }
                }
                AppLogger.error("ImageTattooPresenter", "loadCloudJsonData parse fail", failure)
                return unit
            }

            // Case 7 returns whatever executor.execute returns. A value that is ready at once
            // becomes this lambda's result directly, and on resume at state 1 the delivered result
            // is passed through unchanged.
            7 -> {
                if (state != 0) {
                    if (state == 1) {
                        m91.F(result)
                        return result
                    }
                    CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                m91.F(result)
                val executor = (context as RequestRepository).executor
                val request = completionObject as PendingRequest
                state = 1
                return executor.execute(request, this)
            }

            // Case 8 emits into the collector the value that create stored in context from
            // invoke's first argument.
            8 -> {
                if (state != 0) {
                    if (state == 1) {
                        m91.F(result)
                    } else {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    m91.F(result)
                    val value = context
                    val collector = completionObject as pl2
                    state = 1
                    if (collector.emit(value, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }

            9 -> {
                val host = context as EditToolFragment
                if (state != 0) {
                    if (state == 1) {
                        m91.F(result)
                    } else {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    m91.F(result)
                    val registry: LifecycleRegistry = host.S
                    val toolHost = completionObject as EditActivityHost
                    val dispatcher = kg4.a.f
                    // dispatcher.p, given this coroutine's context, decides whether the immediate
                    // checks below may run in place.
                    val dispatchNeeded = dispatcher.p(getContext())
                    val resumed = e94.RESUMED
                    // Runs the action right away when already resumed, otherwise waits for the state.
                    if (!dispatchNeeded) {
                        // With no dispatch needed, a DESTROYED lifecycle throws
                        // LifecycleDestroyedException, and a state compared at or above RESUMED
                        // sets host.pendingAction straight away. Every other case falls through to
                        // pz2.x.
                        if (registry.currentState == e94.DESTROYED) {
                            throw LifecycleDestroyedException(null)
                        }
                        if (registry.currentState.compareTo(resumed) >= 0) {
                            host.pendingAction = HostAction(host, toolHost)
                            return unit
                        }
                    }
                    // ResumedActionBlock goes to pz2.x with the registry, RESUMED, dispatchNeeded
                    // and the dispatcher; a resume at state 1 only returns unit.
                    val block = ResumedActionBlock(24, host, toolHost, false)
                    state = 1
                    if (pz2.x(registry, resumed, dispatchNeeded, dispatcher, block, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }

            // Case 10 marks the host activity busy, obtains its task context and starts the
            // upscale job with it. The flag is already set when startTask runs, and this body does
            // not clear it.
            10 -> {
                if (state != 0) {
                    if (state == 1) {
                        m91.F(result)
                    } else {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    m91.F(result)
                    val job = context as UpscaleJob
                    val activity = ((completionObject as UpscaleController).host as EditActivityHost).activity
                    activity.busy = true
                    val taskContext = activity.obtainTaskContext()
                    state = 1
                    if (job.startTask(taskContext, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }

            // Case 11 collects the source flow in context with a ForwardingCollector that wraps
            // the ValueSink from completionObject.
            11 -> {
                if (state != 0) {
                    if (state == 1) {
                        m91.F(result)
                    } else {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    m91.F(result)
                    val source = context as ol2
                    val collector = ForwardingCollector(13, completionObject as ValueSink)
                    state = 1
                    if (source.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }

            else -> {
                // The default case reads state before m91.F and calls zzgdh.e with the key only at
                // state 0. Any other state, including one never set by this body, returns unit
                // without an illegal-resume report.
                val current = state
                m91.F(result)
                if (current == 0) {
                    val ads = context as zzgdh
                    val key = completionObject as String
                    state = 1
                    if (zzgdh.e(ads, key, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
        }
    }
}
