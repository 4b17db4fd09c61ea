/*
 * Single-method callback that delivers a message, a numeric code, an error, raw bytes and a map of
 * extras together.
 */
package unnamed;

import java.util.Map;

public interface ResultListener3 {
    void onEvent(String message, int code, Throwable error, byte[] data, Map extras);
}
