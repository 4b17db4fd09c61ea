/*
 * Turns a value into a JSON request body held in memory, typed "application/json; charset=UTF-8".
 * convert chains a UTF-8 OutputStreamWriter over Buffer2, wraps it through gson.f and hands the
 * result and the value to typeAdapter.c. It closes jsonWriter before reading buffer.size bytes,
 * because OutputStreamWriter can hold encoded output until it is flushed.
 */
package unnamed;

import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

public final class GsonRequestBodyConverter implements RequestBodyConverter {
    public static final MediaTypeRef JSON_MEDIA_TYPE;
    public static final Charset UTF_8;
    public final com.google.gson.a_2 gson;
    public final com.google.gson.b typeAdapter;

    static {
        SerializableRegex mediaTypeDefault = MediaTypeRef.DEFAULT;
        JSON_MEDIA_TYPE = MediaTypes.parse("application/json; charset=UTF-8");
        UTF_8 = Charset.forName("UTF-8");
    }

    public GsonRequestBodyConverter(com.google.gson.a_2 gson, com.google.gson.b typeAdapter) {
        this.gson = gson;
        this.typeAdapter = typeAdapter;
    }

    @Override
    public final Object convert(Object value) {
        Buffer2 buffer = new Buffer2();
        OutputStreamWriter writer = new OutputStreamWriter(new StreamAdapter(buffer), UTF_8);
        JsonWriter2 jsonWriter = this.gson.f(writer);
        this.typeAdapter.c(jsonWriter, value);
        jsonWriter.close();
        ByteString bytes = buffer.readByteString(buffer.size);
        return HttpRequestBody.create(JSON_MEDIA_TYPE, bytes);
    }
}
