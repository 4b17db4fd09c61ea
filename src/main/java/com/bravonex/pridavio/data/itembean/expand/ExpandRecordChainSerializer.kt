/*
 * Converts an ExpandRecordChain to and from kotlinx.serialization, where each record holds image
 * transforms and links to the records before and after it. serialize writes the three transforms
 * and then each neighbour, with that neighbour's link back to this record cut. As a result the
 * chain is written outward in both directions from the record being saved. deserialize reads the
 * same five elements, with the neighbours' chains nested inside. It then builds the record and
 * restores the neighbours' links back to it.
 */
package com.bravonex.pridavio.data.itembean.expand

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.nullable
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import unnamed.ExpandPropertySerializer
import unnamed.ImageTransform

object ExpandRecordChainSerializer: KSerializer<ExpandRecordChain> {

    /**
     * Elements are numbered 0 to 4 in declaration order, and serialize and deserialize use those
     * numbers directly, so reordering them here changes the format.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.bravonex.pridavio.data.itembean.expand.ExpandRecordChain") {
            element("mInitProperty", ImageTransform.serializer().descriptor)
            element("mProperty", ImageTransform.serializer().nullable.descriptor)
            element("mEditingProperty", ImageTransform.serializer().descriptor)
            // The links are records too: while this descriptor is built, ExpandRecordChain.serializer()
            // is this object with no descriptor yet, so they name the record's class by itself.
            element("mPre", buildClassSerialDescriptor("com.bravonex.pridavio.data.itembean.expand.ExpandRecordChain").nullable)
            element("mNext", buildClassSerialDescriptor("com.bravonex.pridavio.data.itembean.expand.ExpandRecordChain").nullable)
        }

    /**
     * Builds a new record with the same transforms as instance but with links that can be
     * replaced. The neighbours passed in are left as they are. mEditingProperty is set after
     * construction because the constructor takes only the initial property, the property and the
     * two links.
     */
    private fun copy(
        instance: ExpandRecordChain,
        mPre: ExpandRecordChain? = instance.mPre,
        mNext: ExpandRecordChain? = instance.mNext,
    ): ExpandRecordChain {
        val newInstance =
            ExpandRecordChain(instance.mInitProperty, instance.mProperty, mPre, mNext)
        newInstance.mEditingProperty = instance.mEditingProperty
        return newInstance
    }

    override fun deserialize(decoder: Decoder): ExpandRecordChain {
        val decoder = decoder.beginStructure(descriptor)
        // Elements 0 and 2 must be present in the input, or reading these lateinit values below
        // throws UninitializedPropertyAccessException.
        lateinit var mInitProperty: ImageTransform
        var cls_mProperty: ImageTransform? = null
        lateinit var mEditingProperty: ImageTransform
        // A neighbour whose element is absent or null stays null, which marks that end of the
        // chain.
        var cls_mPre: ExpandRecordChain? = null
        var cls_mNext: ExpandRecordChain? = null
        loop@ while (true) {
            when (val index = decoder.decodeElementIndex(descriptor)) {
                0 ->
                    mInitProperty =
                        decoder.decodeSerializableElement(descriptor, index, ImageTransform.serializer())
                1 ->
                    cls_mProperty =
                        decoder.decodeNullableSerializableElement(descriptor, index, ImageTransform.serializer())
                2 ->
                    mEditingProperty =
                        decoder.decodeSerializableElement(descriptor, index, ImageTransform.serializer())
                // Each neighbour was written without its link back, so decoding it recurses only
                // away from this record. For example, mPre holds its own mPre, and so on back to
                // the head.
                3 ->
                    cls_mPre =
                        decoder.decodeNullableSerializableElement(descriptor, index, ExpandRecordChain.serializer())
                4 ->
                    cls_mNext =
                        decoder.decodeNullableSerializableElement(descriptor, index, ExpandRecordChain.serializer())
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw SerializationException("Unknown index $index")
            }
        }
        decoder.endStructure(descriptor)
        val instance =
            ExpandRecordChain(mInitProperty, cls_mProperty, cls_mPre, cls_mNext)
        instance.mEditingProperty = mEditingProperty
        // Back links are set only once this record exists. This rejoins the links that serialize
        // cut: the previous record's mNext and the next record's mPre point here again.
        cls_mPre?.also { it.mNext = instance }
        cls_mNext?.also { it.mPre = instance }
        return instance
    }

    override fun serialize(encoder: Encoder, value: ExpandRecordChain) {
        val encoder = encoder.beginStructure(descriptor)
        encoder.encodeSerializableElement(descriptor, 0, ImageTransform.serializer(), value.mInitProperty)
        encoder.encodeNullableSerializableElement(descriptor, 1, ImageTransform.serializer(), value.mProperty)
        encoder.encodeSerializableElement(descriptor, 2, ImageTransform.serializer(), value.mEditingProperty)
        // Neighbours are written without their link back to this record, so the chain is not serialized in a cycle.
        encoder.encodeNullableSerializableElement(descriptor, 3, ExpandRecordChain.serializer(), value.mPre?.let { copy(it, mNext = null) })
        encoder.encodeNullableSerializableElement(descriptor, 4, ExpandRecordChain.serializer(), value.mNext?.let { copy(it, mPre = null) })
        encoder.endStructure(descriptor)
    }
}
