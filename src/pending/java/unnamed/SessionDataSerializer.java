/*
 * Reads and writes SessionData as JSON text for a file-backed data store. createInstance supplies
 * the default, built from a fresh span from the factory plus two nulls. readFrom reads the whole
 * stream, decodes it with TextCharsets.DEFAULT and parses it with the SessionData serializer.
 * writeTo encodes to JSON and writes the bytes to the output's underlying file stream.
 */
package unnamed;

import androidx.datastore.core.CorruptionException;

import java.io.FileInputStream;
import java.io.FileOutputStream;

public final class SessionDataSerializer implements StreamSerializer {
    public final SpanFactory defaultInstance;

    public SessionDataSerializer(SpanFactory defaultInstance) {
        super();
        // getClass rejects a null factory with NullPointerException.
        defaultInstance.getClass();
        this.defaultInstance = defaultInstance;
    }

    @Override
    public final Object createInstance() {
        SpanFactory span = this.defaultInstance;
        return new SessionData(span.nextSpan(null), null, null);
    }

    @Override
    public final Object readFrom(FileInputStream input) {
        try {
            try {
                JsonAdapter json = JsonAdapter.DEFAULT;
                byte[] bytes = ByteStreams.readAllBytes(input);
                String text = new String(bytes, TextCharsets.DEFAULT);
                json.getClass();
                return (SessionData) json.decodeFromString((SerialStrategy) SessionData.Companion.serializer(), text);
            } catch (Exception e) {
                throw new CorruptionException("Cannot parse session data", e);
            }
        } catch (Throwable thrown) {
            // Everything is rethrown unchanged, including that CorruptionException, without being
            // wrapped again.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void writeTo(Object value, BufferOutputStream output) {
        try {
            SessionData t = (SessionData) value;
            JsonAdapter json = JsonAdapter.DEFAULT;
            String input = json.encodeToString((SerialStrategy) SessionData.Companion.serializer(), t);
            // The cast requires the wrapped stream to be a FileOutputStream.
            FileOutputStream stream = (FileOutputStream) output.stream;
            byte[] bytes = input.getBytes(TextCharsets.DEFAULT);
            bytes.getClass();
            stream.write(bytes);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
