package unnamed;

/**
 * Compares two function descriptors against a constructor descriptor and exposes an order value.
 */
public interface OrderedComparator {
    int compare(FunctionDescriptor first, FunctionDescriptor second, ConstructorDescriptor descriptor);
    int getOrder();
}
