/*
 * Writes and reads a Size2 as a structure of two int elements, width at index 0 and height at
 * index 1, and the companion class hands out this same object as the serializer. deserialize takes
 * the elements in whatever order the decoder yields them. It notes in a bit mask which ones
 * arrived and passes that mask to Size2 as its first argument, ahead of width and height.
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
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/** The serializer of Size2 (a task's picture resolution): the fields width and height. */
object Size2Serializer : KSerializer<Size2> {
    /**
     * The order of these two elements fixes the indices that serialize writes and deserialize
     * matches: width is 0 and height is 1.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("unnamed.Size2") {
        element<Int>("width")
        element<Int>("height")
    }

    override fun serialize(encoder: Encoder, value: Size2) {
        encoder.encodeStructure(descriptor) {
            encodeIntElement(descriptor, 0, value.width)
            encodeIntElement(descriptor, 1, value.height)
        }
    }

    override fun deserialize(decoder: Decoder): Size2 = decoder.decodeStructure(descriptor) {
        // Bit 1 marks width as read and bit 2 marks height. Input that holds only height gives
        // seen 2, with width left at 0.
        var seen = 0
        var width = 0
        var height = 0
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> { width = decodeIntElement(descriptor, 0); seen = seen or 1 }
                1 -> { height = decodeIntElement(descriptor, 1); seen = seen or 2 }
                // The loop ends only on DECODE_DONE, and any index other than 0 or 1 throws.
                CompositeDecoder.DECODE_DONE -> break
                else -> throw SerializationException("Unexpected index $index")
            }
        }
        Size2(seen, width, height)
    }
}

/** Size2.Companion: hands out its serializer. */
class Size2Companion {
    fun serializer(): KSerializer<Size2> = Size2Serializer
}
