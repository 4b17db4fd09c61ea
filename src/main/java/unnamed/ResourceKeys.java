/*
 * Lottie JSON key options; a name match selects index 0, 1 or 2 for "nm", "r", "hd".
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class ResourceKeys {
    public static final JsonReader.Options keys = JsonReader.Options.of("nm", "r", "hd");
}
