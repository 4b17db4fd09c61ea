package unnamed;

import java.util.Locale;
import java.util.UUID;

/**
 * Factory to create new {@link SpanContext}s.
 */
public final class SpanFactory {
    public final TimeSourceImpl clock;
    public final IdGenerator idGenerator;

    /**
     * Factory to create new {@link SpanContext}s.
     *
     * @param clock the factory's clock used to generate timestamps for the spans.
     */
    public SpanFactory(TimeSourceImpl clock, IdGenerator idGenerator) {
        this.clock = clock;
        this.idGenerator = idGenerator;
    }

    /**
     * Creates a span context with a new random id, continuing the trace of the given context if it has one.
     *
     * @return the new context.
     */
    public final SpanContext nextSpan(SpanContext context) {
        // The random UUID with its dashes removed, which leaves 32 lowercase hex characters.
        final String spanId = wn6.a0(UUID.randomUUID().toString(), "-", "").toLowerCase(Locale.ROOT);
        // A root span uses its own id as the trace id. Depth increases even when the parent has no
        // trace id.
        String traceId = (context == null || context.traceId == null) ? spanId : context.traceId;
        int depth = context == null ? 0 : context.depth + 1;
        return new SpanContext(clock.now().timestamp, spanId, traceId, depth);
    }
}
