package unnamed;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Reads the data field of a cloud AI answer: the JSON object itself, or its JSON text encoded as
 * the task client's bodies are (Base64, no key: stubs/native/safe_auth.c and
 * stubs/server/PROTOCOL.md). Null when there is none or it is not JSON.
 */
public final class AiTaskDecoder extends AiTaskHelper {
    public static final AiTaskDecoder instance = new AiTaskDecoder();

    private AiTaskDecoder() {
    }

    public static JSONObject decodeData(Object data, long requestTime) {
        if (data instanceof JSONObject) {
            return (JSONObject) data;
        }
        if (!(data instanceof String) || ((String) data).isEmpty()) {
            return null;
        }
        try {
            return new JSONObject(new String(Base64.decode((String) data, Base64.DEFAULT), StandardCharsets.UTF_8));
        } catch (IllegalArgumentException | JSONException e) {
            return null;
        }
    }
}
