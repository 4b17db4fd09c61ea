package unnamed;

import java.util.HashMap;

/** The custom keys of crash reports. */
public class KeyValueMap extends HashMap<String, String> {

    /** Trims and cuts a value to maxLength characters; null stays null. */
    public static String sanitize(int maxLength, String value) {
        if (value == null) {
            return null;
        }
        String trimmed = value.trim();
        return trimmed.length() > maxLength ? trimmed.substring(0, maxLength) : trimmed;
    }
}
