/*
 * Encodes a log request by writing its batched logRequests list under the "logRequest" field of
 * the encoder context; a request that is not a BatchedLogRequest fails the cast.
 */
package unnamed;

import java.io.IOException;

public final class LogRequestEncoder implements EffectHost {
    public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();
    public static final FieldDescriptor LOG_REQUEST_KEY = FieldDescriptor.of("logRequest");

    @Override // unnamed.EffectHost
    public final void write(Object request, Object encoderContext) throws IOException {
        ((ObjectEncoderContext) encoderContext).add(LOG_REQUEST_KEY, ((BatchedLogRequest) ((LogRequest) request)).logRequests);
    }
}
