/*
 * Converts an android RectF to and from a structure of four floats named left, top, right and
 * bottom, at element indexes 0 to 3. serialize writes all four in that order. deserialize starts
 * from an empty RectF and fills each field by the index the decoder reports, so the fields may
 * arrive in any order and any missing one stays 0.
 */
package unnamed

import android.graphics.RectF
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/** Bounds as left, top, right, bottom (ExpandPropertySerializer's mLimitNormalizedRectF). */
object RectFSerializer : KSerializer<RectF> {
    /**
     * The order of the elements here fixes the indexes that serialize and deserialize use, so
     * reordering them would swap fields in stored data.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("android.graphics.RectF") {
            element("left", PrimitiveSerialDescriptor("left", PrimitiveKind.FLOAT))
            element("top", PrimitiveSerialDescriptor("top", PrimitiveKind.FLOAT))
            element("right", PrimitiveSerialDescriptor("right", PrimitiveKind.FLOAT))
            element("bottom", PrimitiveSerialDescriptor("bottom", PrimitiveKind.FLOAT))
        }

    override fun serialize(encoder: Encoder, value: RectF) = encoder.encodeStructure(descriptor) {
        encodeFloatElement(descriptor, 0, value.left)
        encodeFloatElement(descriptor, 1, value.top)
        encodeFloatElement(descriptor, 2, value.right)
        encodeFloatElement(descriptor, 3, value.bottom)
    }

    override fun deserialize(decoder: Decoder): RectF = decoder.decodeStructure(descriptor) {
        val r = RectF()
        while (true) {
            // The loop reads until DECODE_DONE, and an index outside 0 to 3 throws; for example,
            // input with only right 5 and bottom 3 gives RectF(0, 0, 5, 3).
            when (val i = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> r.left = decodeFloatElement(descriptor, 0)
                1 -> r.top = decodeFloatElement(descriptor, 1)
                2 -> r.right = decodeFloatElement(descriptor, 2)
                3 -> r.bottom = decodeFloatElement(descriptor, 3)
                else -> throw SerializationException("Unknown index $i")
            }
        }
        // The rect is returned as read, without sorting, so left may exceed right.
        r
    }
}
