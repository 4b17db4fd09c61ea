// Stand-in for Google datatransport CCT backend internals that DelegatingCallback.sendRequest names; nothing in the app creates that case.
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

/**
 * Writes values as JSON to a writer (Gson does the encoding); null fields are written only when
 * the settings keep null values. The class-keyed encoder maps are kept as given.
 */
public final class JsonEncoderContext {
    public final JsonWriter jsonWriter;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final Object fallbackEncoder;
    public final boolean ignoreNullValues;
    private final Gson gson;

    public JsonEncoderContext(Writer writer, Map objectEncoders, Map valueEncoders, Object fallbackEncoder, boolean ignoreNullValues) {
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
        GsonBuilder builder = new GsonBuilder();
        if (!ignoreNullValues) {
            builder.serializeNulls();
        }
        this.gson = builder.create();
    }

    /** Writes value (null: a JSON null). */
    public JsonEncoderContext add(Object value) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
        } else {
            gson.toJson(value, value.getClass(), jsonWriter);
        }
        return this;
    }

    /** Ends the output: what was written is handed on to the writer. */
    public void finish() throws IOException {
        jsonWriter.flush();
    }
}
