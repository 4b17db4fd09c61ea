// Stand-in for Glide internals (a drawable resource encoder) that DispatchHolder case 4 names; nothing in the app creates that case.
package unnamed;

import java.io.File;

/** Writes a decoded resource to a cache file. */
public interface ResourceWriter {

    boolean encode(Object resource, File file, EncodeOptions options);

    int getEncodeStrategy(EncodeOptions options);
}
