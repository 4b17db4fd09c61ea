/*
 * Gson type token that keeps the Map<String, Double> type for deserialization.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import java.util.Map;

class MapTypeToken extends TypeToken<Map<String, Double>> {
    public MapTypeToken() {}
}
