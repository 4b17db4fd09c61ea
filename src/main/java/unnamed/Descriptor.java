// Stand-in for kotlinx.serialization internals that DispatchingFunction cases 20 and 21 name; nothing in the app creates that case.
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** The serialization library's SerialDescriptor under the name the decompiled code uses. */
public interface Descriptor extends SerialDescriptor {
}
