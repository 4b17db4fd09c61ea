/*
 * Contract for comparing two function descriptors in the context of a constructor descriptor,
 * which also reports an order value.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;

public interface OrderedComparator {
    int compare(FunctionDescriptor first, FunctionDescriptor second, ConstructorDescriptor descriptor);
    int getOrder();
}
