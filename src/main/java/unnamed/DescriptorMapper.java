// Stand-in for kotlinx.serialization (the serializer cache) and Firebase (Provider) internals that TaggedHolder case getOrCreateCached/get names; nothing in the app creates that case.
package unnamed;

import kotlin.reflect.KClass;

/** The serializer cached for a class; get builds the provided value. */
public interface DescriptorMapper {
    Serializer getOrCreateCached(KClass kClass);

    Object get();
}
