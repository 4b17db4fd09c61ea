/*
 * Holds one event with its EventConsumer, and on accept passes the event, channel and context on
 * to consume.
 */
package unnamed;

public final class ConsumerBinding implements BoundEventHandler {
    public final EventConsumer consumer;
    public final Object event;

    public ConsumerBinding(EventConsumer eventConsumer, Object event) {
        this.consumer = eventConsumer;
        this.event = event;
    }

    @Override
    public final void accept(EventChannel channel, EventContext context) {
        this.consumer.consume(this.event, channel, context);
    }
}
