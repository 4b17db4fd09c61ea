package unnamed;

/**
 * Has a single abstract method, so it can be implemented with a lambda.
 */
public interface ValueTransformer {
  com.bumptech.glide.load.engine.Resource transform(com.bumptech.glide.load.engine.Resource resource, com.bumptech.glide.load.Options options);
}
