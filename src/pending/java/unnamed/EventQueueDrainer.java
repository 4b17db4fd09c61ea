/*
 * Drains queued entries on one worker thread, handing each to the EventSink. Each turn waits on
 * the queue's monitor for up to a second when it looks empty, then pops one entry. Dispatch
 * happens outside every lock. The loop ends when a second pop, made under the drainer's own
 * monitor, finds nothing; running is cleared in that same block and again when the method leaves.
 */
package unnamed;

import java.util.logging.Level;

public final class EventQueueDrainer implements Runnable {
    public final EventSink dispatcher;
    public final DispatchHolder queue = new DispatchHolder('\0', 24);
    public volatile boolean running;

    public EventQueueDrainer(EventSink eventSink) {
        this.dispatcher = eventSink;
    }

    @Override
    public final void run() {
        try {
            while (true) {
                DispatchHolder queue = this.queue;
                QueueEntry entry;
                synchronized (queue) {
                    if (queue.primary == null) {
                        // wait can time out or wake early, so popHead may still return null, and
                        // the code below handles that.
                        queue.wait(1000L);
                    }
                    entry = queue.popHead();
                }
                if (entry == null) {
                    // The recheck and clearing of running share the drainer's monitor, so code
                    // that synchronizes on this drainer to add work and test running sees either
                    // the entry taken or running false.
                    synchronized (this) {
                        entry = this.queue.popHead();
                        if (entry == null) {
                            running = false;
                            return;
                        }
                    }
                }
                dispatcher.dispatch(entry);
            }
        } catch (InterruptedException e) {
            // An interrupt stops the drain with a warning; the finally block clears running on
            // every exit path.
            dispatcher.logger.log(Level.WARNING, Thread.currentThread().getName() + " was interruppted", e);
        } finally {
            running = false;
        }
    }
}
