/*
 * Converts between a JSON object of language code to text and a list of TranslateBean. It
 * delegates the wire format to a String-to-String map serializer, so the descriptor is that map's
 * descriptor.
 */
package com.bravonex.pridavio.data.itembean.home

import com.bravonex.pridavio.data.itembean.pro.TranslateBean
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TranslateBeanListSerializer : KSerializer<List<TranslateBean>> {
    private val delegate = MapSerializer(String.serializer(), String.serializer())

    override val descriptor: SerialDescriptor = delegate.descriptor

    override fun deserialize(decoder: Decoder): List<TranslateBean> {
        return delegate.deserialize(decoder).map { (lan, text) ->
            TranslateBean().apply {
                this.lan = lan
                this.text = text
            }
        }
    }

    override fun serialize(encoder: Encoder, value: List<TranslateBean>) {
        delegate.serialize(
            encoder,
            value.associate { translate ->
                (translate.lan ?: "") to (translate.text ?: "")
            }
        )
    }
}
