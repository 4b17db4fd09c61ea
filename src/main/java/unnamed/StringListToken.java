/*
 * Gson type token that captures List<String>, so the generic type survives erasure during
 * deserialization.
 */
package unnamed;

import java.util.List;
import com.google.gson.reflect.TypeToken;

class StringListToken extends TypeToken<List<String>> {
    public StringListToken() {
    }
}
