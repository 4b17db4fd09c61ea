package unnamed;
import okhttp3.MediaType;

public abstract class JsonMediaTypes {
    public static final MediaType JSON_MEDIA_TYPE;

    static {
        MediaType mediaTypeRef;
        // Reading this field makes sure MediaTypeRef is initialised first.
        SerializableRegex serializableRegex = MediaType.PATTERN;
        try {
            mediaTypeRef = MediaTypeParser.parse("application/json");
        }
        catch (IllegalArgumentException illegalArgumentException) {
            mediaTypeRef = null;
        }
        JSON_MEDIA_TYPE = mediaTypeRef;
    }
}
