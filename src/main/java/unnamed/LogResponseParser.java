// Stand-in for Google datatransport CCT backend internals that DelegatingCallback.sendRequest names; nothing in the app creates that case.
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;

/**
 * Reads an upload's JSON answer: "nextRequestWaitMillis" (a number or a numeric string) is how
 * long to wait before the next upload; 0 without it.
 */
public final class LogResponseParser {
    public final long nextRequestMillis;

    public LogResponseParser(long nextRequestMillis) {
        this.nextRequestMillis = nextRequestMillis;
    }

    public static LogResponseParser parse(Reader reader) throws IOException {
        long wait = 0L;
        try {
            JsonElement root = JsonParser.parseReader(reader);
            if (root != null && root.isJsonObject()) {
                JsonObject object = root.getAsJsonObject();
                JsonElement value = object.get("nextRequestWaitMillis");
                if (value != null && value.isJsonPrimitive()) {
                    wait = value.getAsLong();
                }
            }
        } catch (RuntimeException e) {
            throw new IOException(e);
        }
        return new LogResponseParser(wait);
    }
}
