// Stand-in for kotlin-reflect (FunctionDescriptor) internals that TaggedHolder case visitDefault names; nothing in the app creates that case.
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * A function-like declaration: visitDefault builds a callable on it. Unless an implementer says
 * otherwise it overrides nothing, has no value parameters, context receivers or extension
 * receiver, and is its own original.
 */
public interface PropertyDescriptorImpl {
    default Collection getOverriddenDescriptors() {
        return Collections.emptyList();
    }

    default List getValueParameters() {
        return Collections.emptyList();
    }

    default List getContextReceivers() {
        return Collections.emptyList();
    }

    default Object getExtensionReceiver() {
        return null;
    }

    default PropertyDescriptorImpl getOriginal() {
        return this;
    }
}
