/*
 * Contract for turning one Glide resource into another under the given load options.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

public interface ValueTransformer {
  Resource transform(Resource resource, Options options);
}
