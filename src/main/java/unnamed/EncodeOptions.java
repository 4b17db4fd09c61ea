// Stand-in for Glide internals (a drawable resource encoder) that DispatchHolder case 4 names; nothing in the app creates that case.
package unnamed;

import com.bumptech.glide.load.Options;

/** Encoding options: Glide's own, which the encoders it hands on to read. */
public class EncodeOptions {
    public final Options options = new Options();
}
