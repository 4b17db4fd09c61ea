// Stand-in for JSON encoder internals that TaskDispatcher2's toJson case names; nothing in the app creates that case.
package unnamed;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Type;
import java.util.Map;

/** Writes values as JSON to the writer with the given settings (Gson does the work). */
public final class JsonSerializer {
    public final Writer writer;
    public final Gson gson;

    public JsonSerializer(Writer writer, Map typeAdapters, Object fieldNaming, boolean prettyPrinting, boolean serializeNulls) {
        this.writer = writer;
        GsonBuilder builder = new GsonBuilder();
        for (Object entry : typeAdapters.entrySet()) {
            Map.Entry adapter = (Map.Entry) entry;
            builder.registerTypeAdapter((Type) adapter.getKey(), adapter.getValue());
        }
        if (fieldNaming instanceof FieldNamingStrategy) {
            builder.setFieldNamingStrategy((FieldNamingStrategy) fieldNaming);
        }
        if (prettyPrinting) {
            builder.setPrettyPrinting();
        }
        if (serializeNulls) {
            builder.serializeNulls();
        }
        this.gson = builder.create();
    }

    public void write(Object value) throws IOException {
        gson.toJson(value, writer);
    }

    public void finish() throws IOException {
        writer.flush();
    }
}
