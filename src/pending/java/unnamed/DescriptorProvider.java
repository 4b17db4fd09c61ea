package unnamed;

/**
 * Supplies a Descriptor on request.
 */
public interface DescriptorProvider {

  Descriptor getDescriptor();
}
