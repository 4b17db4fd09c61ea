/*
 * Builds an object from a serialization descriptor and a raw argument list.
 */
package unnamed;

import java.util.ArrayList;

import kotlinx.serialization.descriptors.SerialDescriptor;

public interface Producer {
    Object produce(SerialDescriptor descriptor, ArrayList arguments);
}
