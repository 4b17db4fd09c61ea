/*
 * Returns the deserializer that SerializerRegistry builds lazily and shares between callers.
 */
package unnamed;

import kotlinx.serialization.DeserializationStrategy;

public final class SerializerHolder5 {
	public final DeserializationStrategy serializer() {
		return (DeserializationStrategy) SerializerRegistry.serializerLazy.getValue();
	}
}
