/*
 * Dispatches events to a copy-on-write set of listener holders through two queues on one Looper
 * thread. enqueueEvent snapshots the current listeners into a runnable in pendingEvents;
 * flushEvents moves pending runnables into queuedEvents and runs them in order, and a nested flush
 * only appends so events keep their order. addListener and release coordinate through lock and
 * released, and the other methods are checked against the handler's thread when threadCheckEnabled
 * is set.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;

/**
 * Holds listeners and dispatches queued events to them on the handler's thread. The last
 * constructor stores a different set of configuration values in the same fields.
 */
public final class ListenerDispatcher {

    /**
     * Fields are typed Object and cast at each use; with the first two constructors clock is the
     * HandlerFactory, handlerWrapper the created LooperHandlerWrapper, list the
     * IterationFinishedListener, and the two deques hold runnables.
     */
    public final Object clock;
    public final Object lock;
    public final Object handlerWrapper;
    public final Object list;
    public final Object pendingEvents;
    public final Object queuedEvents;
    public final Object listeners;


    /**
     * Set under lock by release; after that addListener drops new listeners without any error.
     */
    public boolean released;

    public void addListener(Object listener) {
        listener.getClass();

        synchronized (this.lock) {
            if (this.released) {
            } else {
                ((CopyOnWriteArraySet) this.listeners).add(new FieldHolder(listener));
            }
        }
    }

    public void flushEvents() {
        LooperHandlerWrapper handlerWrapper = ((LooperHandlerWrapper) this.handlerWrapper);
        ArrayDeque<Runnable> flushingEvents = (ArrayDeque<Runnable>) this.queuedEvents;
        this.assertThreadAccess();
        ArrayDeque<Runnable> queuedEvents = (ArrayDeque<Runnable>) this.pendingEvents;
        if (queuedEvents.isEmpty()) {
            return;
        }
        Handler handler = handlerWrapper.handler;
        // Posts message 1 at the front of the handler queue unless one is already waiting, then
        // recycles the pooled wrapper.
        if (!handler.hasMessages(1)) {
            PooledMessage message = LooperHandlerWrapper.obtainMessageHolder();
            Message handlerMessage = handler.obtainMessage(1);
            message.message = handlerMessage;
            handlerMessage.getClass();
            handler.sendMessageAtFrontOfQueue(handlerMessage);
            message.recycle();
        }
        // If queuedEvents still held runnables, an outer flush is in the middle of draining them
        // and this call came from inside a running event, so the new events are only appended for
        // that loop to run and this call returns.
        boolean isSchedulingFlushMessage = !flushingEvents.isEmpty();
        flushingEvents.addAll(queuedEvents);
        queuedEvents.clear();
        if (isSchedulingFlushMessage) {
            return;
        }
        // Each runnable is removed only after it has run, which keeps the deque non-empty while it
        // runs so nested flushes take the append path.
        while (!flushingEvents.isEmpty()) {
            ((Runnable) flushingEvents.peekFirst()).run();
            flushingEvents.removeFirst();
        }
    }

    public void enqueueEvent(int loadErrorEventFlag, ResultCallback4 event) {
        this.assertThreadAccess();
        // Copies the listener set now, so a listener added after this call does not get this event
        // and one cleared later still does.
        CopyOnWriteArraySet listenerSnapshot = new CopyOnWriteArraySet(((CopyOnWriteArraySet) this.listeners));
        ((ArrayDeque) this.pendingEvents).add(new DispatchRunnable9(listenerSnapshot, loadErrorEventFlag, event, 9));
    }

    /** Clears all listeners and prevents new listeners from being added. */
    public void release() {
        this.assertThreadAccess();
        synchronized (this.lock) {
            this.released = true;
        }
        // Each holder gets flagB set; a holder whose flagA is set has it cleared and reports its
        // key and built flags to the listener invoker before the set is emptied.
        for (FieldHolder listenerHolder : (CopyOnWriteArraySet<FieldHolder>) this.listeners) {
            IterationFinishedListener iterationFinishedListener = (IterationFinishedListener) this.list;

            listenerHolder.flagB = true;
            if (listenerHolder.flagA) {
                listenerHolder.flagA = false;
                iterationFinishedListener.onIterationFinished(listenerHolder.key, listenerHolder.flags.build());
            }
        }
        ((CopyOnWriteArraySet) this.listeners).clear();
    }

    /**
     * Queues an event for the current listeners and then flushes the queue.
     */
    public void enqueueAndFlush(int loadErrorEventFlag, ResultCallback4 event) {
        this.enqueueEvent(loadErrorEventFlag, event);
        this.flushEvents();
    }

    /** Checks the current {@link Looper} thread is the one which this dispatcher is associated with. */
    public void assertThreadAccess() {
        if (!this.threadCheckEnabled) {
            return;
        }
        // Fails the state check when called on any thread other than the handler's Looper thread.
        Checks.checkState(Thread.currentThread() == ((LooperHandlerWrapper) this.handlerWrapper).handler.getLooper().getThread());
    }

    /** Whether to enable the thread access check. */
    public final boolean threadCheckEnabled;

    public ListenerDispatcher(CopyOnWriteArraySet listeners, Looper looper, HandlerFactory clock, IterationFinishedListener listenerInvoker, boolean threadCheckEnabled) {
        this.clock = clock;
        this.listeners = listeners;
        this.list = listenerInvoker;
        this.lock = new Object();
        this.queuedEvents = new ArrayDeque();
        this.pendingEvents = new ArrayDeque();
        // The handler is created on the given looper with an IndexedCallback bound to this
        // dispatcher.
        this.handlerWrapper = clock.createHandler(looper, new IndexedCallback(0, this));
        this.threadCheckEnabled = threadCheckEnabled;
    }

    public ListenerDispatcher(Looper looper, HandlerFactory clock, IterationFinishedListener listenerInvoker) {
        // Starts with an empty listener set and the thread check turned on.
        this(new CopyOnWriteArraySet(), looper, clock, listenerInvoker, true);
    }

    public ListenerDispatcher(Context context, String content, SqlOpenHelperFactory workerFailedFuture, MigrationRegistry listener,
                              ArrayList overwritePairs, boolean writeFile, int readCommand,
                              Executor executor, Executor executor2, boolean isMainThread, boolean autoFocusTriggered) {
        // Stores its arguments straight into the shared fields; no handler is created, and
        // released takes the isMainThread value.
        this.clock = workerFailedFuture;
        this.handlerWrapper = context;
        this.list = content;
        this.listeners = listener;
        this.queuedEvents = overwritePairs;
        this.pendingEvents = executor;
        this.lock = executor2;
        this.released = isMainThread;
        this.threadCheckEnabled = autoFocusTriggered;
    }


}
