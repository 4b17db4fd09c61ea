/*
 * Holds a shared MediaTypeRef for "application/json", parsed once at class load; if parsing throws
 * IllegalArgumentException the field stays null, so users must allow for null.
 */
package unnamed;

public abstract class JsonMediaTypes {
    public static final MediaTypeRef JSON_MEDIA_TYPE;

    static {
        MediaTypeRef mediaTypeRef;
        // Reading this field makes sure MediaTypeRef is initialised first.
        SerializableRegex serializableRegex = MediaTypeRef.PATTERN;
        try {
            mediaTypeRef = MediaTypeParser.parse("application/json");
        }
        catch (IllegalArgumentException illegalArgumentException) {
            mediaTypeRef = null;
        }
        JSON_MEDIA_TYPE = mediaTypeRef;
    }
}
