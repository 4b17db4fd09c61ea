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

/**
 * Serializer of [ImageTransform] (the expand property of the expand record chain), with the element
 * names and order of ExpandPropertySerializer: the container size and the original image are
 * required, the other elements are written only when they differ from their defaults (fit = the
 * original image, zoom 1, no offset, empty bounds, content scale 1).
 */
object ImageTransformSerializer : KSerializer<ImageTransform> {

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.bramerel.process.photographics.data.property.ExpandProperty") {
            element("mContainerWidth", PrimitiveSerialDescriptor("mContainerWidth", PrimitiveKind.INT))
            element("mContainerHeight", PrimitiveSerialDescriptor("mContainerHeight", PrimitiveKind.INT))
            element("mOriginalRatio", OriginalRatioSerializer.descriptor)
            element("mRatio", ScaledValueSerializer.descriptor, isOptional = true)
            element("mScale", PrimitiveSerialDescriptor("mScale", PrimitiveKind.FLOAT), isOptional = true)
            element("mTrx", PrimitiveSerialDescriptor("mTrx", PrimitiveKind.FLOAT), isOptional = true)
            element("mTry", PrimitiveSerialDescriptor("mTry", PrimitiveKind.FLOAT), isOptional = true)
            element("mLimitNormalizedRectF", RectFSerializer.descriptor, isOptional = true)
            element("mLimitScale", PrimitiveSerialDescriptor("mLimitScale", PrimitiveKind.FLOAT), isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: ImageTransform) = encoder.encodeStructure(descriptor) {
        encodeIntElement(descriptor, 0, value.sourceWidth)
        encodeIntElement(descriptor, 1, value.sourceHeight)
        encodeSerializableElement(descriptor, 2, OriginalRatioSerializer, value.aspect)
        if (value.fit != value.aspect) encodeSerializableElement(descriptor, 3, ScaledValueSerializer, value.fit)
        if (value.zoom != 1.0f) encodeFloatElement(descriptor, 4, value.zoom)
        if (value.offsetX != 0.0f) encodeFloatElement(descriptor, 5, value.offsetX)
        if (value.offsetY != 0.0f) encodeFloatElement(descriptor, 6, value.offsetY)
        if (value.bounds != RectF()) encodeSerializableElement(descriptor, 7, RectFSerializer, value.bounds)
        if (value.contentScale != 1.0f) encodeFloatElement(descriptor, 8, value.contentScale)
    }

    override fun deserialize(decoder: Decoder): ImageTransform = decoder.decodeStructure(descriptor) {
        var seen = 0
        var width = 0
        var height = 0
        var aspect: OriginalRatio? = null
        var fit: ScaledValue? = null
        var zoom = 0f
        var offsetX = 0f
        var offsetY = 0f
        var bounds: RectF? = null
        var contentScale = 0f
        while (true) {
            val index = decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            when (index) {
                0 -> width = decodeIntElement(descriptor, 0)
                1 -> height = decodeIntElement(descriptor, 1)
                2 -> aspect = decodeSerializableElement(descriptor, 2, OriginalRatioSerializer)
                3 -> fit = decodeSerializableElement(descriptor, 3, ScaledValueSerializer)
                4 -> zoom = decodeFloatElement(descriptor, 4)
                5 -> offsetX = decodeFloatElement(descriptor, 5)
                6 -> offsetY = decodeFloatElement(descriptor, 6)
                7 -> bounds = decodeSerializableElement(descriptor, 7, RectFSerializer)
                8 -> contentScale = decodeFloatElement(descriptor, 8)
                else -> throw SerializationException("Unknown index $index")
            }
            // Bit i marks element i as read; the constructor takes defaults for the others.
            seen = seen or (1 shl index)
        }
        ImageTransform(seen, width, height, aspect, fit, zoom, offsetX, offsetY, bounds, contentScale)
    }

    /** The original image: path, size and crop mode (the last one optional). */
    object OriginalRatioSerializer : KSerializer<OriginalRatio> {
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("com.bramerel.process.photographics.data.property.OriginalRatio") {
                element("mPath", PrimitiveSerialDescriptor("mPath", PrimitiveKind.STRING))
                element("mWidth", PrimitiveSerialDescriptor("mWidth", PrimitiveKind.INT))
                element("mHeight", PrimitiveSerialDescriptor("mHeight", PrimitiveKind.INT))
                element("mCropMode", PrimitiveSerialDescriptor("mCropMode", PrimitiveKind.INT), isOptional = true)
            }

        override fun serialize(encoder: Encoder, value: OriginalRatio) = encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.mPath)
            encodeIntElement(descriptor, 1, value.mWidth)
            encodeIntElement(descriptor, 2, value.mHeight)
            if (value.mRotation != 0) encodeIntElement(descriptor, 3, value.mRotation)
        }

        override fun deserialize(decoder: Decoder): OriginalRatio = decoder.decodeStructure(descriptor) {
            var path = ""
            var width = 0
            var height = 0
            var cropMode = 0
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> path = decodeStringElement(descriptor, 0)
                    1 -> width = decodeIntElement(descriptor, 1)
                    2 -> height = decodeIntElement(descriptor, 2)
                    3 -> cropMode = decodeIntElement(descriptor, 3)
                    else -> throw SerializationException("Unknown index $index")
                }
            }
            OriginalRatio(path, width, height).also { it.mRotation = cropMode }
        }
    }

    /**
     * The chosen frame ratio: an original image (kind 0), a free ratio (kind 1) or a fixed ratio
     * (kind 2, its value and index).
     */
    object ScaledValueSerializer : KSerializer<ScaledValue> {
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("com.bramerel.process.photographics.data.property.ExpandRatio") {
                element("kind", PrimitiveSerialDescriptor("kind", PrimitiveKind.INT))
                element("original", OriginalRatioSerializer.descriptor, isOptional = true)
                element("mWidth", PrimitiveSerialDescriptor("mWidth", PrimitiveKind.INT), isOptional = true)
                element("mHeight", PrimitiveSerialDescriptor("mHeight", PrimitiveKind.INT), isOptional = true)
                element("mCropMode", PrimitiveSerialDescriptor("mCropMode", PrimitiveKind.INT), isOptional = true)
                element("value", PrimitiveSerialDescriptor("value", PrimitiveKind.FLOAT), isOptional = true)
            }

        override fun serialize(encoder: Encoder, value: ScaledValue) = encoder.encodeStructure(descriptor) {
            when (value) {
                is OriginalRatio -> {
                    encodeIntElement(descriptor, 0, 0)
                    encodeSerializableElement(descriptor, 1, OriginalRatioSerializer, value)
                }
                is FreeRatio -> {
                    encodeIntElement(descriptor, 0, 1)
                    encodeIntElement(descriptor, 2, value.width)
                    encodeIntElement(descriptor, 3, value.height)
                    encodeIntElement(descriptor, 4, value.scale)
                }
                else -> {
                    encodeIntElement(descriptor, 0, 2)
                    encodeIntElement(descriptor, 4, value.index)
                    encodeFloatElement(descriptor, 5, value.value())
                }
            }
        }

        override fun deserialize(decoder: Decoder): ScaledValue = decoder.decodeStructure(descriptor) {
            var kind = 0
            var original: OriginalRatio? = null
            var width = 0
            var height = 0
            var index = 0
            var ratio = 1f
            while (true) {
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> kind = decodeIntElement(descriptor, 0)
                    1 -> original = decodeSerializableElement(descriptor, 1, OriginalRatioSerializer)
                    2 -> width = decodeIntElement(descriptor, 2)
                    3 -> height = decodeIntElement(descriptor, 3)
                    4 -> index = decodeIntElement(descriptor, 4)
                    5 -> ratio = decodeFloatElement(descriptor, 5)
                    else -> throw SerializationException("Unknown index $i")
                }
            }
            when (kind) {
                0 -> original ?: throw SerializationException("ExpandRatio: original image missing")
                1 -> FreeRatio(7, width, height, index)
                else -> FixedRatio(ratio, index)
            }
        }
    }

    /** A fixed frame ratio read back from its value and index. */
    class FixedRatio(value: Float, index: Int) : FloatIntValue(value, index)

    /** Bounds as left, top, right, bottom. */
    object RectFSerializer : KSerializer<RectF> {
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
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> r.left = decodeFloatElement(descriptor, 0)
                    1 -> r.top = decodeFloatElement(descriptor, 1)
                    2 -> r.right = decodeFloatElement(descriptor, 2)
                    3 -> r.bottom = decodeFloatElement(descriptor, 3)
                    else -> throw SerializationException("Unknown index $i")
                }
            }
            r
        }
    }
}
