/*
 * Immutable description of a data request: uri, HTTP method, body, headers, positions, length, key
 * and flags. The constructor checks ranges and copies the headers into an unmodifiable map;
 * buildUpon copies every field into a DataSpecBuilder so an altered spec can be built; toString
 * renders the method name and main fields. Loading the class registers "media3.datasource" with
 * ModuleRegistry.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class DataSpec {
    public static final int DEFAULT_FLAGS;
    public final long absolutePosition;
    public final int flags;
    public final byte[] httpBody;
    public final int httpMethod;
    public final Map httpRequestHeaders;
    public final String key;
    public final long length;
    public final long position;
    public final Uri uri;

    static {
        DEFAULT_FLAGS = 0;
        ModuleRegistry.register("media3.datasource");
    }

    public DataSpec(Uri uri, long position, int httpMethod, byte[] httpBody, Map httpRequestHeaders, long absolutePosition, long length, String key, int flags) {
        // Needs position + absolutePosition >= 0, absolutePosition >= 0 and a length that is
        // positive or exactly -1; e.g. length 0 fails, -1 passes.
        boolean valid = position + absolutePosition >= 0L;
        ClassIds.checkArgument(valid);
        valid = absolutePosition >= 0L;
        ClassIds.checkArgument(valid);
        valid = length > 0L || length == -1L;
        ClassIds.checkArgument(valid);
        // getClass() makes a null uri fail here with NullPointerException.
        uri.getClass();
        this.uri = uri;
        this.position = position;
        this.httpMethod = httpMethod;
        // A zero-length body is stored as null, so empty and missing bodies look the same to
        // readers.
        this.httpBody = httpBody != null && httpBody.length != 0 ? httpBody : null;
        // Headers are copied, so later changes to the caller's map don't show here; a null map
        // throws NullPointerException.
        this.httpRequestHeaders = Collections.unmodifiableMap(new HashMap(httpRequestHeaders));
        this.absolutePosition = absolutePosition;
        this.length = length;
        this.key = key;
        this.flags = flags;
    }

    public final DataSpecBuilder buildUpon() {
        DataSpecBuilder builder = new DataSpecBuilder();
        builder.uri = this.uri;
        builder.position = this.position;
        builder.httpMethod = this.httpMethod;
        builder.httpBody = this.httpBody;
        // The builder gets the same header map and body array, not copies.
        builder.httpRequestHeaders = this.httpRequestHeaders;
        builder.absolutePosition = this.absolutePosition;
        builder.length = this.length;
        builder.key = this.key;
        builder.flags = this.flags;
        return builder;
    }

    @Override
    public final String toString() {
        String method;
        StringBuilder stringBuilder = new StringBuilder("DataSpec[");
        // Method codes 1, 2 and 3 print as GET, POST and HEAD; any other code takes the default
        // branch.
        switch (this.httpMethod) {
            default: {
                ErrorLogConsumer.throwIllegalState();
                return null;
            }
            case 3: {
                method = "HEAD";
                break;
            }
            case 2: {
                method = "POST";
                break;
            }
            case 1: {
                method = "GET";
            }
        }
        stringBuilder.append(method);
        stringBuilder.append(" ");
        stringBuilder.append(this.uri);
        stringBuilder.append(", ");
        stringBuilder.append(this.absolutePosition);
        stringBuilder.append(", ");
        stringBuilder.append(this.length);
        stringBuilder.append(", ");
        stringBuilder.append(this.key);
        stringBuilder.append(", ");
        return HashUtils.appendWithSuffix(stringBuilder, this.flags, "]");
    }
}
