/*
 * Maps BannerViewType to and from its entry name. When the decoder is JSON, deserialize reads the
 * raw element and tolerantDecode tries a boolean, then an ordinal, then a label. Other formats
 * read a plain string label.
 */
package com.k2.consolelauncher.core.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * Lenient [BannerViewType] serialiser.
 *
 * Writes the entry name. Reads an entry name, an ordinal or a boolean
 * (`true` → [BannerViewType.Default], `false` → [BannerViewType.None]);
 * any unknown label or out-of-range ordinal falls back to
 * [BannerViewType.None] instead of failing the surrounding decode.
 */
object BannerViewTypeSerializer : KSerializer<BannerViewType> {

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("BannerViewType", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): BannerViewType {
        // Non-JSON decoders expose no raw element, so only a name is accepted here, and an unknown
        // name still yields None.
        val json = decoder as? JsonDecoder ?: return tolerantLabelRequire(decoder.decodeString())
        val element = json.decodeJsonElement()
        return tolerantDecode(element)
    }

    private fun tolerantDecode(element: JsonElement): BannerViewType {
        val primitive = element.jsonPrimitive
        // This is checked before the label, so a value reading true or false becomes Default or
        // None.
        val flag = primitive.booleanOrNull
        if (flag != null) {
            return if (flag) BannerViewType.Default else BannerViewType.None
        }
        val index = primitive.intOrNull
        if (index != null) {
            // For example, -1 or entries.size falls back to None instead of throwing.
            return if (index >= 0 && index < BannerViewType.entries.size) {
                BannerViewType.entries[index]
            } else {
                BannerViewType.None
            }
        }
        return tolerantLabelRequire(primitive.content)
    }

    private fun tolerantLabelRequire(label: String): BannerViewType =
        BannerViewType.entries.firstOrNull { it.name == label } ?: BannerViewType.None

    /**
     * Only the name is written, so a value read from a boolean or ordinal is saved as a label next
     * time.
     */
    override fun serialize(encoder: Encoder, value: BannerViewType) {
        encoder.encodeString(value.name)
    }
}
