package unnamed;

import android.util.JsonWriter;
import java.io.IOException;

/**
 * Something that writes itself into an open JSON writer (MultiTypeHolder writes the ad request's
 * "params" object through it).
 */
public interface JsonWritable {
    void writeJson(JsonWriter writer) throws IOException;
}
