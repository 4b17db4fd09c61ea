/*
 * Turns a CacheKey2 into a five-string structure and back. serialize writes every field in index
 * order. deserialize takes the elements in whatever order the decoder reports them, notes each one
 * in a bitmask, and hands the mask and the nullable values to CacheKey2's constructor.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer of the reward-ad lock key CacheKey2 (a job's ad config): id, category, subcategory
 * and name are required, uniqueKey is optional and, when absent, CacheKey2 derives it again.
 */
object CacheKeySerializer : KSerializer<CacheKey2> {

    /**
     * The order of these elements fixes the indices 0 to 4 that serialize and deserialize both
     * use, so a reorder here must match both.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("unnamed.CacheKey2") {
            element<String>("id")
            element<String>("category")
            element<String>("subcategory")
            element<String>("name")
            element<String>("uniqueKey", isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: CacheKey2) {
        val out = encoder.beginStructure(descriptor)
        out.encodeStringElement(descriptor, 0, value.id)
        out.encodeStringElement(descriptor, 1, value.category)
        out.encodeStringElement(descriptor, 2, value.subcategory)
        out.encodeStringElement(descriptor, 3, value.name)
        // uniqueKey is always written, though decoding accepts it missing.
        out.encodeStringElement(descriptor, 4, value.uniqueKey)
        out.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): CacheKey2 {
        val input = decoder.beginStructure(descriptor)
        // Bit i is set once element i was read; CacheKey2's constructor checks the required ones.
        var seen = 0
        var id: String? = null
        var category: String? = null
        var subcategory: String? = null
        var name: String? = null
        var uniqueKey: String? = null
        // The loop ends only at DECODE_DONE, and an index outside 0..4 throws.
        while (true) {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                0 -> id = input.decodeStringElement(descriptor, 0)
                1 -> category = input.decodeStringElement(descriptor, 1)
                2 -> subcategory = input.decodeStringElement(descriptor, 2)
                3 -> name = input.decodeStringElement(descriptor, 3)
                4 -> uniqueKey = input.decodeStringElement(descriptor, 4)
                CompositeDecoder.DECODE_DONE -> break
                else -> throw SerializationException("Unknown index $index")
            }
            // Example: reading id, name and uniqueKey sets bits 0, 3 and 4, so seen = 25.
            seen = seen or (1 shl index)
        }
        input.endStructure(descriptor)
        // Fields never read stay null, and the mask tells the constructor which ones those are.
        return CacheKey2(seen, id, category, subcategory, name, uniqueKey)
    }
}
