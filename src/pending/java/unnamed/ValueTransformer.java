package unnamed;

/**
 * Has a single abstract method, so it can be implemented with a lambda.
 */
public interface ValueTransformer {
  ImageResource transform(ImageResource resource, DecodeOptions options);
}
