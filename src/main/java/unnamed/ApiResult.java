package unnamed;

import org.json.JSONObject;

/**
 * A cloud server's answer as DispatchingFunction reads it from the JSON body: success when the code
 * is 0 or the status is "200"; the message (or error) text; the data object (decrypted with the
 * session key when the server sent it as a string). The redeem page reads it as its result.
 */
public final class ApiResult {
    public final boolean success;
    public final int code;
    public final String message;
    public final JSONObject data;

    public ApiResult(boolean success, int code, String message, JSONObject data) {
        this.success = success;
        this.code = code;
        this.message = message;
        this.data = data;
    }

    @Override
    public String toString() {
        return "ApiResult(success=" + success + ", code=" + code + ", message=" + message + ", data=" + data + ")";
    }
}
